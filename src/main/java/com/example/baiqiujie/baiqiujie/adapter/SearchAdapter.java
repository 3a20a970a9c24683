/*
 * Binds product search results with name, paid-order count, price and picture. It exposes the
 * whole row and the cart icon as separate child-click targets. The host decides what each tap
 * does, whether opening details or adding to the cart.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<ShopListBean.DataBean.RowsBean,BaseViewHolder> {
    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List<ShopListBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Auto-sizes the inflated row once, when its holder is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.RowsBean item) {
        helper.setText(R.id.searchitem_tv,item.getName());
        // Appends the paid count to the fixed suffix, e.g. 120 becomes "120人付款".
        helper.setText(R.id.searchitem_tv2,item.getPayedCount()+"人付款");
        helper.setText(R.id.searchitem_price, "¥"+item.getPrice());
        // The row and the cart icon are registered separately, so the host can tell them apart by
        // view id.
        helper.addOnClickListener(R.id.search_itemrl);
        helper.addOnClickListener(R.id.searchitem_gwc);
        ((ImageView)helper.getView(R.id.searchitem_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture field is loaded as is, with no unwrapping, unlike the order goods adapter.
        Glide.with(mContext).load(item.getPic()).into(((ImageView)helper.getView(R.id.searchitem_img)));
    }
}

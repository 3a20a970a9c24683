/*
 * Binds followed goods rows with a title, follower count, price and picture. It exposes three tap
 * targets to the host: the whole row, the cancel icon and the cart icon. All click handling is
 * left to the host's child-click listener, which tells the targets apart by view id.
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
import com.example.baiqiujie.baiqiujie.bean.FouceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<FouceBean.DataBean.RowsBean,BaseViewHolder> {
    public QuickAdapter(@LayoutRes int layoutResId, @Nullable List<FouceBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Auto-sizes the inflated row once, when its holder is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FouceBean.DataBean.RowsBean item) {
        helper.setText(R.id.fouceitem_tv,item.getTitle());
        // Appends the count to the fixed suffix, e.g. 15 becomes "15人已关注".
        helper.setText(R.id.fouceitem_tv2,item.getCount()+"人已关注");
        helper.setText(R.id.fouceitem_price,"¥"+item.getPrice());
        // Each registered id reaches the host's child-click listener separately, so the row, the
        // cancel icon and the cart icon can trigger different actions.
        helper.addOnClickListener(R.id.fouce_itemrl);
        helper.addOnClickListener(R.id.fouceitem_quxiaoimg);
        helper.addOnClickListener(R.id.fouceitem_gwc);
        ((ImageView)helper.getView(R.id.fouceitem_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into(((ImageView)helper.getView(R.id.fouceitem_img)));
    }
}

/*
 * Binds recommended goods to rows that show the name, a price with a ¥ prefix, a paid-count label
 * and a center-cropped image, and makes the row container a clickable child.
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
import com.example.baiqiujie.baiqiujie.bean.DetailsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DetailsAdapter2 extends BaseQuickAdapter<DetailsBean.DataBean.RecommendGoodsListBean, BaseViewHolder> {
    public DetailsAdapter2(@LayoutRes int layoutResId, @Nullable List<DetailsBean.DataBean.RecommendGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Applies AutoLayout scaling once, when the row is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean.RecommendGoodsListBean bean) {
        helper.setText(R.id.details2_name,bean.getName());
        // A price of 12.5 shows as "¥12.5", and a paid count of 8 becomes "8人付款".
        helper.setText(R.id.details2_price,"¥"+bean.getPrice());
        helper.setText(R.id.details2_person,bean.getPayedCount()+"人付款");

        // Clicks on the row container go to the adapter's child-click listener, not the item-click
        // listener.
        helper.addOnClickListener(R.id.details2_rl);

        helper.<ImageView>getView(R.id.details2_img).setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(bean.getPic()).into(helper.<ImageView>getView(R.id.details2_img));
    }
}

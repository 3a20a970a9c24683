/*
 * Binds one sold-goods row inside an order: name, short name, spec text, commission, amount and a
 * center-cropped picture loaded with Glide.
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
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InSideXsAdapter2 extends BaseQuickAdapter<InSideXsBean.DataBean.RowsBean.SalesGoodsBean, BaseViewHolder> {
    public InSideXsAdapter2(@LayoutRes int layoutResId, @Nullable List<InSideXsBean.DataBean.RowsBean.SalesGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, InSideXsBean.DataBean.RowsBean.SalesGoodsBean item) {
        helper.setText(R.id.xssideitem2_name,item.getGoodsName());
        helper.setText(R.id.xssideitem2_spjj,item.getShortName());
        // A null spec is joined as "null", which replace then strips, so the view shows only the
        // label.
        helper.setText(R.id.xssideitem2_gg,("规格："+item.getSpecs()).replace("null",""));
        // The commission sits between a label and a unit, so 5.5 shows "提成：5.5元".
        helper.setText(R.id.xssideitem2_tc,"提成："+item.getCommission()+"元");
        // The amount follows its label directly, so 3 shows "数量：3".
        helper.setText(R.id.xssideitem2_count,"数量："+item.getAmount());
        ImageView imageView = helper.getView(R.id.xssideitem2_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into(imageView);
    }
}

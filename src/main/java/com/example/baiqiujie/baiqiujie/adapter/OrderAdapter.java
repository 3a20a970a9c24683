/*
 * Lists the goods of a cart row for an order screen. Each row shows the count after a × sign, the
 * spec title, the price, the goods name and a picture loaded with Glide. Item views are scaled by
 * AutoUtils when they are created.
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
import com.example.baiqiujie.baiqiujie.bean.GwcCartBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<GwcCartBean.DataBean.RowsBean.GoodsListBean, BaseViewHolder> {

    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<GwcCartBean.DataBean.RowsBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }
    @Override
    protected void convert(BaseViewHolder helper, GwcCartBean.DataBean.RowsBean.GoodsListBean item) {
        // Example: a count of 3 is shown as ×3.
        helper.setText(R.id.orditem_count,"×"+item.getCount());
        helper.setText(R.id.orditem_guige,item.getSpecTitle());
        // Appending an empty string turns the price into text; if getPrice returned an int,
        // passing it alone would pick the setText overload that reads it as a string resource id.
        helper.setText(R.id.orditem_price,item.getPrice()+"");
        helper.setText(R.id.orditem_title,item.getGoodsName());
        ImageView view=(ImageView)helper.getView(R.id.orditem_img);
        // The scale type is set on every bind, so the picture fills the view and is cropped to its
        // bounds whatever the layout declares.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into(view);
    }
}

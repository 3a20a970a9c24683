/*
 * Adapter that binds each goods item to a row: its name, an ×count label, the joined spec text and
 * a center-cropped image loaded with Glide.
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
import com.example.baiqiujie.baiqiujie.bean.XiaDanBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConfirmbzAdapter extends BaseQuickAdapter<XiaDanBean.DataBean.GoodsIdsBean, BaseViewHolder> {
    public ConfirmbzAdapter(@LayoutRes int layoutResId, @Nullable List<XiaDanBean.DataBean.GoodsIdsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Applies AutoLayout scaling once, when the row is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaDanBean.DataBean.GoodsIdsBean bean) {
        helper.setText(R.id.confirmobzitem_title,bean.getName());
        // A count of 3 is shown as "×3".
        helper.setText(R.id.confirmobzitem_count,"×"+bean.getCount());
        // Null specs become "null" when joined and are then removed: "Red", null, null gives
        // "Rednullnull" and then "Red".
        helper.setText(R.id.confirmobzitem_guige,(bean.getSpec1()+bean.getSpec2()+bean.getSpec3()).replace("null",""));
        // The scale type is set on every bind, before the Glide load, so the image fills the view
        // cropped.
        helper.<ImageView>getView(R.id.confirmobzitem_img).setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(bean.getImage()).into(helper.<ImageView>getView(R.id.confirmobzitem_img));
    }
}

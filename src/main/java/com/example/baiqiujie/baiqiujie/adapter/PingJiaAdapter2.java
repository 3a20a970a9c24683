/*
 * Binds each review photo URL into a center-cropped image cell, for the grid nested inside
 * PingJiaAdapter rows. Image taps go to the child-click listener, which PingJiaAdapter uses to
 * open the photo viewer.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PingJiaAdapter2 extends BaseQuickAdapter<String,BaseViewHolder> {
    public PingJiaAdapter2(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Auto-sizes each cell once, when its holder is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((ImageView)helper.getView(R.id.pjitem2img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item).into(((ImageView)helper.getView(R.id.pjitem2img)));
        // Without this registration the outer adapter's child-click listener would never see taps
        // on the photo.
        helper.addOnClickListener(R.id.pjitem2img);
    }
}

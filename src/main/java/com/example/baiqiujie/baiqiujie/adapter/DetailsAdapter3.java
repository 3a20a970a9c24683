/*
 * Binds goods description rows, each with HTML text and a media URL. A URL that contains a common
 * image extension is shown in img, and tapping it opens ShowItemsPicActivity with only that URL.
 * Any other URL is treated as a video: the cover from getImgUrl is shown, img2 is made visible,
 * and a tap plays the URL full screen with JzvdStd.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.DetailsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter3 extends BaseQuickAdapter<DetailsBean.DataBean.GoodsResultBean.GoodsDescListBean, BaseViewHolder> {
    /**
     * JzvdStd needs this activity to start full-screen playback; Glide and the picture viewer use
     * mContext.
     */
    private Activity activity;

    public DetailsAdapter3(@LayoutRes int layoutResId, @Nullable List<DetailsBean.DataBean.GoodsResultBean.GoodsDescListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean.GoodsResultBean.GoodsDescListBean bean) {
        // A null desc clears the text view.
        if (bean.getDesc() != null)
            helper.setText(R.id.details3_tv, Html.fromHtml(bean.getDesc()));
        else
            helper.setText(R.id.details3_tv, "");
        helper.addOnClickListener(R.id.details3_rl);

        ImageView img = helper.<ImageView>getView(R.id.details3_img);
        ImageView img2 = helper.<ImageView>getView(R.id.details3_img2);
        // Center-crop is set before either load, so images and video covers fill the view in the
        // same way.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A null URL clears the listener, image and img2.
        if (bean.getUrl() != null) {
            // Every branch sets img's listener and img2's visibility, so a recycled row does not
            // keep the previous item's click action or visibility.
            Log.d("vivo_url", bean.getUrl());
            // The check is a case-sensitive substring test anywhere in the URL, so "a.jpg?w=100"
            // matches.
            if (bean.getUrl().contains(".bmp") || bean.getUrl().contains(".jpg") || bean.getUrl().contains(".jpeg") || bean.getUrl().contains(".png") || bean.getUrl().contains(".gif")) {
                // A new one-element list is built on each bind, so the viewer receives only this
                // image.
                final ArrayList urlimgs = new ArrayList<String>();
                urlimgs.add(bean.getUrl());
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShowItemsPicActivity.class);
                        intent.putStringArrayListExtra("imageUrls", urlimgs);
                        // Position 1 is past the end of a one-item list, so the viewer falls back
                        // to page 0.
                        intent.putExtra("position", 1);

                        mContext.startActivity(intent);
                    }
                });

                Log.d("vivo_url", "1");
                img2.setVisibility(View.GONE);
                Glide.with(mContext).load(bean.getUrl()).into(helper.<ImageView>getView(R.id.details3_img));

            } else {
                // The lambda reads bean.getUrl() at tap time, from the bean that was bound to this
                // row.
                img.setOnClickListener(v -> {
                    JzvdStd.startFullscreenDirectly(activity, JzvdStd.class, bean.getUrl(), "");
                });


                Log.d("vivo_url", "2");

                // For non-image URLs the picture shown comes from getImgUrl, not from the URL that
                // is played.
                Glide.with(mContext).load(bean.getImgUrl()).into(helper.<ImageView>getView(R.id.details3_img));

                img2.setVisibility(View.VISIBLE);

            }
        } else {
            img.setOnClickListener(null);
            // Going through Glide, instead of setting the drawable directly, also cancels any
            // pending load into img.
            Glide.with(mContext).load((String) null).into(img);
            img2.setVisibility(View.GONE);
        }
    }
}

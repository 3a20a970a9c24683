/*
 * Binds circle-post rows: author name, publish time, text, avatar and publish count, then fills a
 * media area that is either an image grid or a video cover. Rows with no video URL get a nested
 * three-column grid; tapping an image there opens ShowItemsPicActivity with the row's whole URL
 * list and the tapped index. Rows with a video show the first image as the cover and play the URL
 * fullscreen on tap. The fblbitem_scfq and fblbitem_xzfq buttons are only registered as child
 * clicks here, so they are handled by whatever item-child-click listener the owner sets on this
 * adapter.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FqLieBiaoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FqLbAdapter extends BaseQuickAdapter<FqLieBiaoBean.DataBean.RowsBean, BaseViewHolder> {

    public FqLbAdapter(@LayoutRes int layoutResId, @Nullable List<FqLieBiaoBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils scales each inflated row once, when its holder is created, so rebinding a
        // recycled holder does not scale it again.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, FqLieBiaoBean.DataBean.RowsBean item) {
        helper.setText(R.id.fblbitem_tv, item.getNickName());
        helper.setText(R.id.fblbitem_tv2, item.getPublishTime());
        helper.setText(R.id.fblbitem_content, item.getContent());
        ImageView img = (ImageView) helper.getView(R.id.fblbitem_img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImg()).into(img);
        // The count is joined with a fixed suffix, so a count of 12 shows "12人已发圈".
        helper.setText(R.id.fblbitem_yfq, item.getPublishCount() + "人已发圈");

        // Both branches set the visibility, so a recycled holder never keeps the button state of
        // the row it showed before.
        if (!item.isDelCircleFlag()) {
            helper.getView(R.id.fblbitem_scfq).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fblbitem_scfq).setVisibility(View.VISIBLE);
        }

        // These clicks reach the adapter's item-child-click listener with this row's position;
        // nothing in this class handles them.
        helper.addOnClickListener(R.id.fblbitem_scfq);
        helper.addOnClickListener(R.id.fblbitem_xzfq);

        RecyclerView recyclerView = helper.getView(R.id.fblbitem_content_rv);
        // The list is built fresh on each bind and captured by the click lambda, so a tap always
        // sends this row's URLs.
        final List<String> listData = new ArrayList<>();
        if (IsEmpty.isEmpty(item.getVideoUrl())) {
            // Recycled holders may still be in the video layout
            helper.getView(R.id.fblbitem_content_rv).setVisibility(View.VISIBLE);
            helper.getView(R.id.fblbitem_videorl).setVisibility(View.GONE);
            // A null image list leaves the grid empty instead of failing.
            if (item.getImages() != null) {
                for (int i = 0; i < item.getImages().size(); i++) {
                    listData.add(item.getImages().get(i).getImagePath());
                }
            }
            // A new layout manager and adapter are made on every bind, replacing whatever the
            // recycled nested list held.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            PingJiaAdapter2 adapter2 = new PingJiaAdapter2(R.layout.pingjia_item2, listData);
            recyclerView.setAdapter(adapter2);
            adapter2.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.pjitem2img:
                        Intent i = new Intent(mContext, ShowItemsPicActivity.class);
                        // The cast holds because listData is created as an ArrayList above.
                        i.putStringArrayListExtra("imageUrls", (ArrayList<String>) listData);
                        // The position is the tapped image's index in listData, so tapping the
                        // third image sends 2.
                        i.putExtra("position", position);
                        mContext.startActivity(i);
                        break;
                }
            });
        } else {
            Log.d("vivivi",item.getVideoUrl());
            helper.getView(R.id.fblbitem_content_rv).setVisibility(View.GONE);
            helper.getView(R.id.fblbitem_videorl).setVisibility(View.VISIBLE);
            ImageView videoImg = (ImageView) helper.getView(R.id.fblbitem_video);
            videoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The first image's small path is the cover. With no images, a null load clears the
            // cover left by a previous row.
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                Glide.with(mContext).load(item.getImages().get(0).getImagePathSmall()).into(videoImg);
            } else {
                Glide.with(mContext).load((String) null).into(videoImg);
            }

            videoImg.setOnClickListener(v -> {
                // Plays this row's video URL fullscreen, with an empty title.
                JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class, item.getVideoUrl(), "");
            });

        }

    }
}

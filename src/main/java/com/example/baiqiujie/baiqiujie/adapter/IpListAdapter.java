/*
 * Binds each post row of a feed: author name, time, optional text, avatar, forward, reply and like
 * counts, and either a three-column picture grid or one video thumbnail. The type given at
 * construction decides whether the ipitem_wyrl2 block shows and whether ipitem_allrl reports
 * clicks. Grid cells are bound by IpListAdapter2, and tapping one opens ShowItemsPicActivity with
 * all the row's image paths and the tapped index. Tab and download views are registered as child
 * clicks for the host's child-click listener.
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
import com.example.baiqiujie.baiqiujie.bean.IpListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class IpListAdapter extends BaseQuickAdapter<IpListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Row mode fixed at construction: 0 shows ipitem_wyrl2 and makes ipitem_allrl clickable, and
     * any other value hides that block.
     */
    private int type;

    public IpListAdapter(@LayoutRes int layoutResId, @Nullable List<IpListBean.DataBean.RowsBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales the inflated row with AutoUtils once, when the holder is created, rather than on
        // every bind.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpListBean.DataBean.RowsBean item) {

        // Each visibility below is set in both branches because a recycled row would otherwise
        // keep the state of the post it showed before.
        ImageView wyimg = helper.getView(R.id.ipitem_wyimg3);
        if (IsEmpty.isEmpty(item.getImagesList())) {
            wyimg.setVisibility(View.GONE);
        } else {
            wyimg.setVisibility(View.VISIBLE);
        }
        if (type == 0) {
            helper.getView(R.id.ipitem_wyrl2).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ipitem_allrl);
        } else {
            helper.getView(R.id.ipitem_wyrl2).setVisibility(View.GONE);
        }
        if (item.isOfficalFlag()) {
            helper.getView(R.id.ipitem_gf).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ipitem_gf).setVisibility(View.GONE);
        }
        helper.setText(R.id.ipitem_tv, item.getNickName());
        helper.setText(R.id.ipitem_tv2, item.getDiaryTime());
        if (item.getContent() != null) {
            helper.setText(R.id.ipitem_tv3, item.getContent());
            helper.getView(R.id.ipitem_tv3).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ipitem_tv3).setVisibility(View.GONE);
        }
        // Only the drawable of ipitem_wyimg3 depends on isFocusDiary; its visibility was already
        // decided above from the image list.
        if (item.isFocusDiary()) {
            wyimg.setImageResource(R.drawable.ipitem_tabfense);
        } else {
            wyimg.setImageResource(R.drawable.ipitem_tab3);
        }
        if (item.getAvatarImg() != null) {
            Glide.with(mContext).load(item.getAvatarImg()).into((ImageView) helper.getView(R.id.ipitem_img));
        } else {
            // Loading a null model still replaces any earlier request on this recycled ImageView,
            // so the previous post's avatar is not left behind.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.ipitem_img));
        }
        // Appending an empty string makes each count a CharSequence; a bare int would pick
        // BaseViewHolder's string-resource overload.
        helper.setText(R.id.ipitem_tabtv1, item.getForwardCount() + "");
        helper.setText(R.id.ipitem_tabtv2, item.getReplyCount() + "");
        helper.setText(R.id.ipitem_tabtv3, item.getLikeCount() + "");
        if (IsEmpty.isEmpty(item.getVideoUrl())) {
            // The download view depends only on the list being non-null, so an empty but present
            // list still shows it.
            if (item.getImagesList() == null) {
                helper.getView(R.id.ipitem_xiazai).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ipitem_xiazai).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.ipitem_rv).setVisibility(View.VISIBLE);
            helper.getView(R.id.ipitem_videorl).setVisibility(View.GONE);
            List<IpListBean.DataBean.RowsBean.ImagesBean> list = item.getImagesList();
            // A new grid adapter is built on every bind and replaces whatever adapter this
            // recycled RecyclerView held.
            IpListAdapter2 imgAdapter2 = new IpListAdapter2(R.layout.ip_item2, list);
            RecyclerView rv = helper.getView(R.id.ipitem_rv);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            rv.setLayoutManager(gridLayoutManager);
            rv.setAdapter(imgAdapter2);
            // Full-size paths are collected in list order, so a cell's grid position is also its
            // index here, and the viewer receives both.
            List<String> lis = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    lis.add(list.get(i).getImagePath());
                }
            }
            Log.d("imgwypath", lis.toString());
            imgAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ShowItemsPicActivity.class);
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) lis);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        } else {
            Log.d("vivivi", item.getVideoUrl());
            helper.getView(R.id.ipitem_rv).setVisibility(View.GONE);
            helper.getView(R.id.ipitem_videorl).setVisibility(View.VISIBLE);
            helper.getView(R.id.ipitem_xiazai).setVisibility(View.VISIBLE);
            ImageView img = helper.getView(R.id.ipitem_video);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail uses the first image's small path when there is one; otherwise the
            // null load clears the view.
            if (item.getImagesList() != null && !item.getImagesList().isEmpty()) {
                Glide.with(mContext).load(item.getImagesList().get(0).getImagePathSmall()).into(img);
            } else {
                Glide.with(mContext).load((String) null).into(img);
            }
            // Tapping the thumbnail starts the player directly in fullscreen with the post's video
            // URL and an empty title.
            img.setOnClickListener(v -> JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class, item.getVideoUrl(), ""));
        }
        // These child clicks go to the child-click listener the host sets on this adapter, along
        // with the row position.
        helper.addOnClickListener(R.id.ipitem_tab1);
        helper.addOnClickListener(R.id.ipitem_tab2);
        helper.addOnClickListener(R.id.ipitem_tab3);
        helper.addOnClickListener(R.id.ipitem_xiazai);
    }


}

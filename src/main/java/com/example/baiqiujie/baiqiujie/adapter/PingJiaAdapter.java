/*
 * Binds one review per row: nickname, date with spec label, text, avatar, and a nested
 * three-column grid of the review's photos. Tapping a photo opens a full-screen viewer with all of
 * that review's image URLs and the tapped index. A fresh PingJiaAdapter2 and grid layout manager
 * are attached to the inner RecyclerView on every bind.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Pingjia2Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PingJiaAdapter extends BaseQuickAdapter<Pingjia2Bean.DataBean.CommentPageBean.RowsBean,BaseViewHolder> {
    public PingJiaAdapter(@LayoutRes int layoutResId, @Nullable List<Pingjia2Bean.DataBean.CommentPageBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Auto-sizes the inflated row once, when its holder is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pingjia2Bean.DataBean.CommentPageBean.RowsBean item) {
        helper.setText(R.id.pjitem_name,item.getNickName());
        // A null spec title would otherwise be printed as the text "null", so only the label is
        // shown.
        if(item.getSpecTitle()!=null){
            helper.setText(R.id.pjitem_time,item.getCommentDate()+"  规格:"+item.getSpecTitle());
        }else{
            helper.setText(R.id.pjitem_time,item.getCommentDate()+"  规格:");
        }
        // Only an exact empty string gets the placeholder text; any other content is shown as is.
        if("".equals(item.getContent())){
            helper.setText(R.id.pjitem_content,"此用户没有填写评论");
        }else{
            helper.setText(R.id.pjitem_content,item.getContent());
        }
        // The row tap goes to the host's child-click listener.
        helper.addOnClickListener(R.id.pjitemrl);
        ((ImageView)helper.getView(R.id.pjitem_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The avatar is loaded only when a URL is present; otherwise the view is cleared.
        if(item.getAvatarImgUrl()!=null){
            Glide.with(mContext).load(item.getAvatarImgUrl()).into(((ImageView)helper.getView(R.id.pjitem_img)));
        }else{
            Glide.with(mContext).load((String) null).into(((ImageView)helper.getView(R.id.pjitem_img)));
        }

        List<String> list = item.getImages();
        PingJiaAdapter2 pingJiaAdapter2 = new PingJiaAdapter2(R.layout.pingjia_item2,list);
        RecyclerView rv = helper.getView(R.id.pjitem_rv);
        // Three columns, so six photos make two rows of three.
        rv.setLayoutManager(new GridLayoutManager(mContext,3));
        rv.setAdapter(pingJiaAdapter2);
        pingJiaAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.pjitem2img){
                Intent intent = new Intent(mContext,ShowItemsPicActivity.class);
                // The cast requires getImages to return an ArrayList; the viewer receives the URLs
                // under "imageUrls" and the tapped grid index under "position".
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) list);
                intent.putExtra("position",position);
                mContext.startActivity(intent);
            }
        });
    }
}

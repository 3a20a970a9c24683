/*
 * Binds one comment row per item: the commenter's nickname, comment text, comment time and avatar,
 * which Glide loads into a center-cropped image. Apart from that binding, the adapter only scales
 * each newly created row with AutoUtils.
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
import com.example.baiqiujie.baiqiujie.bean.InSideKfBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InSidePjAdapter extends BaseQuickAdapter<InSideKfBean.DataBean.RowsBean, BaseViewHolder> {

    public InSidePjAdapter(@LayoutRes int layoutResId, @Nullable List<InSideKfBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // This runs once per created holder, so rebinding a recycled row does not scale it again.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, InSideKfBean.DataBean.RowsBean item) {
        helper.setText(R.id.inpjitem_name, item.getNickName());
        helper.setText(R.id.inpjitem_content, item.getContent());
        helper.setText(R.id.inpjitem_time, item.getCommentTime());
        ImageView img = (ImageView) helper.getView(R.id.inpjitem_headimg);
        // Center crop fills the avatar view and trims the edges rather than leaving empty bands.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImg()).into(img);
    }
}

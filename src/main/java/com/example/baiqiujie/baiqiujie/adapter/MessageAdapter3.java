/*
 * Binds message rows that carry a picture: the time, title and content texts are set directly, and
 * the image is loaded into the row's image view with Glide. Each inflated item view is scaled by
 * AutoUtils before it gets a holder.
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
import com.example.baiqiujie.baiqiujie.bean.LittleMsgBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageAdapter3 extends BaseQuickAdapter<LittleMsgBean.DataBean.RowsBean, BaseViewHolder>
{
    public MessageAdapter3(@LayoutRes int layoutResId, @Nullable List<LittleMsgBean.DataBean.RowsBean> datas) {
        super(layoutResId, datas);
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    /**
     * The texts appear at once while the picture arrives later. Calling into on a recycled view
     * replaces the earlier Glide request for that view, so a fast scroll does not leave an old
     * row's image in place.
     */
    @Override
    protected void convert(BaseViewHolder helper, LittleMsgBean.DataBean.RowsBean item) {
        //参数为view的id和要显示的数据
        helper.setText(R.id.msgitem3_time,item.getDateTime());
        helper.setText(R.id.msgitem3_title,item.getTitle());
        helper.setText(R.id.msgitem3_content,item.getMsgContent());
        // The cast needs msgitem3_img to be an ImageView in the item layout.
        ImageView view=(ImageView) helper.getView(R.id.msgitem3_img);
        Glide.with(mContext).load(item.getImageUrl()).into(view);

    }
}

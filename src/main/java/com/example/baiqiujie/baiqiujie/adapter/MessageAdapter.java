package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ZMessageBean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Message list adapter; each row's title and icon are picked by msgType.
 */
public class MessageAdapter extends BaseQuickAdapter<ZMessageBean.DataBean, BaseViewHolder> {
    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<ZMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils scales the inflated row to the screen before BaseQuickAdapter wraps it in a
        // holder.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }
    @Override
    protected void convert(BaseViewHolder helper, final ZMessageBean.DataBean item) {
        // Only "help", "activity" and "rush_buy" set the title and icon; any other msgType sets
        // neither.
        if("help".equals(item.getMsgType())){
            helper.setText(R.id.msgitem_tv1,"青禾小助手");
            helper.setImageResource(R.id.msgitem_img, R.drawable.msg_itemimg1);
        }else if("activity".equals(item.getMsgType())){
            helper.setText(R.id.msgitem_tv1,"精选活动");
            helper.setImageResource(R.id.msgitem_img,R.drawable.msg_itemimg2);
        }else if("rush_buy".equals(item.getMsgType())){
            helper.setText(R.id.msgitem_tv1,"抢购提醒");
            helper.setImageResource(R.id.msgitem_img,R.drawable.msg_itemimg3);
        }
        helper.addOnClickListener(R.id.msgitem_rl);
        // dateTime is read as epoch milliseconds; the pattern puts the time on the first line and
        // the date on the second.
        Date date = new Date(item.getDateTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss\nyyyy-MM-dd ", Locale.getDefault());
        String s = format.format(date);
        helper.setText(R.id.msgitem_time,s);
        helper.setText(R.id.msgitem_tv2,item.getMsgContent());
        AutoRelativeLayout view=(AutoRelativeLayout)helper.getView(R.id.msgitem_wyrl2);
        // cnt must parse as an int or parseInt throws NumberFormatException. Above 99 shows "99",
        // 1 to 99 shows as is, and 0 or less hides the badge with alpha 0.
        if(Integer.parseInt(item.getCnt())>99){
            helper.setText(R.id.msgitem_tv3,"99");
        }  else if(Integer.parseInt(item.getCnt())>0){
            helper.setText(R.id.msgitem_tv3,item.getCnt());
        }else{
            view.setAlpha(0);
        }

    }
}

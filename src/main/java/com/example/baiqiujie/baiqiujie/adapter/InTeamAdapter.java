/*
 * Binds team-member rows whose text depends on the agent flag. Agents show when they became one,
 * their commission and their member count. Other members show their join time, order total and
 * order count. Both times use the local "yyyy-MM-dd HH:mm:ss" pattern, and the agent icon is shown
 * or hidden through its alpha.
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
import com.example.baiqiujie.baiqiujie.bean.InSideTeamBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InTeamAdapter extends BaseQuickAdapter<InSideTeamBean.DataBean.RowsBean, BaseViewHolder> {

    public InTeamAdapter(@LayoutRes int layoutResId, @Nullable List<InSideTeamBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, InSideTeamBean.DataBean.RowsBean item) {

        // Both values become Dates on every bind, but only one is shown, chosen by the agent flag
        // below.
        Date date = new Date(item.getAgentTime());
        Date date2 = new Date(item.getJoinDate());
        // A new formatter is built on each bind and uses the device's default locale.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        helper.setText(R.id.teamitem_name, item.getNickName());
        if (item.isAgent()) {
            helper.setText(R.id.teamitem_time, "成为分销商时间:" + sd.format(date));
            // The commission is wrapped with a sign and a suffix, so 20 shows "+20元提成".
            helper.setText(R.id.teamitem_price, "+" + item.getCommission() + "元提成");
            helper.setText(R.id.teamitem_count, item.getMemberNum() + "个成员");
            // Recycled holders may have the icon hidden
            helper.getView(R.id.teamitem_fxsimg).setAlpha(1.0F);
        } else {
            helper.setText(R.id.teamitem_time, "入驻商时间:" + sd.format(date2));
            helper.setText(R.id.teamitem_price, "消费" + item.getOrderTotal() + "元");
            helper.setText(R.id.teamitem_count, item.getOrderNum() + "个订单");
            // Alpha 0 hides the icon but keeps its layout space, unlike GONE.
            helper.getView(R.id.teamitem_fxsimg).setAlpha(0);
        }
        // A null head image clears the image the holder last displayed.
        if (item.getHeadImage() != null) {
            Glide.with(mContext).load(item.getHeadImage()).into((ImageView) helper.getView(R.id.teamitem_headimg));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.teamitem_headimg));
        }

    }
}

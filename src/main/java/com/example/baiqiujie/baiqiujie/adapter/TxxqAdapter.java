/*
 * Binds one row of an order list from a TxxqBean row. It shows the buyer's nickname and avatar, a
 * status label mapped from a code, the order code, the level and the order time. A nested
 * RecyclerView lists that order's goods through TxxqAdapter2.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.TxxqBean;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TxxqAdapter extends BaseQuickAdapter<TxxqBean.DataBean.RowsBean, BaseViewHolder> {

    public TxxqAdapter(@LayoutRes int layoutResId, @Nullable List<TxxqBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Scales each inflated row with AutoUtils before the library wraps it in a holder.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        //适配所有屏幕
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxxqBean.DataBean.RowsBean item) {
        helper.setText(R.id.xssideitem_name, item.getNickName());

        // Seven status codes map to fixed labels; an unmatched value sets no status text.
        if ("pend_receipt".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "待收货");
        }else if ("nosettle".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "未结算");
        }else if ("commission".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "可提现");
        }else if ("applied".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "待审核");
        }else if ("nopay".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "未打款");
        }else if ("success".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "已成功提现");
        }else if ("none".equals(item.getStatus())){
            helper.setText(R.id.xssideitem_zt, "无效");
        }

        helper.setText(R.id.xssideitem_ddh, "订单号："+item.getOrderCode());

        // Level 1 shows as 直属 and level 2 as 次属; any other level sets no text.
        if (item.getCommissionLevel() == 1){
            helper.setText(R.id.xssideitem_fxdj, "分销等级：直属");
        }else if (item.getCommissionLevel() ==2){
            helper.setText(R.id.xssideitem_fxdj, "分销等级：次属");
        }
        helper.setText(R.id.xssideitem_xdsj, "下单时间："+item.getOrderTime());

        CircleImageView xssideitem_headimg = (CircleImageView) helper.getView(R.id.xssideitem_headimg);
        // The avatar is cropped to fill the circular view and loaded through Glide with the
        // adapter's context.
        xssideitem_headimg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(mContext).load(item.getAvatarUrl()).into(xssideitem_headimg);

        //嵌套列表显示该订单的商品
        RecyclerView recyclerView = helper.getView(R.id.xssideitem_rv);
        // Every bind creates a new layout manager and a new TxxqAdapter2 over this row's
        // goodsList, so a recycled row shows only its current order's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TxxqAdapter2 txxqAdapter2 = new TxxqAdapter2(R.layout.insidexs2_item,item.getGoodsList());
        recyclerView.setAdapter(txxqAdapter2);

    }
}

/*
 * Binds sales-order rows: buyer nickname, a status label, order code, commission level, order time
 * and avatar. Below these sits a nested vertical list of the order's goods, drawn by
 * InSideXsAdapter2. Status codes and level numbers are mapped to fixed labels in place. The goods
 * list is handed to a new nested adapter on every bind.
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
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InSideXsAdapter1 extends BaseQuickAdapter<InSideXsBean.DataBean.RowsBean, BaseViewHolder> {

    public InSideXsAdapter1(@LayoutRes int layoutResId, @Nullable List<InSideXsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, InSideXsBean.DataBean.RowsBean item) {
        helper.setText(R.id.xssideitem_name, item.getNickName());
        //订单状态
        if ("payed".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "待发货");
        } else if ("posted_out".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "已发货");
        } else if ("received".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "已收货");
        } else if ("refund_applied".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "退换货");
        } else if ("canceled".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "交易关闭");
        } else if ("closed".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "交易成功");
        }
        // The label is joined with the code, so code 1001 shows "订单号：1001".
        helper.setText(R.id.xssideitem_ddh, "订单号：" + item.getOrderCode());
        //分销等级
        if (item.getCommissionLevel() == 1) {
            helper.setText(R.id.xssideitem_fxdj, "分销等级：直属");
        } else if (item.getCommissionLevel() == 2) {
            helper.setText(R.id.xssideitem_fxdj, "分销等级：次属");
        }
        helper.setText(R.id.xssideitem_xdsj, "下单时间：" + item.getOrderTime());
        CircleImageView img = (CircleImageView) helper.getView(R.id.xssideitem_headimg);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImage()).into(img);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.xssideitem_rv);
        // A fresh vertical layout manager and adapter replace whatever the recycled nested list
        // held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new InSideXsAdapter2(R.layout.insidexs2_item,item.getSalesGoods()));
    }
}

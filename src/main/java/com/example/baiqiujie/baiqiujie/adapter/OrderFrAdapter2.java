/*
 * Binds each goods line of one order into a list row and shows a single after-sales button whose
 * label and action depend on the order's status and the line's refund history. The constructor
 * takes the status code, the order id and the hosting Activity. All three are used only inside
 * convert. In status "2" the button opens the return/exchange screen, and in status "3" it opens
 * the refund screen. Before opening either screen it finishes the host. If the line already has
 * refunds, the button becomes a plain non-clickable count. For other statuses the button is
 * hidden.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.order.TuiHuanActivity;
import com.example.baiqiujie.baiqiujie.order.TuiKuanActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderFrAdapter2 extends BaseQuickAdapter<OrderBean.DataBean.RowsBean.GoodsListBean,BaseViewHolder> {
    private String type;//type   1、待支付   2、待发货  3、待收货  4、待评价  5、历史订单  6、全部订单
    /**
     * Order id passed as the "orderId" extra to whichever after-sales screen is launched.
     */
    private String orderId;
    /**
     * Host Activity that is finished right after an after-sales screen is started.
     */
    private Activity frac;
    public OrderFrAdapter2(@LayoutRes int layoutResId, @Nullable List<OrderBean.DataBean.RowsBean.GoodsListBean> data,String type,String orderId,Activity frac) {
        super(layoutResId, data);
        this.type = type;
        this.orderId=orderId;
        this.frac=frac;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales the newly inflated row once with AutoUtils, before the holder caches its child
        // views.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.RowsBean.GoodsListBean item) {
        // The button is offered only while IsEmpty.isEmpty reports no refund state for the line.
        if(type.equals("2") && IsEmpty.isEmpty(item.getRefundState())){
            // A count of 0 means no refund has been made yet, so the button stays actionable.
            if(item.getRefundCount()==0){
                helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                helper.setText(R.id.ordfritem2_btn1,"退换货");
                helper.getView(R.id.ordfritem2_btn1).setOnClickListener(view->{
                    Intent intent = new Intent(mContext, TuiHuanActivity.class);
                    intent.putExtra("rows", item);
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                    // Closing the host here means the user returns from the after-sales screen
                    // without landing on this list again.
                    frac.finish();
                });
            }else{
                // An already-refunded line shows a count instead of an action, e.g. a count of 2
                // reads "退换货×2".
                helper.getView(R.id.ordfritem2_btn1).setPadding(0,0,0,0);
                helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                helper.setText(R.id.ordfritem2_btn1,"退换货×"+item.getRefundCount());
                helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                // Holders are recycled, so the listener set by an earlier bind of this row must be
                // removed here.
                helper.getView(R.id.ordfritem2_btn1).setOnClickListener(null);
            }
        }else if(type.equals("3") && IsEmpty.isEmpty(item.getRefundState())){
            if(item.getRefundCount()==0){
                helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                helper.setText(R.id.ordfritem2_btn1,"申请退款");
                helper.getView(R.id.ordfritem2_btn1).setOnClickListener(view->{
                    Intent intent = new Intent(mContext, TuiKuanActivity.class);
                    intent.putExtra("rows", item);
                    // The extra "refund_only" lets the refund screen know this request is a refund
                    // without a return.
                    intent.putExtra("type","refund_only");
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                    frac.finish();
                });
            }else{
                helper.getView(R.id.ordfritem2_btn1).setPadding(0,0,0,0);
                helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                helper.setText(R.id.ordfritem2_btn1,"退换货×"+item.getRefundCount());
                helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                helper.getView(R.id.ordfritem2_btn1).setOnClickListener(null);
            }
        }else {
            // GONE rather than INVISIBLE, so the hidden button takes up no space in the row.
            helper.getView(R.id.ordfritem2_btn1).setVisibility(View.GONE);
        }
        helper.setText(R.id.ordfritem_name,item.getGoodsName());
        helper.setText(R.id.ordfritem_price,"¥"+item.getPrice());
        helper.setText(R.id.ordfritem_count,"×"+item.getCount());
        helper.setText(R.id.ordfritem_guige,item.getSpecTitle());
        // The row tap is reported to the host through the adapter's child-click listener, not
        // handled here.
        helper.addOnClickListener(R.id.ordfritem2_rl);
        ((ImageView)helper.getView(R.id.ordfritem_img)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Strips the bracket-and-quote wrapping from the picture field, e.g. ["a.jpg"] becomes
        // a.jpg, before Glide loads it.
        Glide.with(mContext).load(item.getGoodsPic().replace("[\"","").replace("\"]","")).into(((ImageView)helper.getView(R.id.ordfritem_img)));
    }
}

/*
 * Renders orders as rows, each with a nested list of its goods, a status label and up to three
 * action buttons whose text and visibility follow the order status and, for refund orders, the
 * refund status. Taps on the row, buttons, customer-service view and change-address view go to
 * whatever item-child click listener is set on this adapter, while a tap inside the nested goods
 * list opens the order detail screen. Paid orders that may still change address get a
 * CountDownTimer per item view, kept in countDownMap under the view's hash code so a later bind of
 * that view cancels it.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.order.OrderXiangQingActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 订单adapter
 */
public class OrderFrAdapter extends BaseQuickAdapter<OrderBean.DataBean.RowsBean, BaseViewHolder>{



    //计时器
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Working fields used only by the payed branch of convert; they hold the values from the most
     * recent bind.
     */
    private int count_down;
    private int count_down2;

    public OrderFrAdapter(@LayoutRes int layoutResId, @Nullable List<OrderBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean.DataBean.RowsBean item) {
        // The summary line shows the goods count and the total price with a yuan sign. The title
        // gets the order code, and the pending branch later overwrites it with the countdown text.
        helper.setText(R.id.ordfritem_all,"共"+item.getCount()+"种商品 合计：¥"+item.getPrice());
        helper.setText(R.id.ordfritem_title,"订单号:"+item.getOrderCode());
        Activity activity = new Activity();
        // 内层嵌套的商品列表
        OrderFrAdapter2 ordFrAdapter2 = new OrderFrAdapter2(R.layout.ordfr_item2,item.getGoodsList(), "1", item.getOrderId(),activity);
        // A new inner adapter and LinearLayoutManager are attached on every bind, so a recycled
        // row never shows another order's goods.
        RecyclerView ordFrItemRvfine= helper.getView(R.id.ordfritem_rvfine);
        ordFrItemRvfine.setLayoutManager(new LinearLayoutManager(mContext));
        ordFrItemRvfine.setAdapter(ordFrAdapter2);
        //点击商品进入订单详情
        ordFrAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in the nested list opens the detail screen with the whole row.
                // The type extra is the refund status for refund_applied orders and the order
                // status otherwise, matching the keys the status branches below switch on.
                Intent intent=new Intent(mContext, OrderXiangQingActivity.class);
                intent.putExtra("rows",item);
                if("refund_applied".equals(item.getStatus())){
                    intent.putExtra("type",item.getRefundStatus());
                }else{
                    intent.putExtra("type",item.getStatus());
                }
                mContext.startActivity(intent);
            }
        });

        // Registering these ids routes their taps to the adapter's item-child click listener. The
        // buttons mean different things for different statuses, so that handler has to read the
        // same status fields to tell which action was tapped.
        helper.addOnClickListener(R.id.ordfritem_rl);
        helper.addOnClickListener(R.id.ordfritem_btn1);
        helper.addOnClickListener(R.id.ordfritem_btn2);
        helper.addOnClickListener(R.id.ordfritem_btn3);
        helper.addOnClickListener(R.id.ordfritem_kefu);
        helper.addOnClickListener(R.id.ordfritem_xgaddress);

        // btn2, btn3, kefu and xgaddress start hidden on each bind; the branches below show the ones a status needs.
        CountDownTimer oldTimer = countDownMap.get(helper.itemView.hashCode());
        // A recycled item view keeps its identity hash code, so the timer started for the order it
        // showed before is found and cancelled here. Without this, the old timer would keep
        // writing into a row that now shows a different order.
        if(oldTimer != null){
            oldTimer.cancel();
            countDownMap.remove(helper.itemView.hashCode());
        }
        // btn1 is never hidden here; it is only relabelled by each branch.
        helper.getView(R.id.ordfritem_btn2).setVisibility(View.GONE);
        helper.getView(R.id.ordfritem_btn3).setVisibility(View.GONE);
        helper.getView(R.id.ordfritem_kefu).setVisibility(View.GONE);
        helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
        helper.setText(R.id.ordfr_address_time, "");
        // Comparing on the constant means a null status matches no branch. An unmatched status
        // keeps the status label and btn1 text the view last held, with only the reset above
        // applied.
        if("canceled".equals(item.getStatus())){
            helper.setText(R.id.ordfritem_status,"交易关闭");
            helper.setText(R.id.ordfritem_btn1,"删除订单");
        }else if("pending".equals(item.getStatus())){
            helper.setText(R.id.ordfritem_status,"等待买家付款");
            helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
            helper.setText(R.id.ordfritem_btn1,"付款");
            helper.setText(R.id.ordfritem_btn2,"取消订单");
            //设置剩余时间
            long time = System.currentTimeMillis();
            long sysTime = (item.getExpireTime() - time);
            String s = String.format("剩余%02d分%02d秒自动关闭", sysTime / 60000, (sysTime / 1000) % 60);
            helper.setText(R.id.ordfritem_title,s);
            Log.d("sys_time",sysTime+"");

        }else if("payed".equals(item.getStatus())){
            helper.setText(R.id.ordfritem_status,"待发货");
            helper.setText(R.id.ordfritem_btn1,"提醒发货");
            // 未修改过地址时，在截止时间前可修改一次地址
      if(item.getUpdateAddress()==0){
          count_down= (int) item.getExpireUpdateAddressTime();
          count_down2=(int) System.currentTimeMillis();
          count_down=count_down-count_down2;
          long time=count_down;
          Log.d("fineorde",item.getExpireUpdateAddressTime()+"+"+count_down+"+"+count_down2);
          // With time left, the change-address view and its countdown text appear on the first
          // tick, and the customer-service view appears when the timer finishes. With no time
          // left, the customer-service view shows at once.
          if(time>0){
              // Ticks every 1000 ms. Its callbacks write through helper, so the timer must be
              // cancelled when this view is rebound.
              CountDownTimer timer = new CountDownTimer(time, 1000) {
                  @Override
                  public void onTick(long millisUntilFinished) {
                      helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.VISIBLE);
                      helper.setText(R.id.ordfr_address_time,"剩余  "+TimeTools.getCountTimeByLong(millisUntilFinished)+"  可以修改一次地址");
                  }

                  @Override
                  public void onFinish() {
                      //倒计时结束后显示客服
                      helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
                  }
              }; timer.start();
              // Stored under the view's hash code so the cancel step at the start of the next bind
              // of this view can find it.
              countDownMap.put(helper.itemView.hashCode(), timer);
          }else{
              helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
          }

      }else{
          // The address was already changed, so only the customer-service view is offered.
          helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
      }

        }else if("posted_out".equals(item.getStatus())){
            helper.setText(R.id.ordfritem_status,"待收货");
            helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
            helper.getView(R.id.ordfritem_btn3).setVisibility(View.VISIBLE);
            helper.setText(R.id.ordfritem_btn1,"确认收货");
            helper.setText(R.id.ordfritem_btn2,"延长收货");
            helper.setText(R.id.ordfritem_btn3,"查看物流");
        }else if("received".equals(item.getStatus())){
            helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
            helper.setText(R.id.ordfritem_status,"待评价");
            helper.setText(R.id.ordfritem_btn1,"评价");
            helper.setText(R.id.ordfritem_btn2,"删除订单");
        }else if("closed".equals(item.getStatus())){
            helper.setText(R.id.ordfritem_status,"交易完成");
            helper.setText(R.id.ordfritem_btn1,"删除订单");
        }else if("refund_applied".equals(item.getStatus())){
            /*refund_status类型:

            refunding 申请退款中
            applied 维权中
            confirmed 已确认
            need_reclaim 已同意退换货
            refused 卖家拒绝退款
            refund_successed 退款成功
            closed 卖家拒绝退款
            refund_failed 退款失败
            send_Confirmed 买家已退货
            replaced 申请换货*/
            if("refunding".equals(item.getRefundStatus())){
                        // refunding, applied, confirmed, need_reclaim, refused, closed and
                        // refund_failed all show btn2 as the cancel after-sale action.
                        // refund_successed, send_Confirmed and replaced show btn1 alone.
                        helper.setText(R.id.ordfritem_status,"申请退款中");
                        helper.setText(R.id.ordfritem_btn1,"退款中");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("applied".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"维权中");
                        helper.setText(R.id.ordfritem_btn1,"退款中");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("confirmed".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"已确认");
                        helper.setText(R.id.ordfritem_btn1,"退款中");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("need_reclaim".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"已同意退换货");
                        helper.setText(R.id.ordfritem_btn1,"填写快递");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("refused".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"卖家拒绝退款");
                        helper.setText(R.id.ordfritem_btn1,"申请退款");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("refund_successed".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"退款成功");
                        helper.setText(R.id.ordfritem_btn1,"查看详情");
                    }else if("closed".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"卖家拒绝退款");
                        helper.setText(R.id.ordfritem_btn1,"联系客服");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("refund_failed".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"退款失败");
                        helper.setText(R.id.ordfritem_btn1,"申请退款");
                        helper.getView(R.id.ordfritem_btn2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_btn2,"取消售后");
                    }else if("send_Confirmed".equals(item.getRefundStatus())){
                        // Once the buyer has sent the goods back, no cancel button is offered and
                        // btn1 only reports that the refund is in progress.
                        helper.setText(R.id.ordfritem_status,"买家已退货");
                        helper.setText(R.id.ordfritem_btn1,"退款中");
                    }else if("replaced".equals(item.getRefundStatus())){
                        helper.setText(R.id.ordfritem_status,"申请换货");
                        helper.setText(R.id.ordfritem_btn1,"查看详情");
                    }
        }

    }

}

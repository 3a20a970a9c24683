/*
 * Shows one order's details and offers the actions that fit its status. The order row arrives as a
 * serialized extra named "rows" and the status string as the extra "type". onCreate fills the
 * recipient, fee and time fields and chooses button labels and visibility by status. It also loads
 * the goods list into a RecyclerView through OrderFrAdapter2, with a mode string picked by status.
 * The button listeners branch on that same status. They either launch the payment, review or
 * logistics screens, or call one of four HTTP helpers. Each helper builds its URL from the
 * StringUtils prefix plus the order id and sends the stored token pieces as a header. The cancel
 * and delete helpers close the screen when they succeed.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.OrderFrAdapter2;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.bean.PutOrder1;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.PatchRequest;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * Every field below is bound by ButterKnife in onCreate, so none of them may be touched before
 * ButterKnife.bind runs.
 */
public class OrderXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.ordxq_goback)
    ImageView ordxqGoback;
    @BindView(R.id.ordxq_title2)
    TextView ordxqTitle2;
    @BindView(R.id.ordxq_wyimg)
    ImageView ordxqWyimg;
    @BindView(R.id.ordxq_title)
    TextView ordxqTitle;
    @BindView(R.id.ordxq_name)
    TextView ordxqName;
    @BindView(R.id.ordxq_phone)
    TextView ordxqPhone;
    @BindView(R.id.ordxq_dizhi)
    TextView ordxqDizhi;
    @BindView(R.id.ordxq_ddzt)
    TextView ordxqDdzt;
    @BindView(R.id.ordxq_rv)
    RecyclerView ordxqRv;
    @BindView(R.id.ordxq_tv1)
    TextView ordxqTv1;
    @BindView(R.id.ordxq_fuzhi)
    TextView ordxqFuzhi;
    @BindView(R.id.ordxq_tv2)
    TextView ordxqTv2;
    @BindView(R.id.ordxq_tv3)
    TextView ordxqTv3;
    @BindView(R.id.ordxq_tv4)
    TextView ordxqTv4;
    @BindView(R.id.ordxq_tv5)
    TextView ordxqTv5;
    @BindView(R.id.ordxq_tv6)
    TextView ordxqTv6;
    @BindView(R.id.ordxq_tv7)
    TextView ordxqTv7;
    @BindView(R.id.ordxq_tv8)
    TextView ordxqTv8;
    @BindView(R.id.ordxq_tv9)
    TextView ordxqTv9;
    @BindView(R.id.ordxq_tv10)
    TextView ordxqTv10;
    @BindView(R.id.ordxq_btn1)
    TextView ordxqBtn1;
    @BindView(R.id.ordxq_btn2)
    TextView ordxqBtn2;
    @BindView(R.id.ordxq_btn3)
    TextView ordxqBtn3;
    @BindView(R.id.ordxq_toolbar)
    Toolbar ordxqToolbar;
    @BindView(R.id.ordxq_sc)
    ScrollView ordxqSc;
    @BindView(R.id.ordxq_bottomrl)
    AutoRelativeLayout ordxqBottomrl;
    /**
     * The activity itself serves as the Context for toasts, intents, inflation and the clipboard
     * service.
     */
    private Context context = this;
    /**
     * This row is set once in onCreate from the "rows" extra and is read by every display branch
     * and every click handler. If the extra is missing, the getCreateTime call in onCreate throws.
     */
    private OrderBean.DataBean.RowsBean rowsBean;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String user_id;
    /**
     * The HTTP helpers send token_type + token with no separator in between. Any space the server
     * expects must already be stored inside token_type: for example, "Bearer " plus "abc" gives
     * "Bearer abc".
     */
    private String token;
    private String token_type;
    /**
     * This is the status string from the "type" extra. It is compared with type.equals(...) in
     * onCreate, so it must not be null.
     */
    private String type;
    /**
     * The goods adapter mode defaults to "1". It becomes "3" for payed orders and "2" for
     * posted_out and received orders.
     */
    private String adapter2type = "1";
    /**
     * intent is reused for each screen this activity launches; intent2 holds the Intent that
     * started this one.
     */
    private Intent intent, intent2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_xiang_qing);
        ButterKnife.bind(this);
        // Each credential falls back to "" when absent. A missing login therefore still sends
        // requests, only with an empty authorization value.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        ordxqRv.setHasFixedSize(true);
        // With nested scrolling off, the goods list scrolls as part of the enclosing ScrollView
        // instead of on its own.
        ordxqRv.setNestedScrollingEnabled(false);
        ordxqRv.setFocusable(false);
        intent2 = getIntent();
        rowsBean = (OrderBean.DataBean.RowsBean) intent2.getSerializableExtra("rows");
        type = intent2.getStringExtra("type");
        // Both timestamps go through Date(long), so they are read as epoch milliseconds. The pay
        // time is built even for unpaid orders, but only some branches print it.
        Date dt = new Date(rowsBean.getCreateTime());
        Date pay = new Date(rowsBean.getPayedTime());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        ordxqName.setText(rowsBean.getReceiverName());
        // String concatenation turns a null part into the text "null", and replace strips it. For
        // example, "P" + null + "A" + "Rd 1" gives "PnullARd 1", which is then shown as "PARd 1".
        ordxqDizhi.setText((rowsBean.getAddressProvince() + rowsBean.getAddressCity() + rowsBean.getAddressArea() + rowsBean.getAddress()).replace("null", ""));
        ordxqPhone.setText(rowsBean.getReceiverTelephone());
        //根据不同类型的状态填充内容
        if (type.equals("canceled")) { //交易关闭
            ordxqDdzt.setVisibility(View.VISIBLE);
            ordxqTitle.setAlpha(0);
            ordxqTitle2.setAlpha(0);
            ordxqDdzt.setText("订单状态:交易关闭");
            ordxqBtn1.setText("删除订单");
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            ordxqTv2.setText("商品总价：" + rowsBean.getPrice());
            ordxqTv3.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv4.setText("订单总数：" + rowsBean.getCount());
            // Closed-before-payment orders fill only tv1 to tv5. The payment fields keep whatever
            // text the layout gives them.
            ordxqTv5.setText("订单信息：" + "交易关闭");
        } else if (type.equals("closed")) { //交易完成
            ordxqDdzt.setVisibility(View.VISIBLE);
            ordxqTitle.setAlpha(0);
            ordxqTitle2.setAlpha(0);
            ordxqDdzt.setText("订单状态:交易完成");
            ordxqBtn1.setText("删除订单");
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            ordxqTv2.setText("商品总价：" + rowsBean.getPrice());
            ordxqTv3.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv4.setText("订单总数：" + rowsBean.getCount());
            ordxqTv5.setText("订单信息：" + "交易完成");
            ordxqTv6.setText("实付款：" + rowsBean.getPrice());
            // Any payType other than exactly "alipay", including null, is shown as WeChat Pay.
            if ("alipay".equals(rowsBean.getPayType())) {
                ordxqTv7.setText("支付方式：" + "支付宝");
            } else {
                ordxqTv7.setText("支付方式：" + "微信支付");
            }
            ordxqTv8.setText("下单时间" + f.format(dt));
            ordxqTv9.setText("付款时间" + f.format(pay));
        } else if (type.equals("pending")) { //待付款
            // Pending is the only status that exposes btn2 as cancel. That button opens the
            // cancel-reason popup instead of calling the server directly.
            ordxqDdzt.setVisibility(View.VISIBLE);
            ordxqBtn2.setVisibility(View.VISIBLE);
            ordxqTitle.setAlpha(0);
            ordxqTitle2.setAlpha(0);
            ordxqDdzt.setText("订单状态:等待买家付款");
            ordxqBtn1.setText("付款");
            ordxqBtn2.setText("取消订单");
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            ordxqTv2.setText("商品总价：" + rowsBean.getPrice());
            ordxqTv3.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv4.setText("订单总数：" + rowsBean.getCount());
            ordxqTv5.setText("订单信息：" + "等待买家付款");
        } else if (type.equals("payed")) { //待发货
            adapter2type = "3";
            ordxqDdzt.setVisibility(View.VISIBLE);
            ordxqTitle.setAlpha(0);
            ordxqTitle2.setAlpha(0);
            ordxqDdzt.setText("订单状态:待发货");
            ordxqBtn1.setText("提醒发货");
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            ordxqTv2.setText("商品总价：" + rowsBean.getPrice());
            ordxqTv3.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv4.setText("订单总数：" + rowsBean.getCount());
            ordxqTv5.setText("订单信息：" + "待发货");
            ordxqTv6.setText("实付款：" + rowsBean.getPrice());
            if ("alipay".equals(rowsBean.getPayType())) {
                ordxqTv7.setText("支付方式：" + "支付宝");
            } else {
                ordxqTv7.setText("支付方式：" + "微信支付");
            }
            ordxqTv8.setText("下单时间" + f.format(dt));
            ordxqTv9.setText("付款时间" + f.format(pay));
        } else if (type.equals("posted_out")) { //待收货
            adapter2type = "2";
            ordxqDdzt.setVisibility(View.VISIBLE);
            ordxqBtn2.setVisibility(View.VISIBLE);
            ordxqBtn3.setVisibility(View.VISIBLE);
            ordxqTitle.setAlpha(0);
            ordxqTitle2.setAlpha(0);
            ordxqDdzt.setText("订单状态:待收货");
            ordxqBtn1.setText("确认收货");
            ordxqBtn2.setText("延长收货");
            ordxqBtn3.setText("查看物流");
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            ordxqTv2.setText("商品总价：" + rowsBean.getPrice());
            ordxqTv3.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv4.setText("订单总数：" + rowsBean.getCount());
            ordxqTv5.setText("订单信息：" + "待收货");
            ordxqTv6.setText("实付款：" + rowsBean.getPrice());
            if ("alipay".equals(rowsBean.getPayType())) {
                ordxqTv7.setText("支付方式：" + "支付宝");
            } else {
                ordxqTv7.setText("支付方式：" + "微信支付");
            }
            ordxqTv8.setText("下单时间" + f.format(dt));
            ordxqTv9.setText("付款时间" + f.format(pay));
        } else if (type.equals("received")) { //待评价
            adapter2type = "2";
            ordxqDdzt.setVisibility(View.VISIBLE);
            ordxqBtn2.setVisibility(View.VISIBLE);
            ordxqTitle.setAlpha(0);
            ordxqTitle2.setAlpha(0);
            ordxqDdzt.setText("订单状态:待评价");
            ordxqBtn1.setText("评价");
            ordxqBtn2.setText("删除订单");
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            ordxqTv2.setText("商品总价：" + rowsBean.getPrice());
            ordxqTv3.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv4.setText("订单总数：" + rowsBean.getCount());
            ordxqTv5.setText("订单信息：" + "待评价");
            ordxqTv6.setText("实付款：" + rowsBean.getPrice());
            if ("alipay".equals(rowsBean.getPayType())) {
                ordxqTv7.setText("支付方式：" + "支付宝");
            } else {
                ordxqTv7.setText("支付方式：" + "微信支付");
            }
            ordxqTv8.setText("下单时间" + f.format(dt));
            ordxqTv9.setText("付款时间" + f.format(pay));
        } else {
            ordxqBottomrl.setVisibility(View.GONE);
            ordxqWyimg.setAlpha(0);
            ordxqName.setAlpha(0);
            ordxqDizhi.setAlpha(0);
            ordxqPhone.setAlpha(0);
            ordxqTv1.setText("订单编号：" + rowsBean.getOrderCode());
            // equals is called on the refund type itself, so refund rows need a non-null value.
            // Any value other than the three listed leaves tv2 with its layout text.
            if (rowsBean.getReFundType().equals("refund_only")) {
                ordxqTv2.setText("退款类型：" + "申请退款");
            } else if (rowsBean.getReFundType().equals("replace")) {
                ordxqTv2.setText("退款类型：" + "申请换货");
            } else if (rowsBean.getReFundType().equals("cancel")) {
                ordxqTv2.setText("退款类型：" + "申请退货退款");
            }
            ordxqTv3.setText("退款金额：" + "¥ " + rowsBean.getReFundPirce());
            ordxqTv4.setText("运费：" + "¥ " + rowsBean.getPostFee());
            ordxqTv5.setText("退款数量：" + rowsBean.getCount());
            ordxqTv6.setText("实际付款：" + "¥ " + rowsBean.getPrice());
            if ("alipay".equals(rowsBean.getPayType())) {
                ordxqTv7.setText("支付方式：" + "支付宝");
            } else {
                ordxqTv7.setText("支付方式：" + "微信支付");
            }
            // The reason comes from the first goods item, so a refund row needs at least one entry
            // in its goods list.
            ordxqTv8.setText("退款原因：" + rowsBean.getGoodsList().get(0).getReason());
            ordxqTv9.setText("下单时间：" + f.format(dt));
            ordxqTv10.setText("付款时间：" + f.format(pay));
        }
        // The second chain only sets header texts. Those are visible only after the refund branch
        // above. For "closed", the completed-order branch has already made both titles
        // transparent, so the text set here is not seen.
        if (type.equals("refunding")) { //退款中
            ordxqTitle.setText("退款中");
            ordxqTitle2.setText("您的订单已提交,商家正在处理请耐心等候");
        } else if (type.equals("applied")) {//退款中
            ordxqTitle.setText("退款中");
            ordxqTitle2.setText("您的订单已提交,商家正在处理请耐心等候");
        } else if (type.equals("confirmed")) {//退款中
            ordxqTitle.setText("退款中");
            ordxqTitle2.setText("您的订单已提交,商家正在处理请耐心等候");
        } else if (type.equals("need_reclaim")) { //退货中 需要发货
            ordxqTitle.setText("已同意退款");
            ordxqTitle2.setText("您的退款提交已经同意,请填写快递");
        } else if (type.equals("refused")) { //退货中 要求重新退货
            ordxqTitle.setText("已拒绝退款");
            ordxqTitle2.setText("退款已被驳回,可再次申请");
        } else if (type.equals("refund_successed")) {//已退款 退货完成
            ordxqTitle.setText("退款成功");
            ordxqTitle2.setText("退款成功,请及时查看");
        } else if (type.equals("closed")) { //退款关闭
            ordxqTitle.setText("驳回退款");
            ordxqTitle2.setText("退款已被驳回,如需要请联系客服");
        } else if (type.equals("refund_failed")) { //退款失败
            ordxqTitle.setText("退款失败");
            ordxqTitle2.setText("申请腿困没有通过审核,请确认原因");
        } else if (type.equals("send_Confirmed")) { //买家已退货
            ordxqTitle.setText("买家已退货");
            ordxqTitle2.setText("买家已填写返回快递单号,等待商家退款");
        } else if (type.equals("replaced")) { //买家申请换货
            ordxqTitle.setText("换货申请");
            ordxqTitle2.setText("您的换货申请正在进行中");
        }
        // The adapter receives the goods list, the mode chosen above, the order id and this
        // activity, so the rows can act on the order themselves.
        OrderFrAdapter2 adaptera = new OrderFrAdapter2(R.layout.ordfr_item2, rowsBean.getGoodsList(), adapter2type, rowsBean.getOrderId(), OrderXiangQingActivity.this);
        ordxqRv.setLayoutManager(new LinearLayoutManager(context));
        ordxqRv.setAdapter(adaptera);
        //button的点击事件,分别给不同的状态button添加不同的功能
        ordxqBtn1.setOnClickListener(v -> {
            // Canceled and completed orders share the delete action. Its success callback finishes
            // this screen.
            if ("canceled".equals(type) || "closed".equals(type)) {
                gidelete(rowsBean.getOrderId());
            } else if ("pending".equals(type)) {
                intent = new Intent(context, PayActivity.class);
                intent.putExtra("orderId", rowsBean.getOrderId());
                intent.putExtra("price", "" + rowsBean.getPrice());
                // Both values are cut to int before subtracting. The two's-complement wrap cancels
                // out, so the result equals the true gap whenever that gap fits in an int. For
                // example, an expiry 900000 ms after now gives a paytime of 900000.
                int start = (int) System.currentTimeMillis();
                int end = (int) rowsBean.getExpireTime();
                intent.putExtra("paytime", end - start);
                startActivity(intent);
            } else if ("payed".equals(type)) {
                gitixing(rowsBean.getOrderId());
            } else if ("posted_out".equals(type)) {
                // false means a plain confirmation of receipt; true, in btn2's handler, asks for
                // the delivery deadline to be extended.
                giqueren(rowsBean.getOrderId(), false);
            } else if ("received".equals(type)) {
                intent = new Intent(context, OrderPjActivity.class);
                intent.putExtra("orderId", rowsBean.getOrderId());
                startActivity(intent);
            }

        });
        ordxqBtn2.setOnClickListener(v -> {
            if ("pending".equals(type)) {
                popuinit(rowsBean.getOrderId());
            } else if ("posted_out".equals(type)) {
                // The extension is offered only while the row says no delay has been used. The
                // flag comes from the passed-in row and is read as it was when the screen opened.
                if (!rowsBean.isDelayedOnce()) {
                    giqueren(rowsBean.getOrderId(), true);
                } else {
                    Toast.makeText(context, "已经延长收货", Toast.LENGTH_SHORT).show();
                }
            } else if ("received".equals(type)) {
                gidelete(rowsBean.getOrderId());
            }
        });
        ordxqBtn3.setOnClickListener(v -> {
            // This check uses the row's own status field, not the type extra, so logistics opens
            // only when the row itself says posted_out.
            if ("posted_out".equals(rowsBean.getStatus())) {
                intent = new Intent(context, WuLiuActivity.class);
                intent.putExtra("orderId", rowsBean.getOrderId());
                startActivity(intent);
            }
        });
    }

    //取消订单的popuwindow
    private void popuinit(String orderId) {
        //获取自定义布局文件Id.xml的视图
        View vv = LayoutInflater.from(context).inflate(R.layout.ordpppending, null);
        //透明度
        backgroundAlpha(0.2f);
        ImageView iv = vv.findViewById(R.id.ordppd_xxx);
        AutoRelativeLayout rl1 = vv.findViewById(R.id.ordppd_rl1);
        AutoRelativeLayout rl2 = vv.findViewById(R.id.ordppd_rl2);
        AutoRelativeLayout rl3 = vv.findViewById(R.id.ordppd_rl3);
        ImageView iv1 = vv.findViewById(R.id.ordppd_search1);
        ImageView iv2 = vv.findViewById(R.id.ordppd_search2);
        ImageView iv3 = vv.findViewById(R.id.ordppd_search3);
        Button btn1 = vv.findViewById(R.id.ordppd_btn1);
        Button btn2 = vv.findViewById(R.id.ordppd_btn2);
        // 设置 PopupWindow 的宽度和高度
        final PopupWindow popupWindow = new PopupWindow(vv, -1, -2, true);
        //设置背景透明
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 设置 PopupWindow 的外部可点击
        popupWindow.setOutsideTouchable(true);
        // 设置 PopupWindow 内部可点击
        popupWindow.setTouchable(true);
        View rootview = getWindow().getDecorView();
        //分别给不同的rl点击事件
        rl1.setOnClickListener(v -> {
            iv1.setImageResource(R.drawable.address_check2);
            iv2.setImageResource(R.drawable.address_check1);
            iv3.setImageResource(R.drawable.address_check1);
        });
        rl2.setOnClickListener(v -> {
            iv1.setImageResource(R.drawable.address_check1);
            iv2.setImageResource(R.drawable.address_check2);
            iv3.setImageResource(R.drawable.address_check1);
        });
        rl3.setOnClickListener(v -> {
            iv1.setImageResource(R.drawable.address_check1);
            iv2.setImageResource(R.drawable.address_check1);
            iv3.setImageResource(R.drawable.address_check2);
        });
        //取消popuwindow
        btn1.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        //调用取消订单的接口
        btn2.setOnClickListener(v -> {
            // The cancel request is asynchronous. The popup closes right away, whatever the
            // outcome; the result arrives later as a toast and, on success, the screen finishes.
            gipatch(orderId);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        iv.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        //设置 PopupWindow 退出
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1);
            popupWindow.dismiss();
        });
        //调用显示,并设置相对父组件位置
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //确认收货的接口
    private void giqueren(String orderId, boolean delayced) {
        // The request is PATCH {prefix}/order/{id}/receive with the boolean "delayed".
        // isSpliceUrl(true) makes OkGo append the params to the URL query even though PATCH
        // carries a body.
        String url = StringUtils.jiekouqianzui + "/order/" + orderId
                + "/receive";
        PatchRequest<String> patchRequest = OkGo.patch(url);
        patchRequest.tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .params("delayed", delayced)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP 200 gives feedback. The displayed row and buttons are not
                        // refreshed afterwards, so the screen still shows the old status.
                        if (response.code() == 200) {
                            if (!delayced) {
                                Toast.makeText(context, "确认收货成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "延长收货成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    //提醒发货的接口
    private void gitixing(String orderId) {
        // PATCH {prefix}/order/{id}/warn is sent with an empty body typed as StringUtils.JSON.
        String url = StringUtils.jiekouqianzui + "/order/" + orderId
                + "/warn";
        OkHttpUtils.patch().url(url)
                .addHeader(StringUtils.head, token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, ""))
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is only logged. String.valueOf keeps a null exception message from
                // breaking the log call.
                Log.d("tixingsb", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                // Any response that reaches onResponse shows the confirmation, with no check of
                // the body.
                Toast.makeText(context, "云杉商城会尽快给您发货哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //取消订单接口
    private void gipatch(String orderId) {
        // The body is a freshly built PutOrder1 serialized by Gson, so it carries only that
        // class's default field values.
        PutOrder1 order = new PutOrder1();
        Gson gson = new Gson();
        String json1 = gson.toJson(order);
        String url = StringUtils.jiekouqianzui + "/order/" + orderId
                + "/cancel";
        OkHttpUtils.patch().url(url)
                .addHeader(StringUtils.head, token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, json1))
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "取消订单失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Toast.makeText(context, "取消订单成功", Toast.LENGTH_SHORT).show();
                // Finishing on success returns the user to the previous screen, so the cancelled
                // order is not left on display.
                OrderXiangQingActivity.this.finish();
            }
        });
    }

    //删除订单
    private void gidelete(String orderId) {
        // The order is removed with DELETE {prefix}/order/{id}/delete. This request sets no tag,
        // unlike the receive call.
        String url = StringUtils.jiekouqianzui + "/order/" + orderId
                + "/delete";
        DeleteRequest<String> deleteRequest = OkGo.delete(url);
        deleteRequest.headers(StringUtils.head, token_type + token)
                .params("", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // OkGo calls onSuccess only when the request itself succeeds. No failure
                        // callback is overridden here, so an error gives the user no feedback.
                        Toast.makeText(context, "删除订单成功", Toast.LENGTH_SHORT).show();
                        OrderXiangQingActivity.this.finish();
                    }
                });
    }

    /**
     * ButterKnife routes clicks from both views here, and the view id picks the action.
     */
    @OnClick({R.id.ordxq_goback, R.id.ordxq_fuzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ordxq_goback:
                finish();
                break;
            case R.id.ordxq_fuzhi: //复制订单号
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The order code, not the order id, is what gets copied; "Label" is only the
                // clip's description text.
                ClipData mClipData = ClipData.newPlainText("Label", rowsBean.getOrderCode());
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

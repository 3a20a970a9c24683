/*
 * Shows the amount due for one order, counts down the time left to pay, and lets the user choose
 * Alipay or WeChat Pay before paying. onCreate reads the user id and token from the "baiqiujie"
 * shared preferences, and reads the order id, time limit and price from the launching Intent.
 * Pressing the pay button posts the order id to the server path for the chosen method. The parsed
 * reply goes to toZFBPay or toWXPay, each of which starts its SDK on a worker thread. Alipay
 * results come back through mHandler on the main thread, which opens PaySuccessActivity when the
 * status is "9000".
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PayResult;
import com.example.baiqiujie.baiqiujie.bean.WxPayBean;
import com.example.baiqiujie.baiqiujie.bean.ZfbPayBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

public class PayActivity extends AppCompatActivity {

    @BindView(R.id.pay_goback)
    ImageView payGoback;
    @BindView(R.id.pay_toolbar)
    Toolbar payToolbar;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.paywy_img)
    ImageView paywyImg;
    @BindView(R.id.pay_zfb)
    AutoRelativeLayout payZfb;
    @BindView(R.id.paywy2_img)
    ImageView paywy2Img;
    @BindView(R.id.pay_weixinrl)
    AutoRelativeLayout payWeixinrl;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.zfb_check)
    ImageView zfbCheck;
    @BindView(R.id.wechat_check)
    ImageView wechatCheck;
    /**
     * Read once in onCreate. Every request sends token_type and token joined with no separator as
     * the auth header, and userid becomes a segment of the request path.
     */
    private String orderId, userid, token, token_type;
    /**
     * paytime is the time limit from the Intent and is passed straight to CountDownTimer, so it is
     * a count of milliseconds.
     */
    private int count_down,paytime, count_down2;// 支付时间
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Intent intent;
    /**
     * Starts false, so Alipay is used if the user never taps a method row.
     */
    private boolean pay_b = false;// true 微信支付，false支付宝支付
    private Context context = this;
    /**
     * Held in a field so onDestroy can cancel it; otherwise its callbacks would keep writing to
     * payTime after the screen is gone.
     */
    private CountDownTimer countDownTimer = null;
    private String appid;//应用ID

    private IWXAPI iwxapi;//微信支付api
    /**
     * Message.what value that mHandler uses to recognise an Alipay result posted from the payment
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;// 支付宝支付
    private String price;// 支付总价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(PayActivity.this);
        ActivityManager.getInstance2().addActivity2(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(
                context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        orderId = getIntent().getStringExtra("orderId");
        // A missing "paytime" extra gives 0, which falls into the expired branch below.
        paytime = getIntent().getIntExtra("paytime",0);
        price = getIntent().getStringExtra("price");
        payPrice.setText("¥"+price);


//支付倒计时
        long futureTimestamp = paytime ;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A limit of zero or less skips the timer and shows the expired text at once.
        if (futureTimestamp > 0) {
            countDownTimer = new CountDownTimer(futureTimestamp, 1000) {

                public void onTick(long millisUntilFinished) {
                    payTime.setText("支付剩余时间 "
                            + TimeTools.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    payTime.setText("支付时间已超过");
                }
            }.start();
        } else {
            payTime.setText("支付时间已超过");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its onTick and onFinish no longer touch payTime once the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.pay_goback, R.id.pay_btn,R.id.pay_weixinrl,R.id.pay_zfb})
    public void onViewClicked(View view) {
        // The two method rows act as a radio pair. Tapping the row that is not selected flips
        // pay_b and swaps the check images, with sex1 on the chosen row and sex2 on the other.
        // Tapping the row that is already selected changes nothing.
        switch (view.getId()) {
            case R.id.pay_goback:
                finish();
                break;
            case R.id.pay_weixinrl:
                if (!pay_b){
                    pay_b = true ;
                    wechatCheck.setImageResource(R.drawable.sex1);
                    zfbCheck.setImageResource(R.drawable.sex2);
                }
                break;
            case R.id.pay_zfb:
                if (pay_b){
                    pay_b = false ;
                    zfbCheck.setImageResource(R.drawable.sex1);
                    wechatCheck.setImageResource(R.drawable.sex2);
                }
                break;
            case R.id.pay_btn:
                // Both branches post the same orderId parameter and auth header. Only the path
                // segment (/WXPay/ or /alipay/) and the reply type differ.
                if (pay_b){//微信支付
                    OkHttpUtils
                            .post()
                            .url(StringUtils.jiekouqianzui + "/WXPay/" + userid + "/pay")
                            .addHeader(StringUtils.head, token_type + token)
                            .addParams("orderId",orderId)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("paywx", response);
                                    // The reply is parsed with a Gson that has
                                    // GsonTypeAdapterFactory registered, and its data object then
                                    // fills the WeChat PayReq in toWXPay.
                                    WxPayBean wxPayBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, WxPayBean.class);
                                    toWXPay(wxPayBean);
                                    // Only the WeChat path saves the order id under the "orderId"
                                    // preference key; the Alipay path passes it to
                                    // PaySuccessActivity through an Intent extra instead.
                                    sharedPreferencesHelper.put("orderId", orderId);//存入id
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A network or HTTP failure only shows a toast, leaving the
                                    // chosen method and the countdown as they are.
                                    Toast.makeText(PayActivity.this, "支付请求失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                }else{//支付宝支付
                    OkHttpUtils
                            .post()
                            .url(StringUtils.jiekouqianzui + "/alipay/" + userid + "/pay")
                            .addHeader(StringUtils.head, token_type + token)
                            .addParams("orderId",orderId)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("payzfb", response);
                                    ZfbPayBean zfbPayBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, ZfbPayBean.class);
                                    // getData().getAliPay() is the order info string, passed
                                    // unchanged to PayTask.payV2.
                                    toZFBPay(zfbPayBean.getData().getAliPay());
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(PayActivity.this, "支付请求失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;

        }

    }


    /**
     * Created on the main thread while the activity is constructed, so it is bound to the main
     * Looper and handleMessage runs there. That is why the toasts and startActivity below work
     * even though the result comes from the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("retturnPay", new Gson().toJson(payResult));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                .show();
                        // The order id goes to PaySuccessActivity, which compares it with "tixian"
                        // to choose its texts.
                        intent = new Intent(PayActivity.this,PaySuccessActivity.class);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(PayActivity.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



//支付宝支付
    private void toZFBPay(String str){
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted back to mHandler as an SDK_PAY_FLAG message. The true argument asks the SDK to
        // show its loading view.
        final String orderInfo = str;   // 订单信息
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

//微信支付
    private void toWXPay(WxPayBean wxPayBean){
        appid = "YOUR_WECHAT_APP_ID";
        // The IWXAPI is created without an app id and registered with appid afterwards;
        // registration has to happen before sendReq.
        iwxapi = WXAPIFactory.createWXAPI(PayActivity.this, null); //初始化微信api
        iwxapi.registerApp(appid); //注册appid

        Runnable runnable = () -> {
            // Except for appId and the fixed packageValue "Sign=WXPay", every field comes from the
            // server reply's data object. sign covers these values, so none of them may be altered
            // here.
            PayReq request = new PayReq(); //商家注册时申请的appId
            request.appId = appid;
            request.partnerId = wxPayBean.getData().getPartnerid();

            request.prepayId= wxPayBean.getData().getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr= wxPayBean.getData().getNoncestr();
            request.timeStamp= wxPayBean.getData().getTimestamp();
            request.sign = wxPayBean.getData().getSign();
            iwxapi.sendReq(request);
        };
        // sendReq runs on a new thread, and this method gets no payment result back.
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

}

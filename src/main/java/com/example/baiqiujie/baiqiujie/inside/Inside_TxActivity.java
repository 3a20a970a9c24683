/*
 * Runs the withdrawal-application screen. On create and on every resume it posts to the cash-check
 * endpoint, then fills in the service note, the withdrawable amount, the amount after the fee and
 * the payout account. Three flags, for account present, amount of at least 1.00 and agreement
 * ticked, decide through check() whether the submit button is enabled. Submitting opens a password
 * popup that posts the withdrawal. Tapping the account row starts a WeChat auth request. Session
 * values are read once in onCreate from the "baiqiujie" preferences and go into every request URL
 * and header.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.WxShareAndLoginUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.TxBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.example.baiqiujie.baiqiujie.my.PhoneYzActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 申请提现的界面
 */
public class Inside_TxActivity extends AppCompatActivity {

    @BindView(R.id.insidetx_goback)
    ImageView insidetxGoback;
    @BindView(R.id.insidetx_toolbar)
    Toolbar insidetxToolbar;
    /**
     * Activity context, used for intents, Glide loads and toasts, including inside the network
     * callbacks.
     */
    private Context context=this;
    /**
     * Shared by the agreement link and the forgot-password link; each click builds a fresh Intent
     * into it.
     */
    private Intent intent;
    @BindView(R.id.insidetx_tv)
    TextView insidetxTv;
    @BindView(R.id.insidetx_sma1)
    AutoRelativeLayout insidetxSma1;
    @BindView(R.id.insidetx_wyimg)
    ImageView insidetxWyimg;
    @BindView(R.id.insidetx_wytv2)
    TextView insidetxWytv2;
    @BindView(R.id.insidetx_phone)
    TextView insidetxPhone;
    @BindView(R.id.insidetx_wytv3)
    TextView insidetxWytv3;
    @BindView(R.id.insidetx_price)
    TextView insidetxPrice;
    @BindView(R.id.insidetx_wytv4)
    TextView insidetxWytv4;
    @BindView(R.id.insidetx_sjprice)
    TextView insidetxSjprice;
    @BindView(R.id.insidetx_sma2)
    AutoLinearLayout insidetxSma2;
    @BindView(R.id.indextx_checkbox)
    CheckBox indextxCheckbox;
    @BindView(R.id.indextx_checkwytv)
    TextView indextxCheckwytv;
    @BindView(R.id.indextx_service)
    TextView indextxService;
    @BindView(R.id.indextx_allcheck)
    AutoRelativeLayout indextxAllcheck;
    @BindView(R.id.insidetx_btn)
    Button insidetxBtn;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    private String phone;
    private boolean haveCashPwd;
    /**
     * True once the check response carries a non-null cash account.
     */
    private boolean aBoolean1;
    /**
     * True when the withdrawable amount is at least 1.00, so 0.99 keeps the button disabled.
     */
    private boolean aBoolean2;
    /**
     * Mirrors the agreement checkbox. It is set only by the listener installed in loadCashCheck.
     */
    private boolean aBoolean3;
    /**
     * Last withdrawable amount from a successful check. The submit request reads the label text
     * instead.
     */
    private double  canApplyAmount;
    @BindView(R.id.insidetx_ggzh)
    AutoRelativeLayout insidetxGgzh;
    @BindView(R.id.insidetx_headimg)
    CircleImageView insidetxHeadimg;
    /**
     * Mobile number from the check response. It stays null until a check succeeds and is saved as
     * "codeold" before WeChat auth.
     */
    private String my_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__tx);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper=new SharedPreferencesHelper(context,"baiqiujie");
        userid=(String) sharedPreferencesHelper.getSharedPreference("id","");
        token=(String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type=(String)sharedPreferencesHelper.getSharedPreference("token_type","");
        phone=(String)sharedPreferencesHelper.getSharedPreference("phone","");

        // The button starts disabled and grey because all three flags are false until the check
        // response arrives.
        insidetxBtn.setEnabled(false);
        insidetxBtn.setBackgroundColor(Color.parseColor(ColorString.color1));
        check();
        // onResume also calls loadCashCheck, so on first launch the check request is sent twice.
        loadCashCheck();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, including the submit from the popup, so
        // no callback touches views after destroy.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
//申请提现检查
    private void loadCashCheck() {
        // The header value joins token_type and token with no separator, so token_type must carry
        // its own spacing.
        OkGo.<String>post(StringUtils.jiekouqianzui+"/apply/"+userid+"/cash/check").tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head,token_type+token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 updates the screen. Other codes and network failures leave
                        // the previous labels and flags as they were.
                        if(response.code()==200){
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            TxBean txBean = gson.fromJson(response.body(), TxBean.class);
                            insidetxTv.setText(txBean.getData().getServiceMsg());
                            insidetxPrice.setText(txBean.getData().getCanApplyAmount()+"");
                            canApplyAmount = txBean.getData().getCanApplyAmount();
                            // The after-fee label is the amount minus the service fee, passed
                            // through DoubleArith.round with scale 2. For example, 10.0 and 0.6
                            // give that difference printed as a double string.
                            insidetxSjprice.setText(DoubleArith.round(DoubleArith.sub(txBean.getData().getCanApplyAmount(),txBean.getData().getServiceFee()),2)+"");
                            // With an account, the label shows the WeChat nickname and avatar if
                            // an avatar URL exists, otherwise the raw account string.
                            if(txBean.getData().getCashAccount()!=null){

                                if(txBean.getData().getImgWechat()!=null){
                                    insidetxPhone.setText(txBean.getData().getNicknameWechat());
                                    Glide.with(context).load(txBean.getData().getImgWechat()).into(insidetxHeadimg);
                                }else{
                                    insidetxPhone.setText(txBean.getData().getCashAccount());
                                }
                                aBoolean1 = true;
                            }else{
                                insidetxPhone.setText("点击设置提现账户");
                                aBoolean1 = false;
                            }
                            if(txBean.getData().getCanApplyAmount()<1.00){
                                aBoolean2 = false;
                            }else{
                                aBoolean2 = true;
                            }

                            // Installed again on every successful check, replacing the previous
                            // listener. Each change updates aBoolean3 and re-evaluates the button.
                            indextxCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
                                if(b){
                                    aBoolean3 = true;
                                    check();
                                }else{
                                    aBoolean3 = false;
                                    check();
                                }
                            });
                            // Re-evaluates the button now that aBoolean1 and aBoolean2 may have
                            // changed.
                            check();
                            my_phone = txBean.getData().getMobile();
                        }
                    }
                });
    }
//检测按钮状态
    private void check() {
        // All three conditions are required. The colour switches between ColorString.colormain
        // (enabled) and ColorString.color1 (disabled).
        if(aBoolean1&&aBoolean2&&aBoolean3){
            insidetxBtn.setEnabled(true);
            insidetxBtn.setBackgroundColor(Color.parseColor(ColorString.colormain));
        }else{
            insidetxBtn.setEnabled(false);
            insidetxBtn.setBackgroundColor(Color.parseColor(ColorString.color1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the account and amount after returning from WeChat auth, password reset or the
        // agreement page.
        loadCashCheck();
    }

    /**
     * The generated binding forwards clicks on these four views here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.insidetx_goback, R.id.indextx_service, R.id.insidetx_btn,R.id.insidetx_ggzh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.insidetx_goback:
                finish();
                break;
            //支付协议
            case R.id.indextx_service:
                // Opens the in-app web page with the payment agreement URL and title passed as
                // extras.
                intent = new Intent(context, AllH5Activity.class);
                intent.putExtra("url","http://www.payterms.example/#/payAgreementForApp");
                intent.putExtra("title","支付协议");
                startActivity(intent);
                break;
            //提交
            case R.id.insidetx_btn:
                // The button is clickable only when check() has enabled it.
                popuinit();
                break;
            case R.id.insidetx_ggzh:
                //微信登录获取头像昵称
                WxShareAndLoginUtils.WxLogin(this);

                IWXAPI api;
                String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
                // Creates the WeChat API with signature checking on, registers the app id and
                // sends a SendAuth request for user info with state "app_wechat".
                api = WXAPIFactory.createWXAPI(this, APP_ID, true);
                api.registerApp(APP_ID);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                api.sendReq(req);
                //存储原登录手机号
                sharedPreferencesHelper.put("codeold", my_phone);
                // Marker "4" is the same ztype passed to PhoneYzActivity on the forgot-password
                // path.
                sharedPreferencesHelper.put("ztype","4");
                break;
        }
    }
//弹窗
    private void popuinit() {
        View pop = LayoutInflater.from(this).inflate(R.layout.pay_psd_pp,null);
        // Dims the activity window to 0.2 while the popup is open. Every close path restores 1.
        backgroundAlpha(0.2f);
        ImageView imageView = pop.findViewById(R.id.paypsd_goback);
        EditText editText = pop.findViewById(R.id.paypsd_edt);
        Button button = pop.findViewById(R.id.paypsd_btn);
        TextView textView = pop.findViewById(R.id.paypsd_price);
        TextView textView1 = pop.findViewById(R.id.paypsd_wjmm);
        // Focusable so the password EditText can take input. With a transparent background and
        // outside touch on, a tap outside dismisses it.
        PopupWindow popupWindow = new PopupWindow(pop,ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow. setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_inside__tx, null);
        // The popup shows the after-fee amount, copied from the label.
        textView.setText(insidetxSjprice.getText().toString());
        //取消按钮
        imageView.setOnClickListener(view -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        //忘记密码
        textView1.setOnClickListener(view -> {
            // Forgot password goes to phone verification with the stored phone and ztype "4", then
            // closes the popup.
            intent = new Intent(context, PhoneYzActivity.class);
            intent.putExtra("phone",phone);
            intent.putExtra("ztype","4");
            startActivity(intent);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        //提现
        button.setOnClickListener(view -> {
            // Sends the label texts as amount and transferedAmount, so the request carries
            // whatever the last check displayed. The tag is the activity because a lambda's this
            // is the enclosing instance.
            OkGo.<String>post(StringUtils.jiekouqianzui+"/apply/"+userid+"/cash").tag(this)
                    .headers(StringUtils.head,token_type+token)
                    .params("amount",insidetxPrice.getText().toString())
                    .params("cashWay","wechat")
                    .params("cashPwd",editText.getText().toString())
                    .params("transferedAmount",insidetxSjprice.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On success the activity finishes. On any other code the ErrorBean
                            // message is toasted and the popup stays open for another try.
                            if(response.code()==200){
                                Toast.makeText(context, "提现申请成功", Toast.LENGTH_SHORT).show();
                                finish();
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                            }else{
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                ErrorBean errorBean = gson.fromJson(response.body(), ErrorBean.class);
                                Log.d("kbhoutai1",response.code()+"");
                                Toast.makeText(context, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                        }
                    });
        });
        // Restores opacity however the popup closes, including outside taps, which call no other
        // handler.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(rootview, Gravity.CENTER,0,0);
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha, 0.2 while the popup shows and 1 to restore.
        // FLAG_DIM_BEHIND is added on each call and never cleared.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}

/*
 * Runs one verification screen whose mode comes from the "ztype" extra. onCreate masks the "phone"
 * extra for display and sets up the prompts for that mode. For every mode except "3", register
 * wires listeners that enable the submit button only while the input field is non-empty. Button
 * clicks go through onViewClicked, which does one of four things: requests a code (sendVerifyCode,
 * which then starts the mCountHandler countdown), checks a code and hands off to
 * ReplacePhoneActivity, opens SzPsdActivity with an invitation code, or runs a two-click flow that
 * fills the shared putBean2 and sends it. Results return in network callbacks that show a toast
 * and, on success, finish the screen.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.example.baiqiujie.baiqiujie.login.SzPsdActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

public class PhoneYzActivity extends AppCompatActivity {

    @BindView(R.id.phoneyz_goback)
    ImageView phoneyzGoback;
    @BindView(R.id.phoneyz_toolbar)
    Toolbar phoneyzToolbar;
    @BindView(R.id.phoneyz_wytv)
    TextView phoneyzWytv;
    @BindView(R.id.phonetz_wytv2)
    TextView phonetzWytv2;
    @BindView(R.id.phoneyz_edt)
    EditText phoneyzEdt;
    @BindView(R.id.phoneyz_getmessage)
    TextView phoneyzGetmessage;
    @BindView(R.id.phoneyz_wyxian2)
    TextView phoneyzWyxian2;
    @BindView(R.id.phoneyz_btn)
    Button phoneyzBtn;
    @BindView(R.id.phoneyz_bc)
    AutoRelativeLayout phoneyzBc;
    @BindView(R.id.phoneyz_checkbox)
    CheckBox phoneyzCheckbox;
    @BindView(R.id.phoneyz_checkboxwytv)
    TextView phoneyzCheckboxwytv;
    @BindView(R.id.phoneyz_service)
    TextView phoneyzService;
    /**
     * Unmasked number from the intent; only the masked copy is displayed, while requests and
     * extras use this raw value.
     */
    private String phone;
    /**
     * Mode selector read once in onCreate and checked again on every button click; "0" to "4" are
     * handled, any other value leaves the layout as inflated and routes the button to
     * checkVerifyCode.
     */
    private String ztype;
    /**
     * Endpoint used only by sendVerifyCode, which also sends the number as the "mobileNumber" form
     * parameter.
     */
    private String url = StringUtils.jiekouqianzui + "/system/mobileCode/{mobileNumber}";
    private Intent intent, intent2;
    /**
     * Prefs file "baiqiujie", read once in onCreate for id, token and token_type; a missing key
     * yields "", which then ends up in the request URLs and headers.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_yz);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(
                PhoneYzActivity.this, "baiqiujie");
        // Both extras are required: a null "phone" fails at phone.length() and a null "ztype" at
        // the first ztype.equals below.
        intent2 = getIntent();
        phone = intent2.getStringExtra("phone");
        ztype = intent2.getStringExtra("ztype");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < phone.length(); j++) {
            char c = phone.charAt(j);
            // Characters at indices 3 through 6 become '*', e.g. "12345678901" shows as
            // "123****8901"; a 5-character value "12345" shows as "123**", and anything up to 3
            // characters is shown unchanged.
            if (j >= 3 && j <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        // Modes "0" and "1" differ only in the prompt text; both restrict the field to digits for
        // the code.
        if (ztype.equals("0")) {
            phoneyzEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            phoneyzWytv.setText("您正在更换手机号：" + sb.toString());
            register();
        } else if (ztype.equals("1")) {
            phoneyzEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            phoneyzWytv.setText("您的账户手机号码：" + sb.toString());
            register();
        } else if (ztype.equals("2")) {
            phoneyzEdt.setHint("支付密码");
            phoneyzWytv.setText("请输入支付密码，用来验证身份");
            phonetzWytv2.setText("支付密码");
            phoneyzGetmessage.setVisibility(View.GONE);
            phoneyzGetmessage.setEnabled(false);
            register();
        } else if (ztype.equals("3")) {
            phoneyzCheckbox.setVisibility(View.VISIBLE);
            phoneyzCheckboxwytv.setVisibility(View.VISIBLE);
            phoneyzService.setVisibility(View.VISIBLE);
            phoneyzEdt.setHint("请输入专属客服邀请码【选填】");
            phoneyzWytv.setText(sb.toString());
            phonetzWytv2.setText("邀请码");
            phoneyzGetmessage.setVisibility(View.GONE);
            phoneyzGetmessage.setEnabled(false);
            phoneyzBtn.setEnabled(true);
        } else if (ztype.equals("4")) {
            phoneyzWytv.setText("您的账户手机号码：" + sb.toString());
            register();
        }
    }

    /**
     * Sets the button state from the field's current text, then attaches touch, focus and text
     * listeners; called at most once, from onCreate.
     */
    private void register() {
        if (!"".equals(phoneyzEdt.getText().toString())) {
            phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            phoneyzBtn.setEnabled(true);
        } else {
            phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            phoneyzBtn.setEnabled(false);
        }
        //点击背景时让背景获取焦点
        phoneyzBc.setOnTouchListener((View.OnTouchListener) (view, motionEvent) -> {
            phoneyzBc.setFocusable(true);
            phoneyzBc.setFocusableInTouchMode(true);
            phoneyzBc.requestFocus();
            return false;
        });
        //失去焦点时收起键盘
        phoneyzEdt.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        // Both callbacks repeat the empty check; onViewClicked's setText("") also goes through
        // here, so clearing the field disables the button until new text is typed.
        phoneyzEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(phoneyzEdt.getText().toString())) {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    phoneyzBtn.setEnabled(true);
                } else {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    phoneyzBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(phoneyzEdt.getText().toString())) {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    phoneyzBtn.setEnabled(true);
                } else {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    phoneyzBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Seconds left in the resend countdown; reset to 60 when a run ends so the next start counts
     * the full minute.
     */
    private int countSeconds = 60;
    /**
     * Each message ticks one second and schedules the next, so one initial message drives the
     * whole countdown. The send link stays disabled until the count ends. startCountBack removes
     * any pending message first, so a second start does not run a parallel one-second chain.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the first message turns 60 into 59 and shows "59"; fifty-nine more, one
            // second apart, bring it to 0 and show "0"; the next one finds 0, resets and
            // re-enables the link about 60 seconds after the start.
            if (countSeconds > 0) {
                --countSeconds;
                phoneyzGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                phoneyzGetmessage.setText(countSeconds + "秒后获取验证码");
                phoneyzGetmessage.setEnabled(false);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                phoneyzGetmessage.setText("重新发送");
                phoneyzGetmessage.setTextColor(Color.parseColor(ColorString.color2));
                phoneyzGetmessage.setEnabled(true);
            }
        }
    };

    private void startCountBack() {
        // Posting to the UI thread keeps the handler calls on the main thread even when this is
        // called from a network callback.
        runOnUiThread(() -> {
            mCountHandler.removeMessages(0);
            mCountHandler.sendEmptyMessage(0);
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks stops the handler from touching views and re-posting itself after
        // the activity is gone.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // When offline, only a dialog is shown and no request is sent.
        if (!(NetworkUtils.isNetWorkAvailable(this) || NetworkUtils.isNetWorkAvailable(this))) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            // Only a body status of 200 shows the success toast and starts the countdown; any
            // other status leaves the link as it was without a message.
            OkHttpUtils.post()
                    .url(url)
                    .addParams("mobileNumber", phone)
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("regist_log", response);
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            MessageBean sendCodeBean = gson.fromJson(response, MessageBean.class);
                            int status = sendCodeBean.getStatus();
                            if (status == 200) {
                                Toast.makeText(PhoneYzActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                startCountBack();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(PhoneYzActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                        }

                    });
        }
    }

    /**
     * 检查验证码
     */
    private void checkVerifyCode() {
        if (!(NetworkUtils.isNetWorkAvailable(this) || NetworkUtils.isNetWorkAvailable(this))) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            // The number is placed in the path and the typed code goes as the "code" form
            // parameter.
            OkHttpUtils.post()
                    .url(StringUtils.jiekouqianzui + "/system/mobileCode/" + phone + "/check")
                    .addParams("code", phoneyzEdt.getText().toString())
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            MessageBean checkCodeBean = gson.fromJson(response, MessageBean.class);
                            // An empty response body parses to null and is handled like a non-200
                            // status: toast and stay on the screen.
                            if (checkCodeBean == null || checkCodeBean.getStatus() != 200) {
                                Toast.makeText(PhoneYzActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The next screen receives the mode and the verified code as
                            // "codeold"; this screen then finishes, so back navigation skips it.
                            intent = new Intent(PhoneYzActivity.this, ReplacePhoneActivity.class);
                            intent.putExtra("ztype", ztype);
                            intent.putExtra("codeold", phoneyzEdt.getText().toString());
                            startActivity(intent);
                            PhoneYzActivity.this.finish();
                            // 1 is the value of Toast.LENGTH_LONG.
                            Toast.makeText(PhoneYzActivity.this, "验证成功", 1).show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(PhoneYzActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                        }

                    });
        }
    }

    /**
     * Step flag for modes "2" and "4": false means the first click is pending; once set true it is
     * never reset, so every later click submits.
     */
    private boolean aBoolean = false;
    /**
     * One instance shared across both clicks, so fields set on the first click are still present
     * when the second click sends it.
     */
    private PutBean2 putBean2 = new PutBean2();

    @OnClick({R.id.phoneyz_goback, R.id.phoneyz_getmessage, R.id.phoneyz_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phoneyz_goback:
                finish();
                break;
            case R.id.phoneyz_getmessage: //获取验证码
                sendVerifyCode();
                break;
            case R.id.phoneyz_btn:
                // Trace for mode "2": first click stores the text as the original password and
                // changes the prompt; second click adds the new pay password and calls
                // submitPrivacyChange.
                if (ztype.equals("2")) {
                    if (aBoolean) {
                        putBean2.setPayPassword(phoneyzEdt.getText().toString());
                        submitPrivacyChange(putBean2);
                    } else {
                        putBean2.setOriginalPassword(phoneyzEdt.getText().toString());
                        phoneyzEdt.setText("");
                        phoneyzWytv.setText("请设置支付密码，用于支付验证");
                        phoneyzBtn.setText("确定");
                        aBoolean = true;
                    }
                } else if (ztype.equals("3")) {
                    // The agreement box must be checked; "code" is sent as "0" along with the
                    // phone and the optional invitation code.
                    if (phoneyzCheckbox.isChecked()) {
                        intent = new Intent(PhoneYzActivity.this, SzPsdActivity.class);
                        intent.putExtra("welcomecode", phoneyzEdt.getText().toString());
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", "0");
                        startActivity(intent);
                    } else {
                        Toast.makeText(PhoneYzActivity.this, "请勾选同意星澜服务协议", Toast.LENGTH_SHORT).show();
                    }
                } else if (ztype.equals("4")) {
                    // Mode "4" second click sends the stored code plus the new pay password and
                    // phone via setPayPassword.
                    if (aBoolean) {
                        putBean2.setPayPassword(phoneyzEdt.getText().toString());
                        putBean2.setMobile(phone);
                        setPayPassword(putBean2);
                    } else {
                        putBean2.setCode(phoneyzEdt.getText().toString());
                        phoneyzEdt.setText("");
                        phoneyzWytv.setText("请设置支付密码，用于支付验证");
                        phonetzWytv2.setText("支付密码");
                        phoneyzBtn.setText("确定");
                        // Hiding the link on the first click stops further send-code requests
                        // during the password step.
                        phoneyzGetmessage.setVisibility(View.GONE);
                        phoneyzGetmessage.setEnabled(false);
                        aBoolean = true;
                    }
                } else {
                    // Modes "0" and "1", and any unhandled mode, verify the typed code on the
                    // server.
                    checkVerifyCode();
                }
                break;
        }
    }

    //通过验证码设置支付密码
    private void setPayPassword(PutBean2 putbean) {
        // The header name comes from StringUtils.head, and its value is token_type immediately
        // followed by token. The bean is sent as a JSON body. Success is judged by the HTTP status
        // code rather than a status field in the body.
        OkGo.<String>put(StringUtils.jiekouqianzui + "/member/" + userid + "/privacy")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putbean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any HTTP code other than 200 shows a failure toast and keeps the screen
                        // open.
                        if (response.code() != 200) {
                            Toast.makeText(PhoneYzActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(PhoneYzActivity.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                        PhoneYzActivity.this.finish();
                    }
                });
    }

    /**
     * 修改支付密码
     */
    private void submitPrivacyChange(PutBean2 bean) {
        if (!(NetworkUtils.isNetWorkAvailable(this) || NetworkUtils.isNetWorkAvailable(this))) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            // Uses the same privacy endpoint as setPayPassword, but sends the credentials in the
            // "Authorization" header. The screen closes only on status 200.
            OkHttpUtils.put()
                    .url(StringUtils.jiekouqianzui + "/member/" + userid + "/privacy")
                    .addHeader("Authorization", token_type + token)
                    .requestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            MessageBean changeBean = gson.fromJson(response, MessageBean.class);
                            // Here success is the status field parsed from the body, not the HTTP
                            // code; a null parse counts as failure.
                            if (changeBean == null || changeBean.getStatus() != 200) {
                                Toast.makeText(PhoneYzActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 1 is the value of Toast.LENGTH_LONG.
                            Toast.makeText(PhoneYzActivity.this, "修改成功", 1).show();
                            PhoneYzActivity.this.finish();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(PhoneYzActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }

                    });
        }
    }
}

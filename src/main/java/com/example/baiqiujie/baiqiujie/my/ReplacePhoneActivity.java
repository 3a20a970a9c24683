/*
 * Runs one screen that, depending on the "ztype" intent extra, either changes the account's phone
 * number, sets a password, binds a phone number to a QQ or WeChat login, or fills in real name and
 * pay password for a WeChat binding. onCreate reads the stored user id and token, adjusts the
 * labels for the mode and wires the input listeners. The submit button stays disabled until the
 * first two fields hold text. A click then routes by mode either to a PUT of a PutBean2 to the
 * member privacy endpoint, or to a bind POST followed two seconds later by a social login that
 * stores the new session and opens MainActivity. Verification codes are requested separately and
 * start a 60-second countdown driven by mCountHandler.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;
import okhttp3.RequestBody;

public class ReplacePhoneActivity extends AppCompatActivity {

    @BindView(R.id.rp_goback)
    ImageView rpGoback;
    @BindView(R.id.replace_phone_title)
    TextView replacePhoneTitle;
    @BindView(R.id.rp_toolbar)
    Toolbar rpToolbar;
    @BindView(R.id.rp_wytv)
    TextView rpWytv;
    @BindView(R.id.rp_wyxian1)
    TextView rpWyxian1;
    @BindView(R.id.rpwyimg1)
    TextView rpwyimg1;
    @BindView(R.id.rp_edt1)
    EditText rpEdt1;
    @BindView(R.id.rp_wyxian2)
    TextView rpWyxian2;
    @BindView(R.id.rpwyimg2)
    TextView rpwyimg2;
    @BindView(R.id.rp_edt2)
    EditText rpEdt2;
    @BindView(R.id.rp_getmessage)
    TextView rpGetmessage;
    @BindView(R.id.rp_btn)
    Button rpBtn;
    @BindView(R.id.rp_bc)
    AutoRelativeLayout rpBc;
    @BindView(R.id.rpwyimgmm)
    TextView rpwyimgmm;
    @BindView(R.id.rp_edt3)
    EditText rpEdt3;
    @BindView(R.id.rp_wyxian3)
    TextView rpWyxian3;

    /**
     * Mode selector read once in onCreate; every mode branch compares it with the strings "0" to
     * "4", so a value outside that set leaves the default layout and makes the submit button do
     * nothing.
     */
    private String ztype;
    private Intent incomingIntent;
    private String ed_zh, ed_mm;
    /**
     * Meaning depends on the mode: in mode 1 it is sent as the code, in mode 2 as qqUnionId and as
     * the QQ login unionId, in mode 3 as the WeChat openid, and in mode 4 as the already bound
     * number that receives the code and is sent as mobile.
     */
    private String codeold;
    private String unionId;
    private String wechatid;
    private String imgWechat;
    private String nicknameWechat;
    private int login_time;

    /**
     * userid, token and token_type come from the "baiqiujie" preferences in onCreate and build the
     * URL and Authorization header of submitPrivacyUpdate; gphone holds the number the last code
     * request went to.
     */
    private String gphone, userid, token, token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Intent mainIntent;

    /**
     * Remaining countdown seconds, shared between mCountHandler and its reset branch; 60 is both
     * the start value and the value restored when the countdown ends.
     */
    private int countSeconds = 60;
    private String url = StringUtils.jiekouqianzui + "/system/mobileCode/{mobileNumber}";

    /**
     * Each message ticks the countdown once and reposts itself one second later. Starting from 60,
     * the label shows 59 down to 0 with the code button disabled; the message after the one that
     * shows 0 finds countSeconds at 0, resets it to 60 and re-enables the button, about 61 seconds
     * after the start.
     */
    private final Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                rpGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                rpGetmessage.setText(countSeconds + "秒后获取验证码");
                rpGetmessage.setEnabled(false);
                sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                rpGetmessage.setText("重新发送");
                rpGetmessage.setTextColor(Color.parseColor(ColorString.color2));
                rpGetmessage.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // ButterKnife.bind must run before any view field is touched below, since the bound views
        // are null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        incomingIntent = getIntent();
        ztype = incomingIntent.getStringExtra("ztype");
        codeold = incomingIntent.getStringExtra("codeold");
        // The extra must be present: ztype.equals throws NullPointerException when the intent
        // carries no "ztype".
        if (ztype.equals("0")) {
            rpWytv.setText("请输入你要更换的新手机号，并进行验证");
            rpEdt1.setInputType(InputType.TYPE_CLASS_NUMBER);
            rpEdt2.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (ztype.equals("1")) {
            rpEdt1.setHint("设置密码6-18字母数字组合");
            rpEdt2.setHint("请再次输入密码");
            rpwyimg1.setText("密码");
            rpwyimg2.setText("确认密码");
            rpWytv.setText("");
            // Password mode needs no verification code, so the request button is hidden and
            // disabled and the countdown can never start.
            rpGetmessage.setVisibility(View.GONE);
            rpGetmessage.setEnabled(false);
        } else if (ztype.equals("2")) {
            rpWytv.setText("");
            replacePhoneTitle.setText("绑定QQ手机号");
        } else if (ztype.equals("3")) {
            rpWytv.setText("");
            replacePhoneTitle.setText("绑定微信手机号");
            unionId = incomingIntent.getStringExtra("unionId");
        } else if (ztype.equals("4")) {
            imgWechat = getIntent().getStringExtra("imgWechat");
            nicknameWechat = getIntent().getStringExtra("nicknameWechat");
            wechatid = getIntent().getStringExtra("wechatid");
            // Only mode 4 shows the third field, which supplies the pay password on submit.
            rpwyimgmm.setVisibility(View.VISIBLE);
            rpEdt3.setVisibility(View.VISIBLE);
            rpWyxian3.setVisibility(View.VISIBLE);
            rpwyimg1.setText("真实姓名");
            rpEdt1.setHint("请必输入真实姓名");
            rpWytv.setText("该账户已绑定的手机号码：" + codeold);

        }
        // Listeners are attached first; register and register2 then set the starting button state,
        // so with both fields empty the button opens disabled.
        login();
        register();
        register2();
    }


    /**
     * Single click handler for the back arrow, the code request and the submit button; submit
     * chooses its request by ztype.
     */
    @OnClick({R.id.rp_goback, R.id.rp_getmessage, R.id.rp_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rp_goback:
                finish();
                break;

            case R.id.rp_getmessage:
                requestVerifyCode();
                break;

            case R.id.rp_btn:
                if (ztype.equals("0")) {
                    PutBean2 putBean2 = new PutBean2();
                    putBean2.setMobile(rpEdt1.getText().toString());
                    putBean2.setCode(rpEdt2.getText().toString());
                    submitPrivacyUpdate(putBean2);
                } else if (ztype.equals("1")) {
                    if (rpEdt1.getText().toString().equals(rpEdt2.getText().toString())) {
                        PutBean2 putBean2 = new PutBean2();
                        putBean2.setPassword(rpEdt2.getText().toString());
                        putBean2.setCode(codeold);
                        submitPrivacyUpdate(putBean2);
                    } else {
                        Toast.makeText(ReplacePhoneActivity.this, "两次密码输入不一致 请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else if (ztype.equals("2")) {
                    bindQqPhone();
                } else if (ztype.equals("3")) {
                    bindWechatPhone();
                } else if (ztype.equals("4")) {

                    // Mode 4 sends the bound number from codeold rather than a typed one, with the
                    // code from the second field, the real name from the first and the pay
                    // password from the third.
                    PutBean2 putBean2 = new PutBean2();
                    putBean2.setMobile(codeold);
                    putBean2.setCode(rpEdt2.getText().toString());
                    putBean2.setRealname(rpEdt1.getText().toString());
                    putBean2.setPayPassword(rpEdt3.getText().toString());
                    putBean2.setWeixin(wechatid);
                    putBean2.setImgWechat(imgWechat);
                    putBean2.setNicknameWechat(nicknameWechat);

                    submitPrivacyUpdate(putBean2);
                }
                break;
        }
    }

    /**
     * Removing any queued tick before sending a new one keeps a single tick chain, so the
     * countdown cannot run at double speed if it is started again.
     */
    private void startCountBack() {
        runOnUiThread(() -> {
            mCountHandler.removeMessages(0);
            mCountHandler.sendEmptyMessage(0);
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler does not touch views of a destroyed activity.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void requestVerifyCode() {

        // With no network a dialog is shown and no request is made.
        if (!NetworkUtils.isNetWorkAvailable(ReplacePhoneActivity.this) && !NetworkUtils.isNetWorkAvailable(ReplacePhoneActivity.this)) {
            MessageDialog.show(ReplacePhoneActivity.this, "错误状态", "当前网络不可用");
            return;
        }


        // Mode 4 sends the code to the already bound number; every other mode sends it to whatever
        // is typed in the first field.
        if (ztype.equals("4")) {
            gphone = codeold;
        } else {
            gphone = rpEdt1.getText().toString();
        }

        // The number goes as the form parameter mobileNumber; the braces in url are sent as
        // written.
        OkHttpUtils.post()
                .url(url)
                .addParams("mobileNumber", gphone)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ReplacePhoneActivity.this, "验证码发送失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.d("regist_log", response);
                        MessageBean bean = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response, MessageBean.class);

                        // Only status 200 starts the countdown; any other status leaves the button
                        // enabled with no message, while transport errors show a retry toast.
                        if (bean.getStatus() == 200) {
                            Toast.makeText(ReplacePhoneActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                            startCountBack();

                        }
                    }
                });

    }

    /**
     * Enables the submit button only when both of the first two fields are non-empty; for example
     * "13800000000" with an empty code field leaves it disabled with the yuanjiaobtn2 background.
     * The third field is never checked here.
     */
    private void register() {

        ed_zh = rpEdt1.getText().toString();
        ed_mm = rpEdt2.getText().toString();

        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            rpBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            rpBtn.setEnabled(false);
        }


    }

    private void login() {
        // Touching the background moves focus to the layout so an edit text loses focus and its
        // listener hides the keyboard; returning false lets the touch continue to other handlers.
        rpBc.setOnTouchListener((v, event) -> {
            rpBc.setFocusable(true);
            rpBc.setFocusableInTouchMode(true);
            rpBc.requestFocus();
            return false;
        });

        rpEdt1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        rpEdt2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        // The button state is recomputed both during and after every edit of the first field.
        rpEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();

            }

            @Override
            public void afterTextChanged(Editable s) {

                register();
            }
        });
        // Edits of the second field recompute the button state through register2, which applies
        // the same rule as register.
        rpEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register2();

            }

            @Override
            public void afterTextChanged(Editable s) {

                register2();
            }
        });

    }

    /**
     * Same enable rule as register, driven from the second field's watcher.
     */
    private void register2() {

        ed_zh = rpEdt1.getText().toString();
        ed_mm = rpEdt2.getText().toString();

        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            rpBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            rpBtn.setEnabled(false);
        }


    }

    private void submitPrivacyUpdate(PutBean2 putBean2) {
        // With no network a dialog is shown and nothing is sent.
        if (!NetworkUtils.isNetWorkAvailable(ReplacePhoneActivity.this) && !NetworkUtils.isNetWorkAvailable(ReplacePhoneActivity.this)) {
            MessageDialog.show(ReplacePhoneActivity.this, "错误状态", "当前网络不可用");
            return;
        }

        // PUT to /member/{userid}/privacy. The header value is token_type joined directly to token
        // with no separator added here. Gson omits null fields by default, so the JSON body holds
        // only the PutBean2 fields the current mode set.
        OkHttpUtils.put()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/privacy")
                .addHeader("Authorization", token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putBean2)))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ReplacePhoneActivity.this, "修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a body with status 200 shows the success toast and closes the
                        // screen. Any other status, like onError, shows a failure message.
                        MessageBean bean = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response, MessageBean.class);
                        if (bean == null || bean.getStatus() != 200) {
                            Toast.makeText(ReplacePhoneActivity.this, "修改失败，请重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(ReplacePhoneActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    /**
     * Registers the typed phone and code against the WeChat unionId. The parsed response is not
     * checked: any response shows the wait toast and tries the WeChat login 2000 ms (2 * 1000)
     * later, while an error is only logged and no login follows.
     */
    private void bindWechatPhone() {

        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/member")
                .addParams("phone", rpEdt1.getText().toString())
                .addParams("code", rpEdt2.getText().toString())
                .addParams("wxUnionId", unionId)
                .addParams("from", "Android")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("szpsd", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("szpsd", response);
                LoginBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(response, LoginBean.class);
                Toast.makeText(ReplacePhoneActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();


                Integer time = 2 * 1000;
                new Handler().postDelayed(() -> {

                    loginByWechat();
                }, time);


            }
        });
    }

    /**
     * Same flow as bindWechatPhone, but the id goes as qqUnionId taken from codeold and the
     * follow-up is loginByQq.
     */
    private void bindQqPhone() {

        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/member")
                .addParams("phone", rpEdt1.getText().toString())
                .addParams("code", rpEdt2.getText().toString())
                .addParams("qqUnionId", codeold)
                .addParams("from", "Android")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("szpsd", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("szpsd", response);
                LoginBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(response, LoginBean.class);
                Toast.makeText(ReplacePhoneActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();


                Integer time = 2 * 1000;
                new Handler().postDelayed(() -> {

                    loginByQq();
                }, time);


            }
        });
    }

    /**
     * Logs in with the JPush registration id, codeold as openid and unionId. Only a code of 0
     * stores the new session and leaves for MainActivity; any other code does nothing visible.
     */
    private void loginByWechat() {

        Log.d("idid", codeold + "+" + unionId);
        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/shm/wxlogin")
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("openid", codeold)
                .addParams("unionId", unionId)
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("login_log", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {

                LoginBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(response, LoginBean.class);

                if (bean.getCode() == 0) {
                    Toast.makeText(ReplacePhoneActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    // Overwrites the stored id, phone, token and token_type, which later screens
                    // read in place of the values this activity loaded in onCreate.
                    sharedPreferencesHelper.put("id", bean.getData().getUser().getId());
                    sharedPreferencesHelper.put("phone", bean.getData().getUser().getUserName());
                    sharedPreferencesHelper.put("token", bean.getData().getJwt().getAccess_token());
                    sharedPreferencesHelper.put("token_type", bean.getData().getJwt().getToken_type());

                    // The current time in milliseconds is cast to int, stored, read back and
                    // passed as the int argument of setAlias.
                    sharedPreferencesHelper.put("login_time", (int) new Date().getTime());
                    login_time = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                    Log.d("wei1id",login_time+"");

                    // The alias is the user id with every hyphen turned into an underscore, so
                    // "ab-12-cd" becomes "ab_12_cd".
                    JPushInterface.setAlias(ReplacePhoneActivity.this,login_time,bean.getData().getUser().getId().replaceAll("-","_"));
                    // ActivityManager.exit runs before MainActivity starts, and finish then closes
                    // this screen as well.
                    ActivityManager.getInstance().exit();
                    mainIntent = new Intent(ReplacePhoneActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        });
    }

    /**
     * QQ counterpart of loginByWechat: codeold is sent as unionId with the JPush registration id,
     * and only a code of 0 stores the session.
     */
    private void loginByQq() {

        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/shm/qqlogin")
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("unionId", codeold)
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("login_log", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {

                LoginBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(response, LoginBean.class);

                if (bean.getCode() == 0) {
                    Toast.makeText(ReplacePhoneActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    sharedPreferencesHelper.put("id", bean.getData().getUser().getId());
                    sharedPreferencesHelper.put("phone", bean.getData().getUser().getUserName());
                    sharedPreferencesHelper.put("token", bean.getData().getJwt().getAccess_token());
                    sharedPreferencesHelper.put("token_type", bean.getData().getJwt().getToken_type());
                    // Same int cast of the current time as in loginByWechat, read back to feed
                    // setAlias.
                    sharedPreferencesHelper.put("login_time", (int) new Date().getTime());
                    login_time = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                    Log.d("wei1id", login_time + "");

                    JPushInterface.setAlias(ReplacePhoneActivity.this, login_time, bean.getData().getUser().getId().replaceAll("-", "_"));
                    // Same exit, start and finish order as the WeChat login, leaving MainActivity
                    // on screen.
                    ActivityManager.getInstance().exit();
                    mainIntent = new Intent(ReplacePhoneActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        });
    }

}

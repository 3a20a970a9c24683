/*
 * Runs the login screen, which offers four ways in. The first is a username and password posted to
 * the server. The second is carrier one-key login through JVerification. The third sends a WeChat
 * auth request, and the fourth is QQ login through the Tencent SDK, whose result reaches
 * loginListener by way of onActivityResult. Text watchers keep the login button enabled only while
 * both fields hold text. The password, one-key and QQ success paths each parse a LoginBean, store
 * the session in the "baiqiujie" preferences, set a push alias, close the activities tracked by
 * ActivityManager and open MainActivity.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.WxShareAndLoginUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.baiqiujie.bean.YjZcBean;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.my.PhoneYzActivity;
import com.example.baiqiujie.baiqiujie.my.ReplacePhoneActivity;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.kongzue.dialog.v2.MessageDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {


    @BindView(R.id.regist_toolbar)
    Toolbar registToolbar;
    @BindView(R.id.login_cha)
    ImageView loginCha;
    @BindView(R.id.login_goback)
    ImageView loginGoback;
    @BindView(R.id.login_edt1)
    EditText loginEdt1;
    @BindView(R.id.login_edt2)
    EditText loginEdt2;
    @BindView(R.id.login_mingmi)
    ImageView loginMingmi;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_btn2)
    Button loginBtn2;
    @BindView(R.id.login_btn3)
    Button loginBtn3;
    @BindView(R.id.loginwyimg1)
    ImageView loginwyimg1;
    @BindView(R.id.loginwy1)
    TextView loginwy1;
    @BindView(R.id.loginwyimg2)
    ImageView loginwyimg2;
    @BindView(R.id.loginwyxian1)
    TextView loginwyxian1;
    @BindView(R.id.loginwyxian2)
    TextView loginwyxian2;
    @BindView(R.id.loginwyxian3)
    TextView loginwyxian3;
    @BindView(R.id.login_weixin)
    ImageView loginWeixin;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_bc)
    AutoRelativeLayout loginBc;
    @BindView(R.id.login_wjmm)
    TextView loginWjmm;
    /**
     * Each navigation reuses and overwrites this field, including navigations started from network
     * callbacks.
     */
    private Intent intent;
    private Intent intent2;
    /**
     * True while the password shows as plain text; it starts false because login() installs
     * PasswordTransformationMethod.
     */
    private boolean isHideFirst = false;
    /**
     * The password login endpoint, built from the shared interface prefix in StringUtils.
     */
    private String url = StringUtils.jiekouqianzui+"/shm/longin";
    /**
     * A new instance is created on every QQ button tap.
     */
    private Tencent mTencent = null;
    /**
     * Set only from the getToken callback, and only when it reports code 2000.
     */
    private String Jgtoken = "";
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Holds the stored login time read back from preferences; it is passed to
     * JPushInterface.setAlias as that call's sequence number.
     */
    private int login_time;
    /**
     * The QQ openid taken from loginListener; it is sent as unionId and forwarded as the "codeold"
     * extra if QQ login fails.
     */
    String uniqueCode;

    String unionid="";

    /**
     * These hold access_token and expires_in from the QQ response; this class writes them but only
     * reads them as a condition for continuing.
     */
    String token;
    String expires_in;

    /**
     * Receives the QQ login result, both from mTencent.login and from the forwarding in
     * onActivityResult; the response is assumed to be a JSONObject.
     */
    private IUiListener loginListener = new IUiListener() {

        @Override

        public void onComplete(Object response) {

            // optString yields an empty string rather than throwing when openid is absent, so
            // uniqueCode is set even on a partial response.
            uniqueCode = ((JSONObject)response).optString("openid");

            try {
                // getString throws JSONException when a key is missing, which skips loginWithQq
                // and leaves the user on this screen.
                token = ((JSONObject)response).getString("access_token");
                expires_in = ((JSONObject) response).getString("expires_in");
                Log.d("uniqueCode",uniqueCode);

                loginWithQq(uniqueCode);
            }catch(JSONException e){
                e.printStackTrace();
            }

        }

        // A cancelled or failed QQ login does nothing; the user stays on the login screen with no
        // message.
        @Override

        public void onCancel() {
        }

        @Override

        public void onError(UiError error) {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before login(), register() and register2(), because all three touch
        // bound views.
        ButterKnife.bind(this);
        // The preferences helper is created before any click can start a request, because every
        // success callback writes to it.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        // The activity is registered so that the ActivityManager.exit() call on a successful login
        // covers this screen as well.
        ActivityManager.getInstance().addActivity(this);
        login();
        // register() and register2() run once here, so the clear icon and the login button match
        // the starting field contents before any typing.
        register();
        register2();

    }

    //登录页面
    private void login() {

        // The password starts masked, which matches isHideFirst being false.
        PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        loginEdt2.setTransformationMethod(passwordTransformationMethod);

        //监听
        loginBc.setOnTouchListener((v, event) -> {
            loginBc.setFocusable(true);
            loginBc.setFocusableInTouchMode(true);
            loginBc.requestFocus();
            return false;
        });
        // The keyboard is hidden whenever the username field loses focus, for example after the
        // layout above takes focus.
        loginEdt1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(LoginActivity.this.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        loginEdt2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(LoginActivity.this.getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        // register() runs on both onTextChanged and afterTextChanged; it recomputes everything
        // from the current text, so the second call changes nothing.
        loginEdt1.addTextChangedListener(new TextWatcher() {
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

        // The password field triggers register2(), which updates only the button, because the
        // clear icon depends on the username alone.
        loginEdt2.addTextChangedListener(new TextWatcher() {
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
    private String ed_zh;
    private String ed_mm;
    /**
     * Reads both fields, then sets the clear icon's visibility and the login button's state from
     * whether each field is empty.
     */
    private void register() {

        ed_zh=loginEdt1.getText().toString();
        ed_mm=loginEdt2.getText().toString();

        //判断手机号清空小图标
        if("".equals(ed_zh)){
            // An empty username both disables the clear icon and makes it fully transparent, so it
            // can neither be seen nor tapped.
            loginCha.setEnabled(false);
            loginCha.setAlpha(0);
        }else {
            loginCha.setEnabled(true);
            loginCha.setAlpha(1);
        }

        // The else-if condition is the exact complement of this one, so one branch always runs;
        // for example, username "abc" with an empty password takes the second branch, giving
        // background yuanjiaobtn2 and a disabled button.
        if(!"".equals(ed_zh)&&!"".equals(ed_mm)){
            loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            loginBtn.setEnabled(true);
        }else if("".equals(ed_zh)||"".equals(ed_mm)){
            loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            loginBtn.setEnabled(false);
        }
    }

    //密码输入后执行
    private void register2() {
        ed_zh=loginEdt1.getText().toString();
        ed_mm=loginEdt2.getText().toString();

        if(!"".equals(ed_zh)&&!"".equals(ed_mm)){
            loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            loginBtn.setEnabled(true);
        }else if("".equals(ed_zh)||"".equals(ed_mm)){
            loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            loginBtn.setEnabled(false);
        }

    }

    /**
     * Posts username, password, the JPush registration id and type "member" to url, then on
     * success saves the session and moves to MainActivity.
     */
    private void loginWithPassword() {

        // With no network, a dialog is shown and no request is sent.
        if (!NetworkUtils.isNetWorkAvailable(this)&&!NetworkUtils.isNetWorkAvailable(this)) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
            return;
        }
        OkHttpUtils
                .post()
                .url(url)                                //请求的网络地址
                .addParams("username", loginEdt1.getText().toString())
                .addParams("password", loginEdt2.getText().toString())
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("type", "member")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    // The exception message is parsed as an ErrorBean; if parsing throws,
                    // errorBean stays null and the dialog shows the raw message instead.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("login_log",String.valueOf(e.getMessage()));
                        ErrorBean errorBean = null;
                        try {
                            errorBean = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create()
                                    .fromJson(e.getMessage(), ErrorBean.class);
                        } catch (JsonParseException ex) {
                            ex.printStackTrace();
                        }
                        MessageDialog.show(LoginActivity.this, "提示", errorBean != null ? errorBean.getMessage() : e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("login_log",response);
                        // The response must contain data, user and jwt objects; if any is missing,
                        // the getter chain below throws inside the callback and no navigation
                        // happens.
                        LoginBean loginBean = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response, LoginBean.class);
                        sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                        sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                        sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                        sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());

                        // The current time is stored as an int and then read back, so the value
                        // used as the setAlias sequence is the one that was persisted.
                        sharedPreferencesHelper.put("login_time", (int) new Date().getTime());//存储时间

                        login_time = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                        Log.d("wei1id", "" + login_time);

                        // The push alias is the user id with each "-" replaced by "_", so "a-b-c"
                        // becomes "a_b_c".
                        JPushInterface.setAlias(LoginActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-", "_"));
                        Log.d("login_log", sharedPreferencesHelper.getAll() + "");
                        // Tracked activities are closed first, then MainActivity is started and
                        // this screen finishes, so back from the main screen does not return here.
                        ActivityManager.getInstance().exit();
                        intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }


    //返回键返回主页
    @Override
    public void onBackPressed() {
        // The superclass finishes the screen, and a MainActivity is then started as well, so back
        // always leads to the main screen.
        super.onBackPressed();
        intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The ids of the two edit texts are listed here but fall through to default, so tapping them
     * does nothing beyond the normal focus handling.
     */
    @OnClick({ R.id.login_goback, R.id.login_cha, R.id.login_mingmi,R.id.login_btn,R.id.login_btn2, R.id.login_btn3,R.id.login_weixin,R.id.login_qq,R.id.login_wjmm,R.id.login_edt1,R.id.login_edt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_goback:

                intent=new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.login_cha:
                // Clearing the username fires the text watcher, which then hides the clear icon
                // and disables the login button through register().
                loginEdt1.setText("");
                break;

            case R.id.login_mingmi:
                // When the password is currently visible, it is masked again and the eye icon is
                // shown; otherwise it is revealed and eye2 is shown.
                if(isHideFirst){
                    PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                    loginEdt2.setTransformationMethod(instance);
                    loginMingmi.setImageResource(R.drawable.eye);
                    isHideFirst = false;
                }else {
                    HideReturnsTransformationMethod instance1 = HideReturnsTransformationMethod.getInstance();
                    loginEdt2.setTransformationMethod(instance1);
                    loginMingmi.setImageResource(R.drawable.eye2);
                    isHideFirst = true;
                }
                // The cursor is placed back at the end of the password after the transformation
                // change.
                int length = loginEdt2.getText().toString().length();
                loginEdt2.setSelection(length);


                break;

            case R.id.login_btn:
                loginWithPassword();
                break;

            case R.id.login_btn2:
                // When JVerification reports that verification is unavailable, a toast is shown
                // and no token is requested.
                if (!JVerificationInterface.checkVerifyEnable(this)) {
                    Toast.makeText(this, "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The token arrives asynchronously; only code 2000 stores it and opens the one-key
                // flow, and any other code is just logged.
                JVerificationInterface.getToken(this, (code, token, operator) -> {
                    if (code == 2000) {
                        Jgtoken = token;
                        loginWithOneKey();
                        Log.d("tagyijian", "operator=" + operator);
                    } else {
                        Log.d("tagyijian1", "code=" + code + ", message=" + token);
                    }
                });
                break;

            case R.id.login_btn3:   //注册按钮
                intent=new Intent(this,RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.login_weixin:

                // WxShareAndLoginUtils.WxLogin runs first, and then a separate SendAuth request
                // with scope snsapi_userinfo and state "app_wechat" is sent; nothing in this class
                // receives the WeChat reply.
                WxShareAndLoginUtils.WxLogin(this);

                IWXAPI WXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                //将应用的appId注册到微信
                WXapi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                //应用的作用域，获取个人信息
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                WXapi.sendReq(req);




                break;
            case R.id.login_qq:

                // Login starts only when there is no valid session; if a session is already valid,
                // the tap does nothing further.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

                if (!mTencent.isSessionValid())

                {

                    mTencent.login(this, "all", loginListener);

                }
                break;
            case R.id.login_wjmm:

                intent=new Intent(this,FindPsdActivity.class);
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    //一键登录
    private void loginWithOneKey() {

        JVerifyUIConfig build = new JVerifyUIConfig.Builder()
                .setStatusBarColorWithNav(true)
                .setNavColor(Color.parseColor(ColorString.colormain))
                .setNavText("示例一键登录")
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath(getResources().getResourceEntryName(R.drawable.goback))//返回图标
                .setNavReturnBtnHeight(20)
                .setNavReturnBtnWidth(14)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xff333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(ColorString.colormain)
                .setPrivacyState(true)
                .setPrivacyOffsetY(30)
                .build();
        JVerificationInterface.setCustomUIWithConfig(build);
        JVerificationInterface.loginAuth(LoginActivity.this, new VerifyListener() {
            @Override
            public void onResult(int code, String loginToken, String operator) {
                // Only code 6000 makes a server request; every result, including 6000, is still
                // logged below.
                if (code == 6000) {

                    OkHttpUtils
                            .post()
                            .url(StringUtils.jiekouqianzui+"/shm/onekeyLogin")                                //请求的网络地址
                            .addParams("registrationId", JPushInterface.getRegistrationID(LoginActivity.this))
                            .addParams("loginToken", loginToken)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The error message is parsed as a YjZcBean; if parsing fails,
                                    // yjZcBean stays null and the error is dropped with no message
                                    // to the user.
                                    YjZcBean yjZcBean = null;
                                    try {
                                        yjZcBean = new GsonBuilder()
                                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                .create()
                                                .fromJson(e.getMessage(), YjZcBean.class);
                                    } catch (JsonParseException ex) {
                                        ex.printStackTrace();
                                    }

                                    // Only code 20004 with a message other than "用户不存在" continues;
                                    // that message is passed as the phone extra to PhoneYzActivity
                                    // with ztype "3".
                                    if (yjZcBean != null && yjZcBean.getCode() == 20004) {
                                        if(!yjZcBean.getMessage().equals("用户不存在")) {
                                            intent = new Intent(LoginActivity.this, PhoneYzActivity.class);
                                            intent.putExtra("ztype", "3");
                                            intent.putExtra("phone", yjZcBean.getMessage());
                                            startActivity(intent);
                                        }
                                    }

                                }

                                @Override
                                public void onResponse(String response, int id) {

                                    // The success path matches loginWithPassword: store the
                                    // session, set the alias from the id with dashes replaced,
                                    // exit tracked activities, open MainActivity.
                                    LoginBean loginBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                            .create()
                                            .fromJson(response, LoginBean.class);
                                    sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                                    sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                                    sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                                    sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());
                                    sharedPreferencesHelper.put("login_time", (int) new Date().getTime());//存储时间
                                    login_time = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                                    Log.d("wei1id", "" + loginBean.getData().getUser().getId().replaceAll("-", "_"));
                                    JPushInterface.setAlias(LoginActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-", "_"));
                                    Log.d("login_log", sharedPreferencesHelper.getAll() + "");
                                    ActivityManager.getInstance().exit();
                                    intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();


                                }
                            });

                }
                Log.d("resJv", code + "____" + operator);

            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Tencent SDK so that loginListener can receive the QQ
        // login outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);

        // For request code 10100 with result code 10103, 10104 or 11103, the data is also passed
        // to handleResultData with the same listener.
        if (requestCode == 10100) {

            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {

                Tencent.handleResultData(data, loginListener);

            }

        }
    }



    /**
     * Posts the QQ openid as unionId along with the JPush registration id; a failure opens
     * ReplacePhoneActivity, and a successful reply with code 0 saves the session.
     */
    private void loginWithQq(String uniqueCode) {

        if (!NetworkUtils.isNetWorkAvailable(this)&&!NetworkUtils.isNetWorkAvailable(this)) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
            return;
        }
        OkHttpUtils
                .post()
                .url(StringUtils.jiekouqianzui+"/shm/qqlogin")                                //请求的网络地址
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("unionId", uniqueCode)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("login_log",String.valueOf(e.getMessage()));

                        // Every failure, including a network exception, goes here with ztype "2",
                        // the openid as "codeold" and the unionid field as "unionId".
                        intent=new Intent(LoginActivity.this,ReplacePhoneActivity.class);
                        intent.putExtra("ztype","2");
                        intent.putExtra("codeold",uniqueCode);
                        intent.putExtra("unionId",unionid);
                        startActivity(intent);


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("login_log",response);
                        LoginBean loginBean = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response, LoginBean.class);
                        // Any code other than 0 leaves the user on the login screen with nothing
                        // stored and no message.
                        if(loginBean.getCode()==0){
                            sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                            sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                            sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                            sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());

                            sharedPreferencesHelper.put("login_time", (int) new Date().getTime());//存储时间

                            login_time = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                            Log.d("wei1id", "" + login_time);

                            JPushInterface.setAlias(LoginActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-", "_"));
                            Log.d("login_log", loginBean.getData().getUser().getId().replaceAll("-", "_"));
                            ActivityManager.getInstance().exit();
                            intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        }



                    }
                });
    }



}

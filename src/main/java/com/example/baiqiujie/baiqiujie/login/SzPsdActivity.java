/*
 * Final step of a phone sign-up: the user enters a name, a password and its confirmation, and the
 * code creates the account on the server and then logs in with it. onCreate reads the phone, code
 * and invite code from the launching Intent, may check the invite code, and wires the input
 * listeners through login(). register() keeps the submit button enabled only while all three
 * fields hold text. On submit, the value of code picks one of two registration requests. On
 * success autoLogin() posts the phone and password, stores the returned id, user name and token in
 * SharedPreferences, sets the push alias and opens MainActivity.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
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
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.baiqiujie.bean.MessageYzBean;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;

/**
 * 设置密码Activity
 */
public class SzPsdActivity extends AppCompatActivity {
    @BindView(R.id.szpsd_goback)
    ImageView szpsdGoback;
    @BindView(R.id.szpsd_toolbar)
    Toolbar szpsdToolbar;
    @BindView(R.id.szpsdwyimg1)
    TextView szpsdwyimg1;
    @BindView(R.id.szpsd_edt1)
    EditText szpsdEdt1;
    @BindView(R.id.szpsd_wyxian1)
    TextView szpsdWyxian1;
    @BindView(R.id.szpsdwyimg2)
    TextView szpsdwyimg2;
    @BindView(R.id.szpsd_edt2)
    EditText szpsdEdt2;
    @BindView(R.id.szpsd_wyxian2)
    TextView szpsdWyxian2;
    @BindView(R.id.szpsdwyimg3)
    TextView szpsdwyimg3;
    @BindView(R.id.szpsd_edt3)
    EditText szpsdEdt3;
    @BindView(R.id.szpsd_wyxian3)
    TextView szpsdWyxian3;
    @BindView(R.id.szpsd_btn)
    Button szpsdBtn;
    @BindView(R.id.szpsd_bc)
    AutoRelativeLayout szpsdBc;
    /**
     * Launching Intent; it supplies phone, code and welcomecode.
     */
    private Intent intent2;
    private String phone;
    /**
     * Selects the registration path in onViewClicked: "0" posts to /member/register, any other
     * value goes through submitRegistration with this code attached.
     */
    private String code;
    /**
     * Invite code sent as invitecode. An empty extra is replaced by a single space, and a failed
     * invite check also resets it to a space.
     */
    private String welcomecode;
    /**
     * Snapshots of the three fields, refreshed by each register() call.
     */
    private String ed_zh;
    private String ed_mm;
    private String ed_zz;
    private Intent intent;
    /**
     * Store named "baiqiujie" that receives the login result in autoLogin.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Endpoints all share the StringUtils.jiekouqianzui prefix: url is the invite-code check, url2
     * the registration that carries a code, and url3 the login.
     */
    private String url = StringUtils.jiekouqianzui + "/member/inviteCode";
    private String url2 = StringUtils.jiekouqianzui + "/member";
    private String url3 = StringUtils.jiekouqianzui + "/shm/longin";
    /**
     * Filled only after a successful registration. userpsd is the password that autoLogin sends.
     */
    private String username = "";
    private String userpsd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sz_psd);
        ButterKnife.bind(this);
        // Registers this activity with ActivityManager, whose exit() is called in autoLogin before
        // MainActivity starts.
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(SzPsdActivity.this, "baiqiujie");
        intent2 = getIntent();
        phone = intent2.getStringExtra("phone");
        code = intent2.getStringExtra("code");
        welcomecode = intent2.getStringExtra("welcomecode");
        Log.d("szpsd", phone + "+" + code + "+" + welcomecode);
        // Any value other than the empty string is sent for checking, including a missing extra.
        // An empty value becomes a single space, which is what the registration requests then
        // send.
        if (!"".equals(welcomecode)) {
            Log.d("szpsd", "1");
            checkInviteCode();
        } else {
            welcomecode = " ";
        }
        // Runs whether or not the invite check was started, so the form is usable while that
        // request is in flight.
        login();
    }

    private void login() {
        // Called before any listener exists, so the button starts disabled when the fields are
        // empty.
        register();
        //加密显示
        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
        szpsdEdt2.setTransformationMethod(method);
        //让空白点设置获取焦点，隐藏光标
        szpsdBc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                szpsdBc.setFocusable(true);
                szpsdBc.setFocusableInTouchMode(true);
                szpsdBc.requestFocus();
                // Returning false leaves the touch unconsumed. Taking focus here removes it from
                // the focused EditText, whose focus listener below then hides the keyboard.
                return false;
            }
        });
        //用户名输入框失去焦点时隐藏输入法
        szpsdEdt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //输入法管理类
                    InputMethodManager inputMethodManager = (InputMethodManager) SzPsdActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the decor view's window token, so it works
                    // whichever view held input.
                    inputMethodManager.hideSoftInputFromWindow(SzPsdActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                }
            }
        });
        //密码输入框失去焦点时隐藏输入法
        szpsdEdt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //输入法管理类
                    InputMethodManager inputMethodManager = (InputMethodManager) SzPsdActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(SzPsdActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                }
            }
        });
        //确认密码输入框失去焦点时隐藏输入法
        szpsdEdt3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //输入法管理类
                    InputMethodManager inputMethodManager = (InputMethodManager) SzPsdActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(SzPsdActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                }
            }
        });
        //用户名输入框内容变化监听
        szpsdEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both callbacks re-run register(), so the button state follows every edit,
                // including deletions that empty a field.
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
        //密码输入框内容变化监听
        szpsdEdt2.addTextChangedListener(new TextWatcher() {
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
        //确认密码输入框内容变化监听
        szpsdEdt3.addTextChangedListener(new TextWatcher() {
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
    }

    private void register() {
        ed_zh = szpsdEdt1.getText().toString();
        ed_mm = szpsdEdt2.getText().toString();
        ed_zz = szpsdEdt3.getText().toString();
        // Enabled only when all three texts are non-empty. The else branch is the exact
        // complement, so one of the two branches always runs.
        if (!"".equals(ed_zh) && (!"".equals(ed_mm))&&(!"".equals(ed_zz))) {
            szpsdBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            szpsdBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm) ||"".equals(ed_zz)) {
            szpsdBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            szpsdBtn.setEnabled(false);
        }
    }

    private void checkInviteCode() {
        boolean netWorkAvailable = NetworkUtils.isNetWorkAvailable(SzPsdActivity.this);
        boolean netWorkAvailable1 = NetworkUtils.isNetWorkAvailable(SzPsdActivity.this);
        if (!netWorkAvailable && !netWorkAvailable1) {
            MessageDialog.show(SzPsdActivity.this, "错误状态", "当前网络不可用");
        } else {
            // GET with inviteCode. On a network or server error the dialog shows the parsed
            // message and welcomecode falls back to a space, so registration proceeds without it.
            OkHttpUtils.get().url(url).addParams("inviteCode", welcomecode).build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MessageDialog.show(SzPsdActivity.this, "提示", errorMessage(e));
                    welcomecode = " ";
                }

                @Override
                public void onResponse(String response, int id) {
                    // The parsed result is not read further; a successful response leaves
                    // welcomecode as entered.
                    MessageYzBean messageYzBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, MessageYzBean.class);
                }
            });
        }
    }


    @OnClick({R.id.szpsd_goback, R.id.szpsd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.szpsd_goback:
                finish();
                break;
            case R.id.szpsd_btn:
                // Compares the password with its confirmation before any request. A mismatch only
                // shows a toast.
                if ((szpsdEdt2.getText().toString()).equals(szpsdEdt3.getText().toString())) {
                    // code must be non-null here, since equals is called on it.
                    if (code.equals("0")) {
                        // Registration without a verification code: phone, password, invite code
                        // and user name.
                        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/register")
                                .params("phone", phone)
                                .params("password", szpsdEdt2.getText().toString())
                                .params("invitecode", welcomecode)
                                .params("userName", szpsdEdt1.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Only HTTP 200 moves on to the auto login. Any other
                                        // result shows the server's message.
                                        if (response.code() == 200) {
                                            username = szpsdEdt1.getText().toString();
                                            userpsd = szpsdEdt2.getText().toString();
                                            Toast.makeText(SzPsdActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();
                                            // Waits one second on a Handler before logging in.
                                            // username and userpsd are captured first, so later
                                            // edits do not change what autoLogin sends.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    autoLogin();
                                                }
                                            }, 1000);
                                        } else {
                                            // Wraps the body in an Exception so errorMessage can
                                            // parse it as it does network errors.
                                            MessageDialog.show(SzPsdActivity.this, "提示", errorMessage(new Exception(response.body())));
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        MessageDialog.show(SzPsdActivity.this, "提示", "请求失败,请稍后重试");
                                    }
                                });
                    } else {
                        submitRegistration();
                    }
                } else {
                    Toast.makeText(SzPsdActivity.this, "两次密码输入不一致 请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
    /**
     * Turns an error text into user-facing text by parsing the exception message as an ErrorBean
     * JSON. For example, a message of {"message":"x"} yields "x". If parsing throws
     * JsonSyntaxException, or yields no bean or no message, the generic retry text is returned.
     */
    private String errorMessage(Exception e) {
        try {
            ErrorBean errorBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(e.getMessage(), ErrorBean.class);
            if (errorBean != null && errorBean.getMessage() != null) {
                return errorBean.getMessage();
            }
        } catch (JsonSyntaxException ignored) {
        }
        return "请求失败,请稍后重试";
    }

    private void submitRegistration() {
        // Shows the offline dialog and sends nothing when the network check reports no connection.
        boolean netWorkAvailable = NetworkUtils.isNetWorkAvailable(this);
        boolean netWorkAvailable1 = NetworkUtils.isNetWorkAvailable(this);
        if (!netWorkAvailable && !netWorkAvailable1) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            // Registration that includes the verification code and marks the client as Android.
            String encode = phone;
            OkHttpUtils.post()// POST请求
                    .url(url2) // 请求的url
                    .addParams("phone", encode)
                    .addParams("code", code)
                    .addParams("password", szpsdEdt2.getText().toString())
                    .addParams("invitecode", welcomecode)
                    .addParams("userName", szpsdEdt1.getText().toString())
                    .addParams("from", "Android")
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {  // 请求回调
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("szpsd", e.getMessage() + phone + code);
                            MessageDialog.show(SzPsdActivity.this, "提示", errorMessage(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response body is parsed but not inspected. Any response
                            // delivered to onResponse starts the login after two seconds.
                            LoginBean loginBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, LoginBean.class);
                            username = szpsdEdt1.getText().toString();
                            userpsd = szpsdEdt2.getText().toString();
                            Toast.makeText(SzPsdActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    autoLogin();
                                }
                            }, 2000);
                        }
                    });
        }
    }

    /**
     * Logs in with phone as the username and userpsd as the password. It also sends the JPush
     * registration id so the server can link the device, with type "member".
     */
    private void autoLogin() {
        boolean netWorkAvailable = NetworkUtils.isNetWorkAvailable(this);
        boolean netWorkAvailable1 = NetworkUtils.isNetWorkAvailable(this);
        if (!netWorkAvailable && !netWorkAvailable1) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            OkHttpUtils.post()// POST请求
                    .url(url3) // 请求的url
                    .addParams("username",phone)
                    .addParams("password",userpsd)
                    .addParams("registrationId", JPushInterface.getRegistrationID(this))
                    .addParams("type","member")
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MessageDialog.show(SzPsdActivity.this, "提示", errorMessage(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LoginBean loginBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, LoginBean.class);
                            // Each getter chain expects data, user and jwt to be present in the
                            // response. The saved "phone" key holds the user name returned by the
                            // server.
                            sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                            sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                            sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                            sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());

                            Date date = new Date();
                            // The millisecond time is narrowed to int before storing. The value
                            // read back at 388 is then passed as the sequence argument of
                            // setAlias.
                            sharedPreferencesHelper.put("login_time", (int) date.getTime());

                            int wei1id = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                            Log.d("wei1id",wei1id+"");
                            // The alias is the user id with each "-" turned into "_", for example
                            // "a-b-c" becomes "a_b_c".
                            JPushInterface.setAlias(SzPsdActivity.this, wei1id, loginBean.getData().getUser().getId().replaceAll("-", "_"));

                            // exit() is called before MainActivity starts, and this activity
                            // finishes last.
                            ActivityManager.getInstance().exit();
                            intent = new Intent(SzPsdActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }



}

/*
 * Runs a phone registration screen where the user enters a number and an SMS code, must tick the
 * agreement checkbox, and can request a code or open the service agreement page. Text watchers
 * keep the next button enabled only while both fields hold text, and the checkbox listener keeps
 * aBoolean in step with the tick. Requesting a code posts the number and, on status 200, starts a
 * countdown driven by mCountHandler that blocks new requests. The next button posts number and
 * code for checking and, on status 200, opens SzPsdActivity with them.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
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
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.example.baiqiujie.baiqiujie.bean.MessageYzBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.kongzue.dialog.v2.MessageDialog;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class RegistActivity extends AppCompatActivity {
    @BindView(R.id.regist_goback)
    ImageView registGoback;
    @BindView(R.id.regist_toolbar)
    Toolbar registToolbar;
    @BindView(R.id.registwyimg1)
    TextView registwyimg1;
    @BindView(R.id.regist_edt1)
    EditText registEdt1;
    @BindView(R.id.regist_getmessage)
    TextView registGetmessage;
    @BindView(R.id.regist_wyxian1)
    TextView registWyxian1;
    @BindView(R.id.registwyimg2)
    TextView registwyimg2;
    @BindView(R.id.regist_edt2)
    EditText registEdt2;
    @BindView(R.id.regist_wyxian2)
    TextView registWyxian2;
    @BindView(R.id.regist_checkbox)
    CheckBox registCheckbox;
    @BindView(R.id.registwytv)
    TextView registwytv;
    @BindView(R.id.registwyimg3)
    TextView registwyimg3;
    @BindView(R.id.regist_edt3)
    EditText registEdt3;
    @BindView(R.id.regist_wyxian3)
    TextView registWyxian3;
    @BindView(R.id.regist_service)
    TextView registService;
    @BindView(R.id.regist_btn)
    Button registBtn;
    //跳转意图
    private Intent intent;
    //获取验证码接口
    private String url = StringUtils.jiekouqianzui + "/system/mobileCode/{mobileNumber}";
    //用于判断是否勾选协议才能点击下一步
    private boolean aBoolean = false;
    //背景布局，点击时获取焦点
    @BindView(R.id.regist_bc)
    AutoRelativeLayout registBc;
    /**
     * Scratch copies of the two inputs, rewritten on every register or register2 call and not read
     * outside those two methods.
     */
    private String ed_zh;
    private String ed_mm;

    /**
     * Seconds left before another code can be requested. It is 60 when idle, counted down by
     * mCountHandler, and set back to 60 once it reaches zero.
     */
    private int countSeconds = 60;
    //刷新倒计时

    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message takes one second off and reposts itself 1000 ms later, so the label
            // reads 59 on the first tick and 0 on the sixtieth. The next tick finds 0, resets the
            // counter to 60 and re-enables the text, about 61 seconds after the start.
            if (countSeconds > 0) {
                countSeconds--;
                registGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                registGetmessage.setText(countSeconds + "秒后获取验证码");
                // Kept disabled on every tick, so a second code request cannot start while the
                // countdown runs.
                registGetmessage.setEnabled(false);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                registGetmessage.setText("重新发送");
                registGetmessage.setTextColor(Color.parseColor(ColorString.color2));
                registGetmessage.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        //添加到集合
        ActivityManager.getInstance().addActivity(this);
        //设置输入框与协议的监听
        login();
        //判断下一步按钮是否可点击
        register();
        //重新确定下一步按钮可否点击
        register2();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting countdown so no further message touches registGetmessage after
        // the activity is gone.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startCountBack() {
        // runOnUiThread runs the body at once when already on the UI thread and otherwise posts it
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing pending messages first keeps a single tick chain. Without it, a second
                // start would add a second chain and the count would fall twice per second.
                mCountHandler.removeMessages(0);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 设置输入框、背景布局与协议勾选的监听
     */
    private void login() {
        //第二个输入框以密文显示
        PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
        // The second field, whose text is sent as the SMS code, is masked like a password.
        registEdt2.setTransformationMethod(instance);
        //背景布局触摸监听
        registBc.setOnTouchListener((v, event) -> {
            //使背景布局获取焦点，输入框随之失去焦点
            registBc.setFocusable(true);
            registBc.setFocusableInTouchMode(true);
            registBc.requestFocus();
            // Returning false lets the touch continue to the layout's normal handling after it
            // takes focus.
            return false;
        });
        //手机号输入框焦点监听
        registEdt1.setOnFocusChangeListener((v, hasFocus) -> {
            // Both input fields hide the soft keyboard when they lose focus, which happens when
            // the background layout takes focus above.
            if (!hasFocus) {
                // 失去焦点时隐藏软键盘
                InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        //输入框焦点监听
        registEdt2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 失去焦点时隐藏软键盘
                InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        //输入框文本改变监听事件
        registEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Called from both onTextChanged and afterTextChanged, so the button state is
                // worked out twice per edit, with the same result each time.
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
        //输入框文本改变监听事件
        registEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                register2();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register2();
            }
        });
        //协议圆圈点击监听，确定是否勾选并修改aBoolean的真假
        registCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // aBoolean mirrors the checked state and is the only condition the next button checks
            // before verifying.
            if (isChecked) {
                aBoolean = true;
            } else {
                aBoolean = false;
            }
        });
        //协议文字点击时重新设置勾选监听
        registwytv.setOnClickListener(v -> {
            // Tapping the agreement text installs a listener that does the same as the one above,
            // so aBoolean keeps tracking the tick in the same way.
            registCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    aBoolean = true;
                } else {
                    aBoolean = false;
                }
            });
        });
    }

    /**
     * 判断下一步按钮是否可以点击
     */
    private void register() {
        ed_zh = registEdt1.getText().toString();
        ed_mm = registEdt2.getText().toString();
        // Example: with a number typed and the code field empty, the first test fails and the
        // second branch shows yuanjiaobtn2 and disables the button. Once both fields hold text, it
        // shows yuanjiaobtn1 and enables the button.
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            registBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            registBtn.setEnabled(false);
        }
    }

    /**
     * 判断下一步按钮是否可以点击
     */
    private void register2() {
        // Applies the same rule as register for edits in the code field. Both fields are re-read
        // each time, so either watcher sees the other field's current text.
        ed_zh = registEdt1.getText().toString();
        ed_mm = registEdt2.getText().toString();
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            registBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            registBtn.setEnabled(false);
        }
    }

    @OnClick({R.id.regist_goback, R.id.regist_btn, R.id.regist_getmessage, R.id.regist_checkbox, R.id.regist_service})
    public void onViewClicked(View view) {
        // Every click bound through @OnClick arrives here and is dispatched by view id. The
        // checkbox id is bound too but has no case, so its state is tracked only through the
        // checked-change listener.
        switch (view.getId()) {
            //返回按钮点击监听
            case R.id.regist_goback:
                finish();
                break;
            case R.id.regist_getmessage:
                //获取验证码按钮点击监听
                sendVerificationCode();
                break;
            //下一步按钮点击监听
            case R.id.regist_btn:
                // Reached only while the button is enabled, meaning both fields hold text, and it
                // also needs the ticked agreement. Otherwise a toast asks the user to agree.
                if (aBoolean) {
                    verifyCodeAndProceed();
                } else {
                    Toast.makeText(RegistActivity.this, "请勾选同意用户协议", Toast.LENGTH_LONG).show();
                }
                break;
            //服务协议点击监听
            case R.id.regist_service:
                intent = new Intent(RegistActivity.this, AllH5Activity.class);
                // Passes the page address and the heading to AllH5Activity as the url and title
                // extras.
                intent.putExtra("url", "http://www.sample-service.example/#/registerProtocolForApp");
                intent.putExtra("title", "云帆服务协议");
                startActivity(intent);
                break;
        }
    }


    /**
     * 验证验证码是否匹配
     */
    private void verifyCodeAndProceed() {
        // Sends only when the network check reports a connection; otherwise an error dialog is
        // shown and nothing is posted.
        if (NetworkUtils.isNetWorkAvailable(RegistActivity.this) || NetworkUtils.isNetWorkAvailable(RegistActivity.this)) {
            // Posts to the check path with the number built into it as typed, and sends the second
            // field's text as the code parameter.
            OkHttpUtils.post()//
                    .url(StringUtils.jiekouqianzui + "/system/mobileCode/" + registEdt1.getText().toString() + "/check")//
                    .addParams("code", registEdt2.getText().toString())
                    .build()//
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("yanzheng", String.valueOf(e.getMessage()));
                            MessageDialog.show(RegistActivity.this, "提示", "验证失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("regist_log2", response);
                            Gson gsons = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            MessageYzBean messageYzBean = gsons.fromJson(response, MessageYzBean.class);
                            // A null parse result or any status other than 200 stops here with a
                            // dialog, so SzPsdActivity opens only after the server confirms the
                            // code.
                            if (messageYzBean == null || messageYzBean.getStatus() != 200) {
                                MessageDialog.show(RegistActivity.this, "提示", "验证失败");
                                return;
                            }
                            intent = new Intent(RegistActivity.this, SzPsdActivity.class);
                            // The next screen receives three extras: welcomecode from the third
                            // field, which may be empty, plus phone and code.
                            intent.putExtra("welcomecode", registEdt3.getText().toString());
                            intent.putExtra("phone", registEdt1.getText().toString());
                            intent.putExtra("code", registEdt2.getText().toString());
                            startActivity(intent);
                            // finish is not called, so this screen stays underneath and going back
                            // returns to the filled form.
                            Toast.makeText(RegistActivity.this, "验证成功", Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        }
    }

    /**
     * 获取验证码
     */
    private void sendVerificationCode() {
        if (NetworkUtils.isNetWorkAvailable(RegistActivity.this) || NetworkUtils.isNetWorkAvailable(RegistActivity.this)) {
            // The countdown begins only after a 200 status, so a failed send leaves the request
            // control enabled for another try.
            OkHttpUtils.post()//
                    .url(url)//
                    .addParams("mobileNumber", registEdt1.getText().toString())
                    .build()//
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Gson gsons = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            ErrorBean errorBean = null;
                            try {
                                // The error message is tried as JSON carrying a server message. If
                                // it fails to parse, the raw text is logged, and a null message
                                // gives a null result. In both cases the fixed fallback text is
                                // shown.
                                errorBean = gsons.fromJson(e.getMessage(), ErrorBean.class);
                            } catch (JsonParseException ex) {
                                Log.d("regist_log", String.valueOf(e.getMessage()));
                            }
                            MessageDialog.show(RegistActivity.this, "提示", errorBean != null && errorBean.getMessage() != null ? errorBean.getMessage() : "获取验证码失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("regist_log", response);
                            Gson gsons = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            MessageBean messageBean = gsons.fromJson(response, MessageBean.class);
                            // Statuses other than 200 give no toast and start no countdown.
                            if (messageBean.getStatus() == 200) {
                                Toast.makeText(RegistActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                // 启动倒计时
                                startCountBack();
                            }

                        }
                    });
        } else {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        }
    }

}

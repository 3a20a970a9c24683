/*
 * Password reset screen: the user types a phone number, an SMS code and a new password twice. The
 * confirm button is enabled only while all four fields are non-empty. Tapping the get-code label
 * posts the phone number, and a status of 200 starts a 60-second countdown that mCountHandler
 * drives one message per second, keeping the label disabled. Tapping confirm first checks that
 * both password fields match, then posts the number, code and new password, and closes the screen
 * on status 200. onDestroy drops pending handler messages so the countdown stops touching views
 * once the activity is gone.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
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

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class FindPsdActivity extends AppCompatActivity {

    @BindView(R.id.findpsd_goback)
    ImageView findpsdGoback;
    @BindView(R.id.findpsd_toolbar)
    Toolbar findpsdToolbar;
    @BindView(R.id.findpsdwyimg1)
    TextView findpsdwyimg1;
    @BindView(R.id.findpsd_edt1)
    EditText findpsdEdt1;
    @BindView(R.id.findpsd_wyxian1)
    TextView findpsdWyxian1;
    @BindView(R.id.findpsdwyimg2)
    TextView findpsdwyimg2;
    @BindView(R.id.findpsd_edt2)
    EditText findpsdEdt2;
    @BindView(R.id.findpsd_getmessage)
    TextView findpsdGetmessage;
    @BindView(R.id.findpsd_wyxian2)
    TextView findpsdWyxian2;
    @BindView(R.id.findpsdwyimg3)
    TextView findpsdwyimg3;
    @BindView(R.id.findpsd_edt3)
    EditText findpsdEdt3;
    @BindView(R.id.findpsd_wyxian3)
    TextView findpsdWyxian3;
    @BindView(R.id.findpsdwyimg4)
    TextView findpsdwyimg4;
    @BindView(R.id.findpsd_edt4)
    EditText findpsdEdt4;
    @BindView(R.id.findpsd_wyxian4)
    TextView findpsdWyxian4;
    @BindView(R.id.findpsd_btn)
    Button findpsdBtn;
    @BindView(R.id.findpsd_bc)
    AutoRelativeLayout findpsdBc;

    private Intent intent;

    private SharedPreferencesHelper sharedPreferencesHelper;


    //EditText 的内容转为String
    private String ed_zh;
    private String ed_mm;
    private String ed_zz;
    private String ed_ml;

    /**
     * Both addresses are built once, at field initialisation, from the shared prefix in
     * StringUtils.jiekouqianzui. The phone number travels as the mobileNumber post parameter.
     */
    private String url = StringUtils.jiekouqianzui+"/system/mobileCode/{mobileNumber}";
    private String url2 = StringUtils.jiekouqianzui+"/member/password";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psd);
        ButterKnife.bind(this);
        // Registers this screen with the app's ActivityManager singleton.
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        // Must run after ButterKnife.bind, because login() reads and attaches listeners to the
        // bound views.
        login();
    }

    @Override
    protected void onDestroy() {
        // Removes every queued countdown message, which otherwise would keep rescheduling itself
        // every second and update a destroyed view.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //根据输入内容更新确认按钮状态
    private void register(){
        // Snapshots all four fields on every call. Text is not trimmed, so a field holding only
        // spaces counts as filled.
        ed_zh = findpsdEdt1.getText().toString();
        ed_mm = findpsdEdt2.getText().toString();

        ed_zz = findpsdEdt3.getText().toString();
        ed_ml = findpsdEdt4.getText().toString();
        if(!"".equals(ed_zh) && !"".equals(ed_mm) && !"".equals(ed_zz) && !"".equals(ed_ml)){
            findpsdBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            findpsdBtn.setEnabled(true);
        }else if("".equals(ed_zh) || "".equals(ed_mm)|| "".equals(ed_zz)|| "".equals(ed_ml) ){
            findpsdBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            findpsdBtn.setEnabled(false);
        }
    }

    /**
     * Shared between the handler and startCountBack. It is reset to 60 only when the countdown
     * reaches zero.
     */
    private int countSeconds = 60;
    /**
     * Built during activity construction on the main thread, so the no-argument Handler runs its
     * messages on the main looper. Each message decrements the counter and reschedules itself
     * after 1000 ms. Starting from 60, the label shows 59, 58 … 0 seconds, and the next message
     * then takes the else branch, restores 60 and re-enables the label.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                findpsdGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                findpsdGetmessage.setText(countSeconds + "秒后获取验证码");
                findpsdGetmessage.setEnabled(false);
                // Self-rescheduling is what makes the countdown continue. Only the else branch
                // stops the chain.
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;

                findpsdGetmessage.setText("重新发送");
            findpsdGetmessage.setTextColor(Color.parseColor(ColorString.color2));
            // Re-enabling the label lets the user request another code once the countdown has
            // ended.
            findpsdGetmessage.setEnabled(true);

            }
        }
    };

    // 倒计时部分属于ui,需要放主线程
    private void startCountBack() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Clears any queued tick before starting, so two starts never run two chains that
                // would count down twice per second.
                mCountHandler.removeMessages(0);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode()
    {
        if (!NetworkUtils.isNetWorkAvailable(this) && !NetworkUtils.isNetWorkAvailable(this))
        {
            // When no network is reported, a dialog is shown and no request is sent.
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        }else{
            OkHttpUtils
                    .post()//
                    .url(url)//
                    .addParams("mobileNumber", findpsdEdt1.getText().toString())//
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("regist_log",response);
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            // The reply is parsed into MessageBean using the app's adapter
                            // factory. Only status 200 gives feedback and starts the countdown.
                            // Any other status does nothing visible.
                            MessageBean emailBean = gson.fromJson(response, MessageBean.class);
                            if (emailBean.getStatus() == 200)
                            {
                                Toast.makeText(FindPsdActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                                // The countdown starts only after the server confirms, so a failed
                                // send leaves the label enabled for another try.
                                startCountBack();
                            }
                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(FindPsdActivity.this,"发送失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword()
    {
        if (!NetworkUtils.isNetWorkAvailable(this) && !NetworkUtils.isNetWorkAvailable(this))
        {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        }else{
            OkHttpUtils
                    .post()//
                    .url(url2)//
                    .addParams("mobile", findpsdEdt1.getText().toString())//
                    .addParams("code", findpsdEdt2.getText().toString())//
                    .addParams("newPassword", findpsdEdt3.getText().toString())//
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("regist_log",response);
                            MessageBean resetBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, MessageBean.class);
                            // The screen closes only when the server reports status 200.
                            if (resetBean != null && resetBean.getStatus() == 200) {
                                finish();
                                Toast.makeText(FindPsdActivity.this,"修改密码成功",Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(FindPsdActivity.this,"修改密码失败",Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure gets the same failure toast as a non-200 reply.
                            Toast.makeText(FindPsdActivity.this,"修改密码失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick({R.id.findpsd_goback, R.id.findpsd_getmessage, R.id.findpsd_btn})
    public void onViewClicked(View view) {
        // Dispatches by view id, because all three bound views share this single handler.
        switch (view.getId()) {
            case R.id.findpsd_goback:
                finish();
                break;
            case R.id.findpsd_getmessage:
                //发送验证码
                sendVerificationCode();
                break;
            case R.id.findpsd_btn:
                //确认密码
                if (findpsdEdt3.getText().toString().equals(findpsdEdt4.getText().toString()))
                {
                    resetPassword();
                }else {
                    Toast.makeText(this,"两次密码输入不一致 请重新输入",Toast.LENGTH_SHORT).show();
                }
               break;
        }
    }

    private void login(){

        // Sets the initial button state before any watcher exists, so an empty form starts with
        // the button disabled.
        register();

        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
        //将密码转为隐文
        findpsdEdt2.setTransformationMethod(method);

        //点击空白处，edittext失去焦点+键盘消失
        findpsdBc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                findpsdBc.setFocusable(true);
                findpsdBc.setFocusableInTouchMode(true);
                findpsdBc.requestFocus();
                // Returning false leaves the touch unconsumed, so other handlers still receive the
                // event.
                return false;
            }
        });

        // Each of the four fields gets the same listener: when the field loses focus, the soft
        // keyboard is hidden using the window's decor view token.
        findpsdEdt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false){
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        findpsdEdt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false){
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        findpsdEdt3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false){
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        findpsdEdt4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus == false){
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        //   手机号码输入框的改变监听（文本变化监听）
        findpsdEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 手机号输入框的输入文本变化监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });

        //   验证码输入框的改变监听（文本变化监听）
        findpsdEdt2.addTextChangedListener(new TextWatcher() {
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

        //   验证密码输入框的改变监听（文本变化监听）
        findpsdEdt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //确认按钮的可操作性
                register();
            }
        });

        //   验证密码输入框的改变监听（文本变化监听）
        findpsdEdt4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                //确认按钮的可操作性
                register();
            }
        });
    }
}

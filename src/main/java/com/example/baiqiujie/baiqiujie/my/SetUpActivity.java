/*
 * Settings screen that shows the current cache size, clears the cache, opens the feedback screen
 * and an in-app web page, and logs the user out. onCreate binds the views, registers the activity
 * with ActivityManager and reads login_time from the "baiqiujie" preferences. Taps on the back
 * icon, three rows and the button all reach onViewClicked, which picks the action by view id.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.CacheUtil;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetUpActivity extends AppCompatActivity {

    @BindView(R.id.setup_goback)
    ImageView setupGoback;
    @BindView(R.id.setup_toolbar)
    Toolbar setupToolbar;
    @BindView(R.id.setup_rl1)
    AutoRelativeLayout setupRl1;
    @BindView(R.id.setup_rl2)
    AutoRelativeLayout setupRl2;
    @BindView(R.id.setup_rl3)
    AutoRelativeLayout setupRl3;
    @BindView(R.id.setup_btn)
    Button setupBtn;
    @BindView(R.id.setup_rl)
    AutoRelativeLayout setupRl;
    @BindView(R.id.setup_qchc)
    TextView setupQchc;
    /**
     * One Intent field is reused by every navigation case and replaced on each tap.
     */
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String url = StringUtils.jiekouqianzui+"/system/settings";
    /**
     * Read once in onCreate and later passed to JPush's deleteAlias as its int sequence argument.
     */
    private int login_time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper =new SharedPreferencesHelper(SetUpActivity.this,"baiqiujie");
        // Falls back to 0 when the key is missing; the cast assumes the stored value is an
        // Integer.
        login_time =(int)sharedPreferencesHelper.getSharedPreference("login_time",0);
        try {
            // If computing the size throws, the label keeps its layout text and only a stack trace
            // is printed.
            setupQchc.setText(CacheUtil.getTotalCacheSize(SetUpActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.setup_goback, R.id.setup_rl1, R.id.setup_rl2, R.id.setup_rl3, R.id.setup_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setup_goback:
                finish();
                break;
            case R.id.setup_rl1:
                // The size is recomputed after clearing so the label reflects what remains.
                CacheUtil.clearAllCache(SetUpActivity.this);
                try {
                    Toast.makeText(SetUpActivity.this, "清除缓存成功", Toast.LENGTH_LONG).show();
                    setupQchc.setText(CacheUtil.getTotalCacheSize(SetUpActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setup_rl2:
                intent =new Intent(SetUpActivity.this,YjfkActivity.class);
                startActivity(intent);
                break;
            case R.id.setup_rl3:
                intent =new Intent(SetUpActivity.this, AllH5Activity.class);
                intent.putExtra("url","http://www.demo-app.example/#/aboutForApp");
                intent.putExtra("title","关于示例应用");
                startActivity(intent);
                break;
            case R.id.setup_btn:
                // Logout order matters: the push alias is removed, tracked activities exit,
                // preferences are wiped, and only then is sfno1 written, so it is not lost to the
                // clear.
                JPushInterface.deleteAlias(SetUpActivity.this,login_time);
                ActivityManager.getInstance().exit();
                sharedPreferencesHelper.clear();
                sharedPreferencesHelper.put("sfno1","true");
                intent =new Intent(SetUpActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishing here removes the settings screen once the login screen has been
                // started.
                finish();
                break;
        }
    }
}

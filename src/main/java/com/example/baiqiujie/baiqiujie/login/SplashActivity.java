/*
 * Shows a splash image and, on creation, asks a version endpoint for the latest version before
 * deciding where to go. If the reported version string equals the app's own, it waits 3000 ms,
 * then opens MainActivity when the "baiqiujie" preferences contain the "sfno1" key and
 * GuideActivity when they do not. It finishes itself in either case. If the strings differ, it
 * hands dialog data to the version checker with a forced update, whose listener finishes the
 * activity and ends the process.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.UpdateBean;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SplashActivity extends AppCompatActivity{
    public Context context = this;
    @BindView(R.id.splash_img)
    ImageView splashImg;
    private Intent intent;
    private Boolean aBooleanid;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String update_url;
    private String update_versions;
    /**
     * This is the delay in milliseconds before navigating when no update is needed, and it is
     * passed to postDelayed below.
     */
    Integer integer = 3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so that splashImg resolves against the inflated
        // layout.
        ButterKnife.bind(this);

        ActivityManager.getInstance().addActivity(this);
        splashImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This preferences file is the one whose "sfno1" key later picks the destination screen.
        sharedPreferencesHelper = new SharedPreferencesHelper(this,"baiqiujie");

        //检测版本更新
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(StringUtils.jiekouqianzui+ "/android/version")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        Log.d("finosp",result);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        // The response body is parsed with the custom adapter factory, and its
                        // data object supplies both the download URL and the version string.
                        UpdateBean updateBean = gson.fromJson(result,UpdateBean.class);
                        update_url = updateBean.getData().getDownUrl();
                        update_versions = updateBean.getData().getVersions();
                        // The comparison is exact string equality, so server "1.0.1" against local
                        // "1.0" counts as outdated, and so does any other mismatch, including an
                        // older server version.
                        if (update_versions.equals(StringUtils.string_version)){
                            // Navigation is posted after integer ms so the splash stays visible,
                            // and finish() keeps the splash out of the back stack.
                            new Handler().postDelayed(() -> {
                                if(sharedPreferencesHelper.contain("sfno1")){
                                    intent = new Intent(SplashActivity.this,MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    intent = new Intent(SplashActivity.this,GuideActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            },integer);
                            //当前版本和最新版本一样
                        }else {
                            //当前版本不是最新版
                            UIData uiData = UIData.create().setDownloadUrl(update_url).setTitle("已经检测到最新版本").setContent("请更新到最新版本 "+update_versions+" 再进行使用如不更新将无法使用");
                            // Returning this UIData makes the checker show its update dialog with
                            // the new download URL and version.
                            uiData.getVersionBundle().putString("key","your value");
                            downloadBuilder.setForceRedownload(true);
                            // The force-update listener closes the splash and calls
                            // System.exit(0), so the app cannot continue on an outdated version.
                            downloadBuilder.setForceUpdateListener(() -> {
                                SplashActivity.this.finish();
                                System.exit(0);
                            });
                            return  uiData;
                        }
                        // Returning null asks for no dialog, because the same-version path already
                        // scheduled its own navigation.
                        return null;
                    }
                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                })
                .executeMission(this);
    };
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so later calls to getIntent() see it rather than the one that
        // launched the activity.
        setIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

/*
 * Shows a portrait-only screen whose toolbar title and WebView page come from the launching
 * Intent's "title" and "url" extras. Views are injected by ButterKnife, the activity passes itself
 * to ActivityManager.addActivity, and the WebView settings are applied before the page loads. The
 * back key and the back icon both just finish the activity.
 */
package com.example.baiqiujie.baiqiujie.main;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.R;
import com.shuhao.webchromeclient.FileChooserWebChromeClient;

public class AllH5Activity extends AppCompatActivity {

    private String title, url;
    FileChooserWebChromeClient fileChooserWebChromeClient;
    @BindView(R.id.all_h5_web)
    WebView allH5Web;
    @BindView(R.id.allh5_goback)
    ImageView allh5Goback;
    @BindView(R.id.all_h5_title)
    TextView allH5Title;
    @BindView(R.id.allh5_toolbar)
    Toolbar allh5Toolbar;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_all_h5);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout; before it, allH5Web is null.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        //浏览器优化配置
        WebSettings mWebSettings = allH5Web.getSettings();
        mWebSettings.setJavaScriptEnabled(true); // 支持js
        // 设置允许JS自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true

        mWebSettings.setAppCacheEnabled(false);//是否使用缓存

        mWebSettings.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode makes a page scale out to fit the screen width
        // rather than open zoomed in.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebSettings.setDomStorageEnabled(true); // 开启本地DOM存储
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Remote debugging of the page is on only in debuggable builds: the FLAG_DEBUGGABLE bit of
        // the app's flags must be set for the mask to be non-zero.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        allH5Title.setText(getIntent().getStringExtra("title"));
        // Title and URL are read only from the Intent extras, so a caller must put both under the
        // keys "title" and "url".
        allH5Web.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onBackPressed() {
        // Finishing without calling super closes the screen directly, so the WebView's own page
        // history is never walked back.
        finish();
    }

    @OnClick(R.id.allh5_goback)
    public void onViewClicked() {
        finish();
    }
}

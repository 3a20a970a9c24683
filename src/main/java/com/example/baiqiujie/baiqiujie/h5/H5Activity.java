/*
 * Shows a fixed remote web page in a WebView that fills this screen. onCreate runs in a set order:
 * it inflates the layout, binds the WebView field, registers the activity with ActivityManager,
 * requests runtime permissions with request code 1, configures the WebView and loads the page. The
 * system's permission answer comes back through onRequestPermissionsResult, which passes it on to
 * MPermissionUtils. Leaving the screen with back takes two presses within two seconds, and then
 * the whole process ends.
 */
package com.example.baiqiujie.baiqiujie.h5;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.MPermissionUtils;
import com.example.baiqiujie.baiqiujie.R;

public class H5Activity extends AppCompatActivity {
    /**
     * H5加载
     */
    @BindView(R.id.h5_web)
    WebView h5Web;

    /**
     * 处理返回退出
     */
    private long firstPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // Binding must come after setContentView, because h5Web is looked up in the inflated
        // layout and stays null until this call; the getSettings call below depends on it.
        ButterKnife.bind(this);
        //添加到Activity栈管理中
        ActivityManager.getInstance().addActivity(this);
        //权限申请
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.VIBRATE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE
                },
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });

        // 初始化Webview
        WebSettings webSettings = h5Web.getSettings();
        // JavaScript and DOM storage are what let script-driven pages and localStorage work; the
        // other settings below only affect layout, zoom, caching and text encoding.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
        webSettings.setUseWideViewPort(true);//调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //启用H5远程调试
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //H5路径
        String h5 = "https://www.h5site.example";
        // loadUrl returns at once; the page then loads asynchronously inside the view.
        h5Web.loadUrl(h5);
    }

    /**
     * 重写返回键退出页面
     */
    @Override
    public void onBackPressed() {
        // firstPressedTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10 000 ms stores that time. A second press at 11 500 ms gives 1 500 < 2 000 and
        // exits. A second press at 12 500 ms instead shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            this.finish();
            System.exit(0);
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper sees the result first, and then the framework's default handling runs.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

// Stand-in for AllenVersionChecker v2's DownloadBuilder (stubs/libs): GETs the version URL, hands the body to the
// listener on the main thread and shows the UIData it returns as a dialog whose update button opens the download.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static OkHttpClient client;

    private final String requestUrl;
    private final RequestVersionListener listener;
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(Context context) {
        synchronized (DownloadBuilder.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onRequestVersionFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> {
                    if (!ok) {
                        listener.onRequestVersionFailure(body);
                        return;
                    }
                    UIData uiData = listener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    if (uiData != null) {
                        show(context, uiData);
                    }
                });
            }
        });
    }

    private void show(Context context, UIData uiData) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl()))))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }
}

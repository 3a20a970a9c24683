// Stand-in for Tencent QQ SDK's Tencent (stubs/libs): a plain stand-in for the QQ sign-in service that always cancels.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public boolean isSessionValid() { return false; }

    public int login(Activity activity, String scope, IUiListener listener) {
        // Unlike the QQ SDK, which opens QQ's sign-in screen, this stub never signs in and only
        // posts onCancel to the main thread.
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onCancel);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) { return false; }

    public static boolean handleResultData(Intent data, IUiListener listener) { return false; }

    public void logout(Context context) { }
}

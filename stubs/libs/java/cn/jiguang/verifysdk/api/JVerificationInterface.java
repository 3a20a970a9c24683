// Stand-in for JVerification's JVerificationInterface (stubs/libs): a plain stand-in for the carrier one-key sign-in service that always refuses (no SIM/carrier here).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    public static void init(Context context) { }

    public static boolean checkVerifyEnable(Context context) { return false; }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) { }

    public static void getToken(Context context, VerifyListener listener) {
        refuse(listener, 2016, "当前网络环境不支持认证");
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        refuse(listener, 6002, "用户取消");
    }

    private static void refuse(VerifyListener listener, int code, String message) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, message, null));
    }
}

/*
 * requestPermissionsResult collects the permissions not yet granted and either reports success at
 * once or stores the request code and listener in static fields before asking the system. The
 * activity must then pass its onRequestPermissionsResult to the method of the same name, which
 * matches the code, clears the stored pair and calls the listener once.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a listener; the activity forwards its
 * onRequestPermissionsResult here.
 */
public class MPermissionUtils {
    /**
     * Only one request can be pending: a second request before the answer replaces both fields. -1
     * marks that nothing is pending.
     */
    private static int pendingRequestCode = -1;
    private static OnPermissionListener pendingListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /** Calls onPermissionGranted at once when all are held, else asks for the missing ones. */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // A permission listed twice is asked for once.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        pendingRequestCode = requestCode;
        pendingListener = listener;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result with another code, or one arriving when nothing is pending, is ignored.
        if (requestCode != pendingRequestCode || pendingListener == null) {
            return;
        }
        OnPermissionListener listener = pendingListener;
        pendingListener = null;
        pendingRequestCode = -1;
        // An empty result array counts as denied; otherwise every entry must be granted.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}

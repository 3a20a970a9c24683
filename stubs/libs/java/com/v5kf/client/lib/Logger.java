// Stand-in for V5KF client Logger (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.lib;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

/*
 * Logs long messages at error level in chunks of at most 3072 characters, e.g. 7000 characters
 * become lines of 3072, 3072 and 856; a null or empty tag or message logs nothing.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.util.Log;

public class LogUtil {
    private static final int MAX_COUNT = 3 * 1024;

    /**
     * 分段输出过长的日志
     */
    public static void e(String tag, String msg) {
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;
        if (msg.length() > MAX_COUNT) {
            while (msg.length() > MAX_COUNT) {
                String logContent = msg.substring(0, MAX_COUNT);
                msg = msg.substring(MAX_COUNT);
                Log.e(tag, logContent);
            }
            Log.e(tag, msg);
        } else {
                Log.e(tag, msg);
        }
    }

}

package com.example.baiqiujie.baiqiujie.MyUtils;

import java.util.Locale;

/**
 * Countdown text helpers.
 */
public class TimeTools {

    /**
     * Formats a duration in milliseconds as "HH:mm:ss" with two-digit fields, e.g. 3723000 gives
     * "01:02:03". Hours are not wrapped at 24; negative input counts as zero.
     */
    public static String getCountTimeByLong(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
    }
}

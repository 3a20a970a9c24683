package com.example.baiqiujie.baiqiujie.MyUtils;

import okhttp3.MediaType;

public class StringUtils {
    /**
     * Base address of the REST backend. A setting: the system property "baiqiujie.server" names it, else the
     * backend is looked for on this machine.
     */
    public static String jiekouqianzui = System.getProperty("baiqiujie.server", "http://127.0.0.1:8080");
    /** Header that carries token_type + token. */
    public static String head = "Authorization";
    public static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** This build's version; the splash screen lets the app in only while the server reports the same one. */
    public static String string_version = "1.0";

    /** How often sub occurs in s. */
    public static int getKeyTime(String s, String sub) {
        int count = 0;
        for (int i = s.indexOf(sub); i >= 0; i = s.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }
}

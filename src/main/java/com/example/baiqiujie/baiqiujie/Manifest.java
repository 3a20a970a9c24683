/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.example.baiqiujie.baiqiujie;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.example.baiqiujie.baiqiujie.permission.JPUSH_MESSAGE";
    }
}

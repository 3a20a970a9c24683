// Stand-in for V5KF client V5ClientConfig (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.lib;

import android.content.Context;

public class V5ClientConfig {
    private static V5ClientConfig instance;

    private V5ClientConfig() {
    }

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) instance = new V5ClientConfig();
        return instance;
    }

    public String getWorkerName() {
        return "";
    }
}

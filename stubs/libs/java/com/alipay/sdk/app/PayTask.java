// Stand-in for the Alipay SDK's PayTask (stubs/libs): payment is a billing service that is not rebuilt, so every pay
// call answers unpaid, as when the payer leaves the Alipay screen without paying.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result the Alipay SDK hands back: resultStatus 6001 means not paid (left by the payer). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

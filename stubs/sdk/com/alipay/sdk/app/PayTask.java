// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (Alipay's SDK is not served by any
// registry). No Alipay app or cashier is reached: every payment answers "cancelled by the user"
// (resultStatus 6001), so the order stays unpaid unless the server says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order string; blocks (callers run it off the main thread) and answers the
     * result map with the keys resultStatus, memo and result. Here always cancelled.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Both arguments are ignored, while Alipay's SDK shows a loading view when asked.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}

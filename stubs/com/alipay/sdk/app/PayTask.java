// Stand-in for PayTask of the Alipay app-pay SDK (a pay SDK of another company, not rebuilt here):
// no Alipay app or cashier is reached, so payV2 answers as the SDK does when the user leaves the
// cashier: resultStatus 6001. Only a test's own call (answer) makes it answer another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String status = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays orderInfo; blocks until the cashier closes, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }

    /** For tests: the resultStatus the next payments answer (9000 paid); null for cancelled. */
    public static void answer(String resultStatus) {
        status = resultStatus == null ? "6001" : resultStatus;
    }
}

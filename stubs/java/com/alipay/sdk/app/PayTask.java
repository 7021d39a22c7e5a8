// Stand-in for the Alipay SDK's PayTask: billing, so every order answers unpaid unless a test set it paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Test hook only: makes payV2 answer "9000" (paid). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Result map: "resultStatus" is "6001" (not paid) or "9000" (paid, tests only), with "memo" and "result". */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once with no payment screen, unlike the SDK's payV2, which blocks until the
        // user finishes.
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "paid");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "payment not completed");
        }
        result.put("result", "");
        return result;
    }
}

/*
 * Stand-in for Alipay's PayTask (billing, not rebuilt): no payment is made; payV2 answers as
 * Alipay does for a payment the user cancelled (resultStatus 6001), which the app's PayResult
 * treats as not paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

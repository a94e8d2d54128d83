package com.miteren.koudai.vip;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Test only: the Alipay stand-in set to paid (@Config(shadows = PaidPayTask.class)), so that a
 * test reaches the screens of a successful payment. Nothing in the app or its stand-ins can do so.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        return result;
    }
}

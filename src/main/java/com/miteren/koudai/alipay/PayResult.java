/*
 * Copies resultStatus and result out of the map given to the constructor; with a null map, or a
 * missing key, the matching getter returns null.
 */
package com.miteren.koudai.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：PayTask.payV2 返回的 Map 中取 resultStatus（9000 为支付成功）和 result
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

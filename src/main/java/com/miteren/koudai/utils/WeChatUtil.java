/*
 * Starts a WeChat payment from a prepaid order sent by the backend and reports the outcome as a
 * string code. The checks run in order, and each one returns early: a null order, WeChat not
 * installed, and a WeChat too old for payment. Only after all three pass is the order's app id
 * registered and a PayReq, filled field by field from the order, sent.
 */
package com.miteren.koudai.utils;

import android.app.Activity;

import com.miteren.koudai.Bean.WXPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用后台下的预订单调起微信
 * 返回 ""：预订单为空；"0"：未安装微信；"1"：微信版本不支持支付；"success"：已调起微信支付
 */
public class WeChatUtil {

    public static String wechatPay(Activity activity, WXPayBean wxPayBean) {
        if (wxPayBean == null) {
            return "";
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayBean.getAppid());
        if (!api.isWXAppInstalled()) {
            return "0";
        }
        // Build.PAY_SUPPORTED_SDK_INT is the lowest WeChat API level that can handle a PayReq.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            return "1";
        }
        api.registerApp(wxPayBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.packageValue = wxPayBean.getPackageValue();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
        return "success";
    }
}

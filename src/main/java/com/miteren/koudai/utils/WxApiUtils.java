/*
 * Creates a WeChat API object for APP_ID with signature checking on, registers the app with
 * WeChat, and returns the object so callers can send requests through it.
 */
package com.miteren.koudai.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 API：把应用注册到微信（与 wxapi.WXEntryActivity 用同一个 APP_ID）
 */
public class WxApiUtils {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    public static IWXAPI regToWx(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }
}

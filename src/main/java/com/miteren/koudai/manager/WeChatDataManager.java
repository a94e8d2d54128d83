/*
 * Holds one WeChatDataBean in memory via a lazily created singleton. savaWechatData replaces the
 * stored bean, and getWechatData returns the latest saved reference, or null before any save; the
 * lock around creation keeps concurrent first callers on one instance.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.WeChatDataBean;
import com.miteren.koudai.MyApplication;

public class WeChatDataManager {
    private static WeChatDataManager wechatDataManager = null;
    private static final Object mWeChatDataLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    WeChatDataBean weChatDataBean;

    public static WeChatDataManager getInstance() {
        synchronized (mWeChatDataLock) {
            if (wechatDataManager == null) {
                wechatDataManager = new WeChatDataManager();
            }
        }
        return wechatDataManager;
    }


    public void savaWechatData(WeChatDataBean weChatDataBean) {
        this.weChatDataBean = weChatDataBean;
    }

    public WeChatDataBean getWechatData() {
        return weChatDataBean;
    }
}

/*
 * Process-wide singleton holding one RegisterBean in memory. savaLoginData replaces the held bean
 * and getLoginData returns the latest one, or null before any save; nothing is written to storage,
 * so the value lasts only as long as the process.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.MyApplication;

public class ConfigManager {
    private static ConfigManager configManager = null;
    private static final Object mConfigLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    RegisterBean mRegisterBean;

    public static ConfigManager getInstance() {
        synchronized (mConfigLock) {
            if (configManager == null) {
                configManager = new ConfigManager();
            }
        }
        return configManager;
    }

    public void savaLoginData(RegisterBean registerBean) {
        mRegisterBean = registerBean;
    }

    public RegisterBean getLoginData() {
        return mRegisterBean;
    }

}

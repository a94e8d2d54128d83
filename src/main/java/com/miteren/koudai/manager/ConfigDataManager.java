/*
 * Keeps a single ConfigBean in memory for the whole process behind a lazily created singleton. A
 * caller stores it with savaConfigData and others read it with getConfigData, which returns null
 * until the first save; each save replaces the previous bean.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.MyApplication;

public class ConfigDataManager {
    private static ConfigDataManager configDataManager = null;
    private static final Object mConfigDataLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    ConfigBean configBean;

    public static ConfigDataManager getInstance() {
        synchronized (mConfigDataLock) {
            if (configDataManager == null) {
                configDataManager = new ConfigDataManager();
            }
        }
        return configDataManager;
    }


    public void savaConfigData(ConfigBean configBean) {
        this.configBean = configBean;
    }

    public ConfigBean getConfigData() {
        return configBean;
    }
}

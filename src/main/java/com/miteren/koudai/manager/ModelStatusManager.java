/*
 * Keeps one ModelStatusBean in memory for the process through a lazily created singleton.
 * savaModelStatusData overwrites the held bean and getModelStatusData returns the most recent one,
 * or null if nothing was saved; creation runs under a lock so concurrent first calls share one
 * object.
 */
package com.miteren.koudai.manager;

import android.content.Context;

import com.miteren.koudai.Bean.ModelStatusBean;
import com.miteren.koudai.MyApplication;

public class ModelStatusManager {
    private static ModelStatusManager configManager = null;
    private static final Object mConfigLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    ModelStatusBean mModelStatusBean;

    public static ModelStatusManager getInstance() {
        synchronized (mConfigLock) {
            if (configManager == null) {
                configManager = new ModelStatusManager();
            }
        }
        return configManager;
    }


    public void savaModelStatusData(ModelStatusBean mModelStatusBean) {
        this.mModelStatusBean = mModelStatusBean;
    }

    public ModelStatusBean getModelStatusData() {
        return mModelStatusBean;
    }
}

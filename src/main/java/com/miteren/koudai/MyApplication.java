/*
 * Application entry point: it stores itself in a static field, then sets up the network helper,
 * the logger, the Realm database and WeChat registration, in that order, during onCreate.
 */
package com.miteren.koudai;

import android.app.Application;
import android.content.Context;

import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.WxApiUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

public class MyApplication extends Application {

    /**
     * Set only in onCreate, so getInstance and getContext return null if called before the
     * Application is created.
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls so any of them that reaches getContext already sees this
        // instance.
        instance = this;
        // 网络请求
        OkgoUtil.getInstance().init(this);
        // 日志
        Logger.addLogAdapter(new AndroidLogAdapter());
        // 数据库
        Realm.init(this);
        // 注册到微信
        WxApiUtils.regToWx(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the Application object, so the context lives as long as the process and never points
     * at an Activity.
     */
    public static Context getContext() {
        return instance;
    }
}

/*
 * Reads the screen size from the context's display metrics and the app's versionCode from
 * PackageManager.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation, so width and height swap when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 应用的版本号（versionCode），取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // The lookup is for this app's own package. The 0 fallback covers the checked
            // exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

/*
 * Checks the permission to draw over other apps, returning true on versions before API 23.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 权限判断
 */
public class PermissionUtil {

    /**
     * 是否有悬浮窗权限（6.0 以下默认有）
     */
    public static boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canDrawOverlays exists only from API 23, so the version check must run before it is
            // called.
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}

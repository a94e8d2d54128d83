/*
 * Converts dp and sp to pixels using the display metrics of the context's resources, and reads the
 * screen width.
 */
package com.miteren.koudai.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5, not 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dip 转 px（同 dp2px）
     */
    public static int dip2px(Context context, float dipValue) {
        return dp2px(context, dipValue);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so sp values grow when that setting
        // is larger.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

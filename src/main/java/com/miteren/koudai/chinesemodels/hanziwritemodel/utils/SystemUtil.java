/*
 * Device checks. isTablet: the screen's size class is large or above.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.utils;

import android.content.Context;
import android.content.res.Configuration;

public class SystemUtil {

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

/*
 * Returns ANDROID_ID when it is not empty. Otherwise it makes a random ID once, saves it in
 * preferences and returns that same value on later calls until app data is cleared.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识：ANDROID_ID；取不到时用一个生成后保存下来的 UUID
 */
public class DeviceOnlyIdUtil {

    private static final String KEY_DEVICE_ID = "device_only_id";

    public static String getOnlyID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SharedPreferencesUtil.getString(context, KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // Removing the four hyphens leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtil.putString(context, KEY_DEVICE_ID, id);
        }
        return id;
    }
}

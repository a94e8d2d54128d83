/*
 * Static helpers that read and write values in one private SharedPreferences file, which getSp
 * opens afresh on each call. Writes go through an editor with apply(), so they are queued to disk
 * in the background while later reads see the new value at once. A list of strings is stored as
 * one JSON string under its key, so putList and getList must be used as a pair on the same key.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * SharedPreferences 存取工具（所有数据存在同一个文件里）
 */
public class SharedPreferencesUtil {

    /**
     * Every helper uses this one file for every key, so equal keys from different callers
     * overwrite each other, and removeAll clears them all.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    /**
     * 以 json 保存字符串列表；list 为 null 时删除该项
     */
    public static void putList(Context context, String key, List<String> list) {
        // A null list removes the key instead of storing JSON for null, so a later getList falls
        // back to its defValue.
        if (list == null) {
            remove(context, key);
            return;
        }
        getSp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * 读出 putList 保存的列表；没有保存过（或为空）时返回 null
     *
     * @param defValue 没有保存过时使用的 json
     */
    public static List<String> getList(Context context, String key, String defValue) {
        String json = getSp(context).getString(key, defValue);
        // An empty stored or default string gives null rather than an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 清除所有数据
     */
    public static void removeAll(Context context) {
        getSp(context).edit().clear().apply();
    }
}

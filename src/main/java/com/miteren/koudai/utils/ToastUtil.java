/*
 * showTextToast keeps one static Toast built on the application context and swaps its text, so a
 * new message replaces the one on screen. showToast instead makes a fresh Toast on the given
 * context each time.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.widget.Toast;

import com.miteren.koudai.MyApplication;

/**
 * Toast 工具：showTextToast 复用同一个 Toast，连续提示时只显示最新一条
 */
public class ToastUtil {

    private static Toast toast;

    public static void showTextToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

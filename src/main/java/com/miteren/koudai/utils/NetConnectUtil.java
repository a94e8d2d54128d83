/*
 * Reports whether the active network is connected, treating a missing ConnectivityManager or no
 * active network as offline.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接判断
 */
public class NetConnectUtil {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected network does not prove that the internet can be reached.
        return info != null && info.isConnected();
    }
}

/*
 * Logs the string a WebView script evaluation returns, at debug level under the tag MainActivity.
 */
package com.miteren.koudai.chinesemodels.strokemodel.activity;

import android.util.Log;
import android.webkit.ValueCallback;

class JustSizeCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
        Log.d("MainActivity", "justSize = " + value);
    }
}

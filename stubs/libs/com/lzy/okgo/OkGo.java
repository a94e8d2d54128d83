/*
 * Stand-in for the OkGo library (com.lzy.okgo): the entry point that holds the shared
 * OkHttpClient (OkHttp 3, on the class path), the global cache mode, cache time and retry count,
 * and creates GET/POST requests that run through that client.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    /** the main thread's handler: every callback is delivered through it */
    public Handler getDelivery() {
        return delivery;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public OkGo setRetryCount(int count) {
        if (count < 0) throw new IllegalArgumentException("retryCount must > 0");
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** cancels every request, queued or running */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}

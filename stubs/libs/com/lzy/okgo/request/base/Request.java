/*
 * Stand-in for OkGo's request base: URL, headers, form params, tag and retry count of one
 * request, run through OkGo's OkHttpClient either at once (execute()) or queued with a callback
 * whose steps are delivered on the main thread; a failed connection is tried again up to the
 * retry count.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected int retryCount;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
        this.retryCount = OkGo.getInstance().getRetryCount();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** the OkHttp request this one stands for (method, URL, headers and body) */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        builder.headers(Headers.of(headers));
        return builder;
    }

    /** runs the request on the calling thread */
    public okhttp3.Response execute() throws IOException {
        IOException failure = null;
        // In this stub a failing call is made up to retryCount + 1 times (4 with the default 3),
        // while OkGo's synchronous execute() makes one call with no retry.
        for (int i = 0; i <= retryCount; i++) {
            try {
                return OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute();
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }

    /** queues the request; the callback's steps arrive on the main thread */
    public void execute(final AbsCallback<T> callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        enqueue(callback, 0);
    }

    private void enqueue(final AbsCallback<T> callback, final int attempt) {
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null, null));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every IOException on a call that was not canceled is retried in this stub, while
                // OkGo retries only a SocketTimeoutException.
                if (!call.isCanceled() && attempt < retryCount) {
                    enqueue(callback, attempt + 1);
                } else {
                    deliver(callback, Response.<T>error(e, call, null));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // In this stub any code outside 2xx becomes an error, while OkGo fails only
                    // 404 and codes of 500 and up, and converts the others.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + url);
                    }
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, call, response));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, call, response));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

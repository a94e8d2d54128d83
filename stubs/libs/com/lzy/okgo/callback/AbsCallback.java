/*
 * Stand-in for OkGo's callback base: the steps of a request as the app overrides them (onStart,
 * onSuccess, onError, onFinish, downloadProgress), all called on the main thread, and the
 * conversion of the OkHttp response into the body type, run on OkHttp's thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        if (response.getException() != null) response.getException().printStackTrace();
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** turns the raw response into the body; runs on OkHttp's thread */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}

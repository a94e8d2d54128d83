/*
 * Stand-in for OkGo's Response: the converted body of a finished request (or the exception it
 * failed with), with the OkHttp call and raw response behind it.
 */
package com.lzy.okgo.model;

import okhttp3.Call;

public class Response<T> {

    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}

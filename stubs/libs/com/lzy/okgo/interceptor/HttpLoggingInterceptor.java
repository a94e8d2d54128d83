/*
 * Stand-in for OkGo's HttpLoggingInterceptor: an OkHttp interceptor that logs each request and
 * response (line, headers and, at Level.BODY, the text bodies) through java.util.logging under
 * the given tag, at the given log level.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean bodies = printLevel == Level.BODY;

        log("--> " + request.method() + ' ' + request.url());
        if (headers) log(request.headers().toString());
        RequestBody requestBody = request.body();
        // In this stub a body that is not text is passed over in silence, while OkGo logs a line
        // saying a binary body was omitted.
        if (bodies && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log(buffer.readUtf8());
        }
        log("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (headers) log(response.headers().toString());
        if (bodies && response.body() != null && isText(response.body().contentType())) {
            // At most 1 MB of the response body is logged in this stub, while OkGo reads the whole
            // body and builds the response again around it.
            log(response.peekBody(1024 * 1024).string());
        }
        log("<-- END HTTP");
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("x-www-form-urlencoded")
                || subtype.contains("json") || subtype.contains("xml") || subtype.contains("html");
    }
}

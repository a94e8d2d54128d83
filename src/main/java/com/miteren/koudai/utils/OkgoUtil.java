/*
 * Wraps the OkGo HTTP library in a process-wide singleton that configures one shared client and
 * sends the app's requests through it. init must run before any request, because it installs the
 * OkHttpClient used by later OkGo calls: body-level logging, 60-second timeouts, database-backed
 * cookies, no caching and three retries. Most post variants follow one path. They check
 * connectivity, serialise the caller's map to JSON and pass it through AesUtils.encrypt, then put
 * the result in a "data" form field, usually next to the stored "User_Token" as "token". Finally
 * they add fixed platform and client-version headers and hand the string response and URL to a
 * PostCallBack. The synchronous calls, the download, the raw OkHttp form post and cancelAll all
 * work against the same OkGo instance.
 */
package com.miteren.koudai.utils;

import android.app.Activity;
import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.callback.PostCallBack;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class OkgoUtil {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed object.
     */
    private volatile static OkgoUtil instance = null;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each building an instance.
     */
    public static OkgoUtil getInstance() {
        if (instance == null) {
            synchronized (OkgoUtil.class) {
                if (instance == null) {
                    instance = new OkgoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Call once at startup, before any request. The client built here replaces OkGo's default, so
     * its timeouts, logging and cookie store apply to every OkGo request below, and to postFrom,
     * which borrows the same client.
     */
    public void init(Application application) {

        // BODY level logs full request and response bodies under the given tag at INFO, so the
        // encrypted data fields and server replies appear in the log.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("@拦截器@");
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setColorLevel(Level.INFO);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        // Each of the three timeouts is 60000 ms, that is 60 seconds, for reading, writing and
        // connecting.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        //cookie持久化
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));

        // The retry count of 3 set here is the global default. Most methods below set it again per
        // request, but uploadFiles and download rely on this value.
        OkGo.getInstance()
                .init(application)                       //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，默认不使用缓存，可以不传
                .setCacheTime(-1)      //全局统一缓存时间，默认永不过期，可以不传
                .setRetryCount(3);             //全局统一重试次数
    }


    /**
     * Callback contract used only by download. onStartDownload gets the URL and onSchedule gets
     * progress from 0 to 1 rounded to two decimals. onResponse gets the saved file's absolute
     * path, onFailure gets the exception text, and onEndDownload fires when the request finishes.
     */
    public interface HttpCallBack {
        void onStartDownload(String data);

        void onEndDownload(String data);

        void onResponse(String data);

        void onFailure(String error);

        void onSchedule(float i);
    }

    /**
     * The only form field is the encrypted data, with no token. When offline it shows a toast and
     * returns without calling postCallBack, so callers get no callback at all in that case.
     */
    public void postSendMsg(final String url, Map<String, String> myParams, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {
            // For example, a map {phone=123} becomes the JSON {"phone":"123"} before encryption.
            // An exception from serialising or encrypting is caught below and only printed, so no
            // request is sent and no callback fires.
            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("data", sparseArrayStr);

            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // An exception thrown by the caller's handler is caught and printed here,
                        // so it does not propagate into OkGo's response delivery.
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    // On an HTTP or network error only a toast is shown. postCallBack is never
                    // told, so any loading state the caller set must be cleared some other way.
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same flow as postSendMsg, but also sends the token. The token is read from SharedPreferences
     * on each call, so it always reflects the latest stored value and is an empty string when none
     * is stored.
     */
    public void post(final String url, Map<String, String> myParams, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }

        try {
            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Identical to post except that map values are Objects. Numbers, booleans or nested maps
     * therefore serialise as their JSON types instead of as strings before encryption.
     */
    public void postObject(final String url, Map<String, Object> myParams, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }

        try {
            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    ///上传单个文件
    public void post(final String url, Map<String, String> myParams, File file, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {

            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            // Adding a File parameter turns the body into a multipart form. The file goes under
            // the fixed field name "file", and token and data are sent as text parts beside it.
            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .params("file", file)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    ///上传单个文件,自定义key
    public void post(final String url, Map<String, String> myParams, String key, File file, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {

            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            // Same as the single-file upload above, except that the file's field name comes from
            // the caller's key.
            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .params(key, file)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    ///上传多个文件
    public void post(final String url, Map<String, String> myParams, String key, List<File> files, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {

            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            // addFileParams adds every file in the list under the same key, so the server receives
            // repeated parts with one field name.
            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .addFileParams(key, files)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    ///上传多个文件
    public void postFiles(final String url, Map<String, Object> myParams, String key, List<File> files, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {

            // Object-valued variant of the multi-file upload. It follows the same request path,
            // but its map values keep their JSON types when serialised.
            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .addFileParams(key, files)
                    .retryCount(3);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void post(final String url, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }

        try {

            // Even with no parameters, the literal "{}" is encrypted so the server still receives
            // a data field in the usual shape.
            String sparseArrayStr = "{}";

            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);
            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);

            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void postEmpty(final String url, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }

        try {

            // Like post(url, callback) it sends an encrypted "{}", but it adds no token field.
            String sparseArrayStr = "{}";
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("data", sparseArrayStr);
            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);

            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        postCallBack.onSuccess(response, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blocks the calling thread until the response arrives, so it must not run on Android's main
     * thread. The params go out as plain query parameters with no encryption, token or
     * connectivity check. It returns null on IOException; otherwise the caller owns the returned
     * response.
     */
    public okhttp3.Response getSync(String url, Map<String, String> params) {
        try {
            GetRequest getRequest = OkGo.get(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);
            return getRequest.execute();
        } catch (IOException ae) {
            ae.printStackTrace();
        }
        return null;
    }

    public okhttp3.Response postSync(String url, Map<String, String> params) {
        try {
            // Plain form fields are posted as given, without encryption or token. Like getSync it
            // blocks the calling thread and returns null on IOException.
            PostRequest postRequest = OkGo.post(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params).retryCount(3);

            return postRequest.execute();
        } catch (IOException ae) {
            ae.printStackTrace();
        }
        return null;
    }


    /**
     * No connectivity check and no wrapper, so the caller's StringCallback receives every outcome,
     * including errors, directly from OkGo.
     */
    public void get(final String url, final StringCallback stringCallback) {

        GetRequest getRequest = OkGo.get(url)
                .headers("phone_system_type", "android")
                .headers("client_version", "1.2.7")
                .retryCount(3);
        getRequest.execute(stringCallback);

    }


    public void get(final String url, Map<String, String> myParams, final StringCallback stringCallback) {
        try {
            // The encrypted JSON travels as the "data" query parameter, with no token. Exceptions
            // while building the request are printed, and the callback is then never invoked.
            String sparseArrayStr = GsonUtil.mapToJson(myParams);
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("data", sparseArrayStr);

            GetRequest getRequest = OkGo.get(url)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params(params)
                    .retryCount(3);
            getRequest.execute(stringCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Sends a multipart request with the file under "file", plus token and encrypted "{}".
     * isMultipart(true) forces the multipart encoding. The request is tagged with this singleton
     * and sets no per-request retry count, so the global count from init applies. Unlike the other
     * posts, exceptions thrown from postCallBack are not caught here.
     */
    public void uploadFiles(final String url, File file, final PostCallBack postCallBack) {
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        try {

            String sparseArrayStr = "{}";
            sparseArrayStr = AesUtils.encrypt(sparseArrayStr);
            Map<String, String> params = new HashMap<>();
            params.put("token", SharedPreferencesUtil.getString(MyApplication.getContext(), "User_Token", ""));
            params.put("data", sparseArrayStr);

            PostRequest postRequest = OkGo.post(url)
                    .tag(this)
                    .headers("phone_system_type", "android")
                    .headers("client_version", "1.2.7")
                    .params("file", file)
                    .params(params)
                    .isMultipart(true);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    postCallBack.onSuccess(response, url);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.showTextToast("网络请求失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the body to destFileDir/destFileName and reports through callBack, which may be null
     * because every call on it is guarded. The request is tagged with the Activity, and only this
     * method checks connectivity against the passed context instead of the application context.
     */
    public void download(Activity context,
                         String httpUrl, final String destFileDir, String destFileName, final HttpCallBack callBack) {

        if (!NetConnectUtil.isNetConnected(context)) {
            ToastUtil.showTextToast("请检测网络是否连接");
            return;
        }
        OkGo.<File>get(httpUrl)
                .tag(context)
                .execute(new FileCallback(destFileDir, destFileName) {
                    //文件下载时，可以指定下载的文件目录和文件名

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        if (callBack != null)
                            callBack.onStartDownload(request.getUrl());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // For a FileCallback the response body is the saved File, so its absolute
                        // path identifies where the download landed.
                        String filePath = response.body().getAbsolutePath();
                        if (callBack != null)
                            callBack.onResponse(filePath);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (callBack != null)
                            callBack.onEndDownload("下载文件完成");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The exception's toString, which includes its class name and message, is
                        // the only failure detail passed on.
                        String error = response.getException().toString();
                        if (callBack != null)
                            callBack.onFailure(error);

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);

                        //这里回调下载进度
                        float dLProgress = progress.fraction;
                        if (callBack != null) {
                            // Rounds the fraction to two decimals; for example, 0.4567 becomes
                            // "0.46". In locales that format it as "0,46", the replaceAll turns
                            // the comma back into a dot so Float.valueOf can parse it.
                            DecimalFormat df = new DecimalFormat("0.00");
                            String a = df.format(dLProgress).replaceAll(",", ".");
                            callBack.onSchedule(Float.valueOf(a));
                            Double.valueOf(a);
                        }

                    }
                });
    }

    /*
    * 提交表单，键值对
    * */
    public void postFrom(String httpUrl, Map<String, String> stringMap, Callback callback) {

        // Bypasses the OkGo request builder, so no headers, encryption, token, retries or
        // connectivity check are applied. Because it uses OkGo's shared client, the init timeouts,
        // logging and cookies still apply. OkHttp's enqueue delivers the callback on a background
        // thread, not the main thread.
        FormBody.Builder formBody = new FormBody.Builder();
        for (String key : stringMap.keySet()) {
            formBody.add(key, stringMap.get(key));
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(httpUrl).post(formBody.build()).build();
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(callback);
    }

    /**
     * Cancels all in-flight requests on the shared OkGo instance, whichever caller started them,
     * including downloads and uploads.
     */
    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

}

/*
 * Stand-in for OkGo's PostRequest: a POST whose params go as a form body, or as a multipart body
 * together with the file params (or when isMultipart(true) is asked for).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                params(key, file);
            }
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (isMultipart || !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // File parts are sent with no upload progress in this stub, while OkGo wraps the
                // body so that the callback's uploadProgress reports it.
                multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(mediaType, file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return requestBuilder().url(url).post(body).build();
    }
}

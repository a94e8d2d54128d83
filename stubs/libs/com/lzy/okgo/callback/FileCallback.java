/*
 * Stand-in for OkGo's FileCallback: saves the response body into destFileDir/destFileName (the
 * name defaults to the last part of the URL), reporting the progress on the main thread as it
 * goes; the body handed to onSuccess is the saved file.
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        String dir = destFileDir;
        if (dir == null || dir.isEmpty()) {
            dir = Environment.getExternalStorageDirectory() + File.separator + "download";
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The name comes only from the URL's last path segment in this stub, while OkGo first
            // takes it from the response's Content-Disposition header.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
            throw new java.io.IOException("cannot create " + folder);
        }
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null) throw new java.io.IOException("empty body: " + url);
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300 || current == total) {
                    lastReport = now;
                    postProgress(new Progress(url, file.getAbsolutePath(), current, total > 0 ? total : current));
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        if (total <= 0 || current != total) {
            postProgress(new Progress(url, file.getAbsolutePath(), current, current));
        }
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}

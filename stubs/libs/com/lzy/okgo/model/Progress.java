/*
 * Stand-in for OkGo's Progress: how far a download has gone (bytes so far, total bytes and the
 * fraction 0..1), handed to the callback's downloadProgress.
 */
package com.lzy.okgo.model;

public class Progress {

    public String url;
    public String filePath;
    public long currentSize;
    public long totalSize;
    public float fraction;

    public Progress(String url, String filePath, long currentSize, long totalSize) {
        this.url = url;
        this.filePath = filePath;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}

/*
 * Caches strings in files, one file per key, with an expiry time. get() hands out one shared
 * instance per cache directory from a static map, and every method locks on that instance, so
 * callers from different contexts share one lock. A key's file is named from its hashCode. A read
 * that finds the entry past its deadline deletes the file and returns null.
 */
package com.miteren.koudai.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件（在应用缓存目录的 ACache 目录下），
 * 可给出保存时间（秒），过期后读到的是 null，过期文件随之删除。
 * 文件内容：第一行是过期时间（毫秒），其后是缓存的字符串。
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path. get always builds the same path from the application context, so
     * this map holds one entry.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getApplicationContext().getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private File fileOf(String key) {
        // The file name is the decimal hashCode of the key; for example, key "a" becomes file
        // "97". A null key throws NullPointerException here.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 保存字符串，saveTime 秒后过期
     */
    public synchronized void put(String key, String value, int saveTime) {
        // A null value deletes the entry instead of storing it.
        if (value == null) {
            remove(key);
            return;
        }
        // The multiply is done in long so large saveTime values do not overflow int; 3600 seconds
        // adds 3,600,000 ms. A saveTime of 0 expires for any read made a millisecond or more
        // later.
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        FileOutputStream out = null;
        try {
            // The directory is created again in case it was removed after the constructor ran.
            cacheDir.mkdirs();
            out = new FileOutputStream(fileOf(key));
            // Opening the stream truncates any existing file, so each put replaces the whole
            // entry.
            out.write((deadline + "\n" + value).getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 读出字符串；没有或已过期时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length. The loop keeps reading because a single read
            // may return fewer bytes, and it stops early at end of stream.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String content = new String(bytes, 0, read, UTF8);
            int newline = content.indexOf('\n');
            // A file with no newline returns null and is left in place.
            if (newline < 0) {
                return null;
            }
            long deadline = Long.parseLong(content.substring(0, newline));
            // The comparison is strict, so an entry is still valid during its deadline
            // millisecond.
            if (System.currentTimeMillis() > deadline) {
                // The stream is closed and set to null before the delete, so the finally block
                // does not close it a second time.
                in.close();
                in = null;
                file.delete();
                return null;
            }
            return content.substring(newline + 1);
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when there was no file for the key.
        return fileOf(key).delete();
    }
}

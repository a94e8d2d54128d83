/*
 * Creates directories, deletes file trees depth-first, and turns a file or content Uri into a
 * filesystem path.
 */
package com.miteren.koudai.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 目录不存在时创建，返回该目录路径
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same string comes back whether or not mkdirs worked, so the result cannot be used to
        // confirm that the directory exists.
        return dirPath;
    }

    /**
     * 删除文件或目录（连同目录下的所有内容）
     */
    public static boolean deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted first because File.delete fails on a directory that is not empty.
        // If a child cannot be deleted, the final delete returns false.
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error, hence the check.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDirectory(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 由 Uri（file:// 或 content://，如相册返回的）得到文件的路径，取不到时为 null
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is asked for. A provider that leaves it out gives index -1 or a
            // null cursor, and the path stays null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed once it is non-null. Schemes other than file and content,
                // such as http, fall through to null.
                cursor.close();
            }
        }
        return path;
    }
}

/*
 * Writes raw byte arrays into temporary .mp3 or .html files in the app cache directory, or decodes
 * them into a Bitmap. The file methods return the new File, or print the stack trace and return
 * null if creating or writing fails.
 */
package com.miteren.koudai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miteren.koudai.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ByteDataUtil {
//处理并存储 字节转化 成 mp3

    /**
     * 将二进制转化为mp3文件
     *
     * @param buf
     */
    public static File ByteToMP3(byte[] buf, String fileName) {
        try {
            //这里是为了生成时间后缀
            SimpleDateFormat timesdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String FileTime = timesdf.format(new Date()).toString();
            // createTempFile inserts random digits between prefix and suffix, so repeated names do
            // not collide. Its prefix needs at least three characters, which the 19-character
            // timestamp always supplies.
            File tempMp3 = File.createTempFile(fileName+FileTime, ".mp3", MyApplication.getContext().getCacheDir());

            // The file is removed only when the VM exits normally; until then it stays in the
            // cache directory.
            tempMp3.deleteOnExit();

            FileOutputStream fos = new FileOutputStream(tempMp3);
            // The finally closes the stream even when write throws; the IOException then reaches
            // the catch below and null is returned.
            try {
                fos.write(buf);
            } finally {
                fos.close();
            }

            return tempMp3;

        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 将二进制转化为html文件
     *
     * @param buf
     */
    public static File ByteToHTML(byte[] buf, String fileName) {
        try {
            // The literal "test" keeps the prefix at least three characters long for
            // createTempFile, even when fileName is empty.
            File tempMp3 = File.createTempFile(fileName+"test", ".html", MyApplication.getContext().getCacheDir());
            tempMp3.deleteOnExit();

            FileOutputStream fos = new FileOutputStream(tempMp3);
            try {
                fos.write(buf);
            } finally {
                fos.close();
            }

            return tempMp3;

        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 将二进制转化为图片
     *
     * @param result
     */
    public static Bitmap ByteToBitmap(byte[] result) {
        // byte[] --> Bitmap
        return BitmapFactory.decodeByteArray(result, 0, result.length);
    }

}

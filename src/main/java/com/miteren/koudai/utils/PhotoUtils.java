/*
 * Encodes a Bitmap as quality-100 JPEG bytes, recycling it afterwards if asked.
 */
package com.miteren.koudai.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class PhotoUtils {

    /**
     * Bitmap 转成 JPEG 字节（如微信分享的缩略图）
     *
     * @param needRecycle 转完是否回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Recycling happens only after compress; a caller that passes true must not use bmp again.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

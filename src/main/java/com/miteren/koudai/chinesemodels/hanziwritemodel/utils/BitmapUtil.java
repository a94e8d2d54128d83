/*
 * Turns a handwritten character's bitmap into text and back, so it can be kept in the database
 * (HanZiItem.imgdata): PNG bytes in Base64.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /** Bitmap -> Base64 text of its PNG bytes. */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /** Base64 text made by convertIconToString -> bitmap; null when the text holds no image. */
    public static Bitmap convertStringToIcon(String str) {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

/*
 * The blank pages that the click-read and picture-book pages show until their real image has loaded:
 * white bitmaps in the shape of a textbook page and of a picture-book page.
 */
package com.miteren.koudai.widget.AnchorImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class TestUtils {

    /**
     * 点读课本页的占位图（竖版）
     */
    public static Bitmap getAnchorImage(Context context) {
        return blank(750, 1000);
    }

    /**
     * 绘本页的占位图（横版）
     */
    public static Bitmap getPictureBookImage(Context context) {
        return blank(1000, 750);
    }

    private static Bitmap blank(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}

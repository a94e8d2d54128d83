/*
 * Loads images into ImageViews through Glide, fetches Bitmaps from the network or assets, draws a
 * View offscreen into a Bitmap, and re-encodes a Bitmap as JPEG to fit a size limit. The fetch
 * helpers block the calling thread, print any exception and return null.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片加载（Glide）与 Bitmap 工具
 */
public class MyBitmapUtil {

    /**
     * 加载网络图片到 imageView
     */
    public static void display(ImageView imageView, String url) {
        // Glide ties the request to the lifecycle of the view's context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 加载图片资源到 imageView
     */
    public static void display(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * 下载网络图片（同步），失败时返回 null
     */
    public static Bitmap getBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            // The call is synchronous. On the Android main thread the network access throws, that
            // exception is caught, and null is returned.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = conn.getInputStream();
            // decodeStream returns null for data that is not an image, so null also covers a reply
            // that is not an image.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 读取 assets 中的图片，失败时返回 null
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把（未显示的）View 按其内容大小测量、布局后画成 Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its content size. A view that has never been attached has
        // zero size until it is measured and laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // createBitmap throws on a zero dimension, so a view measured at 0 becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 按 JPEG 质量压缩，直到不大于 maxSizeKb（KB）
     */
    public static Bitmap compressImage(Bitmap image, int maxSizeKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps from 100 down by 10 to 10 at the lowest, so there are at most nine
        // re-encodes and the result can still be over the limit. KB is integer division, so a size
        // of 100.9 KB counts as 100.
        while (baos.toByteArray().length / 1024 > maxSizeKb && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Returns a new decoded Bitmap that carries the JPEG loss and has no alpha. The input
        // image is not recycled.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }
}

/*
 * Sizes an ImageView from the width and height query parameters in an image path, then loads the
 * image with the query removed, resolved through ShortKeyUtil.
 */
package com.miteren.koudai.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;

public class PictureUtil {

    private static int mHeight;
    private static int mWidth;
    private static String mPictureUrl;

    /**
     * For "a/b.jpg?width=100&height=50" the view gets 100 by 50 dp converted to pixels and loads
     * "a/b.jpg". If either parameter is missing, the layout is left alone but the query is still
     * stripped. The view's layout params must be LinearLayout.LayoutParams for the cast to
     * succeed.
     */
    public static void showSuitePicture(String filePath, Context context, ImageView imageView) {
        String mPictureUrl;
        if (filePath.contains("?")) {
            mPictureUrl = filePath.substring(0, filePath.indexOf("?"));
            String height = Uri.parse(filePath).getQueryParameter("height");
            String width = Uri.parse(filePath).getQueryParameter("width");
            if (height != null && width != null) {
            int mHeight = DensityUtil.dp2px(context, Integer.parseInt(height));
            int mWidth = DensityUtil.dp2px(context, Integer.parseInt(width));

            Logger.e("height=" + mHeight + "    width=" + mWidth);

            //获取屏幕的宽度
            int windowWidth = context.getResources().getDisplayMetrics().widthPixels;

            //通过控制图片的高度和宽度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The 40 px allowance covers the 20 px margins on each side. On a 1080 px screen, an
            // image 1000 px wide keeps its own size, while one 1040 px or wider takes the full
            // width.
            if (mWidth < windowWidth - 40) {
                //图片的宽度小于页面的宽度 使用图片的宽高
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 20;
                layoutParams.width = mWidth;
                layoutParams.height = mHeight;
                imageView.setLayoutParams(layoutParams);
            } else {

                //图片的宽度大于页面的宽度 铺满宽度
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 20;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            }
        } else {
            mPictureUrl = filePath;
        }

        // The path without its query is passed through ShortKeyUtil.getUrl, which turns a relative
        // path into a full address.
        MyBitmapUtil.display(imageView, ShortKeyUtil.getUrl(mPictureUrl));
    }
}

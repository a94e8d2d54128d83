/*
 * The banners' image loader: the Banner hands it each image path (a URL) and the ImageView of the
 * page, and Glide loads the picture into it.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}

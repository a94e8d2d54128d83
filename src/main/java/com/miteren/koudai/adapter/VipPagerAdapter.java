/*
 * Pages an array of drawable resource IDs. instantiateItem builds and adds one ImageView per page,
 * destroyItem removes it, and that view itself serves as the page key.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 开通VIP页：各科会员权益图片的翻页
 */
public class VipPagerAdapter extends PagerAdapter {

    private Context context;
    private int[] images;

    public VipPagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView it added, so an identity comparison is enough to
        // match a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole picture into the page, keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view the pager drops, so the container only holds the pages the pager still
        // keeps.
        container.removeView((View) object);
    }
}

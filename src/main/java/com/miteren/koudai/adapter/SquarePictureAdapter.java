/*
 * Fills each square cell by passing its path through ShortKeyUtil.getUrl and loading the result
 * into iv_picture with MyBitmapUtil.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

/**
 * 图片路径的方格列表（投稿作文的图片）
 */
public class SquarePictureAdapter extends BaseRecyclerAdapter<String> {

    public SquarePictureAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        ImageView ivPicture = holder.getView(R.id.iv_picture);
        // Loaded on every bind, so a recycled cell is given the new picture instead of keeping the
        // last one.
        MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(item));
    }
}

/*
 * The strip of characters written so far on the dictation pad (HanziWriteActivity), newest first:
 * one picture per cell. update() takes the new list and redraws.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class TingxieAdapter extends BaseRecyclerAdapter<Bitmap> {

    public TingxieAdapter(Context context, List<Bitmap> bitmapList) {
        super(context, bitmapList, R.layout.item_tingxie);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Bitmap bitmap, int position, boolean isScrolling) {
        ImageView ivWord = holder.getView(R.id.iv_word);
        ivWord.setImageBitmap(bitmap);
    }

    public void update(List<Bitmap> bitmapList) {
        realDatas = bitmapList;
        notifyDataSetChanged();
    }
}

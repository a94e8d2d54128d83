/*
 * Fills a fixed seven-entry English menu grid from parallel icon and label arrays by row position.
 * The list's String values are never read; only its size decides how many entries show.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishClassAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.index_english_tbfd_icon1,
            R.mipmap.index_english_tbfd_icon2,
            R.mipmap.index_english_tbfd_icon3,
            R.mipmap.index_english_tbfd_icon4,
            R.mipmap.index_english_tbfd_icon5,
            R.mipmap.index_english_tbfd_icon6,
            R.mipmap.index_kbdd_icon,
    };

    private String[] texts={
            "单词跟读","单词听写","单词练习","句子朗读","口语评测","同步练习","课本点读"
    };

    public EnglishClassAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // Both arrays have seven entries, so the list must not exceed seven items; position 0
        // gives "单词跟读" with icon1.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }

}

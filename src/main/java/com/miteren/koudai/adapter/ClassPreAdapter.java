/*
 * Fills a fixed grid of pre-class tasks from two parallel seven-entry arrays. Each row takes its
 * label and icon by position, and the list's String items are never read.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClassPreAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.index_chinese_kqlx_icon1,
            R.mipmap.index_chinese_kqlx_icon2,
            R.mipmap.index_chinese_kqlx_icon3,
            R.mipmap.index_chinese_kqlx_icon4,
            R.mipmap.index_chinese_kqlx_icon5,
            R.mipmap.index_chinese_kqlx_icon6,
            R.mipmap.index_kbdd_icon,
    };

    private String[] texts={
            "学习目标","笔画顺序","汉字书写","听课文","AI评测","课前小练","课本点读"
    };

    public ClassPreAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // The list may hold up to seven items: position 6 maps to "课本点读" with index_kbdd_icon, and
        // a longer list throws ArrayIndexOutOfBoundsException.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }

}

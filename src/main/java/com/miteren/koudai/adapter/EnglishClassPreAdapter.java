/*
 * Shows three pre-class English tasks from parallel label and icon arrays indexed by position, and
 * never reads the list's String values.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishClassPreAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.sgs_113,
            R.mipmap.index_zxxl_zrpd_icon,
            R.mipmap.sgs_109,
    };

    private String[] texts={
            "学习目标","单词跟读","课前小练"
    };

    public EnglishClassPreAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // The list must hold at most three items, and the two arrays must stay in the same order;
        // position 2 gives "课前小练" with sgs_109.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }

}

/*
 * Shows three after-class English tasks, each row taking its label and icon from parallel arrays
 * at the same position; the list supplies only the row count.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishClassAfterAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.sgs_112,
            R.mipmap.index_english_kypc_icon,
            R.mipmap.sgs_108,
    };

    private String[] texts={
            "听写练习","口语评测","课后练习"
    };

    public EnglishClassAfterAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // Position 1 yields "口语评测" with index_english_kypc_icon; a fourth item would run past the
        // end of both arrays.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }

}

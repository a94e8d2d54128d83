/*
 * Fills a fixed three-item grid of after-class tasks from two parallel arrays indexed by row
 * position. The String items in the list are never read; only their count matters.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClassAfterAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.index_chinese_khgg_icon1,
            R.mipmap.index_chinese_khgg_icon2,
            R.mipmap.index_chinese_khgg_icon3
    };

    private String[] texts={
            "课文背诵","听写练习","课后练习"
    };

    public ClassAfterAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // The list must hold at most three items, since position indexes both arrays directly;
        // position 2 gives "课后练习" with icon3.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }

}

/*
 * Shows fixed home menu entries whose icon and title come from parallel arrays indexed by
 * position; the list items themselves are not read.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class MathClassAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Entry i of images goes with entry i of texts, so both arrays must stay the same length and
     * order.
     */
    private int[] images={R.mipmap.index_math_tbfd_icon1,
            R.mipmap.index_math_tbfd_icon2,
            R.mipmap.index_math_tbfd_icon3,
            R.mipmap.index_kbdd_icon
    };
    private String[] texts={"同步练习",
            "口算训练",
            "竖式计算",
            "课本点读"
    };
    public MathClassAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // The list may hold at most four items, or this index runs past both arrays.
        holder.setText(R.id.tv_home_name,texts[position]);
        holder.setImageResource(R.id.img_home_name,images[position]);
    }
}

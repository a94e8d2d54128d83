/*
 * Shows a grid of image cards: each row sets only its cover, taken from a fixed nine-entry
 * drawable array at the row's position, so the list's String values are never read.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishClassZXXLAdapter extends BaseRecyclerAdapter<String> {

    private int[] images={
            R.mipmap.index_english_zxtx_card1,
            R.mipmap.index_english_zxtx_card2,
            R.mipmap.index_english_zxtx_card3,
            R.mipmap.index_english_zxtx_card4,
            R.mipmap.index_english_zxtx_card5,
            R.mipmap.index_english_zxtx_card6,
            R.mipmap.index_english_zxtx_card7,
            R.mipmap.index_english_zxtx_card8,
            R.mipmap.index_english_zxtx_card9
    };

    public EnglishClassZXXLAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String s, int position, boolean isScrolling) {
        // A list of up to nine items works, and position 0 shows index_english_zxtx_card1; at
        // position 9 or above, images[position] throws ArrayIndexOutOfBoundsException.
        holder.setImageResource(R.id.iv_cover, images[position]);
    }
}

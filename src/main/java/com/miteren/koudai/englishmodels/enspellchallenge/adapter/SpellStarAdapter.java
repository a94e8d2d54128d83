/*
 * Draws one star per list entry in the spelling score pop; the entries carry no data, only their
 * number counts.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.adapter;

import android.content.Context;

import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class SpellStarAdapter extends BaseRecyclerAdapter<String> {

    public SpellStarAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
    }
}

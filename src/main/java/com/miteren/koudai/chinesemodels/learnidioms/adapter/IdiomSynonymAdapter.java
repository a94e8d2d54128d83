/*
 * Shows an idiom's synonyms (or antonyms), one idiom name per cell of the grid.
 */
package com.miteren.koudai.chinesemodels.learnidioms.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class IdiomSynonymAdapter extends BaseRecyclerAdapter<String> {

    public IdiomSynonymAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String name, int position, boolean isScrolling) {
        holder.setText(R.id.tv_idiom, name);
    }
}

/*
 * The characters of a phrase or idiom on its detail screen, one character per cell.
 */
package com.miteren.koudai.chinesemodels.worddictionary.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class PhraseAdapter extends BaseRecyclerAdapter<String> {

    public PhraseAdapter(Context context, List<String> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_word, item);
    }
}

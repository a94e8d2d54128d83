/*
 * Word tiles of an answered sentence-building question, one cell per option.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Each tile gets its string as is in tv_name, in the list's order. Unlike the other analysis
 * adapters, it applies no marking or colour.
 */
public class Analysis8Adapter extends BaseRecyclerAdapter<String> {

    public Analysis8Adapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item);
    }
}

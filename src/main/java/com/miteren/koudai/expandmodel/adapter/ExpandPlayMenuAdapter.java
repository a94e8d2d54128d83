/*
 * Shows each AVBean of a play menu as a plain text row holding only its name; no playing state is
 * drawn here, and any click handling comes from the base adapter's listener.
 */
package com.miteren.koudai.expandmodel.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ExpandPlayMenuAdapter extends BaseRecyclerAdapter<AVBean> {
    public ExpandPlayMenuAdapter(Context context, List<AVBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AVBean item, int position, boolean isScrolling) {
        holder.setText(R.id.item_textview, item.getName());
    }
}

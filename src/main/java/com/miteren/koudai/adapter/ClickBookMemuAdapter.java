/*
 * Renders a plain menu list: convert writes each item's name into item_textview and sets nothing
 * else, so rows differ only by their name.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.ClickBookMemuBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClickBookMemuAdapter extends BaseRecyclerAdapter<ClickBookMemuBean.ListBean> {

    public ClickBookMemuAdapter(Context context, List<ClickBookMemuBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, ClickBookMemuBean.ListBean item, int position, boolean isScrolling) {
        helper.setText(R.id.item_textview, item.getName());
    }
}

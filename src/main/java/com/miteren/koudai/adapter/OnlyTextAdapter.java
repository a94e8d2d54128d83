/*
 * Shows each string of its list as the text of tv_name, one row per string.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 每行只显示一段文字（如题目解析中的正确答案）
 */
public class OnlyTextAdapter extends BaseRecyclerAdapter<String> {

    public OnlyTextAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Set as is with no formatting, so an empty string gives an empty row.
        holder.setText(R.id.tv_name, item);
    }
}

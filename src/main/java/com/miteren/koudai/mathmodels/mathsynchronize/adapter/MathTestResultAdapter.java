/*
 * Lists one row per question in a practice report, with a 1-based number and an icon chosen by the
 * question's is_right flag.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 数学练习报告：每题的题号和对错
 */
public class MathTestResultAdapter extends BaseRecyclerAdapter<TopicBean> {

    public MathTestResultAdapter(Context context, List<TopicBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TopicBean item, int position, boolean isScrolling) {
        // Position is 0-based, so the first row shows "1".
        holder.setText(R.id.tv_index, (position + 1) + "");
        ImageView ivIsTrue = holder.getView(R.id.iv_isTrue);
        // is_right true selects sgs_125 and false selects sgs_189, and every bind sets one of
        // them.
        ivIsTrue.setImageResource(item.isIs_right() ? R.mipmap.sgs_125 : R.mipmap.sgs_189);
    }
}

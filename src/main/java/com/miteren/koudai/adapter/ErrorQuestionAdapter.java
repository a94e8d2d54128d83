/*
 * Shows wrong-answer questions as rows holding the question title and its stem.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ErrorQuestionAdapter extends BaseRecyclerAdapter<TopicBean> {
    private String str;

    public ErrorQuestionAdapter(Context context, List<TopicBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TopicBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getTitle());
        // Each # in the stem is drawn as a blank of two ▁ characters, so "I # a boy" shows as "I
        // ▁▁ a boy".
        holder.setText(R.id.tv_title, item.getStem().replace("#","▁▁"));
    }
}

/*
 * Binds answer-card cells, each showing a topic's number and a background that tells finished
 * topics from unfinished ones.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;

import java.util.List;

public class AnswerCardAdapter extends BaseRecyclerAdapter<ChineseTopicBean> {


    public AnswerCardAdapter(Context context, List<ChineseTopicBean> list, int layoutId) {
        super(context, list, layoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseTopicBean item, int position, boolean isScrollIdle) {
        TextView tvNum = holder.getView(R.id.tv_num);
        // The number is the topic's own position value, not the adapter position. Concatenating
        // with "" turns the int into text.
        tvNum.setText(item.getPosition() + "");
        // Both branches set the background because recycled holders keep the previous item's
        // drawable.
        if (item.isFinish()) {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_true);
        } else {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
        }
    }
}

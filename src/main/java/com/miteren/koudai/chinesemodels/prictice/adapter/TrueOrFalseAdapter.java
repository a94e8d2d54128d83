/*
 * Draws the result circles of a test: each ChineseTopicBean shows its question number. The circle
 * gets the true background when isRight() is set and the error background otherwise. Whether the
 * question was finished plays no part in the colour.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;

import java.util.List;

/**
 * 测试结果中的对错圆圈：显示题号，答对和答错用不同的背景
 */
public class TrueOrFalseAdapter extends BaseRecyclerAdapter<ChineseTopicBean> {

    public TrueOrFalseAdapter(Context context, List<ChineseTopicBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseTopicBean item, int position, boolean isScrolling) {
        TextView tvNum = holder.getView(R.id.tv_num);
        // Adding "" turns the int into text; passing the int alone to setText would be taken as a
        // string resource id.
        tvNum.setText(item.getPosition() + "");
        // Unanswered questions are not separated out, so any question not marked right gets the
        // error circle.
        if (item.isRight()) {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_true);
        } else {
            tvNum.setBackgroundResource(R.drawable.shape_corner_25_btn_error);
        }
    }
}

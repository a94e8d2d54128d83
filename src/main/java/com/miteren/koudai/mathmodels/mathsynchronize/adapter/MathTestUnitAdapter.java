/*
 * Lists the practice items under a unit: the name, plus a status text that is either the score or
 * a start prompt, chosen by is_todo.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.TestLessonListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 数学单元下的专项练习：练习名，做过的显示得分，未做的显示“开始练习”
 */
public class MathTestUnitAdapter extends BaseRecyclerAdapter<TestLessonListBean.LessonListBean> {

    public MathTestUnitAdapter(Context context, List<TestLessonListBean.LessonListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TestLessonListBean.LessonListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        // When is_todo is true the fraction is shown with "分", e.g. 90 gives "90分"; when false,
        // the start prompt "开始练习" is shown.
        holder.setText(R.id.tv_status, item.isIs_todo() ? item.getFraction() + "分" : "开始练习");
    }
}

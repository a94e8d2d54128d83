/*
 * Shows one oral-practice record per row by writing three fields of MathOralRecordBean.ListBean
 * into text views, with no other logic.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathOralRecordBean;

import java.util.List;

/**
 * 数学口算练习记录：练习名、答对数/总数、练习时间
 */
public class MathOralRecordAdapter extends BaseRecyclerAdapter<MathOralRecordBean.ListBean> {

    public MathOralRecordAdapter(Context context, List<MathOralRecordBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathOralRecordBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getLesson_name());
        // For 8 right out of 10 this reads "答对8/10题"; the numbers are inserted as returned, with
        // no check.
        holder.setText(R.id.tv_num, "答对" + item.getTure_topic_number() + "/" + item.getTopic_total() + "题");
        holder.setText(R.id.tv_time, item.getCreate_time());
    }
}

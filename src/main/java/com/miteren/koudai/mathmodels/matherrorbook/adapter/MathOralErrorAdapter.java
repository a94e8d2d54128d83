/*
 * Binds one oral-calculation group per row. The row shows the group name plus a nested vertical
 * list of its questions, and every bind builds a new MathOralErrorChildAdapter over the group's
 * list.
 */
package com.miteren.koudai.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.matherrorbook.bean.MathOralErrorBean;

import java.util.List;

/**
 * 数学模块 >口算错题
 */


public class MathOralErrorAdapter extends BaseRecyclerAdapter<MathOralErrorBean.ListBeanX> {

    /**
     * Set through setOnChidClickListener.
     */
    OnChidClickListener onChidClickListener;
    Context context;

    public MathOralErrorAdapter(Context mContext, List<MathOralErrorBean.ListBeanX> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathOralErrorBean.ListBeanX item, int position, boolean isScrolling) {

        RecyclerView recyclerview = holder.getView(R.id.recyclerView);

        holder.setText(R.id.tv_name, item.getName());

        // When the group's list is null, no new layout manager is attached in this bind and any
        // previous child adapter is removed.
        if (item.getList() != null) {
            // A new child adapter is made on each bind, so recycled rows never share one.
            MathOralErrorChildAdapter childAdapter = new MathOralErrorChildAdapter(context, item.getList(), R.layout.item_child_math_oral_error);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(childAdapter);

        } else {
            recyclerview.setAdapter(null);
        }

    }

    public interface OnChidClickListener {
        void ChidClickListene();
    }

    public void setOnChidClickListener(OnChidClickListener onChidClickListener) {
        this.onChidClickListener = onChidClickListener;
    }
}

/*
 * Binds one sync-practice group per row. The row shows the group name and a nested vertical list,
 * with a new MathSynErrorChildAdapter built over the group's questions on every bind. Unlike the
 * oral adapter, it passes no layout id to the child adapter.
 */
package com.miteren.koudai.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.matherrorbook.bean.MathSynErrorBean;

import java.util.List;

/**
 * 数学模块 >同步错题
 */


public class MathSynErrorAdapter extends BaseRecyclerAdapter<MathSynErrorBean.ListBeanX> {

    Context context;

    public MathSynErrorAdapter(Context mContext, List<MathSynErrorBean.ListBeanX> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.context = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathSynErrorBean.ListBeanX item, int position, boolean isScrolling) {

        holder.setText(R.id.tv_name, item.getName());
        RecyclerView recyclerview = holder.getView(R.id.recyclerView);

        // When the group's list is null, no new layout manager is attached in this bind and any
        // previous child adapter is removed.
        if (item.getList() != null) {
            MathSynErrorChildAdapter childAdapter = new MathSynErrorChildAdapter(context, item.getList());
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(childAdapter);

        } else {
            recyclerview.setAdapter(null);
        }

    }

    /**
     * Hands the view type to the base adapter unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}

/*
 * Shows a list of groups, each with a name and a nested vertical list of child items bound by
 * ReadingPricticeChildAdapter. A tap in a nested list is reported upward as a pair: the group
 * position and the child position. That pair goes through one listener set on this adapter. Every
 * bind builds a fresh child adapter and layout manager for the row's inner RecyclerView.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeListBean;

import java.util.List;

public class ReadingPricticeAdapter extends BaseRecyclerAdapter<EnReadingPricticeListBean.ListBeanX> {

    private Context mContext;
    private List<EnReadingPricticeListBean.ListBeanX> list;
    private OnChildClickListener mOnChildClickListener;

    /**
     * Receives the outer group index together with the index inside that group's child list.
     */
    public interface OnChildClickListener {
        void onChildClick(int position, int childPostion);
    }


    public ReadingPricticeAdapter(Context context, List<EnReadingPricticeListBean.ListBeanX> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnReadingPricticeListBean.ListBeanX listBean, final int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        tv_name.setText(listBean.getName());

        // A new layout manager and child adapter are made on each bind, so a recycled row always
        // shows the current group's items and never the ones it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ReadingPricticeChildAdapter childAdapter = new ReadingPricticeChildAdapter(mContext, listBean.getList(), R.layout.item_reading_prictice_child);
        // position is final and captured here, so a child tap reports the group this row was bound
        // for; tapping the third child of the second group gives onChildClick(1, 2).
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int childPostion) {
                // The field is read at click time, so a listener set after binding still gets
                // clicks, and with none set a tap does nothing.
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(position, childPostion);
                }
            }
        });
        recyclerView.setAdapter(childAdapter);
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.mOnChildClickListener = onChildClickListener;
    }
}

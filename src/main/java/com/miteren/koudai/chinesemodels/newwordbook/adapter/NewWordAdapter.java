/*
 * Shows a list of word groups, each row holding a time label and a nested vertical list of that
 * group's words drawn by NewWordChildAdapter. A click on a word in a nested list becomes a pair of
 * indices (outer group row, inner word row). That pair goes to the OnItemClickListener set on this
 * adapter, if any.
 */
package com.miteren.koudai.chinesemodels.newwordbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.newwordbook.bean.NewWordBookInfo;

import java.util.List;

public class NewWordAdapter extends BaseRecyclerAdapter<NewWordBookInfo.ListBeanX> {


    /**
     * Read when a click arrives, not when the row is bound, so a listener set after binding still
     * gets clicks; while it is null, clicks are dropped.
     */
    public OnItemClickListener mOnItemClickListener;
    Context context;

    public NewWordAdapter(Context context, List<NewWordBookInfo.ListBeanX> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NewWordBookInfo.ListBeanX item, final int position, boolean isScrolling) {
        // Each bind with a non-null word list builds a new child adapter and layout manager, so
        // the nested list shows only this group's words.
        RecyclerView recyclerview = holder.getView(R.id.recyclerView);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(item.getTime());
        if (item.getList() != null) {
            NewWordChildAdapter childAdapter = new NewWordChildAdapter(context, item.getList(), R.layout.item_child_new_word);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(childAdapter);
            childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int childposition) {
                    if (mOnItemClickListener != null) {
                        // The outer position is the final bind parameter captured by the anonymous
                        // listener; tapping the third word of the second group reports
                        // itemClick(1, 2).
                        mOnItemClickListener.itemClick(position, childposition);
                    }
                }
            });

        } else {
            recyclerview.setAdapter(null);
        }

    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for word taps in the nested lists, given the outer group index and the word index
     * within that group.
     */
    public interface OnItemClickListener {
        void itemClick(int position, int childPosition);
    }

}

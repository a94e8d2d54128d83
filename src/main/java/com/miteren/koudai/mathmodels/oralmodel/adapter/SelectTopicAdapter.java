/*
 * Lists lesson groups, each row showing the group name and a nested list of its lessons built with
 * SelectTopicChildAdapter. Tapping a lesson posts an EventMathOralBus with that lesson's id, name
 * and topic number on the default EventBus, then notifies the OnChidClickListener set on this
 * adapter.
 */
package com.miteren.koudai.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.oralmodel.bean.EventMathOralBus;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathSelectTopicBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTopicAdapter extends BaseRecyclerAdapter<MathSelectTopicBean.ListBean> {
    OnChidClickListener onChidClickListener;
    Context context;
    /**
     * Id of the currently selected lesson, passed to every child adapter so the matching lesson is
     * marked.
     */
    int select_id;

    public SelectTopicAdapter(Context mContext, List<MathSelectTopicBean.ListBean> mList, int select_id, int layoutId) {
        super(mContext, mList, layoutId);
        this.context = mContext;
        this.select_id = select_id;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathSelectTopicBean.ListBean item, int position, boolean isScrolling) {
        RecyclerView recyclerview = holder.getView(R.id.recyclerView);
        holder.setText(R.id.tv_name, item.getName());
        if (item.getLesson_list() != null) {
            // A fresh child adapter and layout manager are made on every bind, so a recycled row
            // shows only its current group's lessons.
            SelectTopicChildAdapter selectTopicChildAdapter = new SelectTopicChildAdapter(context, item.getLesson_list(), select_id, R.layout.item_child_select_topic);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(selectTopicChildAdapter);
            selectTopicChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // position here is the tapped lesson's index in the child list, shadowing the
                    // outer row position.
                    EventBus.getDefault().post(EventMathOralBus.getInstance(item.getLesson_list().get(position).getId(), item.getLesson_list().get(position).getName(), item.getLesson_list().get(position).getTopic_number()));
                    // Called without a null check, so setOnChidClickListener must be called before
                    // any lesson can be tapped.
                    onChidClickListener.ChidClickListene();
                }
            });
        } else {
            // Clearing the adapter keeps a recycled row from showing another group's lessons when
            // this group has none.
            recyclerview.setAdapter(null);
        }
    }

    public void setOnChidClickListener(OnChidClickListener onChidClickListener) {
        this.onChidClickListener = onChidClickListener;
    }

    public interface OnChidClickListener {
        void ChidClickListene();
    }
}

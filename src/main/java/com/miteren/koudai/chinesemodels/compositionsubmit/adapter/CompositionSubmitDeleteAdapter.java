/*
 * Lists a user's submitted compositions with a delete control on each row and reports the tapped
 * entry's id to one registered listener. The listener field is read when the click happens, not
 * when the row binds, so setOnDeleteClickListener may be called before or after rows appear.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;

import java.util.List;

public class CompositionSubmitDeleteAdapter extends BaseRecyclerAdapter<CompositionSubmitBean.ListBean> {

    private OnDeleteClickListener mOnDeleteClickListener;

    public CompositionSubmitDeleteAdapter(Context context, List<CompositionSubmitBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionSubmitBean.ListBean item, int position, final boolean isScrolling) {
        //获得Item中控件对象
        //填充数据
        holder.setText(R.id.tv_right_anwser, item.getName());
        // Author and commit time share one text view, separated by three spaces.
        holder.setText(R.id.tv_end_title, item.getAuthor() + "   " + item.getCommit_time());
        holder.setText(R.id.tv_time_interval_5s, item.getRead_number() + "次阅读");
        holder.setText(R.id.tv_word_tol, item.getSynopsis());
        TextView tvDelete = holder.getView(R.id.tv_is_finish);
        // A fresh listener is attached on every bind and captures this call's item. A recycled
        // row's delete control therefore always refers to the entry currently bound to it.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is registered, taps are ignored.
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClickListener(item.getId());
                }
            }
        });

    }

    public void setOnDeleteClickListener(OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * The callback receives the entry's id field, not its position in the adapter.
     */
    public interface OnDeleteClickListener {

        void onDeleteClickListener(int id);
    }
}

/*
 * Binds the user's own compositions into rows: a review-status label with a colored background,
 * the text fields and counters, and a delete control that reports the row position to a listener
 * set from outside. The listener field is read when the delete view is clicked, not when the row
 * is bound, so setOnDeleteClickListener may be called before or after rows are bound.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;

import java.util.List;

/**
 * 中语写作模块 - 我的习作适配器
 */

public class MyCompositionAdapter extends BaseRecyclerAdapter<CompositionBean> {

    public MyCompositionAdapter(Context context, List<CompositionBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionBean item, int position, boolean isScrolling) {
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvDelete = holder.getView(R.id.tv_delete);

        // Statuses 0, 1 and 2 each set both the label text and the background. Any other value
        // leaves tvStatus untouched, so the label keeps its layout default or whatever it last
        // showed.
        if (item.getReview_status()==0){
            tvStatus.setText("待审核");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_13_left_blue);
        }
        if (item.getReview_status()==1){
            tvStatus.setText("已通过");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_13_left_green);
        }
        if (item.getReview_status()==2){
            tvStatus.setText("未通过");
            tvStatus.setBackgroundResource(R.drawable.shape_corner_13_left_red);
        }

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_author, item.getAuthor());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_commit_time, item.getCommit_time());
        holder.setText(R.id.tv_awesome_number, item.getAwesome_number()+"");
        holder.setText(R.id.tv_read_number, item.getRead_number()+"");

        //删除点击事件
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a click on delete does nothing.
                if (mOnDeleteClickListener!=null)
                    mOnDeleteClickListener.onDeleteClick(position);
            }
        });
    }

    private OnDeleteClickListener mOnDeleteClickListener;

    /**
     * Callback for the delete control; its argument is the position the row was bound at.
     */
    public interface OnDeleteClickListener{
        void onDeleteClick(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

}

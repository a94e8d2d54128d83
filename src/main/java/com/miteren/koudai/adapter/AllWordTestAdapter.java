/*
 * 家长中心和全部记录页的单词测试记录列表：每行显示单元名、提交时间和得分，点"查看详情"把行号交给
 * OnwordTestDetailListener。
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;

import com.miteren.koudai.Bean.AllWordTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Null until setOnwordTestDetailListener is called. Until then a tap on tv_detail does nothing
 * because of the null check, so rows can be bound before the screen wires the listener.
 */
public class AllWordTestAdapter extends BaseRecyclerAdapter<AllWordTestBean.ListBean> {

    private OnwordTestDetailListener onwordTestDetailListener;

    public AllWordTestAdapter(Context context, List<AllWordTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AllWordTestBean.ListBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getUnit_name());
        holder.setText(R.id.tv_time, item.getCommit_time());
        // Appends 分 to the fraction as it is, e.g. a fraction of 95 shows as "95分".
        holder.setText(R.id.tv_score, item.getFraction() + "分");
        // A new listener is set on every bind and replaces the one a recycled row carried, so a
        // tap never reports an earlier row's index.
        holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onwordTestDetailListener != null) {
                    onwordTestDetailListener.wordTestDetailListener(position);
                }
            }
        });
    }

    public void setOnwordTestDetailListener(OnwordTestDetailListener onwordTestDetailListener) {
        this.onwordTestDetailListener = onwordTestDetailListener;
    }

    public interface OnwordTestDetailListener {
        void wordTestDetailListener(int position);
    }
}

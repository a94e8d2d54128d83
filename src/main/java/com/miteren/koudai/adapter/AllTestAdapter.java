/*
 * 家长中心和全部记录页的同步测试记录列表：每行显示练习名、提交时间和得分，点"查看详情"把行号交给
 * OnTestDetailListener。
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;

import com.miteren.koudai.Bean.AllTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class AllTestAdapter extends BaseRecyclerAdapter<AllTestBean.ListBean> {

    /**
     * Read at click time, so it can be set after rows are bound; while it is null, detail clicks
     * do nothing.
     */
    private OnTestDetailListener onTestDetailListener;

    public AllTestAdapter(Context context, List<AllTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AllTestBean.ListBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getCommit_time());
        holder.setText(R.id.tv_score, item.getFraction() + "分");
        // Each bind replaces the previous listener, so a recycled row reports its current
        // position, not an old one.
        holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTestDetailListener != null) {
                    onTestDetailListener.TestDetailListener(position);
                }
            }
        });
    }

    /**
     * Sets, or clears with null, the callback used by every row's detail button.
     */
    public void setOnwordTestDetailListener(OnTestDetailListener onTestDetailListener) {
        this.onTestDetailListener = onTestDetailListener;
    }

    public interface OnTestDetailListener {
        void TestDetailListener(int position);
    }
}

/*
 * 家长中心和全部记录页的口语测试记录列表：每行显示课名、提交时间和得分。
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.AllSpokenTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Fills each row of the layout passed to the constructor, which must contain tv_name, tv_time and
 * tv_score.
 */
public class AllSpokenTestAdapter extends BaseRecyclerAdapter<AllSpokenTestBean.ListBean> {

    public AllSpokenTestAdapter(Context context, List<AllSpokenTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AllSpokenTestBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getCommit_time());
        // The score shows as the fraction value followed by 分, so 85 becomes "85分".
        holder.setText(R.id.tv_score, item.getFraction() + "分");
    }
}

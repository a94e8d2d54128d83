/*
 * Binds each CompositionSubmitBean.ListBean to a row showing its title, author, submission time,
 * read count, like count and synopsis. The base adapter calls convert for each visible position,
 * and every text view is set on each call, so recycled rows keep no stale values.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;

import java.util.List;

public class CompositionSubmitAdapter extends BaseRecyclerAdapter<CompositionSubmitBean.ListBean> {

    private Context mContext;

    public CompositionSubmitAdapter(Context context, List<CompositionSubmitBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionSubmitBean.ListBean item, int position, boolean isScrolling) {
        //填充数据
        holder.setText(R.id.tv_right_anwser, item.getName());
        // The author is shown after a fixed prefix. A null author would display as "作者:null".
        holder.setText(R.id.tv_end_title, "作者:" + item.getAuthor());
        holder.setText(R.id.tv_goto_read, item.getCommit_time());
        // The number is joined with a suffix, so a read_number of 12 shows "12次阅读".
        holder.setText(R.id.tv_time_interval_5s, item.getRead_number() + "次阅读");
        holder.setText(R.id.tv_privacy, "点赞次数:" + item.getAwesome_number());
        holder.setText(R.id.tv_word_tol, item.getSynopsis());
    }
}

/*
 * Binds each answered topic of a test result to one row, numbering titles from 1 and choosing one
 * of two icons by whether the topic was answered right. The base adapter calls convert for every
 * position it binds.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class TestResultAdapter extends BaseRecyclerAdapter<DoAnswerResultBean.TopicListBean> {
    public TestResultAdapter(Context context, List<DoAnswerResultBean.TopicListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DoAnswerResultBean.TopicListBean item, int position, boolean isScrolling) {
        ImageView img_left = holder.getView(R.id.img_left);
        // Position is zero-based, so the row at position 2 reads "3." followed by the topic title.
        holder.setText(R.id.tv_name, (position + 1) + "." + item.getTitle());
        if (item.isIs_right()) {
            img_left.setImageResource(R.mipmap.sds_59);
        } else {
            img_left.setImageResource(R.mipmap.sds_54);
        }
    }
}

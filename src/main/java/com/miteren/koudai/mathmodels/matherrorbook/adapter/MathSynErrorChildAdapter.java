/*
 * Binds one sync-practice error question row: the stem (LaTeX), and the user's wrong answer. In
 * edit mode a selection icon is shown; tapping it flips the question's selected flag and posts an
 * EventDeleteErrorBean with its id and the new state, as the oral child adapter does. The row
 * layout is fixed here, so the caller passes no layout id.
 */
package com.miteren.koudai.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MathSynErrorChildAdapter extends BaseRecyclerAdapter<TopicBean> {

    public MathSynErrorChildAdapter(Context mContext, List<TopicBean> mDatas) {
        super(mContext, mDatas, R.layout.item_child_math_syn_error);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final TopicBean item, int position, boolean isScrolling) {
        FlexibleRichTextView frtvStem = holder.getView(R.id.frtv_stem);
        ImageView ivStatus = holder.getView(R.id.iv_select_status);

        ivStatus.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        ivStatus.setBackgroundResource(item.isSelected() ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), item.isSelected()));
                notifyDataSetChanged();
            }
        });

        frtvStem.setText(item.getStem().replace("#", "▁▁"));
        //错题结果
        holder.setText(R.id.tv_answer, "你的答案：" + (StringUtils.isEmpty(item.getTest_result()) ? "?" : item.getTest_result()));
    }

}

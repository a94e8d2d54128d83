/*
 * Binds one lesson row: its name, its topic count after the "例题：" label, its practice count as
 * "已练N次", and a selection icon that differs only for the lesson whose id equals select_id.
 */
package com.miteren.koudai.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathSelectTopicBean;

import java.util.List;

public class SelectTopicChildAdapter extends BaseRecyclerAdapter<MathSelectTopicBean.ListBean.LessonListBean> {
    int select_id;

    public SelectTopicChildAdapter(Context mContext, List<MathSelectTopicBean.ListBean.LessonListBean> mList, int select_id, int layoutId) {
        super(mContext, mList, layoutId);
        this.select_id = select_id;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathSelectTopicBean.ListBean.LessonListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_class, "例题：" + item.getTopic_number());
        holder.setText(R.id.tv_num, "已练" + item.getTest_number() + "次");
        ImageView img_select = holder.getView(R.id.img_select);
        // Only exact id equality selects; both branches set the image, so a recycled row never
        // keeps the previous lesson's icon.
        if (select_id == item.getId()) {
            img_select.setImageResource(R.mipmap.sds_84);
        } else {
            img_select.setImageResource(R.mipmap.sds_81);
        }
    }
}

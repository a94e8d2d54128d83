/*
 * Binds the list of poem categories, putting each category's name and synopsis into two text views
 * of the row layout the caller passes in. It keeps no state of its own beyond what the base
 * adapter holds.
 */
package com.miteren.koudai.chinesemodels.shicimodel.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChinesePoetryCategoryBean;

import java.util.List;

/**
 * 中华古诗分类adapter
 */
public class ChinesePoetryCategoryAdapter extends BaseRecyclerAdapter<ChinesePoetryCategoryBean.ListBean> {
    public ChinesePoetryCategoryAdapter(Context context, List<ChinesePoetryCategoryBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ChinesePoetryCategoryBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.up_tabLayout,item.getName());
        holder.setText(R.id.tv_goto_tab,item.getSynopsis());

    }
}

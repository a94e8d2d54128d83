/*
 * Binds a plain list of poems, one row per poem, showing its title, its author and a read marker.
 */
package com.miteren.koudai.chinesemodels.shicimodel.adapter;

import android.content.Context;
import android.view.View;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

/**
 * 中华古诗分类下古诗标题adapter
 */
public class ChineseCategoryPoetryAdapter extends BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> {

    public ChineseCategoryPoetryAdapter(Context context, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.up_tabLayout,item.getTitle());
        holder.setText(R.id.tv_right_anwser,item.getAuthor());
        // The marker is set to VISIBLE or GONE on every bind because rows are recycled; GONE also
        // removes its space from the row's layout.
        holder.getView(R.id.tv_photo_picker_submit).setVisibility(item.isIs_read() ? View.VISIBLE : View.GONE);

    }

}

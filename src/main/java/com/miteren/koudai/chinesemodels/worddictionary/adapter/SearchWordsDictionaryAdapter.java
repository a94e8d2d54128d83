/*
 * Fills the list of dictionary search results, one row per WordsDictionaryBean.ListBean, with its
 * name in tv_content and its explanation in tv_definition. The base adapter owns the data list and
 * the row layout passed in as itemLayoutId, and only the per-row text binding happens here.
 */
package com.miteren.koudai.chinesemodels.worddictionary.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.worddictionary.bean.WordsDictionaryBean;

import java.util.List;

/**
 * 词典搜索结果列表适配器
 */
public class SearchWordsDictionaryAdapter extends BaseRecyclerAdapter<WordsDictionaryBean.ListBean> {
    public SearchWordsDictionaryAdapter(Context context, List<WordsDictionaryBean.ListBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordsDictionaryBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_content, item.getName());
        holder.setText(R.id.tv_definition, item.getExplanation());
    }
}

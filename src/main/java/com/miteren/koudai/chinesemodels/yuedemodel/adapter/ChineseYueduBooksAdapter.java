/*
 * Shows book categories in a list built on BaseRecyclerAdapter. For each item, convert writes only
 * the category name into the row's text view.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueduBooksBean;

import java.util.List;

/**
 * 悦读有声书本分类：显示分类名
 */
public class ChineseYueduBooksAdapter extends BaseRecyclerAdapter<ChineseYueduBooksBean.ListBean> {

    public ChineseYueduBooksAdapter(Context context, List<ChineseYueduBooksBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseYueduBooksBean.ListBean item, int position, boolean isScrolling) {
        // The row layout passed in as itemLayoutId must contain a view with id tv_name for this
        // call to find.
        holder.setText(R.id.tv_name, item.getName());
    }
}

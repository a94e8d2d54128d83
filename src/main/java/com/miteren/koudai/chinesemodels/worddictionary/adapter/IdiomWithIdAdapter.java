/*
 * Shows idioms as a list: each IdAndNameBean row writes only its name into the tv_idiom text view.
 * BaseRecyclerAdapter handles creating and recycling rows and holding the data list.
 */
package com.miteren.koudai.chinesemodels.worddictionary.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 成语适配器
 */
public class IdiomWithIdAdapter extends BaseRecyclerAdapter<IdAndNameBean> {
    public IdiomWithIdAdapter(Context context, List<IdAndNameBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdAndNameBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_idiom, item.getName());
    }
}

/*
 * Binds one card per ChildSongModelBean.ListBean, writing only its name into tv_name.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.ChildSongModelBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 儿歌导航卡片：分类名
 */
public class ChildSongModelAdapter extends BaseRecyclerAdapter<ChildSongModelBean.ListBean> {

    public ChildSongModelAdapter(Context context, List<ChildSongModelBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChildSongModelBean.ListBean item, int position, boolean isScrolling) {
        // Only the text is set, so every other view in the card shows its layout defaults on every
        // row.
        holder.setText(R.id.tv_name, item.getName());
    }
}

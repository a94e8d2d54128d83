/*
 * Draws the correct answers for a write-the-word-from-pinyin exercise. Each outer row is one word,
 * given as a list of ObjResultBean cells. Binding a row builds a horizontal RecyclerView whose
 * ChineseWordTrueViewAdapter receives that row's cells, its position and the shared WriteWordView.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;

import java.util.List;

/**
 * 看拼音写词语的正确答案：每一行是一个词，字格由 ChineseWordTrueViewAdapter 填充
 */
public class ChineseWriteWordsTrueViewAdapter extends BaseRecyclerAdapter<List<OldTopicBean.ObjResultBean>> {
    /**
     * Passed unchanged to the inner adapter of every row.
     */
    private WriteWordView writeWordView;

    public ChineseWriteWordsTrueViewAdapter(WriteWordView writeWordView, Context context, List<List<OldTopicBean.ObjResultBean>> list, int layoutId) {
        super(context, list, layoutId);
        this.writeWordView = writeWordView;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, List<OldTopicBean.ObjResultBean> item, int position, boolean isScrolling) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and a new inner adapter are created on every bind. A recycled row
        // view therefore never keeps the cells of the word it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ChineseWordTrueViewAdapter(context, writeWordView, item, position, R.layout.item_chinese_word));
    }
}

/*
 * 语文首页选课文弹窗的列表：当前课时下的每篇课文一行，点击由调用方的 OnItemClickListener 处理。
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.TextListBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Holds TextListBean.ListBean rows for the base adapter.
 */
public class ChooseGushiAdapter extends BaseRecyclerAdapter<TextListBean.ListBean> {

    public ChooseGushiAdapter(Context context, List<TextListBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Binds nothing from the item, so each row shows the item layout exactly as inflated, whatever
     * the item holds.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, TextListBean.ListBean item, int position, boolean isScrolling) {
    }
}

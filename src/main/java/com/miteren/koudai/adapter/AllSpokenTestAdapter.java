/*
 * 家长中心和全部记录页的口语测试记录列表：每条记录一行。
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.AllSpokenTestBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class AllSpokenTestAdapter extends BaseRecyclerAdapter<AllSpokenTestBean.ListBean> {

    public AllSpokenTestAdapter(Context context, List<AllSpokenTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AllSpokenTestBean.ListBean item, int position, boolean isScrolling) {
    }
}

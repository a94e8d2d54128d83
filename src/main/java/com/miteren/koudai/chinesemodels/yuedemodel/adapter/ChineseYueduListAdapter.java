/*
 * Binds each book entry of the reading-with-sound lists to one row of whatever item layout the
 * caller passes in, showing only its name in tv_name.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;

import java.util.List;

/**
 * 悦读有声列表：一行一本，显示书名（主页列表、列表页、搜索结果、播放页目录）
 */
public class ChineseYueduListAdapter extends BaseRecyclerAdapter<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> {

    public ChineseYueduListAdapter(Context context, List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean item, int position, boolean isScrolling) {
        // Only the name is put on screen; the cover, audio and lyric paths ride along in the item
        // for whoever opens it.
        holder.setText(R.id.tv_name, item.getName());
    }
}

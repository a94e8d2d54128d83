/*
 * Binds the playback menu list, in which each row shows one poem.
 */
package com.miteren.koudai.chinesemodels.shicimodel.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

/**
 * 中华古诗学习播放目录的adapter
 */
public class ChineseShiCiPlayMemuAdapter extends BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> {



    public ChineseShiCiPlayMemuAdapter(Context context, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean item, int position, boolean isScrolling) {
        // Only the title is shown here; the author and read status that the same bean carries are
        // left out of this row.
        holder.setText(R.id.iv_bottom_bg,item.getTitle());
    }

}

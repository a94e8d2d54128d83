/*
 * Lists sync-practice units, showing each unit's name and a lock icon whose visibility follows the
 * unit's is_open flag.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.mathsynchronize.bean.MathTestBean;

import java.util.List;

/**
 * 数学同步练习单元：单元名，未开放的单元显示锁
 */
public class MathSynchroTestNewAdapter extends BaseRecyclerAdapter<MathTestBean.ListBean> {

    public MathSynchroTestNewAdapter(Context context, List<MathTestBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathTestBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView ivLock = holder.getView(R.id.iv_lock);
        // Both cases set visibility, so a recycled row never keeps the lock from a previous unit.
        ivLock.setVisibility(item.isIs_open() ? View.GONE : View.VISIBLE);
    }
}

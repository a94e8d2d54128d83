/*
 * Shows phonetic symbol groups as a vertical list, each row holding the group's name in two text
 * views and a nested grid of that group's symbols. Every bind builds a fresh
 * EnPhoneticChildAdapter over the group's list and hands it the row position, so a tapped cell can
 * report which group it belongs to.
 */
package com.miteren.koudai.englishmodels.eninternational.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.Bean.PhoneticBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnPhoneticAdapter extends BaseRecyclerAdapter<PhoneticBean.DataBean> {
    private Context mContext;

    public EnPhoneticAdapter(Context mContext, List<PhoneticBean.DataBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final PhoneticBean.DataBean item, final int position, boolean isScrolling) {
        TextView tvTypeName = holder.getView(R.id.tv_type_name);
        TextView tvTypeNameEn = holder.getView(R.id.tv_type_name_en);
        tvTypeName.setText(item.getTypeName());
        tvTypeNameEn.setText(item.getTypeNameEn());

        RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView_child);
        EnPhoneticChildAdapter childAdapter = new EnPhoneticChildAdapter(mContext, item.getList(), R.layout.item_en_phonetic_child);
        // Must be set before any cell is clicked, because the child adapter puts this value into
        // its click intent and it stays 0 otherwise.
        childAdapter.setGroupPosition(position);
        // Four columns per row, so a group of 10 symbols lays out as rows of 4, 4 and 2.
        recyclerViewChild.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerViewChild.setAdapter(childAdapter);
    }
}

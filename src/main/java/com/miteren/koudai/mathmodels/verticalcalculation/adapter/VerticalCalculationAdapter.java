/*
 * Binds the list of calculation units. Each row shows a unit's name and hosts a nested vertical
 * RecyclerView, filled by VerticalCalculationChildAdapter with that unit's child items. The
 * connector image under a row shows on every row except the last, and the list kept from the
 * constructor tells where the end is.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;

import java.util.List;

public class VerticalCalculationAdapter extends BaseRecyclerAdapter<VerticalCalculationUnitBean.ListBeanX> {

    /**
     * Same list handed to the base adapter; convert reads its size to detect the last row.
     */
    private List<VerticalCalculationUnitBean.ListBeanX> list;
    private Context mContext;



    public VerticalCalculationAdapter(Context mContext, List<VerticalCalculationUnitBean.ListBeanX> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.list = datas;
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VerticalCalculationUnitBean.ListBeanX item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ImageView ivBridge = holder.getView(R.id.iv_bridge);
        tvName.setText(item.getName());
        //当前条目是最后一条的时候，隐藏竖线。
        if (position == list.size()-1) {
            ivBridge.setVisibility(View.GONE);
        }else{
            ivBridge.setVisibility(View.VISIBLE);
        }

        // 创建一个linearlayout布局设置为垂直，并且绑定到recyclerView上
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //创建适配器（构造函数）
        VerticalCalculationChildAdapter vAdapter = new VerticalCalculationChildAdapter(mContext, item.getList());

        // A fresh layout manager and child adapter are attached on every bind, so a recycled row
        // never keeps the previous unit's children.
        recyclerView.setAdapter(vAdapter);
    }


}

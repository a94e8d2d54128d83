/*
 * Binds the units for the newer layout. Each row shows a unit's name and nests a vertical
 * RecyclerView. That RecyclerView's VerticalCalculationChildNewAdapter renders the unit's lessons
 * with the item_vertical_calculation_child_new layout.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;

import java.util.List;

public class VerticalCalculationNewAdapter extends BaseRecyclerAdapter<VerticalCalculationUnitBean.ListBeanX> {


    private List<VerticalCalculationUnitBean.ListBeanX> list;
    private Context mContext;



    public VerticalCalculationNewAdapter(Context mContext, List<VerticalCalculationUnitBean.ListBeanX> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.list = datas;
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VerticalCalculationUnitBean.ListBeanX item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        tvName.setText(item.getName());
        // 创建一个linearlayout布局设置为垂直，并且绑定到recyclerView上
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //创建适配器（构造函数）
        VerticalCalculationChildNewAdapter vAdapter = new VerticalCalculationChildNewAdapter(mContext, item.getList(), R.layout.item_vertical_calculation_child_new);

        // The child adapter and layout manager are rebuilt on every bind. A recycled row therefore
        // shows only the current unit's lessons, and the child adapter's first-row and last-row
        // checks match that unit's list.
        recyclerView.setAdapter(vAdapter);
    }




}

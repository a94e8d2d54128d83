/*
 * Binds each practice group to a row that shows the group name above a nested vertical list of its
 * exercises, and WritePricticeChildAdapter renders that inner list.
 */
package com.miteren.koudai.chinesemodels.writeprictice.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeListBean;

import java.util.List;

public class WritePricticeAdapter extends BaseRecyclerAdapter<EnReadingPricticeListBean.ListBeanX> {

    private List<EnReadingPricticeListBean.ListBeanX> list;

    /**
     * Used to build each row's inner layout manager and child adapter.
     */
    private Context mContext;

    public WritePricticeAdapter(Context context, List<EnReadingPricticeListBean.ListBeanX> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
        this.mContext = context;
    }

    /**
     * Every bind gives the row's inner RecyclerView a new LinearLayoutManager and a new child
     * adapter over item.getList(). A recycled row therefore never keeps the exercises of the group
     * it showed before.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, EnReadingPricticeListBean.ListBeanX item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        tvName.setText(item.getName());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        WritePricticeChildAdapter adapter = new WritePricticeChildAdapter(mContext, item.getList(), R.layout.item_reading_prictice_child);
        recyclerView.setAdapter(adapter);
    }

}

/*
 * Renders each section of the expand screen as a title, a nested grid of its units filled by
 * ExpandModelChildAdapter, and a "more" link. Tapping "more" opens ExpandListActivity with the
 * section's name and id, and tapping a unit opens ExpandIntroduceActivity with that unit's id. A
 * new layout manager, child adapter and set of listeners are created on every bind, so a recycled
 * row always shows and acts on the section it currently holds.
 */
package com.miteren.koudai.expandmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.hanziwritemodel.utils.SystemUtil;
import com.miteren.koudai.expandmodel.ExpandIntroduceActivity;
import com.miteren.koudai.expandmodel.ExpandListActivity;
import com.miteren.koudai.expandmodel.bean.ExpandBean;
import com.miteren.koudai.expandmodel.bean.ExpandUnitBean;

import java.util.List;

public class ExpandModelAdapter extends BaseRecyclerAdapter<ExpandBean.ListBeanXX> {

    /**
     * Kept so the click listeners can build intents and start activities; it is the same context
     * that is handed to the base adapter.
     */
    private Context mContext;

    public ExpandModelAdapter(Context context, List<ExpandBean.ListBeanXX> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ExpandBean.ListBeanXX item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        TextView tvMore = holder.getView(R.id.tv_more);
        RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView_child);
        // Tablets get four columns and other devices two, so a section of 8 units fills 2 grid
        // rows on a tablet and 4 on a phone.
        if (SystemUtil.isTablet(mContext)) {
            recyclerViewChild.setLayoutManager(new GridLayoutManager(mContext, 4));
        } else {
            recyclerViewChild.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        final ExpandModelChildAdapter adapter = new ExpandModelChildAdapter(mContext,
                item.getList(), R.layout.item_expand_model_child);
        recyclerViewChild.setAdapter(adapter);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExpandListActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(mContext, ExpandIntroduceActivity.class);
                // The position is an index into this section's own child list, because this
                // listener belongs to the child adapter; the element is cast to ExpandUnitBean to
                // read its id.
                intent.putExtra("tid", item.getList().get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }
}

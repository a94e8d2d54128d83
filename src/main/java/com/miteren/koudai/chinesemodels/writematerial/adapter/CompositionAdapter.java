/*
 * Renders composition rows, each showing a name, its content text and its labels as tags in a
 * TagFlowLayout. BaseRecyclerAdapter supplies the holder and calls convert for each row. convert
 * sets a new TagAdapter every time, and its getView inflates one tag view per label string.
 */
package com.miteren.koudai.chinesemodels.writematerial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.writematerial.bean.CompositionListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CompositionAdapter extends BaseRecyclerAdapter<CompositionListBean.ListBean> {

    /**
     * Created once in the constructor and reused for every tag in every row.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public CompositionAdapter(Context mContext, List<CompositionListBean.ListBean> list, int resId) {
        super(mContext, list, resId);
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CompositionListBean.ListBean item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvContent = holder.getView(R.id.tv_content);
        TagFlowLayout flowlayout = holder.getView(R.id.flowlayout);

        tvName.setText(item.getName());
        tvContent.setText(item.getContent());
        
        //flowlayout
        flowlayout.setAdapter(new TagAdapter<String>(item.getLabels()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false because the TagFlowLayout adds the returned view itself.
                // Passing the layout as parent still lets the item XML's layout params apply.
                View view = mInflater.inflate(R.layout.item_flowlayout_composition, flowlayout, false);
                TextView tv = view.findViewById(R.id.tv_content);
                tv.setText(s);
                return view;

            }
        });
    }

}

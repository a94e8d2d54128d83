/*
 * Binds class search results into rows with a one-letter icon, the name and the class number, and
 * forwards taps on the join button to a listener as the row position.
 */
package com.miteren.koudai.personcenter.myclass.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.interfaces.OnAddClassClickListener;
import com.miteren.koudai.personcenter.myclass.bean.TeamBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class ClassSearchAdapter extends BaseRecyclerAdapter<TeamBean> {
    /**
     * Set by setOnAddClassClickListener; while it is null, join taps do nothing.
     */
    private OnAddClassClickListener mOnAddClassClickListener;

    public ClassSearchAdapter(Context context, List<TeamBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TeamBean item, int position, boolean isScrolling) {
        TextView tvIcon = holder.getView(R.id.tv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvAddClass = holder.getView(R.id.tv_add_class);
        // The guard keeps substring(0, 1) from being called on an empty name, where it would
        // throw; a name such as "Math" shows "M" in the icon.
        if (!StringUtils.isEmpty(item.getName())) {
            tvIcon.setText(item.getName().substring(0, 1));
        }
        tvName.setText(item.getName());
        tvNum.setText("班号："+item.getId());
        // A new listener is attached on each bind, so the reported position is the one this row
        // was last bound at.
        tvAddClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddClassClickListener!=null){
                    mOnAddClassClickListener.onAddClassClick(position);
                }
            }
        });

    }

    public void setOnAddClassClickListener(OnAddClassClickListener onAddClassClickListener) {
        mOnAddClassClickListener = onAddClassClickListener;
    }
}

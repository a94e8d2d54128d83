/*
 * Renders a list of units where each item's isSeclet flag drives the highlight: a check icon, a
 * selection background and a darker name color. Selection state lives only in the beans, so the
 * host flips the flags and triggers a redraw. setList hands the given list to the base adapter
 * and calls notifyDataSetChanged.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.UnitListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishUnitAdapter extends BaseRecyclerAdapter<UnitListBean.ListBean> {
    private Context mContext;


    public EnglishUnitAdapter(Context context, List<UnitListBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, UnitListBean.ListBean item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        tvName.setText(item.getName());
        // All three visual properties are set for both states, so a recycled row never keeps
        // another unit's highlight.
        ivSelect.setVisibility(item.isSeclet() ? View.VISIBLE : View.GONE);
        rlBg.setBackgroundResource(item.isSeclet() ? R.color.chinese_lesson_select : R.color.white);
        tvName.setTextColor(Color.parseColor(item.isSeclet() ? "#AC6C18" : "#666666"));
    }

    public void setList(List<UnitListBean.ListBean> bean) {
        realDatas = bean;
        notifyDataSetChanged();
    }
}

/*
 * Binds each unit of VerticalCalculationUnitBean into a card showing its name, fixed
 * English-themed images and background, and a nested vertical list of that unit's items driven by
 * EnSpellChallengeChildAdapter. A bridge image links each card to the next and is hidden on the
 * last card.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.verticalcalculation.bean.VerticalCalculationUnitBean;

import java.util.List;

public class EnSpellChallengeAdapter extends BaseRecyclerAdapter<VerticalCalculationUnitBean.ListBeanX> {
    private Context mContext;
    /**
     * The same list handed to the base adapter, kept here only to find the last position.
     */
    private List<VerticalCalculationUnitBean.ListBeanX> list;

    public EnSpellChallengeAdapter(Context context, List<VerticalCalculationUnitBean.ListBeanX> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
        this.mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VerticalCalculationUnitBean.ListBeanX itemData, final int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        LinearLayout layoutBase = holder.getView(R.id.layout_base);
        RecyclerView recycleView = holder.getView(R.id.recyclerView);
        ImageView ivBridge = holder.getView(R.id.iv_bridge);
        RelativeLayout rlTitleBg = holder.getView(R.id.rl_title_bg);
        ivBridge.setImageResource(R.mipmap.en_passthrough_bridge);
        rlTitleBg.setBackgroundResource(R.mipmap.en_wordpassthrough_title_bg);
        layoutBase.setBackgroundColor(Color.parseColor("#FDE8A9"));
        tvName.setText(itemData.getName());
        // Both branches set visibility because holders are reused; with 4 units only position 3
        // hides the bridge, and a recycled holder from that card gets it shown again.
        if (position == list.size() - 1) {
            ivBridge.setVisibility(View.GONE);
        } else {
            ivBridge.setVisibility(View.VISIBLE);
        }
        // The nested layout manager and adapter are rebuilt on every bind, so each card shows the
        // child list of the item now bound.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        EnSpellChallengeChildAdapter adapter = new EnSpellChallengeChildAdapter(mContext, itemData.getList());
        recycleView.setAdapter(adapter);
    }
}

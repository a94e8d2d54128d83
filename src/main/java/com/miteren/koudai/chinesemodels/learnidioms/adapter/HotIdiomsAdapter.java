/*
 * Binds a ranked list of idioms into rows that show a rank number and the idiom name, and marks
 * the first three rows with a highlight colour and a visible hot badge.
 */
package com.miteren.koudai.chinesemodels.learnidioms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;

import java.util.List;

public class HotIdiomsAdapter extends BaseRecyclerAdapter<IdiomBean> {
    private List<IdiomBean> list;

    public HotIdiomsAdapter(Context context, List<IdiomBean> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomBean idiomBean, int position, boolean isScrolling) {
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvIdiom = holder.getView(R.id.tv_idiom);
        TextView tvHot = holder.getView(R.id.tv_hot);

        // The rank is one-based, so position 0 shows "1." and position 9 shows "10.".
        tvNum.setText(position + 1 + ".");
        tvIdiom.setText(idiomBean.getName());
        // Both branches set the colour and the badge visibility because row holders are reused.
        // Positions 0 to 2 get the highlight, and INVISIBLE keeps the badge's space so the names
        // stay aligned.
        if (position <= 2) {
            tvNum.setTextColor(Color.parseColor("#FF4026"));
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvNum.setTextColor(Color.parseColor("#1A1A1A"));
            tvHot.setVisibility(View.INVISIBLE);
        }
    }

    public void setList(List<IdiomBean> list) {
        this.list = list;
        this.realDatas = list;
        this.notifyDataSetChanged();
    }
}

/*
 * Binds each AVBean in a catalog list to a row showing its name, two labels shown or removed
 * according to the item's finish and last flags, and a play icon and name colour chosen by whether
 * the item is playing. Every branch sets both states, so a recycled row never keeps the previous
 * item's visibility, icon or colour.
 */
package com.miteren.koudai.expandmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ExpandCatalogAdapter extends BaseRecyclerAdapter<AVBean> {


    public ExpandCatalogAdapter(Context context, List<AVBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, AVBean item, int position, boolean isScrolling) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvIsFinish = holder.getView(R.id.tv_is_finish);
        TextView tvLastPosition = holder.getView(R.id.tv_last_position);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        tvName.setText(item.getName());
        // GONE rather than INVISIBLE, so a hidden label takes no space in the row.
        if (item.isIs_finish()) {
            tvIsFinish.setVisibility(View.VISIBLE);
        } else {
            tvIsFinish.setVisibility(View.GONE);
        }
        if (item.isIs_last()) {
            tvLastPosition.setVisibility(View.VISIBLE);
        } else {
            tvLastPosition.setVisibility(View.GONE);
        }
        // The icon background and the name colour switch together, so the playing row differs in
        // both.
        if (item.isPlaying()) {
            ivPlay.setBackgroundResource(R.mipmap.expend_playyellow1);
            tvName.setTextColor(Color.parseColor("#E4AF0D"));
        } else {
            ivPlay.setBackgroundResource(R.mipmap.expend_list_playgrey);
            tvName.setTextColor(Color.parseColor("#1A1A1A"));
        }

    }
}

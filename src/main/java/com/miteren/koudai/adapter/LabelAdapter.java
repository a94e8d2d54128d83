/*
 * Binds named labels as rounded chips and gives selected labels the fbc631 background with dark
 * text.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class LabelAdapter extends BaseRecyclerAdapter<IdAndNameBean> {
    public LabelAdapter(Context context, List<IdAndNameBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdAndNameBean item, int position, boolean isScrolling) {
        TextView tvGrade = holder.getView(R.id.tv_grade);
        tvGrade.setText(item.getName());
        // Both branches set the colour and the background, so reused holders never keep another
        // row's selected look.
        if (item.isSelect()) {
            tvGrade.setBackgroundResource(R.drawable.shape_corner_25_fbc631);
            tvGrade.setTextColor(Color.parseColor("#3B2A0F"));
        } else {
            tvGrade.setTextColor(Color.parseColor("#4D4D4D"));
            tvGrade.setBackgroundResource(R.drawable.shape_corner_25_dbdbdb);
        }
    }
}

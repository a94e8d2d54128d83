/*
 * Binds grade labels as rounded chips and gives selected grades the fbc631 background with dark
 * text.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.miteren.koudai.Bean.LableBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class GradeAdapter extends BaseRecyclerAdapter<LableBean> {
    public GradeAdapter(Context context, List<LableBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, LableBean item, int position, boolean isScrolling) {
        TextView tvGrade = holder.getView(R.id.tv_grade);
        tvGrade.setText(item.getGrade());
        // Both branches set the text colour and the background, so a reused holder never keeps
        // another row's selection look.
        if (item.isSelect()) {
            tvGrade.setBackgroundResource(R.drawable.shape_corner_25_fbc631);
            tvGrade.setTextColor(Color.parseColor("#3B2A0F"));
        } else {
            tvGrade.setTextColor(Color.parseColor("#4D4D4D"));
            tvGrade.setBackgroundResource(R.drawable.shape_corner_25_dbdbdb);
        }
    }
}

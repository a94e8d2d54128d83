/*
 * Options of an answered single-choice question in the analysis: each row shows its letter and
 * text; the row at rightPosition is marked as the right answer (green), the row at errorPosition
 * as the user's wrong choice (red). -1 marks none.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class AnalysisSingleAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;
    private int rightPosition;
    private int errorPosition;

    public AnalysisSingleAdapter(Context context, List<String> list, int rightPosition, int errorPosition, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
        this.rightPosition = rightPosition;
        this.errorPosition = errorPosition;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        if (position == rightPosition) {
            //正确答案
            ll_root.setBackgroundResource(R.drawable.shape_green_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (position == errorPosition) {
            //用户选错的答案
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_bg));
        }
    }
}

/*
 * Options of an answered multiple-choice question in the analysis: each row shows its letter and
 * text; rows whose index is in rightPositionList are marked right (green), those in
 * errorPositionList as the user's wrong choices (red).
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

/**
 * Reads both index lists only inside convert and never changes them.
 */
public class Analysis01Adapter extends BaseRecyclerAdapter<String> {

    /**
     * Kept only to look up text colours in convert.
     */
    private Context mContext;
    private List<Integer> rightPositionList;
    private List<Integer> errorPositionList;

    public Analysis01Adapter(Context context, List<String> list, List<Integer> rightPositionList,
                             List<Integer> errorPositionList, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
        this.rightPositionList = rightPositionList;
        this.errorPositionList = errorPositionList;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // The label is the letter from StringUtils.getABCForPosition for this index, then ". " and
        // the option text. For position 0 and item "cat", that is getABCForPosition(0) + ". cat".
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // contains boxes position to an Integer and compares by value. The right check runs first,
        // so an index found in both lists is drawn green.
        if (rightPositionList.contains(position)) {
            ll_root.setBackgroundResource(R.drawable.shape_green_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (errorPositionList.contains(position)) {
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_bg));
        }
    }
}

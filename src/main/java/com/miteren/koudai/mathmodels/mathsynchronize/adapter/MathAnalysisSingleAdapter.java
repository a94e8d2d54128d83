/*
 * Styles each option row of a single-choice analysis list by comparing the row position with two
 * indices fixed at construction. One row gets the right-answer style, one gets the wrong-choice
 * style, and all others stay plain. The option text comes straight from the list item with a
 * letter label in front. No setters exist, so other indices need a new adapter.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

/**
 * 数学单选题解析的选项：每行显示字母和选项（公式），rightPosition 行标为正确答案（绿），
 * errorPosition 行标为用户选错的答案（红），-1 表示没有。
 */
public class MathAnalysisSingleAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Kept here for resource lookups of text colors in convert.
     */
    private Context mContext;
    private int rightPosition;
    private int errorPosition;

    public MathAnalysisSingleAdapter(Context context, List<String> list, int rightPosition, int errorPosition, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
        this.rightPosition = rightPosition;
        this.errorPosition = errorPosition;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // The label is StringUtils.getABCForPosition(position) followed by ". " and the item, so
        // position 1 with item "x+1" gives that label, then ". x+1".
        tv_name.setText(StringUtils.getABCForPosition(position) + ". " + item);
        // rightPosition is tested first, so if both indices are equal, e.g. 2 and 2, row 2 shows
        // the green style, not the error style.
        if (position == rightPosition) {
            //正确答案
            ll_root.setBackgroundResource(R.drawable.shape_green_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (position == errorPosition) {
            //用户选错的答案
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            // Every branch sets both background and text color, so a recycled row never keeps
            // another row's styling.
            ll_root.setBackgroundResource(R.drawable.shape_litte_f0f0f0_20_pull);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_bg));
        }
    }
}

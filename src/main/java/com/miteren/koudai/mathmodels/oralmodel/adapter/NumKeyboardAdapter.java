/*
 * Renders each key of a numeric keypad by giving its TextView a background image chosen from the
 * key string: the digits 0 to 9, "." and "X" each map to their own mipmap resource.
 */
package com.miteren.koudai.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class NumKeyboardAdapter extends BaseRecyclerAdapter<String> {
    public NumKeyboardAdapter(Context mContext, List<String> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tv_num = holder.getView(R.id.tv_num);
        // The checks are separate ifs on distinct strings, so at most one matches; a string not
        // listed sets no background, and the view keeps whichever one it already had.
        if (item.equals("1"))
            tv_num.setBackgroundResource(R.mipmap.sgs_214);
        if (item.equals("2"))
            tv_num.setBackgroundResource(R.mipmap.sgs_215);
        if (item.equals("3"))
            tv_num.setBackgroundResource(R.mipmap.sgs_216);
        if (item.equals("0"))
            tv_num.setBackgroundResource(R.mipmap.sgs_213);
        if (item.equals("4"))
            tv_num.setBackgroundResource(R.mipmap.sgs_217);
        if (item.equals("5"))
            tv_num.setBackgroundResource(R.mipmap.sgs_218);
        if (item.equals("6"))
            tv_num.setBackgroundResource(R.mipmap.sgs_219);
        if (item.equals("."))
            tv_num.setBackgroundResource(R.mipmap.sgs_223);
        if (item.equals("7"))
            tv_num.setBackgroundResource(R.mipmap.sgs_220);
        if (item.equals("8"))
            tv_num.setBackgroundResource(R.mipmap.sgs_221);
        if (item.equals("9"))
            tv_num.setBackgroundResource(R.mipmap.sgs_222);
        if (item.equals("X"))
            tv_num.setBackgroundResource(R.mipmap.sgs_209);
    }
}

/*
 * Binds one answered oral-arithmetic item to a result row. The stem is split at its \square answer
 * marker, and the text around the marker fills the left and right formula views. With one stem
 * piece the answer goes in the right view and the middle view is hidden; with two pieces it goes
 * in the middle view. Whether the item is marked right decides three things: expected or submitted
 * answer, its color, and the icon set on iv_isTrue. An empty answer shows as a black "?".
 */
package com.miteren.koudai.mathmodels.oralmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class MathOralResultAdapter extends BaseRecyclerAdapter<TopicBean> {
    public MathOralResultAdapter(Context mContext, List<TopicBean> mList, int layoutId) {
        super(mContext, mList, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TopicBean item, int position, boolean isScrolling) {
        FlexibleRichTextView frtv_left = holder.getView(R.id.frtv_left);
        FlexibleRichTextView frtv_middle = holder.getView(R.id.frtv_middle);
        FlexibleRichTextView frtv_right = holder.getView(R.id.frtv_right);
        ImageView iv_isTrue = holder.getView(R.id.iv_isTrue);
        // The regex matches the literal text \square: "3+\square=5" gives ["3+", "=5"], while
        // "3+5=\square" gives ["3+5="] because split drops trailing empty strings, and a stem that
        // is only "\square" gives an empty array.
        String[] temp = item.getStem().split("\\\\square");          //拆分题干
        String trueResult = item.getTrue_result().get(0);
        String falesResult = item.getTest_result();
        if (temp.length <= 1) {     //判断是否只要求填一个数
            // Each "#" becomes an underline placeholder and the $ delimiters make the view render
            // a formula; the empty-array case leaves the left view blank.
            frtv_left.setText(temp.length == 0 ? "" : "$" +temp[0].replace("#", "▁▁") + "$");
            frtv_middle.setVisibility(View.GONE);
            if (item.isIs_right()) {        //判断答题是否完全正确
                if (!StringUtils.isEmpty(trueResult)) {             //判断是否返回正确答案
                    frtv_right.setText("$" + item.getTrue_result().get(0) + "$");
                    frtv_right.setTextColor(Color.parseColor("#06D060"));
                } else {
                    frtv_right.setText("$?$");
                    frtv_right.setTextColor(Color.parseColor("#000000"));
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_125);
            } else {
                if (!StringUtils.isEmpty(falesResult)) {            //判断是否提交错误答案
                    frtv_right.setText("$" + item.getTest_result() + "$");
                    frtv_right.setTextColor(Color.parseColor("#ffda2626"));
                } else {
                    frtv_right.setText("$?$");
                    frtv_right.setTextColor(Color.parseColor("#000000"));
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_189);
            }
        } else {    //判断是否要求填两个数
            frtv_middle.setVisibility(View.VISIBLE);
            // A stem starting with the marker keeps an empty first piece, e.g. "\square+2=5" gives
            // ["", "+2=5"], so the left view is cleared.
            if (StringUtils.isEmpty(temp[0])) {         //输入框在最前的情况
                frtv_left.setText("");

            } else {                                    //输入框在中间的情况
                frtv_left.setText("$" + temp[0].replace("#", "▁▁") + "$");
            }
            // Takes everything after the first \square rather than temp[1], so "3+\square=5" shows
            // "=5"; the color is reset to black because this view may hold an answer color from an
            // earlier bind.
            frtv_right.setText("$" +item.getStem().substring(item.getStem().indexOf("\\square") + "\\square".length()).replace("#", "▁▁")+ "$");
            frtv_right.setTextColor(Color.parseColor("#000000"));
            if (item.isIs_right()) {        //判断答题是否完全正确
                if (!StringUtils.isEmpty(trueResult)) {             //判断是否返回正确答案
                    frtv_middle.setText("$" + item.getTrue_result().get(0) + "$");
                    frtv_middle.setTextColor(Color.parseColor("#06D060"));
                } else {
                    frtv_middle.setText("$?$");
                    frtv_middle.setTextColor(Color.parseColor("#000000"));
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_125);
            } else {
                if (!StringUtils.isEmpty(falesResult)) {            //判断是否提交错误答案
                    frtv_middle.setText("$" + item.getTest_result() + "$");
                    frtv_middle.setTextColor(Color.parseColor("#ffda2626"));
                } else {
                    frtv_middle.setText("$?$");
                    frtv_middle.setTextColor(Color.parseColor("#000000"));
                }
                iv_isTrue.setBackgroundResource(R.mipmap.sgs_189);
            }
        }
    }
}

/*
 * Draws a word or phrase as one cell per character, where the adapter's own list gives each cell's
 * character and setData supplies a second list read at the same indices. Once that second list is
 * set, its entries replace the shown text. setColorChange turns on red marking of cells that
 * differ from it. Spaces and the listed punctuation marks always show their own character on white
 * with v_view hidden.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class WordSpellAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    private boolean colorIsChange;
    private ColorStateList defaultTextColor;
    /**
     * Holds a copy of the list given to setData. Once it is non-empty or colorIsChange is on,
     * convert reads it with get(position), so it needs at least as many entries as the adapter has
     * rows.
     */
    List<String> returnString = new ArrayList<>();

    public WordSpellAdapter(Context context, List<String> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        RelativeLayout ll_one_word = holder.getView(R.id.ll_one_word);
        View v_view = holder.getView(R.id.v_view);

        // Only the cell's own character is lowercased, so item "A" against entry "a" stays
        // unmarked, but item "a" against entry "A" turns red.
        if (defaultTextColor == null) {
            defaultTextColor = tv_name.getTextColors();
        }
        if (colorIsChange && !item.toLowerCase().equals(returnString.get(position))) {
            tv_name.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            tv_name.setTextColor(defaultTextColor);
        }
        // With a non-empty list from setData, every cell shows the entry at its own index on the
        // bgc_eeeeee background with v_view visible.
        if (returnString.size() != 0) {
            tv_name.setText(returnString.get(position));
            v_view.setVisibility(View.VISIBLE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.bgc_eeeeee));
        }
        // The checks below run after the one above and override it. For a space, an empty string
        // or the listed punctuation, the cell shows its own character on white with v_view hidden,
        // whatever setData supplied.
        if (item.equals("") || item.equals(" ") || item == "" || item == " " || item.isEmpty()) {
            Logger.e("===========走啦空格=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("=") || item == "=") {
            Logger.e("===========走啦=号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (item.equals("\'") || item == "\'") {
            Logger.e("===========走啦'号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals(".") || item == ".") {
            Logger.e("===========走啦点.号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("-") || item == "-") {
            Logger.e("===========走啦点.号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("…") || item == "…") {
            Logger.e("===========走啦点…号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("(") || item == "(") {
            Logger.e("===========走啦点(号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals(")") || item == ")") {
            Logger.e("===========走啦点(号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (item.equals("?") || item == "?") {
            Logger.e("===========走啦?号=======");
            tv_name.setText(item);
            v_view.setVisibility(View.GONE);
            ll_one_word.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    /**
     * The entries are copied into returnString, so later changes to the caller's list do not reach
     * the cells until setData is called again.
     */
    public void setData(List<String> s) {
        returnString.clear();
        returnString.addAll(s);

        notifyDataSetChanged();
    }

    public void setColorChange(boolean b) {
        colorIsChange = b;
        notifyDataSetChanged();
    }
}

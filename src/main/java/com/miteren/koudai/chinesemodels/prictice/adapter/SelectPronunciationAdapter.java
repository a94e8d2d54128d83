/*
 * Draws a pick-the-pronunciation exercise: each row shows a character or word, with '&' removed,
 * above its reading options built as tappable TextViews at run time. The row list, the option
 * lists in mTwo_result, the answers in mTrue_result and the user's picks in mMyResultList are all
 * indexed by row position. Tapping an option records it in mMyResultList, redraws the list and
 * reports the choice to the listener. In parsing or show-error mode taps are ignored, and a chosen
 * option that differs from the true answer gets the error background.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 看字选拼音：每一行一个字（词），下面是它的几个读音，点选其中一个，"&"表示还没有选
 */
public class SelectPronunciationAdapter extends BaseRecyclerAdapter<String> {
    private List<List<String>> mTwo_result; //每个字的读音选项
    /**
     * The correct reading for each row, compared with the chosen option.
     */
    private List<String> mTrue_result;
    /**
     * The user's pick for each row, where "&" means nothing is picked yet.
     */
    private List<String> mMyResultList = new ArrayList<>();
    private boolean isParsing;
    private boolean showError;
    private OnSelectClickListener mOnSelectClickListener;

    public SelectPronunciationAdapter(Context context, List<String> list, List<List<String>> two_result, List<String> true_result, int layoutId, boolean isParsing) {
        super(context, list, layoutId);
        this.mTwo_result = two_result;
        this.mTrue_result = true_result;
        this.isParsing = isParsing;
        // Adds one "&" per row counted by getItemCount() at this point, so every row starts
        // unselected.
        for (int i = 0; i < getItemCount(); i++) {
            mMyResultList.add("&");
        }
    }

    /**
     * Replaces the list by reference, and later taps write into the caller's list. It needs one
     * entry per row, or get(position) fails in convert.
     */
    public void setMyResultList(List<String> myResultList) {
        this.mMyResultList = myResultList;
        notifyDataSetChanged();
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyDataSetChanged();
    }

    public void setOnckListener(OnSelectClickListener onSelectClickListener) {
        mOnSelectClickListener = onSelectClickListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
        holder.setText(R.id.tv_word, item.replace("&", ""));
        LinearLayout llSpell = holder.getView(R.id.ll_spell);
        // Options are rebuilt on each bind, so the views a recycled row held before are removed
        // first.
        llSpell.removeAllViews();
        final String myResult = mMyResultList.get(position);
        for (final String spell : mTwo_result.get(position)) {
            TextView tvSpell = new TextView(context);
            tvSpell.setPadding(15, 10, 15, 10);
            tvSpell.setText(spell);
            // Only the chosen option gets a background; all other options keep the default.
            if (spell.equals(myResult)) {
                //答错的在解析或显示错误时标红
                if ((isParsing || showError) && !spell.equals(mTrue_result.get(position))) {
                    tvSpell.setBackgroundResource(R.drawable.shape_corner_25_btn_error);
                } else {
                    tvSpell.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
                }
            }
            tvSpell.setTextColor(Color.BLACK);
            tvSpell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Answers are locked while reviewing, so a tap neither changes the pick nor
                    // reaches the listener.
                    if (isParsing || showError) {
                        return;
                    }
                    mMyResultList.set(position, spell);
                    // The whole list is redrawn so the old option loses its highlight and the new
                    // one gains it.
                    notifyDataSetChanged();
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.onSelectClickListener(position, spell);
                    }
                }
            });
            llSpell.addView(tvSpell);
        }
    }

    public interface OnSelectClickListener {
        void onSelectClickListener(int position, String selectWord);
    }
}

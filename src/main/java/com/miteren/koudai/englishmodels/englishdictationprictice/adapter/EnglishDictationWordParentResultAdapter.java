/*
 * Renders the result list of a parent-side dictation, one row per word with its text and an
 * add/remove toggle for the new-word book that is always shown. The toggle's label and colour come
 * from the bean's is_strange flag, and a tap is passed with the bean and its position to a
 * listener the host screen registers. The adapter only reads the bean; changing is_strange and
 * rebinding is left to the listener's owner.
 */
package com.miteren.koudai.englishmodels.englishdictationprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishDictationWordParentResultAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {

    public EnglishDictationWordParentResultAdapter(Context context, List<WordUnitBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tv_spell = holder.getView(R.id.tv_spell);
        TextView tvAddOrRemove = holder.getView(R.id.tv_add_or_remove);
        ConstraintLayout itemBase = holder.getView(R.id.item_base);

        // Only the word text is filled in; row background and toggle visibility are never changed
        // here, so they stay as the layout defines them.
        tvWord.setText(item.getWord());

        // Both branches set text and colour, keeping a reused row from showing the previous word's
        // label.
        if (item.isIs_strange()) {
            tvAddOrRemove.setText("移出生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#2B7BFF"));
        } else {
            tvAddOrRemove.setText("加入生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#FF624D"));
        }

        // The listener is rebuilt on every bind so it refers to the current item and position.
        tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until setOnAddOrRemoveClickListener has been called.
                if (mOnAddOrRemoveClickListener != null) {
                    mOnAddOrRemoveClickListener.addOrRemove(item, position);
                }
            }
        });

    }

    private OnAddOrRemoveClickListener mOnAddOrRemoveClickListener;

    public void setOnAddOrRemoveClickListener(OnAddOrRemoveClickListener onAddOrRemoveClickListener) {
        this.mOnAddOrRemoveClickListener = onAddOrRemoveClickListener;
    }

    /**
     * Callers receive the position as bound, which can differ from the adapter position if the
     * list changed since.
     */
    public interface OnAddOrRemoveClickListener {
        void addOrRemove(WordUnitBean.ListBean listBean, int position);
    }
}

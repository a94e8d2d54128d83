/*
 * Renders one row per word in a parent-side dictation word list, showing the word and, only on
 * rows marked as selected, an add/remove toggle for the new-word book. Binding reads the bean's
 * select flag and is_strange flag to pick background, visibility, label and colour. Taps on the
 * toggle are forwarded unchanged to a listener set by the host screen, which owns any change to
 * the bean and any refresh of the list.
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

public class EnglishDictationWordParentAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {

    public EnglishDictationWordParentAdapter(Context context, List<WordUnitBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Every visual property is set in both branches because row views are reused; a recycled row
     * that was selected would otherwise keep its grey background and visible toggle.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tvAddOrRemove = holder.getView(R.id.tv_add_or_remove);
        ConstraintLayout itemBase = holder.getView(R.id.item_base);

        tvWord.setText(item.getWord());

        if (item.isSelect()) {
            itemBase.setBackgroundColor(Color.parseColor("#F0F2F5"));
            tvAddOrRemove.setVisibility(View.VISIBLE);
            // The label reflects is_strange at bind time: a word already in the book offers
            // removal, any other offers adding.
            if (item.isIs_strange()) {
                tvAddOrRemove.setText("移出生字本");
                tvAddOrRemove.setTextColor(Color.parseColor("#2B7BFF"));
            } else {
                tvAddOrRemove.setText("加入生字本");
                tvAddOrRemove.setTextColor(Color.parseColor("#FF624D"));
            }
        } else {
            itemBase.setBackgroundColor(Color.WHITE);
            tvAddOrRemove.setVisibility(View.GONE);
        }

        // A fresh listener is attached on each bind so it captures this item and this position
        // rather than those of the row's previous occupant.
        tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the tap is ignored.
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
     * The adapter never flips is_strange itself, so the implementer must update the bean and
     * rebind the row for the label to change.
     */
    public interface OnAddOrRemoveClickListener {
        void addOrRemove(WordUnitBean.ListBean listBean, int position);
    }
}

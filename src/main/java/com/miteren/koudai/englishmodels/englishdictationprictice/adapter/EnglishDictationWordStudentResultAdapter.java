/*
 * Renders a student-side dictation result list, one row per word with its text and an add/remove
 * toggle for the new-word book. The toggle's label and colour follow the bean's is_strange flag,
 * and a tap passes the bean and its bound position to a listener registered by the host screen.
 * Row background and toggle visibility are left as the layout defines them, and the bean is only
 * read here.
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

public class EnglishDictationWordStudentResultAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {

    public EnglishDictationWordStudentResultAdapter(Context context, List<WordUnitBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tv_spell = holder.getView(R.id.tv_spell);
        TextView tvAddOrRemove = holder.getView(R.id.tv_add_or_remove);
        ConstraintLayout itemBase = holder.getView(R.id.item_base);

        // Only the expected word is shown; no answer or correctness is displayed in this row.
        tvWord.setText(item.getWord());

        // Setting both text and colour in each branch prevents a reused row from carrying over the
        // previous word's toggle state.
        if (item.isIs_strange()) {
            tvAddOrRemove.setText("移出生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#2B7BFF"));
        } else {
            tvAddOrRemove.setText("加入生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#FF624D"));
        }

        // The listener is recreated on each bind so it carries this row's item and position, not
        // stale ones.
        tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are silently ignored.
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
     * The position given is the one at bind time; callers that insert or remove rows should rebind
     * before relying on it.
     */
    public interface OnAddOrRemoveClickListener {
        void addOrRemove(WordUnitBean.ListBean listBean, int position);
    }
}

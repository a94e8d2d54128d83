/*
 * Result-list version of the word and pinyin row. Here the add/remove label is always shown, with
 * its text and color chosen only by the strange flag. Taps are handed to the registered listener
 * together with the bean and its position.
 */
package com.miteren.koudai.chinesemodels.dictationprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class DictationWordParentResultAdapter extends BaseRecyclerAdapter<DictationWordBean> {

    private OnAddOrRemoveClickListener mOnAddOrRemoveClickListener;

    public DictationWordParentResultAdapter(Context context, List<DictationWordBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DictationWordBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tvSpell = holder.getView(R.id.tv_spell);
        TextView tvAddOrRemove = holder.getView(R.id.tv_add_or_remove);
        ConstraintLayout view = holder.getView(R.id.item_base);

        tvWord.setText(item.getWord());
        tvSpell.setText(item.getPinyin());

        // Both branches set text and color because holders are recycled and would otherwise keep
        // the previous row's label.
        if (item.isIs_strange()) {
            tvAddOrRemove.setText("移出生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#2B7BFF"));
        } else {
            tvAddOrRemove.setText("加入生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#FF624D"));
        }

        tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, a tap does nothing. The position passed is the one
                // captured when this row was bound, and the listener is expected to change the
                // bean and trigger a refresh.
                if (mOnAddOrRemoveClickListener != null) {

                    mOnAddOrRemoveClickListener.addOrRemove(item, position);
                }
            }
        });
    }

    public void setOnAddOrRemoveClickListener(OnAddOrRemoveClickListener onAddOrRemoveClickListener) {
        mOnAddOrRemoveClickListener = onAddOrRemoveClickListener;
    }

    public interface OnAddOrRemoveClickListener {
        void addOrRemove(DictationWordBean item, int position);
    }
}

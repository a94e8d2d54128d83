/*
 * Shows each word with its pinyin. Only rows whose current-select flag is set get a tinted
 * background and a visible add/remove label, whose text and color follow the strange flag: remove
 * when the word is already in the notebook, add otherwise. The adapter changes no data itself.
 * Taps on the label are passed, with the bean and its bind-time position, to the listener
 * registered through the setter, and that listener must update the bean and refresh the list.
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

public class DictationWordParentAdapter extends BaseRecyclerAdapter<DictationWordBean> {

    private OnAddOrRemoveClickListener mOnAddOrRemoveClickListener;

    public DictationWordParentAdapter(Context context, List<DictationWordBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, DictationWordBean item, int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tvSpell = holder.getView(R.id.tv_spell);
        TextView tvAddOrRemove = holder.getView(R.id.tv_add_or_remove);
        ConstraintLayout itemBase = holder.getView(R.id.item_base);

        tvWord.setText(item.getWord());
        tvSpell.setText(item.getPinyin());

        // Unselected rows use GONE rather than INVISIBLE, so the label takes no space. The white
        // background is set explicitly here because a recycled holder may still carry the tinted
        // one.
        if (item.isCurrent_is_select()) {
            //选中
            itemBase.setBackgroundColor(Color.parseColor("#F0F2F5"));
            tvAddOrRemove.setVisibility(View.VISIBLE);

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

        tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

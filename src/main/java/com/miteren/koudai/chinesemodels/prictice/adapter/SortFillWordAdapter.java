/*
 * Draws an ordering question: each row shows a sentence, with a tappable slot in front of it for
 * the order number. A "&" answer leaves the slot empty. In parsing or show-error mode a slot whose
 * answer differs from the true result turns red. A tap sends the slot view, the sentence and the
 * position to the listener, which fills in the number.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.SortFillWordBean;

import java.util.List;

/**
 * 排序题：每一行是一个句子和它前面的序号空格，"&"表示还没有填
 */
public class SortFillWordAdapter extends BaseRecyclerAdapter<SortFillWordBean> {
    private boolean isParsing;
    private boolean showError;
    private OnFillClickListener mOnFillClickListener;

    public SortFillWordAdapter(Context context, List<SortFillWordBean> list, int layoutId, boolean isParsing) {
        super(context, list, layoutId);
        this.isParsing = isParsing;
    }

    public void setShowError(boolean showError) {
        // Does not refresh the list, so the caller must notify the adapter before the colours
        // change.
        this.showError = showError;
    }

    public void setOnckListener(OnFillClickListener onFillClickListener) {
        mOnFillClickListener = onFillClickListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final SortFillWordBean item, final int position, boolean isScrolling) {
        final TextView tvWord = holder.getView(R.id.tv_word);
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        // The not-filled mark "&" shows as an empty slot instead of the mark itself.
        if ("&".equals(item.getMyResult())) {
            tvWord.setText("");
        } else {
            tvWord.setText(item.getMyResult());
        }
        //解析或者显示错误时，答错的标红
        if ((isParsing || showError) && !item.getTrueResult().equals(item.getMyResult())) {
            // An empty slot still holds "&", so it is red unless the true result is also "&".
            tvWord.setTextColor(Color.RED);
        } else {
            tvWord.setTextColor(Color.BLACK);
        }
        tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFillClickListener != null) {
                    // The slot view is passed so the listener can write the chosen number into it
                    // directly.
                    mOnFillClickListener.onFillClickListener(tvWord, item.getContent(), position);
                }
            }
        });
    }

    public interface OnFillClickListener {
        void onFillClickListener(TextView wordView, String word, int position);
    }
}

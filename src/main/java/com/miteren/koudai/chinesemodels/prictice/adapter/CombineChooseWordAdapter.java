/*
 * Lists candidate words as tappable chips and reports a tap to a listener with the row position
 * and word. The chip whose text equals selectWord gets the yellow background and all others get
 * the normal one. Choosing a word and refreshing the list are both left to the caller.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 可选词语：点击一个词语时回调给使用者，当前选中的词语高亮
 */
public class CombineChooseWordAdapter extends BaseRecyclerAdapter<String> {
    private onClickListener mOnClickListener;
    /**
     * Compared with equals against each row's word. Every row that matches, including duplicates,
     * is highlighted.
     */
    private String selectWord = ""; //当前选中的词语

    public CombineChooseWordAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Does not refresh the list; the caller must notify the adapter before the highlight moves.
     */
    public void setSelectWord(String selectWord) {
        this.selectWord = selectWord;
    }

    public void setOnckListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final String item, final int position, boolean isScrolling) {
        TextView tvWord = holder.getView(R.id.tv_word);
        tvWord.setText(item);
        if (item.equals(selectWord)) {
            tvWord.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
        } else {
            tvWord.setBackgroundResource(R.drawable.shape_corner_25_btn_normal);
        }
        // A new listener is set on every bind, so a recycled view reports its current position and
        // word, not those of an earlier row.
        tvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(position, item);
                }
            }
        });
    }

    public interface onClickListener {
        void onClickListener(int position, String result);
    }
}

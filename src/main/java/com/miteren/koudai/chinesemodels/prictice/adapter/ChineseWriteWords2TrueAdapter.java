/*
 * Shows the answer sheet for a word-building exercise. Each row pairs a prompt string with the
 * correct character taken from a parallel list of WriteWordBean. The character appears in a
 * PointView over a fixed background.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.WriteWordBean;
import com.miteren.koudai.widget.PointView;

import java.util.List;

/**
 * 组词的正确答案：每一行是题目文字和同位置的正确的字
 */
public class ChineseWriteWords2TrueAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Parallel to the adapter's string list: the bean at index i gives the correct character for
     * row i. It must hold at least as many entries as there are rows, or get(position) fails.
     */
    private List<WriteWordBean> mWriteWordBeans;

    public ChineseWriteWords2TrueAdapter(Context context, List<String> list, List<WriteWordBean> writeWordBeans, int layoutId) {
        super(context, list, layoutId);
        this.mWriteWordBeans = writeWordBeans;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Removes every '#' placeholder from the prompt, so "a#b" shows as "ab". The answer
        // character appears separately in tv_word.
        holder.setText(R.id.tv_content, item.replace("#", ""));
        PointView tvWord = holder.getView(R.id.tv_word);
        tvWord.setText(mWriteWordBeans.get(position).getTrueword());
        tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
    }
}

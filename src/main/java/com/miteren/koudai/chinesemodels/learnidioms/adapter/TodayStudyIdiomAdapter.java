/*
 * Lays out one idiom per row across four fixed character cells, each with its own pinyin cell. It
 * splits the name into characters and the pinyin into space-separated syllables, then fills the
 * cells by index.
 */
package com.miteren.koudai.chinesemodels.learnidioms.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;

import java.util.List;

public class TodayStudyIdiomAdapter extends BaseRecyclerAdapter<IdiomBean> {

    public TodayStudyIdiomAdapter(Context context, List<IdiomBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomBean idiomBean, int position, boolean isScrolling) {
        TextView tv_pinyin1 = holder.getView(R.id.tv_pinyin1);
        TextView tv_pinyin2 = holder.getView(R.id.tv_pinyin2);
        TextView tv_pinyin3 = holder.getView(R.id.tv_pinyin3);
        TextView tv_pinyin4 = holder.getView(R.id.tv_pinyin4);

        TextView tv_word1 = holder.getView(R.id.tv_word1);
        TextView tv_word2 = holder.getView(R.id.tv_word2);
        TextView tv_word3 = holder.getView(R.id.tv_word3);
        TextView tv_word4 = holder.getView(R.id.tv_word4);

        String name = idiomBean.getName();
        // Each char fills the cell at its index. Characters beyond the fourth are ignored, and a
        // name shorter than four leaves the remaining cells untouched.
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 0) {
                tv_word1.setText(chars[i] + "");
            }
            if (i == 1) {
                tv_word2.setText(chars[i] + "");
            }
            if (i == 2) {
                tv_word3.setText(chars[i] + "");
            }
            if (i == 3) {
                tv_word4.setText(chars[i] + "");
            }
        }

        String pinyin = idiomBean.getPinyin();
        // Syllables are split on single spaces, so "a b c d" fills all four pinyin cells in order.
        // A double space would yield an empty syllable and shift the rest, and a fifth syllable is
        // dropped.
        String[] pinyins = pinyin.split(" ");
        for (int i = 0; i < pinyins.length; i++) {
            if (i == 0) {
                tv_pinyin1.setText(pinyins[i]);
            }
            if (i == 1) {
                tv_pinyin2.setText(pinyins[i]);
            }
            if (i == 2) {
                tv_pinyin3.setText(pinyins[i]);
            }
            if (i == 3) {
                tv_pinyin4.setText(pinyins[i]);
            }
        }
    }
}

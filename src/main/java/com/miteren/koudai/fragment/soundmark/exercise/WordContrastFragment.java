/*
 * Fills three text views with the sound-mark comparison's intro, pronunciation steps and contrast
 * words, joining each list into one block with joinLines. It reads only the bean passed to
 * getInstance.
 */
package com.miteren.koudai.fragment.soundmark.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Bean.DoInternationalListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;

import java.util.List;

/**
 * 音标对比第二页：两个音标的区别（compareIntro）、发音步骤（comparePronunciationStep）和对比单词（compareWords）
 */
public class WordContrastFragment extends BaseFragment {

    private DoInternationalListBean mBean;

    public static WordContrastFragment getInstance(DoInternationalListBean bean) {
        WordContrastFragment fragment = new WordContrastFragment();
        fragment.mBean = bean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_contrast, container, false);
        ((TextView) view.findViewById(R.id.tv_intro)).setText(joinLines(mBean.getCompareIntro()));
        ((TextView) view.findViewById(R.id.tv_step)).setText(joinLines(mBean.getComparePronunciationStep()));
        ((TextView) view.findViewById(R.id.tv_words)).setText(joinLines(mBean.getCompareWords()));
        return view;
    }

    /**
     * Puts a line break between entries but not after the last, so ["a", "b"] gives "a\nb". A null
     * or empty list gives an empty string, and a one-entry list gives that entry unchanged.
     */
    private String joinLines(List<String> lines) {
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                if (i > 0) {
                    builder.append("\n");
                }
                builder.append(lines.get(i));
            }
        }
        return builder.toString();
    }
}

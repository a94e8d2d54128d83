/*
 * Returns type 2, which ChineseErrorFragment sends in each request and hands to the adapter for
 * row taps.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook.fragment;

/**
 * 语文错题本：课后练习
 */
public class ChineseAfterErrorFragment extends ChineseErrorFragment {

    public static ChineseAfterErrorFragment getInstance() {
        return new ChineseAfterErrorFragment();
    }

    @Override
    protected int getType() {
        return 2;
    }
}

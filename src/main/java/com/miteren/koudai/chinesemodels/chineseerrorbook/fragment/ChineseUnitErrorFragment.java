/*
 * Subclass of ChineseErrorFragment whose only changes are getType returning 0 and a no-argument
 * getInstance factory.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook.fragment;

/**
 * 语文错题本：单元测试
 */
public class ChineseUnitErrorFragment extends ChineseErrorFragment {

    public static ChineseUnitErrorFragment getInstance() {
        return new ChineseUnitErrorFragment();
    }

    @Override
    protected int getType() {
        return 0;
    }
}

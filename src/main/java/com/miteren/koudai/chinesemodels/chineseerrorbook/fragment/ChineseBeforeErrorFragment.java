/*
 * Returns type 1, so ChineseErrorFragment requests before-class records and its rows report type 1
 * on tap.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook.fragment;

/**
 * 语文错题本：课前小练
 */
public class ChineseBeforeErrorFragment extends ChineseErrorFragment {

    public static ChineseBeforeErrorFragment getInstance() {
        return new ChineseBeforeErrorFragment();
    }

    @Override
    protected int getType() {
        return 1;
    }
}

/*
 * Pager adapter of the analysis screens: one page per analysis fragment, in the order of the list
 * it is given.
 */
package com.miteren.koudai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AnalysisAnswerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;

    public AnalysisAnswerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

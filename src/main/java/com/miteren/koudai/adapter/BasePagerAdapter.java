/*
 * Serves a list of fragments as ViewPager pages and titles page i with titles[i]. The count comes
 * from the fragment list alone.
 */
package com.miteren.koudai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 适配器，标题按下标对应页面
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    /**
     * Indexed by position with no bounds check. It needs at least as many entries as there are
     * fragments, or getPageTitle throws for the later pages.
     */
    private String[] mTitles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}

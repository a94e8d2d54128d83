/*
 * Supplies a pager with a fixed list of fragments, one page per entry: getItem returns the
 * fragment at the requested index and getCount is the list size, both read from the list handed to
 * the constructor.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 做题页面的Fragment适配器，每题一页
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * Only the reference is stored, so entries the caller adds or removes are seen by the next
     * getItem and getCount calls.
     */
    private List<Fragment> mFragments;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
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

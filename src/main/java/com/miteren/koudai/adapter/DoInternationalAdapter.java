/*
 * Serves the given fragments as ViewPager pages, page i being fragment i, with the count read from
 * the list size.
 */
package com.miteren.koudai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 音标对比练习的页面适配器：音标页、单词对比页、每道练习一页
 */
public class DoInternationalAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference. getItem and getCount read it directly each time.
     */
    private List<Fragment> mFragments;

    public DoInternationalAdapter(FragmentManager fm, List<Fragment> fragments) {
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

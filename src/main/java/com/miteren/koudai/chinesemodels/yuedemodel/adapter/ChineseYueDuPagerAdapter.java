/*
 * Feeds a ViewPager the fragments of a caller-supplied list through FragmentPagerAdapter. The list
 * and the titles array are stored as references, not copies, so getCount and getItem read them as
 * they stand at call time.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 悦读有声列表页的ViewPager：一页一个Fragment，标题取titles里同一位置的（没有标题时为空）
 */
public class ChineseYueDuPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private String[] titles;

    public ChineseYueDuPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With a non-null titles array, it must have at least as many entries as mFragments.
        // Otherwise the title lookup for a later page throws ArrayIndexOutOfBoundsException.
        return titles == null ? "" : titles[position];
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

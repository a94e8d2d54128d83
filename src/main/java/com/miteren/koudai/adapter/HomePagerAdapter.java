/*
 * 首页顶部的分页：推荐、语文、英语、数学、拓展五页，标题按 HomeFragment 加入页面的顺序给出，
 * SlidingTabLayout 从这里读取。
 */
package com.miteren.koudai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed here and independent of the fragment list. getPageTitle indexes it by position, so a
     * list of more than five fragments throws for the later titles.
     */
    private String[] titles = {"推荐", "语文", "英语", "数学", "拓展"};
    private List<Fragment> mFragments;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the fragment list, not the titles array.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

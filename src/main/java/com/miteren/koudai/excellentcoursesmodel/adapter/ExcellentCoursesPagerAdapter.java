/*
 * Feeds a view pager from two parallel lists held by reference, so page i shows mFragments.get(i)
 * with the title mTitles.get(i).getName(). The page count comes from the fragment list alone.
 * mTitles therefore needs at least as many entries, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.miteren.koudai.excellentcoursesmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.miteren.koudai.Bean.IdAndNameBean;

import java.util.List;

/**
 * 精品课各类型的页面，标题为类型名
 */
public class ExcellentCoursesPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<IdAndNameBean> mTitles;

    public ExcellentCoursesPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<IdAndNameBean> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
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
        return mTitles.get(position).getName();
    }
}

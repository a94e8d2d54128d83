/*
 * Feeds a ViewPager from a fixed list of fragments and takes each page's title from the LableBean
 * at the same index. The page count follows the fragment list only, so whenever the label list is
 * non-empty it must be at least as long as the fragment list.
 */
package com.miteren.koudai.chinesemodels.parentread.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.miteren.koudai.Bean.LableBean;

import java.util.ArrayList;
import java.util.List;

public class ParentReadPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> mFragments;
    private List<LableBean> list;

    public ParentReadPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, List<LableBean> list) {
        super(fm);
        this.mFragments = mFragments;
        this.list = list;

    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty label list gives blank titles instead of an index error.
        if (list != null && list.size() > 0) {
            return list.get(position).getName();
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

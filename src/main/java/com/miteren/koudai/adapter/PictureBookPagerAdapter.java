/*
 * Serves one picture book card fragment per grade as pages, each titled with the grade of the
 * label at the same index.
 */
package com.miteren.koudai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.miteren.koudai.Bean.LableBean;

import java.util.ArrayList;
import java.util.List;

public class PictureBookPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private List<LableBean> list;

    public PictureBookPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<LableBean> list) {
        super(fm);
        this.mFragments = fragments;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (list != null && list.size() > position) {
            return list.get(position).getGrade();
        }
        return "";
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

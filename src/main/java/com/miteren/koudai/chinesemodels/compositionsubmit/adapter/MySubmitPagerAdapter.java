/*
 * Feeds a fixed list of fragments to a ViewPager, with a title for each page that a tab strip can
 * show. The page count follows the fragment list, and titles are read by position from a parallel
 * string list.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MySubmitPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> mFragments;
    private List<String> list;


    public MySubmitPagerAdapter( FragmentManager fm, ArrayList<Fragment> fragments, List<String> list) {
        super(fm);
        mFragments = fragments;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the caller's own instances. FragmentPagerAdapter asks for one only when it has
        // not kept a fragment for that position.
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        //设置标题
        if(list!=null && list.size()>0){
            return list.get(position);
        }else{
            return "";
        }

    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}

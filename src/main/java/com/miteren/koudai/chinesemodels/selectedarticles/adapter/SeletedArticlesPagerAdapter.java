/*
 * Serves a fixed list of fragments as pages, each titled with the grade of the label at the same
 * index.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.miteren.koudai.Bean.LableBean;

import java.util.ArrayList;
import java.util.List;

public class SeletedArticlesPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> mFragments;
    private List<LableBean> list;

    public SeletedArticlesPagerAdapter(FragmentManager fm, ArrayList<Fragment> Fragments, List<LableBean> list) {
        super(fm);
        this.mFragments = Fragments;
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no labels, every title is an empty string. Otherwise the labels list needs an entry
        // for each fragment index.
        if (list != null && list.size() > 0) {
            return list.get(position).getGrade();
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {

        // The page count comes from the fragments alone, not from the labels.
        return mFragments.size();
    }
}

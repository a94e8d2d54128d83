/*
 * Serves a fixed list of fragments as the pages of a reader: the click-read book pages
 * (ClickReadBookFragment) or the picture book pages (PictureBookFragment). The callers keep the
 * same list and call the fragments at a page's index directly, so page i is always fragment i.
 */
package com.miteren.koudai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ClickReadAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;

    public ClickReadAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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

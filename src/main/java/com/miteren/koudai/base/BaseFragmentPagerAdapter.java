/*
 * Pager adapter over a list of fragments that can lose pages while shown: removeFragment takes a
 * fragment out of the list, and after notifyDataSetChanged the pager drops its page, because each
 * page is keyed by its fragment rather than by its position.
 */
package com.miteren.koudai.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index == -1 ? PagerAdapter.POSITION_NONE : index;
    }

    /**
     * 删除一页，调用方随后调用notifyDataSetChanged
     */
    public void removeFragment(Fragment fragment) {
        mFragments.remove(fragment);
    }
}

/*
 * Shows two pages of GoodWorksFragment, created with arguments 2 and 3, under a two-tab strip
 * whose titles come from a fixed array. initView builds everything, and initData does nothing.
 */
package com.miteren.koudai.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.fragment.GoodWorksFragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

public class GoodWorksActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SlidingTabLayout upTabLayout;
    ViewPager vPager;

    private GoodWorksFragment mGoodWorksFragment2;
    private GoodWorksFragment mGoodWorksFragment3;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Indexed by page position, so it must keep the same length and order as mFragments; position
     * 0 is the fragment built with 2.
     */
    private final String[] mTitles = { "最赞","最新"};

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_good_works;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar,R.color.white);
        titleBar.setLeftClickListener(this);
        mGoodWorksFragment2 = GoodWorksFragment.getInstance(2);
        mGoodWorksFragment3 = GoodWorksFragment.getInstance(3);
        mFragments.add(mGoodWorksFragment2);
        mFragments.add(mGoodWorksFragment3);
        // Created after both fragments are added, since getCount reports the list's size.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // Linked after the pager has its adapter, because the tab strip reads the page titles from
        // it.
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private GoodWorksActivity.MyPagerAdapter mAdapter;
}

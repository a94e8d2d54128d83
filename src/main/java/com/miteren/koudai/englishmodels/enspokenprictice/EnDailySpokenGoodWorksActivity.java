/*
 * Shows selected spoken-English works on two swipeable tabs, each an
 * EnDailySpokenGoodWorksFragment created with a different argument. initView builds both fragments
 * into mFragments and hands them to a FragmentPagerAdapter. It then links the pager to the sliding
 * tab strip, which takes each tab's title from mTitles by position.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.englishmodels.enspokenprictice.fragment.EnDailySpokenGoodWorksFragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

/**
 * Describe: 日常口语精选作品
 */

public class EnDailySpokenGoodWorksActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    SlidingTabLayout upTabLayout;
    ViewPager vPager;
    RelativeLayout barLayout;


    private MyPagerAdapter mAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private EnDailySpokenGoodWorksFragment mGoodWorksFragment2;
    private EnDailySpokenGoodWorksFragment mGoodWorksFragment3;

    /**
     * Titles match mFragments by index: position 0 holds the fragment made with 2 and position 1
     * the one made with 3.
     */
    private final String mTitles[] = {
            "最赞", "最新"
    };


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_good_works;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mGoodWorksFragment2 = EnDailySpokenGoodWorksFragment.getInstance(2);
        mGoodWorksFragment3 = EnDailySpokenGoodWorksFragment.getInstance(3);
        mFragments.add(mGoodWorksFragment2);
        mFragments.add(mGoodWorksFragment3);

        // The adapter is set on the pager before setViewPager, because the tab strip builds its
        // tabs from the pager's adapter.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        //设置ViewPager的数据
        vPager.setAdapter(mAdapter);
        //设置TabLayout和ViewPager的绑定
        upTabLayout.setViewPager(vPager);
        //设置VIewPager显示第一个页面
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
            // Needs one title per fragment; a position past the end of mTitles would throw.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView, so each tab always shows the same fragment
            // object.
            return mFragments.get(position);
        }


    }

}

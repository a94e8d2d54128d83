/*
 * Hosts two tabs for browsing picture books by subject, the subject coming from the launching
 * intent. initView creates the theme-reading and graded-reading fragments with that subject, puts
 * them in mFragments, gives a pager adapter over that list to the ViewPager, links the sliding tab
 * strip, and selects the first page. onViewClicked closes the screen from the left icon or opens
 * search, passing the same subject along.
 */
package com.miteren.koudai.englishmodels.enpicturebook;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.SearchActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.widget.CustomTextView;

import java.util.ArrayList;

public class PictureBookMainActivity extends BaseActivity {


    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Titles are matched to mFragments by index, so their order must match the order fragments are
     * added in initView.
     */
    private final String[] mTitles = {
            "主题阅读", "分级阅读"
    };

    private String mSubject;
    SlidingTabLayout upTabLayout;
    ImageView ivLeft;
    CustomTextView tvRightTitle;
    ConstraintLayout titleBar;
    ViewPager vPager;
    private SubjectReadFragment mSubjectReadFragment;
    private LevelReadFragment mLevelReadFragment;
    private MyPagerAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book_main;
    }

    @Override
    public void initView() {
        mSubject = getIntent().getStringExtra("subject");
        setUpBarColor(R.id.titleBar, R.color.white);
        mSubjectReadFragment = SubjectReadFragment.getInstance(mSubject);
        mLevelReadFragment = LevelReadFragment.getInstance(mSubject);
        mFragments.add(mSubjectReadFragment);
        mFragments.add(mLevelReadFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // Linked after setAdapter because the tab strip reads its page count and titles from the
        // pager's adapter.
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments while titles come from mTitles; a third fragment
            // without a third title would throw in getPageTitle.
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

    public void onViewClicked(View view) {
        // The left icon only finishes; the search button forwards mSubject so search stays within
        // the same subject.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRightTitle:
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("subject", mSubject);
                startActivity(intent);
                break;
        }
    }
}

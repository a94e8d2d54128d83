/*
 * Shows the worked analysis of a finished reading exercise. The intent supplies a serialized
 * detail bean, a starting question index and a type. bindContent fills an upper pager with article
 * tabs, linked to a sliding tab strip. bindTopic fills a lower pager with one topic fragment per
 * question and opens it at the requested index. A bottom sheet, which can't be hidden, swaps its
 * arrow and drag-handle images to match its state. The view fields are filled by
 * EnReadingPricticeParsingActivity_ViewBinding, and initView uses them, so the binding must run
 * before initView.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.englishmodels.enreadingprictice.bean.EnReadingPricticeDetailBean;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读训练答题详情
 */
public class EnReadingPricticeParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

    /**
     * Layout views assigned by the binding class. They are dereferenced directly in initView and
     * bindData, so they must be non-null by then.
     */
    RelativeLayout titleBar;
    ImageView ivLeft;
    ImageView ivArrow;
    ImageView ivArrowBg;

    ViewPager mViewPager;

    ViewPager vPager;
    SlidingTabLayout upTabLayout;

    LinearLayout llBottomSheet;

    /**
     * Index of the question page to show first, taken from the "position" extra. The result screen
     * sends 0 for full analysis or the tapped circle's index.
     */
    private int mPosition;

    /**
     * Exercise detail from the "mListBean" extra. It supplies both the article texts and the
     * question list.
     */
    private EnReadingPricticeDetailBean mBean;

    /**
     * When equal to "en", two article tabs (reading and translation) are built; any other value
     * builds only the reading tab.
     */
    private String mType;

    /**
     * One topic fragment per question, in the same order as mBean.getList(); it backs mViewPager.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private String content;

    private String content1;

    /**
     * Kept parallel to mTitles: MyPagerAdapter reads both with the same position, so their lengths
     * must match.
     */
    private List<Fragment> mArticleFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private String[] mTitles = null;
    private int mRid;
    /**
     * Last page index reported by onPageSelected.
     */
    private int currentItem = 0;
    /**
     * Passed to every topic fragment created here.
     */
    private boolean isparsing = true;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_reading_prictice_parsing;
    }

    @Override
    public void initView() {
        mPosition = getIntent().getIntExtra("position", 0);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setBackgroundResource(R.color.white);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // BottomSheetBehavior.from requires llBottomSheet to be a direct child of a
        // CoordinatorLayout with a bottom sheet behavior, otherwise it throws. Making it not
        // hideable limits the sheet to collapsed and expanded resting states.
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(llBottomSheet);

        behavior.setHideable(false);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The drag handle shows drop2 only while the user is actively dragging; every
                // other state, including settling, reverts to drop1.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    ivArrowBg.setImageResource(R.mipmap.drop2);
                } else {
                    ivArrowBg.setImageResource(R.mipmap.drop1);
                }
                // arrow1 appears only when the sheet is fully expanded; collapsed, dragging and
                // settling all show arrow2.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ivArrow.setImageResource(R.mipmap.arrow1);
                } else {
                    ivArrow.setImageResource(R.mipmap.arrow2);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        ivArrowBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the sheet: expanded collapses, and any other state, such as collapsed or
                // settling, expands.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

    }

    @Override
    public void initData() {
        // bindData dereferences this bean without a null check, so every caller must put it in the
        // intent.
        mBean = (EnReadingPricticeDetailBean) getIntent().getSerializableExtra("mListBean");

        mType = getIntent().getStringExtra("type");

        // Runs after both extras are read, because bindContent branches on mType and both bind
        // steps read mBean.
        bindData();
    }

    private void bindData() {
        bindContent();
        bindTopic();
    }

    private void bindTopic() {
        // Only the final index gets islast true. With 5 questions, indices 0 to 3 pass false and
        // index 4 passes true; an empty list adds no fragments.
        for(int i = 0; i < mBean.getList().size(); i++) {
            if(i == mBean.getList().size() - 1) {
                addTopicFragment(mBean.getList().get(i), true);
            }else {
                addTopicFragment(mBean.getList().get(i), false);
            }
        }

        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(this);

        // Setting the offscreen limit to the question count keeps every question fragment created
        // while the user swipes, instead of only the neighbours.
        mViewPager.setOffscreenPageLimit(mBean.getList().size());

        // Must follow setAdapter; ViewPager clamps an out-of-range index to the last page.
        mViewPager.setCurrentItem(mPosition);
    }

    private void addTopicFragment(OldTopicBean topicBean, boolean islast) {
        mFragments.add(EnReadingPricticeTopicFragment.getInstance(topicBean, islast, isparsing));
    }

    private void bindContent() {
        if(mType.equals("en")) {
            // Titles and fragments are added in the same order, so tab 0 is the English text from
            // getEn_content and tab 1 is the translation from getContent.
            mTitles = new String[] {"阅读", "译文"};
            EnReadingPricticeArticleFragment enArticleFragment = EnReadingPricticeArticleFragment.getInstance(mBean.getEn_content(), mType);
            EnReadingPricticeArticleFragment cnArticleFragment = EnReadingPricticeArticleFragment.getInstance(mBean.getContent(), mType);
            mArticleFragments.add(enArticleFragment);
            mArticleFragments.add(cnArticleFragment);
        }else {
            mTitles = new String[] {"阅读"};
            EnReadingPricticeArticleFragment cnArticleFragment = EnReadingPricticeArticleFragment.getInstance(mBean.getContent(),  mType);
            mArticleFragments.add(cnArticleFragment);
        }
        // The adapter is set on vPager before the tab strip is linked, because the tab titles come
        // from its getPageTitle.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the newly selected question and re-applies it to mViewPager through
        // initIndexPage.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置当前页
     *
     * @param currentItem
     */
    private void initIndexPage(int currentItem) {

        mViewPager.setCurrentItem(currentItem);

    }

    /**
     * Serves the article fragments with their titles by shared index. As a FragmentPagerAdapter it
     * keeps each created fragment attached to the fragment manager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mArticleFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles having an entry for every index below getCount.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mArticleFragments.get(position);
        }

    }
}

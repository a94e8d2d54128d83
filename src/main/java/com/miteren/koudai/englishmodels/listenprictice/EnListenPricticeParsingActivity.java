/*
 * Shows a finished listening unit page by page for review, with no network calls. It takes the
 * whole EnListenPricticeListBean and a starting index from the intent and builds one
 * EnListenBigTopicFragment per entry with isparsing set to true. Each page change replays that
 * entry's audio through MediaPlayManager and updates the index label and the progress bar. Audio
 * is stopped when the screen is destroyed.
 */
package com.miteren.koudai.englishmodels.listenprictice;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.englishmodels.listenprictice.bean.EnListenPricticeListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 解析页面
 */
public class EnListenPricticeParsingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CustomTitleBar.LeftClickListener {
    @BindView(R.id.tv_pageIndex)
    TextView tvPageIndex;

    @BindView(R.id.view_bar)
    RelativeLayout barLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private EnListenPricticeListBean mListBean;
    private int currentItem = 0;
    private int mUnitId;//单元id
    private MediaPlayManager mPlayManager;
    /**
     * Always true here, which tells each fragment to render in review mode.
     */
    private boolean isparsing = true;

    /**
     * Returns the live list, which this screen never fills or sends.
     */
    public List<PostResultBean> getResult_list() {
        return result_list;
    }

    private List<Fragment> mFragments = new ArrayList<>();
    private List<PostResultBean> result_list = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_listen_prictice_parsing;
    }

    @Override
    public void initView() {
        mPlayManager = MediaPlayManager.getInstance(context);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // The start index defaults to 0. When the result screen's grid supplies a position, it is
        // the 0-based adapter position, which matches the list index.
        currentItem = getIntent().getIntExtra("position", 0);
        // The bean must be supplied by the caller, because every later step dereferences it
        // without a null check.
        mListBean = (EnListenPricticeListBean) getIntent().getSerializableExtra("mListBean");
        // Audio starts before the pager exists. A non-zero start index then also triggers
        // onPageSelected from initIndexPage, which plays the same clip again.
        mPlayManager.playMP3Url(mListBean.getList().get(currentItem).getAudio_path());
        bindData();
    }

    private void bindData() {
        for (int i = 0; i < mListBean.getList().size(); i++) {
            if (i == mListBean.getList().size() - 1) {
                addComprehensionFragment(i, true, mListBean.getList().size());
            } else {
                addComprehensionFragment(i, false, mListBean.getList().size());
            }
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Keeps up to getTotal() neighbouring pages alive so fragments are not rebuilt while
        // paging back and forth.
        mViewPager.setOffscreenPageLimit(mListBean.getTotal());
        initIndexPage(currentItem);
    }

    private void addComprehensionFragment(int i, boolean islast, int topic_list_count) {
        mFragments.add(EnListenBigTopicFragment.getInstance(mListBean.getList().get(i), islast, isparsing, topic_list_count));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentItem aligned with the visible page so the matching clip plays.
        currentItem = position;
        mPlayManager.playMP3Url(mListBean.getList().get(currentItem).getAudio_path());
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initIndexPage(int currentItem) {
        tvPageIndex.setText((currentItem + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        // Same percentage as the practice screen. For example, 2 of 5 pages gives (2/5.0)*100 =
        // 40.
        progressBar.setProgress((int) (((currentItem + 1) / (double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player, because it would otherwise keep playing after the screen
        // closes.
        mPlayManager.stopAudio();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

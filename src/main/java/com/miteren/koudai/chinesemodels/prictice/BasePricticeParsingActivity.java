/*
 * initData takes the result bean and the start page from the intent. bindData asks the subclass
 * for one page per question and hands the pages to the pager, with topic pages before
 * comprehension pages. Each page change, by swipe or at start, rewrites the "n/total" counter and
 * the progress bar through initIndexPage. A topic type that the subclass leaves out gets no page,
 * so the pager is shorter than the question list while the numbers still follow the list.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 语文题目解析页面（课后练习/单元测试、写作训练）共用的部分：传入的结果（"mChineseBeforeBean"）每题一页，
 * 从"position"页开始。子类给出各题型的解析页面。
 */
public abstract class BasePricticeParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

    //各子类的_ViewBinding（可能在别的包）直接给这些字段赋值，所以是public
    @BindView(R.id.titleBar)
    public CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    public TextView tvPageIndex;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.bar_layout)
    public RelativeLayout barLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * The index of the page shown. It starts from the intent's "position" and is reset to 0 when
     * that is past the last page.
     */
    private int currentItem = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * getTopic_list must not be null, since bindData reads its size without a check.
     * getComprehension_list may be null and then counts as zero.
     */
    private ChineseBeforeBean mChineseBeforeBean;

    /**
     * 该题型的解析页面，没有这种题型时返回null
     */
    protected abstract Fragment newTopicFragment(OldTopicBean topic, boolean isLast, int questNumber);

    /**
     * Unlike newTopicFragment, its result is added without a null check, so it has to return a
     * page.
     */
    protected abstract Fragment newComprehensionFragment(OldComprehensionBean comprehension, boolean isLast, int questNumber);

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        mChineseBeforeBean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        currentItem = getIntent().getIntExtra("position", 0);
        bindData();
    }

    private void bindData() {
        // Example: 3 topics and 2 comprehensions give total 5. The topics are numbered 1 to 3 and
        // the comprehensions 4 and 5, and only number 5 is marked last.
        List<OldTopicBean> topic_list = mChineseBeforeBean.getTopic_list();
        int comprehensionSize = mChineseBeforeBean.getComprehension_list() == null ? 0 : mChineseBeforeBean.getComprehension_list().size();
        int total = topic_list.size() + comprehensionSize;
        for (int i = 0; i < topic_list.size(); i++) {
            // The number is i + 1 even after an earlier topic got no page, so a skipped topic
            // leaves a gap in the numbering rather than renumbering the rest.
            Fragment fragment = newTopicFragment(topic_list.get(i), i + 1 == total, i + 1);
            if (fragment != null) {
                mFragments.add(fragment);
            }
        }
        for (int i = 0; i < comprehensionSize; i++) {
            int questNumber = topic_list.size() + i + 1;
            mFragments.add(newComprehensionFragment(mChineseBeforeBean.getComprehension_list().get(i), questNumber == total, questNumber));
        }
        // Example: position 7 with only 5 pages built opens the first page.
        if (currentItem >= mFragments.size()) {
            currentItem = 0;
        }
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(adapter);
        initIndexPage(currentItem);
        titleBar.setMiddleTitle(mChineseBeforeBean.getName());
    }

    private void initIndexPage(int index) {
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        // The share of pages reached: index 1 of 4 gives 2 / 4 * 100 = 50.
        progressBar.setProgress((int) ((double) (index + 1) / mFragments.size() * 100));
        // When the pager already shows this page nothing more happens, so the call made from
        // onPageSelected does not lead to another page change.
        mViewPager.setCurrentItem(index);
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
        // Keeps currentItem, the counter and the bar in step with swipes.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

package com.miteren.koudai.chinesemodels.prictice;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.ComprehensionFragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter0Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter13Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter14Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter15Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter16Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter17Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter18Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter19Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter20Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter21Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter22Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter23Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter8Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeAfter9Fragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 语文课后练习、单元测试的解析：传入的结果（"mChineseBeforeBean"）每题一页，从"position"页开始
 */
public class PricticeAfterOrUnitParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private int currentItem = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    private ChineseBeforeBean mChineseBeforeBean;
    private int lessonID;

    public int getLessonID() {
        return lessonID;
    }

    public View getLayoutBaseView() {
        return layoutBase;
    }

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
        lessonID = getIntent().getIntExtra("lessonID", -1);
        bindData();
    }

    private void addFragmentForType(OldTopicBean topic, boolean isLast, int questNumber) {
        switch (topic.getTopic_type()) {
            case 0:
                mFragments.add(PricticeAfter0Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 8:
                mFragments.add(PricticeAfter8Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 9:
                mFragments.add(PricticeAfter9Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 13:
                mFragments.add(PricticeAfter13Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 14:
                mFragments.add(PricticeAfter14Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 15:
                mFragments.add(PricticeAfter15Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 16:
                mFragments.add(PricticeAfter16Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 17:
                mFragments.add(PricticeAfter17Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 18:
                mFragments.add(PricticeAfter18Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 19:
                mFragments.add(PricticeAfter19Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 20:
                mFragments.add(PricticeAfter20Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 21:
                mFragments.add(PricticeAfter21Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 22:
                mFragments.add(PricticeAfter22Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 23:
                mFragments.add(PricticeAfter23Fragment.getInstance(topic, isLast, true, questNumber));
                break;
        }
    }

    private void bindData() {
        List<OldTopicBean> topic_list = mChineseBeforeBean.getTopic_list();
        int comprehensionSize = mChineseBeforeBean.getComprehension_list() == null ? 0 : mChineseBeforeBean.getComprehension_list().size();
        int total = topic_list.size() + comprehensionSize;
        for (int i = 0; i < topic_list.size(); i++) {
            addFragmentForType(topic_list.get(i), i + 1 == total, i + 1);
        }
        for (int i = 0; i < comprehensionSize; i++) {
            int questNumber = topic_list.size() + i + 1;
            mFragments.add(ComprehensionFragment.getInstance(mChineseBeforeBean.getComprehension_list().get(i), questNumber == total, true, questNumber));
        }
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
        progressBar.setProgress((int) ((double) (index + 1) / mFragments.size() * 100));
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
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

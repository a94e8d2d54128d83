package com.miteren.koudai.chinesemodels.writeprictice;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePricticeComprehensionFragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice0Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice13Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice14Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice15Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice16Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice17Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice18Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice19Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice20Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice21Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice22Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice23Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice8Fragment;
import com.miteren.koudai.chinesemodels.writeprictice.fragment.WritePrictice9Fragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 语文写作训练的解析：传入的结果（"mChineseBeforeBean"）每题一页，从"position"页开始
 */
public class ChineseWritePricticeParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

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

    private void addFragmentForType(OldTopicBean topic, boolean isLast, int questNumber) {
        switch (topic.getTopic_type()) {
            case 0:
                mFragments.add(WritePrictice0Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 8:
                mFragments.add(WritePrictice8Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 9:
                mFragments.add(WritePrictice9Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 13:
                mFragments.add(WritePrictice13Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 14:
                mFragments.add(WritePrictice14Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 15:
                mFragments.add(WritePrictice15Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 16:
                mFragments.add(WritePrictice16Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 17:
                mFragments.add(WritePrictice17Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 18:
                mFragments.add(WritePrictice18Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 19:
                mFragments.add(WritePrictice19Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 20:
                mFragments.add(WritePrictice20Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 21:
                mFragments.add(WritePrictice21Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 22:
                mFragments.add(WritePrictice22Fragment.getInstance(topic, isLast, true, questNumber));
                break;
            case 23:
                mFragments.add(WritePrictice23Fragment.getInstance(topic, isLast, true, questNumber));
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
            mFragments.add(WritePricticeComprehensionFragment.getInstance(mChineseBeforeBean.getComprehension_list().get(i), questNumber == total, true, questNumber));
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

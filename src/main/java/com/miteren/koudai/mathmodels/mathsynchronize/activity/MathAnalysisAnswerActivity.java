/*
 * Shows a swipeable, per-question analysis screen for a finished math exercise. initData reads the
 * stored answer result from MathDoAnswerResultManager, builds one fragment per topic according to
 * its topic type, hands them to a ViewPager and jumps to the page of the topic given by the
 * "position" extra.
 * Every later page change, whether by swipe or by the arrow buttons in onViewClicked, goes through
 * onPageSelected into initIndexPage. That method refreshes the counter, the arrow images and the
 * parsing path that the analysis button passes to a bottom dialog. currentItem is the shared
 * cursor that both paths keep in step.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisAnswerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_0Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_11Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis.MathAnalysis_12Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.manager.MathDoAnswerResultManager;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.AnalysisBottomDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

public class MathAnalysisAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CancelAdapt {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_analysis_answer;
    }

    /**
     * View fields are package-visible because the binding class fills them, so they stay null
     * until binding has run.
     */
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    ViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast;
    ImageView imgNext;
    TextView tvPageIndex;
    /**
     * Parsing path of the topic on the current page; initIndexPage resets it on every page change,
     * and it is read only when the analysis text is clicked.
     */
    private String stringhtml;
    /**
     * Index of the page on show; it starts at the page of the topic the intent's "position" extra
     * names, or at 0 when that extra is absent.
     */
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<Integer> mTopicIndexes = new ArrayList<>();
    private MathDoAnswerOralOrSynBean doAnswerResultData;
    private String shotKey;

    @Override
    public void initData() {
        // -1 marks a missing extra, so without a position the first page is kept.
        int position = getIntent().getIntExtra("position", -1);

        shotKey = ShortKeyUtil.getShotKey();
        doAnswerResultData = MathDoAnswerResultManager.getInstance().getDoAnswerResultData();
        // Fragments are added in topic-list order, and mTopicIndexes records the topic each page
        // holds.
        for (int i = 0; i < doAnswerResultData.getTopic_list().size(); i++) {
            addFragmentForType(i, doAnswerResultData.getTopic_list().get(i).getTopic_type());
        }
        // The position is a topic index; the page holding that topic is shown (the first page when
        // the topic has none).
        currentItem = Math.max(0, mTopicIndexes.indexOf(position));
        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        // The adapter must be in place before initIndexPage calls setCurrentItem, or the jump has
        // no pages to land on.
        vViewpager.setAdapter(analysisAnswerAdapter);
        loadingDialog.dismiss();
        initIndexPage(currentItem);
        // The listener is added after the first jump, so that jump does not pass through
        // onPageSelected; initIndexPage is called directly instead.
        vViewpager.addOnPageChangeListener(this);
    }

    /**
     * Maps a topic type to its analysis fragment; any type other than 0, 11 or 12 adds no page.
     */
    private void addFragmentForType(int index, int type) {
        switch (type) {
            case 0:
                mFragments.add(MathAnalysis_0Fragment.getInstance(doAnswerResultData.getTopic_list().get(index), doAnswerResultData));
                mTopicIndexes.add(index);
                break;
            case 11:
                mFragments.add(MathAnalysis_11Fragment.getInstance(doAnswerResultData.getTopic_list().get(index), doAnswerResultData));
                mTopicIndexes.add(index);
                break;
            case 12:
                mFragments.add(MathAnalysis_12Fragment.getInstance(doAnswerResultData.getTopic_list().get(index), doAnswerResultData));
                mTopicIndexes.add(index);
                break;
        }
    }

    /**
     * Example: with 5 pages and index 0, the counter reads 第1/5题, the left arrow gets arrow_left3
     * and the right arrow gets arrow_right2; at index 4 the right arrow switches to arrow_right3.
     */
    private void initIndexPage(int fragmentIndex) {
        titleBar.setMiddleTitle("解析");
        vViewpager.setCurrentItem(fragmentIndex);
        tvPageIndex.setText("第" + (fragmentIndex + 1) + "/" + mFragments.size() + "题");
        if (fragmentIndex == 0) {
            imgLast.setBackgroundResource(R.mipmap.arrow_left3);
        } else {
            imgLast.setBackgroundResource(R.mipmap.arrow_left2);
        }
        if (fragmentIndex == mFragments.size() - 1) {
            imgNext.setBackgroundResource(R.mipmap.arrow_right3);
        } else {
            imgNext.setBackgroundResource(R.mipmap.arrow_right2);
        }

        // Looks up the topic that the page at this index holds.
        stringhtml = doAnswerResultData.getTopic_list().get(mTopicIndexes.get(fragmentIndex)).getParsing_path();
    }


    @Override
    public void initView() {
        // Fills the view fields through the binding class; titleBar and barLayout are used right
        // after, so this must come first.
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        initLoading();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fires both for swipes and for the arrow buttons' setCurrentItem calls, so this is the single
     * place the header and stringhtml are refreshed.
     */
    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click handler that the binding class wires to the analysis text and to both arrows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_last:
                // Already on the first page, so there is nothing to go back to.
                if (currentItem - 1 == -1) {
                    return;
                }
                currentItem--;
                // Changing the page triggers onPageSelected, which updates the counter and the
                // arrows.
                vViewpager.setCurrentItem(currentItem);
                break;
            case R.id.img_next:
                // Already on the last page; the bound is the fragment count.
                if (currentItem + 1 == mFragments.size()) {
                    return;
                }
                currentItem++;
                vViewpager.setCurrentItem(currentItem);
                break;
            case R.id.tv_analysis:
                // Opens the dialog with the parsing path of the page that is currently selected.
                AnalysisBottomDialog instance = new AnalysisBottomDialog(stringhtml);
                instance.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }
}

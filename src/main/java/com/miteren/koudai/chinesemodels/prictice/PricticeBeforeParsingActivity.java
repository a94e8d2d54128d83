/*
 * Shows a lesson's practice topics as swipeable review pages, one fragment per topic. initData
 * reads the lesson bean and the starting position from the launching intent. bindData builds the
 * fragment list and attaches the adapter, and initIndexPage keeps the page label, the progress bar
 * and the pager on the same index. currentItem is shared: page swipes set it through
 * onPageSelected, and EventBus events advance it by one. Events only arrive after initView has
 * registered the activity with EventBus.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore0Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore13Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore14Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore15Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore16Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore17Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore18Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore19Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore20Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore21Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore22Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore23Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore8Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore9Fragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeBeforeParsingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener {

    public View getLayoutBaseView() {
        return layoutBase;
    }

    TextView tvPageIndex;
    ProgressBar progressBar;

    /**
     * Index into mFragments of the page on screen. It starts from the intent's "position" extra
     * and follows the pager from then on.
     */
    private int currentItem = 0;//当前Item位置
    /**
     * Filled once by bindData in topic order. Its size is the total in the page label and the
     * divisor of the progress value.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ChineseBeforeBean mChineseBeforeBean;

    RelativeLayout barLayout;
    ImageView ivRight;
    ImageView ivFalse;

    private boolean isparsing = true;//是否解析
    private int lessonID;
    CustomTitleBar titleBar;
    ViewPager mViewPager;
    ConstraintLayout layoutBase;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // bindData dereferences this bean straight away, so the launching intent has to carry it
        // under this key.
        mChineseBeforeBean = (ChineseBeforeBean) getIntent().getSerializableExtra("mChineseBeforeBean");
        currentItem = getIntent().getIntExtra("position", 0);
        bindData(mChineseBeforeBean);
        // Repeats the positioning now that bindData has attached the adapter, so the pager can
        // move to the requested page. The earlier call inside bindData runs before setAdapter.
        initIndexPage(currentItem);
    }

    /***
     * 显示进度
     *
     * @param index
     */
    private void initIndexPage(int index) {
        // The label is one-based: index 2 with 5 pages shows "3/5".
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        // Progress is the truncated share of pages reached. For example, index 0 of 3 pages gives
        // 1/3*100 = 33.3, stored as 33, and the last page always gives 100.
        progressBar.setProgress((int) ((double) (index + 1) / mFragments.size() * 100));
        // When the page actually changes, the pager raises onPageSelected, which calls back into
        // this method with the same index.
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

        // Swipes update the shared index so that a later next-page event advances from the page
        // the user is on.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Any EventBusBean posted on the default bus moves to the next page, delivered on the main
     * thread because it touches views. On the last page the event is ignored: with 4 pages and
     * currentItem 3 nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        if ((currentItem + 1) == mFragments.size()) {

            return;
        }
        currentItem = currentItem + 1;

        initIndexPage(currentItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    private void bindData(ChineseBeforeBean chineseBeforeBean) {
        // Pages are built only when the lesson has topics and its comprehension list is empty. In
        // every other case the pager is given an empty fragment list.
        if (chineseBeforeBean.getTopic_list().size() > 0) {
            if (chineseBeforeBean.getComprehension_list().size() == 0) {
                for (int i = 0; i < chineseBeforeBean.getTopic_list().size(); i++) {
                    // Only the final topic's fragment receives isOnLast=true: with 3 topics,
                    // indexes 0 and 1 pass false and index 2 passes true.
                    if (i == (chineseBeforeBean.getTopic_list().size() - 1)) {
                        addFragmentForType(i, chineseBeforeBean.getTopic_list().get(i).getTopic_type(), true);
                    } else {
                        addFragmentForType(i, chineseBeforeBean.getTopic_list().get(i).getTopic_type(), false);
                    }
                }
            }

        }


        BasePagerAdapter pricticeBeforeAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        // Runs before setAdapter, so it only sets the label and progress from the built list;
        // initData repeats the call for the pager.
        initIndexPage(currentItem);
        // The listener is attached before the adapter, so every later selection change reaches
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(pricticeBeforeAdapter);
        titleBar.setMiddleTitle(chineseBeforeBean.getLesson_name());
    }

    /**
     * Maps a topic's type id to its fragment class and appends one page, reading the topic from
     * mChineseBeforeBean at the given index, so that field must already be set. A type id with no
     * case adds no page. Later pages then sit one index lower than their topics, and the page
     * total shrinks.
     */
    private void addFragmentForType(int index, int typeId, boolean isOnLast) {
        switch (typeId) {
            case 8:
                mFragments.add(PricticeBefore8Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 9:
                mFragments.add(PricticeBefore9Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 13:
                mFragments.add(PricticeBefore13Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 14:
                mFragments.add(PricticeBefore14Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 0:
                mFragments.add(PricticeBefore0Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 15:
                mFragments.add(PricticeBefore15Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 16:
                mFragments.add(PricticeBefore16Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 17:
                mFragments.add(PricticeBefore17Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 18:
                mFragments.add(PricticeBefore18Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 19:
                mFragments.add(PricticeBefore19Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 20:
                mFragments.add(PricticeBefore20Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 21:
                mFragments.add(PricticeBefore21Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 22:
                mFragments.add(PricticeBefore22Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
            case 23:
                mFragments.add(PricticeBefore23Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(index), isOnLast, isparsing));
                break;
        }
    }
}

/*
 * Hosts the composition-correction home screen: a title bar, a submit button and three swipeable
 * tabs for newest submissions, ranking and the user's own submissions. initView builds the three
 * fragments and hands them, with the titles, to a pager adapter. It then links the tab strip to
 * the pager. Tapping submit opens SubmitNewActivity, and the title bar's left button closes the
 * screen.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.BasePagerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class CompositionCorrectMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener{


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.up_tab_layout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.vPager)
    ViewPager vPager;

    private NewestCompositionFragment mNewestCompositionFragment;
    private RankCompositionFragment mRankCompositionFragment;
    private MyCompositionFragment mMyCompositionFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private BasePagerAdapter mAdapter;
    /**
     * Tab titles, matched by index to mFragments: newest submissions, ranking, my submissions. The
     * adapter receives both, so their order must stay in step.
     */
    private final String[] mTitles = {"最新投稿", "排行榜", "我的投稿"};


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_composition_correct_main;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mNewestCompositionFragment = NewestCompositionFragment.getInstance();
        mRankCompositionFragment = RankCompositionFragment.getInstance();
        mMyCompositionFragment = MyCompositionFragment.getInstance();
        mFragments.add(mNewestCompositionFragment);
        mFragments.add(mRankCompositionFragment);
        mFragments.add(mMyCompositionFragment);

        mAdapter = new BasePagerAdapter(getSupportFragmentManager(),mFragments, mTitles);
        vPager.setAdapter(mAdapter);
        // Keeps up to three off-screen pages alive, so with three tabs every fragment survives
        // swiping instead of being rebuilt.
        vPager.setOffscreenPageLimit(3);
        // Must come after setAdapter, because the tab strip reads its tabs and titles from the
        // pager's adapter.
        upTabLayout.setViewPager(vPager);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        Intent intent = new Intent(this, SubmitNewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

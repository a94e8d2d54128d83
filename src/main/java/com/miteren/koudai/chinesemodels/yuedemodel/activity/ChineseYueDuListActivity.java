/*
 * Shows one list screen of the reading-with-sound section, set up from the intent extras "type",
 * "title" and "id" that initData reads. When no id arrives, it builds a single
 * ChineseYueDuListFragment for that type and title, hides the tab strip and shows the fragment in
 * the ViewPager. When an id arrives, it only opens the loading indicator through initLoading. The
 * title bar's left button closes the screen, and its right button opens ChineseYueDuSearchActivity
 * with the same type and id.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.yuedemodel.adapter.ChineseYueDuPagerAdapter;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseChildrensBean;
import com.miteren.koudai.chinesemodels.yuedemodel.fragment.ChineseYueDuListFragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

/**
 * 语文模块 -》悦读有声 -》列表页
 */
public class ChineseYueDuListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    @BindView(R.id.tv_choose_role)
    CustomTitleBar titleBar;
    @BindView(R.id.bottom)
    RelativeLayout barLayout;
    @BindView(R.id.tvTitle)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages handed to the pager adapter; the constructor creates the list empty, and it receives
     * exactly one fragment, only on the no-id path of initData.
     */
    private ArrayList<Fragment> mFragments;
    private ChineseChildrensBean mChineseChildrensBean;
    /**
     * Falls back to -1 when the launching intent carries no "type"; it is passed to the fragment
     * and forwarded to the search screen.
     */
    private int mType;
    private String title;
    /**
     * -1 means no id was passed, which selects the single-fragment path in initData.
     */
    private int id;  //  id  二级页面的数据

    public ChineseYueDuListActivity() {
        this.mFragments = new ArrayList<>();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_click_picture_book;
    }

    @Override
    public void initView() {
        // The activity handles both title-bar buttons itself, through onLeftClick and
        // onRightClick.
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role,R.color.bright_green);
    }

    @Override
    public void initData() {
        // Every extra has a fallback, so a launch with no extras gives type -1, a null title and
        // id -1.
        mType = getIntent().getIntExtra("type", -1);
        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", -1);

        if (title != null) {                      //  获取标题
            titleBar.setMiddleTitle(title);
        }
        // Only the exact value -1 counts as missing, so an id of 0 still takes the loading path
        // and builds no pages.
        if (id != -1) {                   //  有id时显示加载框
            initLoading();
        } else {                                //  否则直接加载Fragment
            mFragments.add(ChineseYueDuListFragment.getInstance(mType, title));  // 只加载一个Fragment
            // With a single page, the tab strip has nothing to switch between, so it is hidden; it
            // is still linked to the pager below.
            tablayout.setVisibility(View.GONE);
            ChineseYueDuPagerAdapter pagerAdapter = new ChineseYueDuPagerAdapter(getSupportFragmentManager(), mFragments, null);
            viewpager.setAdapter(pagerAdapter);
            tablayout.setViewPager(viewpager);
            //  默认显示第一页
            viewpager.setCurrentItem(0);
            // Keeps one neighbouring page alive on each side; with one page this has no visible
            // effect.
            viewpager.setOffscreenPageLimit(1);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Any successful response closes the dialog that initLoading opened.
        loadingDialog.dismiss();
        switch (url) {
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {               //  搜索页
        // The id is forwarded even when it is -1, so the search screen receives the same "missing"
        // marker.
        Intent intent = new Intent(context, ChineseYueDuSearchActivity.class);
        intent.putExtra("type", mType);
        intent.putExtra("id",id);
        startActivity(intent);
    }
}

/*
 * Shows poems grouped by grade. initData requests the grade list, onSuccess decodes and parses it,
 * and bindData then builds one ReadPoetryListFragment per grade inside a ViewPager, each with a
 * matching tab. Tabs and pages share indices, so grade i labels tab i and feeds fragment i. The
 * title bar's left button closes the screen, and the search bar opens PoetrySearchActivity.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GradeBean;
import com.miteren.koudai.Bean.LableBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter.BaseFragmentPagerAdapter;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.fragment.ReadPoetryListFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ReadPoetryMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_Pager)
    ViewPager mViewPager;
    private GradeBean mGradeBean;
    /**
     * Filled by bindData in grade order and never cleared.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragmentPagerAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_poetry_main;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // This is the only request that uses the activity as its callback, so onSuccess does not
        // check the URL.
        OkgoUtil.getInstance().post("http://api.backend.example:81/get_grade_list/", this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("年级列表" + decrypt);
            mGradeBean = GsonUtil.GsonToBean(decrypt, GradeBean.class);
            bindData();
        } else {
            // A failed reply is passed to loadMsg, and no tabs are built.
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // With a null bean or an empty list, no fragment is added. The adapter then counts zero
        // pages, the tab loop below never runs, and getList is not read again.
        if (mGradeBean != null && mGradeBean.getList().size() > 0) {
            for (int i = 0; i < mGradeBean.getList().size(); i++) {
                fragments.add(ReadPoetryListFragment.getInstance(mGradeBean.getList().get(i).getId()));
            }
        }
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The custom layout replaces the default tab view. Its tab_text view is looked up
            // again by id each time it is needed.
            tab.setCustomView(R.layout.tab_read_poetry_item);
            // The first tab's text is marked selected by hand. setupWithViewPager selects tab 0
            // before the listener below is registered, so onTabSelected never fires for that tab.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(mGradeBean.getList().get(i).getGrade());
        }
        // Selection state lives on the tab_text view. Selecting a tab marks it and moves the pager
        // to the same index, unselecting a tab clears the mark, and reselecting changes nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_search) {
            Intent intent = new Intent(ReadPoetryMainActivity.this, PoetrySearchActivity.class);
            startActivity(intent);
        }
    }
}

/*
 * Shows one article-list page per school grade, with sliding tabs over a ViewPager. initData posts
 * the grade-list request with this activity as the callback, and onSuccess decrypts and parses the
 * reply into mGradeBean. bindData then makes a SelectedArticlesListFragment for each grade id, in
 * list order, and hands both lists to the pager adapter. The title bar's left button closes the
 * screen and its right button opens the search screen.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GradeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.selectedarticles.adapter.SeletedArticlesPagerAdapter;
import com.miteren.koudai.chinesemodels.selectedarticles.fragment.SelectedArticlesListFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

public class SelectedArticlesActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {
    @BindView(R.id.tv_choose_role)
    CustomTitleBar titleBar;
    @BindView(R.id.bottom)
    RelativeLayout barLayout;
    @BindView(R.id.tvTitle)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private GradeBean mGradeBean;
    /**
     * Filled by bindData in the same order as mGradeBean.getList(), so page i matches grade i in
     * the adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_pole_play_rerult_new;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.school-app.example:81/get_grade_list/", this);
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, SelectedArticlesSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a reply that BaseUtil.isSuccess accepts is decrypted and parsed; any other body
        // goes to BaseUtil.loadMsg and no pages are built.
        if (BaseUtil.isSuccess(response.body())) {
            String datalist = getDecrypt(response.body());
            Logger.e("年级列表" + datalist);
            mGradeBean = GsonUtil.GsonToBean(datalist, GradeBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
    private void bindData() {
        if (null==mGradeBean) return;
        if (null!=mGradeBean&&mGradeBean.getList().size()>0){
            // Appends to mFragments instead of replacing it, so each call to bindData adds another
            // full set of pages.
            for (int i=0;i<mGradeBean.getList().size();i++){
                mFragments.add(SelectedArticlesListFragment.getInstance(mGradeBean.getList().get(i).getId()));
            }
        }
        SeletedArticlesPagerAdapter seletedArticlesPagerAdapter = new SeletedArticlesPagerAdapter(getSupportFragmentManager(), mFragments, mGradeBean.getList());
        viewpager.setAdapter(seletedArticlesPagerAdapter);
        // The tab strip is attached only after the pager has its adapter, so it can read the page
        // count and titles.
        tablayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Keeps one page on each side of the current page alive, so a neighbouring grade's
        // fragment is kept while the user swipes.
        viewpager.setOffscreenPageLimit(1);
    }
}

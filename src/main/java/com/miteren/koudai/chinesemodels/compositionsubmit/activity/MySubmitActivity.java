/*
 * Hosts three tabs of the user's own submissions. Each tab is a MyCompositionSubmitFragment made
 * with index 0, 1 or 2 and paired with the title at the same position. initView builds the pager
 * and tab strip. This activity sends no requests itself; initData and onSuccess are empty.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.compositionsubmit.adapter.CompositionSubmitAdapter;
import com.miteren.koudai.chinesemodels.compositionsubmit.adapter.MySubmitPagerAdapter;
import com.miteren.koudai.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;
import com.miteren.koudai.chinesemodels.compositionsubmit.fragment.MyCompositionSubmitFragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class MySubmitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SlidingTabLayout tablayout;
    ViewPager viewpager;
    private CompositionSubmitAdapter mAdapter;
    private CompositionSubmitBean mCompositionSubmitBean;
    /**
     * Appended to in initView and never cleared.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay_code;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role,R.color.bright_green);
        // Titles and fragments are handed to MySubmitPagerAdapter side by side, so their order
        // must match: index 0 is the pending-review tab, 1 passed, 2 rejected.
        List<String> mTitles=new ArrayList<>();
        mTitles.add("待审核");
        mTitles.add("已通过");
        mTitles.add("未通过");
        mFragments.add(MyCompositionSubmitFragment.getInstance(0));
        mFragments.add(MyCompositionSubmitFragment.getInstance(1));
        mFragments.add(MyCompositionSubmitFragment.getInstance(2));
        MySubmitPagerAdapter submitPagerAdapter = new MySubmitPagerAdapter(getSupportFragmentManager(),mFragments,mTitles);
        viewpager.setAdapter(submitPagerAdapter);
        // The adapter must be set before setViewPager, since the tab layout reads the page count
        // and titles from it.
        tablayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // A limit of 2 keeps all three fragments alive whichever tab is shown, so switching tabs
        // does not recreate them.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {


    }

    @Override
    public void onLeftClick() {
        finish();
    }

}

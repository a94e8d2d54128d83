/*
 * Hosts a single ExpandFragment inside the activity_feed_back layout, adding it to the
 * R.id.guideline container during initView; initData does nothing.
 */
package com.miteren.koudai.activity;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.expandmodel.ExpandFragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

public class ExpandTestActivity extends BaseActivity {
    CustomTitleBar titleBar;
    FrameLayout mFrameLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ExpandFragment expandFragment;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.tv_add_class, 2131034360);
        titleBar.setMiddleTitle(R.string.app_name);
        mFragments.add(expandFragment);
        expandFragment = new ExpandFragment();
        // commit is queued, so the fragment attaches after this method returns, not immediately.
        getSupportFragmentManager().beginTransaction().add(R.id.guideline, expandFragment).commit();
    }

    @Override
    public void initData() {

    }
}

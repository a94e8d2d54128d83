/*
 * Hosts one ExpandFragment in the frame layout below a title bar that shows the app name, and
 * opens MySettingActivity when the bar's right button is pressed.
 */
package com.miteren.koudai.extracheckcontent;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.expandmodel.ExpandFragment;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;

import butterknife.BindView;

public class ExpandTestActivity extends BaseActivity implements CustomTitleBar.RightClickListener {
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    private ExpandFragment expandFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_expand_test;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle(R.string.app_name);
        titleBar.setRightClickListener(this);

        mFragments.add(expandFragment);
        // The fragment is placed with a plain add and commit, so each call to initView puts
        // another fragment into the frame.
        expandFragment = new ExpandFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, expandFragment)
                .commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRightClick() {
        // The context used here is inherited from BaseActivity, since this class declares no such
        // field.
        startActivity(new Intent(context, MySettingActivity.class));
    }
}

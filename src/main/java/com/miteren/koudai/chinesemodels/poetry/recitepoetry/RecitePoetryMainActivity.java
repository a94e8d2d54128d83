/*
 * Shows the poem lists for recitation, one tab page per grade. initData requests the grade list,
 * and on a successful reply bindData creates a RecitePoetryListFragment for each grade id and
 * hands them to a pager adapter. It then links the TabLayout to the ViewPager and labels each tab
 * with a custom view holding the grade name. The title bar's left button closes the screen, and
 * the two right buttons open image popups with the rules and a memory card.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GradeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter.BaseFragmentPagerAdapter;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.fragment.RecitePoetryListFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RecitePoetryMainActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.tvLeftTitle)
    CustomTextView tvLeftTitle;
    @BindView(R.id.tvRightTitle2)
    CustomTextView tvRightTitle2;
    @BindView(R.id.tvRightTitle)
    CustomTextView tvRightTitle;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.layoutBase)
    LinearLayout layoutBase;
    /**
     * Filled in grade order by bindData, so its positions match the grade list and the tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GradeBean mGradeBean;
    private BaseFragmentPagerAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_recite_poetry_main;
    }

    @Override
    public void initView() {
        titleBar.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.poetry-app.example:81/get_grade_list/", RecitePoetryMainActivity.this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Only the grade-list request is sent from here, so the reply is not checked against its
        // URL.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("年级列表" + decrypt);
            mGradeBean = GsonUtil.GsonToBean(decrypt, GradeBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // A null bean or an empty list gives an adapter with no pages and no tabs. The tab loop
        // then runs zero times, so mGradeBean is not read again.
        if (mGradeBean != null && mGradeBean.getList().size() > 0) {
            for (int i = 0; i < mGradeBean.getList().size(); i++) {
                fragments.add(RecitePoetryListFragment.getInstance(mGradeBean.getList().get(i).getId()));
            }
        }
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // mAdapter.getCount() equals the grade list size because the pages were built from that
        // list, so tab i gets the name of grade i.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_read_poetry_item);
            // The listener below is attached only after the tabs exist, so the first tab's
            // selected look is set by hand here.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);//默认选中第一个
            }
            TextView view = tabAt.getCustomView().findViewById(R.id.tab_text);
            view.setText(mGradeBean.getList().get(i).getGrade());
        }
        // The selected state of tab_text drives each tab's look; each selection also moves the
        // pager to the chosen page.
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

    @OnClick({R.id.tvLeftTitle, R.id.tvRightTitle, R.id.tvRightTitle2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.tvRightTitle:
                showRulePop();
                break;
            case R.id.tvRightTitle2:
                showMemPop();
                break;
        }
    }

    /**
     * Uses the same popup layout as showRulePop with a different picture. Outside touches do not
     * close it; only the close icon does.
     */
    private void showMemPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recite_poetry_rule, null);
        ImageView ivPicture = contentView.findViewById(R.id.iv_picture);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivPicture.setImageResource(R.mipmap.chinese_gushi_memory_popcard);
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Same popup as showMemPop, showing the rules picture instead.
     */
    private void showRulePop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recite_poetry_rule, null);
        ImageView ivPicture = contentView.findViewById(R.id.iv_picture);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivPicture.setImageResource(R.mipmap.chinese_gushi_ruletips);
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }
}

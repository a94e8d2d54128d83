/*
 * Top-level course screen that asks the server for course types when its view is created, then
 * builds one ExcellentCoursesModelFragment page per type. The pages sit in a ViewPager linked to a
 * sliding tab strip. The reply arrives in onSuccess, is decrypted and parsed into mListBean, and
 * only then does initFragment run. initImmersionBar styles the status and navigation bars white
 * with dark status text.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.IdAndNameListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.adapter.ExcellentCoursesPagerAdapter;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;

public class ExcellentCoursesFragment extends ImmersionFragment implements PostCallBack {

    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;

    Unbinder unbinder;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    private IdAndNameListBean mListBean;
    private ExcellentCoursesPagerAdapter mPagerAdapter;
    /**
     * initFragment appends to this list and nothing clears it between calls.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excellent_courses, container, false);
        unbinder = ButterKnife.bind(this, view);
        getTypeList();
        return view;
    }

    private void getTypeList() {
        // Posts without parameters; onSuccess receives the reply by matching this URL.
        OkgoUtil.getInstance().post("http://api.coursesapp.example:81/source/get_type_list/", this);

    }

    private void initFragment() {
        for (int i = 0; i < mListBean.getList().size(); i++) {
            // Each page is created for one type id, in list order.
            mFragments.add(ExcellentCoursesModelFragment.getInstance(mListBean.getList().get(i).getId()));
        }
        mPagerAdapter = new ExcellentCoursesPagerAdapter(getChildFragmentManager(), mFragments, mListBean.getList());
        vPager.setAdapter(mPagerAdapter);
        // The off-screen limit equals the page count, so every page stays alive while switching
        // tabs; with 5 types the limit is 5.
        vPager.setOffscreenPageLimit(mListBean.getList().size());
        // The tab strip is attached after the adapter is set, and the first page is then selected.
        upTabLayout.setViewPager(vPager);
        vPager.setCurrentItem(0);
    }

    @Override
    public void initImmersionBar() {
        // Pads the bar with id re_top_root below the status bar and uses dark status-bar text so
        // it reads on white.
        ImmersionBar.with(this)
                .titleBar(R.id.re_top_root)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Matched by the exact URL posted in getTypeList; other URLs are ignored.
        switch (httpUrl) {
            case "http://api.coursesapp.example:81/source/get_type_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取精品课类型列表" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, IdAndNameListBean.class);
                    initFragment();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}

/*
 * Shows a five-page ViewPager under a SlidingTabLayout, plus a top-right textbook label
 * (textbookTv) with a pull-down image beside it. The pages are RecommendMainFragment,
 * HomeChineseFragment, HomeEnglishFragment, HomeMathFragment and ExpandFragment, in that order.
 * onCreateView binds the views, registers with EventBus and then builds the pager. Every page
 * change passes through onPageSelected, which records currentItem, loads the book name stored for
 * that page into the label, and shows or hides the label and image. A tap on the label opens
 * ChoosePublishClassActivity with a subject code chosen from currentItem. Sticky book events
 * overwrite the label, MyEvent types 17 to 19 switch pages, and onDestroyView releases both the
 * view binding and the EventBus registration.
 */
package com.miteren.koudai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseEventBookCityBean;
import com.miteren.koudai.Bean.EventBookCityBean;
import com.miteren.koudai.Bean.MathEventBookCityBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ChoosePublishClassActivity;
import com.miteren.koudai.adapter.HomePagerAdapter;
import com.miteren.koudai.expandmodel.ExpandFragment;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.fragment.home.HomeMathFragment;
import com.miteren.koudai.fragment.home.RecommendMainFragment;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends ImmersionFragment implements OnTabSelectListener, ViewPager.OnPageChangeListener {


    /**
     * Pages in pager order, so positions 0 to 4 here are the positions that onPageSelected,
     * onViewClicked and onEvent switch on. initFragment clears the list first, so a recreated view
     * does not append a second set of pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private HomePagerAdapter homePagerAdapter;

    /**
     * HomeFragment_ViewBinding sets these views during ButterKnife.bind and nulls them again on
     * unbind, so they can only be used between onCreateView and onDestroyView.
     */
    SlidingTabLayout upTabLayout;
    ViewPager vPager;
    TextView textbookTv;
    ImageView nothingImgPull;

    RelativeLayout reTopRoot;

    private RecommendMainFragment recommendMainFragment;
    private HomeEnglishFragment homeEnglishFragment;
    private HomeChineseFragment homeChineseFragment;
    private HomeMathFragment homeMathFragment;
    private ExpandFragment expandFragment;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before register and initFragment, because both of those steps write
        // to textbookTv.
        unbinder = ButterKnife.bind(this, view);


        // The sticky subscribers below can receive the last posted book event right here, on the
        // main thread. initFragment runs after this, so the stored Chinese book name it sets can
        // then replace that text.
        EventBus.getDefault().register(this);


        initFragment();
        return view;
    }

    private void initFragment() {
        mFragments.clear();
        recommendMainFragment = new RecommendMainFragment();
        homeEnglishFragment = new HomeEnglishFragment();
        homeChineseFragment = new HomeChineseFragment();
        homeMathFragment = new HomeMathFragment();
        expandFragment = new ExpandFragment();
        mFragments.add(recommendMainFragment);
        mFragments.add(homeChineseFragment);
        mFragments.add(homeEnglishFragment);
        mFragments.add(homeMathFragment);
        mFragments.add(expandFragment);
        // With getChildFragmentManager, the pages belong to this fragment rather than to the
        // hosting activity.
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), mFragments);
        vPager.setAdapter(homePagerAdapter);
        // A limit of 5 (the page count) is more than the 4 neighbours any page can have, so no
        // page is destroyed while swiping.
        vPager.setOffscreenPageLimit(mFragments.size());
        upTabLayout.setViewPager(vPager);
        vPager.addOnPageChangeListener(this);
        // The page-change listener is added above first, so the move from 0 to 1 here goes through
        // onPageSelected. That call sets currentItem to 1 and shows the label, and the pager opens
        // on HomeChineseFragment.
        vPager.setCurrentItem(1);

        upTabLayout.setOnTabSelectListener(this);
        if (SharedPreferencesUtil.getString(getContext(), "chinese_home_book_name", "") != "") {
            textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "chinese_home_book_name", ""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private int currentItem;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        // initTopRightTittle runs before the switch because it always makes nothingImgPull
        // visible. The switch then has the final say: pages 0 and 4 hide both the label and the
        // image, and pages 1 to 3 show them.
        initTopRightTittle(position);
        switch (position) {
            case 0:
                textbookTv.setVisibility(View.INVISIBLE);
                nothingImgPull.setVisibility(View.INVISIBLE);
                break;

            case 1:
                textbookTv.setVisibility(View.VISIBLE);
                nothingImgPull.setVisibility(View.VISIBLE);
                break;

            case 2:
                textbookTv.setVisibility(View.VISIBLE);
                nothingImgPull.setVisibility(View.VISIBLE);
                break;

            case 3:
                textbookTv.setVisibility(View.VISIBLE);
                nothingImgPull.setVisibility(View.VISIBLE);
                break;

            case 4:
                textbookTv.setVisibility(View.INVISIBLE);
                nothingImgPull.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Reads the name stored under chinese_home_book_name, english_home_book_name or
     * math_home_book_name for pages 1, 2 and 3 respectively. On pages 0 and 4 the label text stays
     * as it was.
     */
    private void initTopRightTittle(int position) {
        nothingImgPull.setVisibility(View.VISIBLE);
        switch (position) {
            case 1:
                if (SharedPreferencesUtil.getString(getContext(), "chinese_home_book_name", "") != "") {
                    textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "chinese_home_book_name", ""));
                }
                break;

            case 2:
                if (SharedPreferencesUtil.getString(getContext(), "english_home_book_name", "") != "") {
                    textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "english_home_book_name", ""));
                }
                break;

            case 3:
                if (SharedPreferencesUtil.getString(getContext(), "math_home_book_name", "") != "") {
                    textbookTv.setText(SharedPreferencesUtil.getString(getContext(), "math_home_book_name", ""));
                }
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void initImmersionBar() {
        // re_top_root is given as the title bar so ImmersionBar places it below the status bar.
        // Dark status-bar icons keep them readable on the white bar colour.
        ImmersionBar.with(this)
                .titleBar(R.id.re_top_root)
                .statusBarColor(R.color.white) // 状态栏颜色
                .navigationBarColor(R.color.white) // 导航栏颜色
                .keyboardEnable(true) // 解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Click handler for textbookTv, wired up in HomeFragment_ViewBinding. The subject extra
     * follows currentItem: 1 sends "cn", 2 sends "en" and 3 sends "math". On 0 and 4 the intent
     * stays null and nothing starts. For example, after a MyEvent of type 18 selects page 2, a tap
     * sends "en".
     */
    public void onViewClicked() {
        Intent intent = null;
        switch (currentItem) {

            case 0:
                break;

            case 1:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "cn");
                break;

            case 2:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "en");
                break;

            case 3:
                intent = new Intent(getContext(), ChoosePublishClassActivity.class);
                intent.putExtra("subject", "math");
                break;

            case 4:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * Sticky, so the last EventBookCityBean posted before registration is also delivered at
     * register time. All three book handlers write the name into the label, whichever page is
     * showing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventBookCityBean eventBookCityBean) {
        textbookTv.setText(eventBookCityBean.name);
    }

    /**
     * Same as onGetEvent, but for ChineseEventBookCityBean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent1(ChineseEventBookCityBean eventBookCityBean) {
        textbookTv.setText(eventBookCityBean.name);

    }

    /**
     * Same as onGetEvent, but for MathEventBookCityBean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent2(MathEventBookCityBean eventBookMathCityBean) {
        textbookTv.setText(eventBookMathCityBean.name);
    }

    /**
     * Not sticky, so only events posted while this fragment is registered arrive here. Types 17,
     * 18 and 19 select pages 1, 2 and 3; when the page actually changes, onPageSelected then
     * updates currentItem and the label. Any other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========刷新列表数据=========");
        if (event.getType() == 17) {
            vPager.setCurrentItem(1);
        }
        if (event.getType() == 18) {
            vPager.setCurrentItem(2);
        }
        if (event.getType() == 19) {
            vPager.setCurrentItem(3);
        }
    }


}

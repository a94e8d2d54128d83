/*
 * 点读页（TabActivity 的一页，点读开关打开时显示）：顶部语文、英语、数学三个书架页，右上角"编辑"切换
 * 书架的删除状态（发出 EventClickBean，三个书架收到后显示或隐藏删除按钮）；书架删掉一本书时发回
 * EventClickForOutBean(false)，这里回到"编辑"。
 */
package com.miteren.koudai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.miteren.koudai.Bean.EventClickBean;
import com.miteren.koudai.Bean.EventClickForOutBean;
import com.miteren.koudai.R;
import com.miteren.koudai.fragment.click.ClickBookChineseFragment;
import com.miteren.koudai.fragment.click.ClickBookEnglishFragment;
import com.miteren.koudai.fragment.click.ClickBookMathFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClickReadFragment extends ImmersionFragment {

    LinearLayout clickFragmentRoot;
    SlidingTabLayout upTabLayout;
    ViewPager vPager;
    TextView textbookTv;
    RelativeLayout reTopRoot;
    Unbinder unbinder;

    /**
     * Tab titles by page position; getPageTitle indexes this array directly, so its order and
     * length must match mFragments.
     */
    private String[] titles = {"语文", "英语", "数学"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Edit state shared by the button text and both events: true while editing, shown as 完成.
     */
    private boolean isCompile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_read, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with unregister in onDestroyView; EventBus throws if the same subscriber registers
        // twice, so each view must be destroyed before the next register.
        EventBus.getDefault().register(this);
        initFragment();
        return view;
    }

    private void initFragment() {
        // Clearing first keeps the list at three pages when the view is created again for the same
        // fragment instance.
        mFragments.clear();
        mFragments.add(new ClickBookChineseFragment());
        mFragments.add(new ClickBookEnglishFragment());
        mFragments.add(new ClickBookMathFragment());
        vPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The limit equals the page count (3), so every shelf page stays alive while swiping.
        vPager.setOffscreenPageLimit(mFragments.size());
        upTabLayout.setViewPager(vPager);
        textbookTv.setText("编辑");
    }

    public void onViewClicked() {
        // Each call flips the state: from false, one click gives true, label 完成 and an event
        // carrying true; a second click returns to false and 编辑.
        isCompile = !isCompile;
        textbookTv.setText(isCompile ? "完成" : "编辑");
        // Sticky posting keeps the last state in EventBus, so a shelf page that registers later
        // still receives the current edit mode.
        EventBus.getDefault().postSticky(EventClickBean.getInstance(isCompile));
    }

    /**
     * sticky = true also delivers the last posted EventClickForOutBean as soon as this fragment
     * registers; MAIN runs the handler on the UI thread so the TextView can be set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(EventClickForOutBean eventClickForOutBean) {
        isCompile = eventClickForOutBean.isCompileEn;
        textbookTv.setText(isCompile ? "完成" : "编辑");
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

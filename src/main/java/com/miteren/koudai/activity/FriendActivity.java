/*
 * Shows two tabs, friends and fans, whose titles carry totals from two list requests made one
 * after the other. initData posts for the first list. That reply sets the first title and posts
 * for the second list, whose reply sets the second title and, the first time, builds the pager and
 * tab strip. Any EventBusBean received while the activity is registered restarts the same chain.
 * Since the pager exists by then, only its titles are refreshed.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.FansBean;
import com.miteren.koudai.Bean.FriendBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.friend.FansFragment;
import com.miteren.koudai.fragment.friend.FriendFragment;
import com.miteren.koudai.personcenter.friend.SearchFriendActivity;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    CustomTitleBar titleBar;
    SlidingTabLayout tlTablayout;
    ViewPager vpager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, indexed like mFragments; initData must add both entries before any reply
     * arrives, because onSuccess replaces them with set(0) and set(1).
     */
    List<String> mTitles = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_friend;
    }

    @Override
    public void initData() {
        mTitles.add("好友");
        mTitles.add("粉丝");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "1");
        // Only page 1 is requested; the title uses the total field of the reply.
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/us/get_attention_list/", hashMap, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events arrive only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.learnapp.example:81/us/get_attention_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body goes through getDecrypt before Gson parsing; a total of 12, for
                    // example, becomes the base text followed by 12.
                    String decrypt = getDecrypt(response.body());
                    FriendBean friendBean = GsonUtil.GsonToBean(decrypt, FriendBean.class);
                    mTitles.set(0, "好友" + friendBean.getTotal());
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("page", "1");
                    // The second request is made only after the first succeeds, so a failure here
                    // leaves the fans title unset and, on first load, the pager never built.
                    OkgoUtil.getInstance().post("http://api.learnapp.example:81/us/be_attention_list/", hashMap, this);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learnapp.example:81/us/be_attention_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("粉丝列表" + decrypt);
                    FansBean fansBean = GsonUtil.GsonToBean(decrypt, FansBean.class);
                    mTitles.set(1, "粉丝" + fansBean.getTotal());
                    // A null mAdapter marks the first load, when the two fragments are added and
                    // the tab strip is linked to the pager. On later refreshes only the counts
                    // change, so both the adapter and the tab strip are told to redraw their
                    // titles.
                    if (mAdapter == null) {
                        mFragments.clear();
                        mFragments.add(FriendFragment.getInstance());
                        mFragments.add(FansFragment.getInstance());
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        vpager.setAdapter(mAdapter);
                        tlTablayout.setViewPager(vpager);
                        vpager.setCurrentItem(0);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        tlTablayout.notifyDataSetChanged();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(context,SearchFriendActivity.class);
        startActivity(intent);
    }

    /**
     * Serves pages by position: 0 is the friends tab and 1 the fans tab, matching the order of
     * both mFragments and mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private FriendActivity.MyPagerAdapter mAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any EventBusBean delivered on the main thread re-runs the two-request chain from the first
     * list, so both counts in the titles are brought up to date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========刷新=========");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/us/get_attention_list/", hashMap, this);
    }
}

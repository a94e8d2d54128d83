/*
 * Hosts three error-question pages (before-class, after-class and unit test) in a ViewPager kept
 * in step with a segment tab bar, and lets the user mark questions for deletion or open their
 * worked solutions. The fragments report selection changes and solution taps through EventBus,
 * which is registered in initView and unregistered in onDestroy. Selected ids collect in
 * ErrorTestID. The delete button posts them, and on success edit mode is switched off and all
 * three fragments refresh. A solution tap stores the id and type, fetches that record, then starts
 * the parsing screen that matches the type.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.chineseerrorbook.fragment.ChineseAfterErrorFragment;
import com.miteren.koudai.chinesemodels.chineseerrorbook.fragment.ChineseBeforeErrorFragment;
import com.miteren.koudai.chinesemodels.chineseerrorbook.fragment.ChineseUnitErrorFragment;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventChineseErrorJumpParsingBean;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChineseErrorBookActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.up_tabLayout)
    SegmentTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Holds the three fragments in tab order; MyPagerAdapter reads this list, so its order must
     * match mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"课前小练", "课后练习", "单元测试"};

    /**
     * Edit-mode flag, pushed to all three fragments by changStatus; it also decides whether the
     * delete button is shown.
     */
    private boolean isEdit;
    private MyPagerAdapter mAdapter;

    private ChineseBeforeErrorFragment mChineseBeforeErrorFragment;
    private ChineseAfterErrorFragment mChineseAfterErrorFragment;
    private ChineseUnitErrorFragment mChineseUnitErrorFragment;
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * History ids currently selected across all three tabs, added and removed by
     * onDeleteChineseErrorBean events and cleared after a successful delete.
     */
    private List<Integer> ErrorTestID = new ArrayList<>();

    private int mId,mType;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_error_book;
    }

    @Override
    public void initView() {
        // Registering here, before the pages exist, lets the activity receive fragment events; the
        // unregister in onDestroy pairs with it.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

        initViewpager();
    }

    private void initViewpager() {
        mChineseBeforeErrorFragment = ChineseBeforeErrorFragment.getInstance();
        mChineseAfterErrorFragment = ChineseAfterErrorFragment.getInstance();
        mChineseUnitErrorFragment = ChineseUnitErrorFragment.getInstance();

        mFragments.add(mChineseBeforeErrorFragment);
        mFragments.add(mChineseAfterErrorFragment);
        mFragments.add(mChineseUnitErrorFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vPager.setAdapter(mAdapter);
        // A limit of 3 is more than the at most two pages on either side of any tab, so no page is
        // destroyed when switching tabs, and all three fragments can take setEditStatus and
        // onRefresh while not shown.
        vPager.setOffscreenPageLimit(3);

        upTabLayout.setTabData(mTitles);
        // The tab listener moves the pager and the page listener below moves the tab, so the two
        // stay in step whichever one the user touches.
        upTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                upTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vPager.setCurrentItem(0);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteItem();
                break;
        }
    }

    private void deleteItem() {
        // Nothing is posted when no question is selected; a toast asks the user to choose one
        // instead.
        if (ErrorTestID.size() > 0) {
            initLoading();
            Map<String, String> map = new HashMap<>();
            // The whole selected-id list is sent as a single hid_list field, serialized through
            // GsonUtil.
            map.put("hid_list", GsonUtil.GsonString(ErrorTestID));
            OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/test/cancel_history/", map, this);
        } else {
            ToastUtil.showTextToast("请选择要删除的题目");
        }
    }

    /**
     * 获取语文练习记录中的错题
     */
    private void getHistoryErrorInfo() {
        initLoading();
        Map<String, String> map = new HashMap<>();
        map.put("hid", mId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/test/get_history_error_info/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String msgType) {
        // Dismissed first because both requests open it with initLoading.
        loadingDialog.dismiss();
        // msgType is compared with the same URL strings that were passed to post, so each
        // request's URL and its case label must stay identical.
        switch (msgType) {
            case "http://api.lessons.example:81/chinese/test/cancel_history/":

                if (BaseUtil.isSuccess(response.body())) {
                    // Delete can only be started from the button that is shown in edit mode, so
                    // this toggle leaves edit mode and hides the button before the tabs reload.
                    changStatus();
                    ErrorTestID.clear();
                    getDecrypt(response.body());//解密
                    mChineseBeforeErrorFragment.onRefresh();
                    mChineseAfterErrorFragment.onRefresh();
                    mChineseUnitErrorFragment.onRefresh();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/chinese/test/get_history_error_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonEe = getDecrypt(response.body());//解密
                    mChineseBeforeBean = GsonUtil.GsonToBean(jsonEe, ChineseBeforeBean.class);
                    Intent intent = null;
                    // Type 1 opens the before-class parsing screen; types 0 and 2 share the
                    // after-class or unit screen. The parsed bean is passed as the
                    // mChineseBeforeBean extra.
                    if (mType == 1) {//课前
                        intent = new Intent(context, PricticeBeforeParsingActivity.class);
                    } else if ((mType == 2) || (mType == 0)) {//课后或单元
                        intent = new Intent(context, PricticeAfterOrUnitParsingActivity.class);
                    }
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    startActivity(intent);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRightClick() {
        // The right title button toggles edit mode, and its label switches between the cancel and
        // edit texts.
        changStatus();
    }

    private void changStatus() {
        // Each toggle pushes the new state to all three fragments at once, so the tabs never
        // disagree about edit mode.
        isEdit = !isEdit;
        titleBar.setRightTitle(isEdit ? "取消" : "编辑");
        mChineseBeforeErrorFragment.setEditStatus(isEdit);
        mChineseAfterErrorFragment.setEditStatus(isEdit);
        mChineseUnitErrorFragment.setEditStatus(isEdit);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChineseErrorBean(EventDeleteErrorBean eventDeleteBean) {
        Logger.e("=========语文展示题目删除========");
        if (eventDeleteBean.isDelete) {
            ErrorTestID.add(eventDeleteBean.id);
        } else {
            // Integer.valueOf makes this remove the matching id object, whereas remove(int) would
            // treat the id as a list index; for example, id 5 would drop the sixth entry. If an id
            // was added twice, only its first copy is removed.
            ErrorTestID.remove(Integer.valueOf(eventDeleteBean.id));
        }
    }

    /**
     * 语文错题本点击跳转解析
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJumpParsingBean(EventChineseErrorJumpParsingBean eventJumpParsingBean) {
        Logger.e("=========语文跳转解析========");
        // Storing id and type before the request lets onSuccess pick the parsing screen when the
        // response arrives.
        mId = eventJumpParsingBean.id;
        mType = eventJumpParsingBean.type;
        getHistoryErrorInfo();
    }

    /**
     * 语文三项pagerAdapter
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Count and items both come from mFragments, which initViewpager fills before
            // setAdapter runs.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

}

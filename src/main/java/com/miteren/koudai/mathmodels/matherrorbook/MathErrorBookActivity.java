/*
 * Shows the user's math error questions in two pages, sync practice and oral calculation, behind a
 * sliding tab strip, and runs an edit mode for deleting chosen questions. The title bar's right
 * button calls changStatus, which flips isEdit, pushes it to both fragments and shows or hides the
 * delete bar. While rows are being picked, the child adapters post EventDeleteErrorBean events,
 * and onDeleteMathErrorBean keeps ErrorTestID in step with them. Tapping the delete bar posts
 * those ids, and a successful reply leaves edit mode and refreshes both fragments. The EventBus
 * registration in initView is paired with unregister in onDestroy.
 */
package com.miteren.koudai.mathmodels.matherrorbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.miteren.koudai.mathmodels.matherrorbook.fragment.MathOralErrorFragment;
import com.miteren.koudai.mathmodels.matherrorbook.fragment.MathSynErrorFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MathErrorBookActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, OnTabSelectListener, ViewPager.OnPageChangeListener, PostCallBack {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.up_tabLayout)
    SlidingTabLayout upTabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private MathSynErrorFragment mMathSynErrorFragment;
    private MathOralErrorFragment mMathOralErrorFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by pager position through getPageTitle, so the order must match mFragments: sync
     * first, oral second.
     */
    private final String[] mTitles = {
            "同步练习"
            , "口算训练"
    };


    private MyPagerAdapter mAdapter;
    /**
     * Starts false and is flipped only in changStatus, which keeps the title text, both fragments
     * and the delete bar in step with it.
     */
    private boolean isEdit;
    /**
     * Filled only by onDeleteMathErrorBean as rows are ticked or unticked; deleteItem sends its
     * contents, and a successful delete empties it.
     */
    private List<Integer> ErrorTestID = new ArrayList();//要删除的题目ID

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_error_book;
    }

    @Override
    public void initView() {
        // Registered before any page can post selection events, so no tick is missed; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

        mMathSynErrorFragment = MathSynErrorFragment.getInstance();
        mMathOralErrorFragment = MathOralErrorFragment.getInstance();

        mFragments.add(mMathSynErrorFragment);
        mFragments.add(mMathOralErrorFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        // The tab strip takes its titles from the pager's adapter, so the adapter is set before
        // setViewPager.
        vPager.setAdapter(mAdapter);
        upTabLayout.setViewPager(vPager);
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

    /**
     * With no ticked ids it only shows a toast asking the user to pick questions, and no request
     * or loading dialog is started.
     */
    private void deleteItem() {
        if (ErrorTestID.size() > 0) {
            initLoading();
            HashMap<String, String> parames = new HashMap<>();
            // The whole id list goes as one string, produced by GsonUtil.GsonString, under the key
            // tid_list.
            parames.put("tid_list", GsonUtil.GsonString(ErrorTestID));
            // This activity is the callback, and onSuccess matches on this same URL string, so the
            // two literals must stay identical.
            OkgoUtil.getInstance().post("http://api.service.example:81/universal/del_error_topic/", parames, this);
        } else {
            ToastUtil.showTextToast("请选择要删除的题目");
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.service.example:81/universal/del_error_topic/":
                // Closes the dialog opened by initLoading in deleteItem, on both the success and
                // the failure branch.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // The delete bar is only visible in edit mode, so this toggle here always ends
                    // edit mode after a delete.
                    changStatus();
                    ErrorTestID.clear();
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取删除的题目结果" + decrypt);
                    // Both lists are reloaded because the deleted ids may come from either page.
                    mMathOralErrorFragment.onRefresh();
                    mMathSynErrorFragment.onRefresh();
                } else {
                    // On a failure reply, edit mode and the ticked ids stay as they were.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRightClick() {
        changStatus();
    }

    private void changStatus() {
        isEdit = !isEdit;
        // The right title reads "取消" (cancel) while editing and "编辑" (edit) otherwise.
        titleBar.setRightTitle(isEdit ? "取消" : "编辑");
        mMathSynErrorFragment.setEditStatus(isEdit);
        mMathOralErrorFragment.setEditStatus(isEdit);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {
        Toast.makeText(context, "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(context, "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * Serves the two fragments kept in mFragments, with titles from mTitles at the same position.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMathErrorBean(EventDeleteErrorBean eventDeleteBean) {
        Logger.e("=========数学口算同步题目删除========");
        if (eventDeleteBean.isDelete) {
            ErrorTestID.add(Integer.valueOf(eventDeleteBean.id));

        } else {
            // Integer.valueOf makes this remove(Object), removing by value, not by index: with
            // [12, 5] and id 5 the list becomes [12].
            ErrorTestID.remove(Integer.valueOf(eventDeleteBean.id));
        }
    }

}

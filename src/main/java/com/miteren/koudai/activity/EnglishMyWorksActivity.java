/*
 * Lists the user's saved spoken-English works from the server and lets each one be published,
 * unpublished or opened. initData posts the page number through OkgoUtil with this activity as
 * PostCallBack, and onSuccess switches on the request URL string to decide which reply arrived.
 * The parsed bean is kept in mEnglishMyWorksBean and copied into mDatas, the list the adapter
 * shows. currentPosition records which row a publish toggle targeted so the matching reply can
 * flip that row. Pull-to-refresh resets to page 1 and fetches again, and load-more is disabled.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EnglishMyWorksBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.EnglishMyWorksAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnglishMyWorksActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, SwipeRefreshLayout.OnRefreshListener, PostCallBack, EnglishMyWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener {


    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * Page number sent to the server; onRefresh resets it to 1, and bindData acts only when it is
     * 1.
     */
    private int page = 1;
    private EnglishMyWorksAdapter mEnglishMyWorksAdapter;
    List<EnglishMyWorksBean.ListBean> mDatas = new ArrayList<>();
    private EnglishMyWorksBean mEnglishMyWorksBean;
    /**
     * Set from the tapped row before a publish or unpublish request so that its reply can find the
     * row to flip.
     */
    private int currentPosition;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_my_works;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // The title changes only when the intent carries "from_my_work" equal to 1; otherwise the
        // title set by the layout stays.
        if (getIntent().getIntExtra("from_my_work", 0) == 1) {
            titleBar.setMiddleTitle("我的作品");
        }
        mEnglishMyWorksAdapter = new EnglishMyWorksAdapter(context, mDatas, R.layout.item_english_my_works);
        mEnglishMyWorksAdapter.setOnAddClick(this);
        mEnglishMyWorksAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mEnglishMyWorksAdapter);
        // With load-more disabled nothing advances page, so only page 1 is ever requested.
        swipeRefreshRecyclerView.setEnabledLoad(false);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }


    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.lessonhub.example:81/english/spoken/get_history_list/", map, this);

    }

    @Override
    public void onRefresh() {

        // The fetch starts after 1000 ms, and the spinner is stopped right after the request is
        // sent rather than when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                page = 1;
                initData();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);// 结束刷新
            }

        }, 1000);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Each case label has to equal the URL string passed to post, because the callback
        // identifies its request only by that string.
        switch (httpUrl) {
            case "http://api.lessonhub.example:81/english/spoken/get_history_list/"://获取作品列表
                if (BaseUtil.isSuccess(response.body())) {
                    String decryption = getDecrypt(response.body());
                    Logger.e("我的作品列表" + decryption);
                    mEnglishMyWorksBean = GsonUtil.GsonToBean(decryption, EnglishMyWorksBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://api.lessonhub.example:81/english/spoken/release_history/"://发布
                if (BaseUtil.isSuccess(response.body())) {
                    String decryption = getDecrypt(response.body());
                    // Flips is_release on the row locally instead of fetching again; mDatas was
                    // filled from this same list by addAll, so the adapter sees the change once
                    // notified.
                    mEnglishMyWorksBean.getList().get(currentPosition).setIs_release(!mEnglishMyWorksBean.getList().get(currentPosition).isIs_release());
                    mEnglishMyWorksAdapter.notifyDataSetChanged();
                    Logger.e("===发布成功===" + decryption);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessonhub.example:81/english/spoken/cancel_history/"://取消发布
                if (BaseUtil.isSuccess(response.body())) {
                    String decryption = getDecrypt(response.body());
                    mEnglishMyWorksBean.getList().get(currentPosition).setIs_release(!mEnglishMyWorksBean.getList().get(currentPosition).isIs_release());
                    mEnglishMyWorksAdapter.notifyDataSetChanged();
                    Logger.e("===取消发布成功===" + decryption);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Only page 1 replies are used: the list is cleared, and then either the empty text is
        // shown for a null or empty list, or all rows are added.
        if (page == 1) {
            mDatas.clear();
            if (mEnglishMyWorksBean.getList() == null || mEnglishMyWorksBean.getList().size() == 0) {
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                mEnglishMyWorksAdapter.notifyDataSetChanged();
            } else {
                mDatas.addAll(mEnglishMyWorksBean.getList());
                mEnglishMyWorksAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void setOnAddClick(int position) {
        currentPosition = position;
        // The endpoint depends on the row's current state: a published row gets the cancel
        // request, any other the release request, and both send the row id as "hid".
        if (mEnglishMyWorksBean.getList().get(position).isIs_release()) {//已发布
            //取消发布
            HashMap<String, String> map = new HashMap<>();
            map.put("hid", mEnglishMyWorksBean.getList().get(position).getId() + "");
            OkgoUtil.getInstance().post("http://api.lessonhub.example:81/english/spoken/cancel_history/", map, this);

        } else {//未发布
            //发布
            HashMap<String, String> map = new HashMap<>();
            map.put("hid", mEnglishMyWorksBean.getList().get(position).getId() + "");
            OkgoUtil.getInstance().post("http://api.lessonhub.example:81/english/spoken/release_history/", map, this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, GoodWorksDetailActivity.class);
        // The detail screen receives the row id as "sh_id", its role as "mode" and the origin
        // "from_my_work".
        intent.putExtra("sh_id", mEnglishMyWorksBean.getList().get(position).getId());
        intent.putExtra("mode", mEnglishMyWorksBean.getList().get(position).getRole());
        intent.putExtra("from", "from_my_work");

        startActivity(intent);
    }
}

/*
 * Shows the user's own spoken-English recordings in a pull-to-refresh list and lets each one be
 * published or withdrawn. initData posts a page request, and onSuccess routes the response by its
 * request URL. It passes the body through getDecrypt, parses it into mEnglishMyWorksBean, and lets
 * bindData copy the items into mDatas, the list the adapter reads. The publish button and item
 * taps both index mEnglishMyWorksBean's list by adapter position, which lines up because bindData
 * fills mDatas from that same list in the same order. Publish and withdraw responses are only
 * logged or shown as messages.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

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

/**
 * Describe: 我的发布
 */

public class EnDailySpokenActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, SwipeRefreshLayout.OnRefreshListener, PostCallBack,
        EnglishMyWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener {

    CustomTitleBar titleBar;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    RelativeLayout barLayout;

    /**
     * Null until the first list response succeeds; the click handlers read it, so they assume a
     * list has already been shown.
     */
    private EnglishMyWorksBean mEnglishMyWorksBean;
    private EnglishMyWorksAdapter mEnglishMyWorksAdapter;
    /**
     * Sent with each list request; bindData handles only page 1, and nothing in this class moves
     * it past 1.
     */
    private int page = 1;
    /**
     * The adapter holds this reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<EnglishMyWorksBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_my_works;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

        // An extra of 1 sets the title; any other value, or a missing extra (default 0), keeps the
        // layout's title.
        int from = getIntent().getIntExtra("from_my_work", 0);
        if (from == 1) {
            titleBar.setMiddleTitle("日常口语");
        }

        mEnglishMyWorksAdapter = new EnglishMyWorksAdapter(context, mDatas, R.layout.item_english_my_works);
        mEnglishMyWorksAdapter.setOnAddClick(this);
        mEnglishMyWorksAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mEnglishMyWorksAdapter);
        swipeRefreshRecyclerView.setEnabledLoad(false);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.koudai.example:81/english/spoken/get_release_list/", params, this);
    }

    @Override
    public void onRefresh() {
        // The reload starts one second after the pull, and the spinner stops right after the
        // request is posted, not when its response arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Each case must match the exact URL string the request was posted with; a response whose
        // URL matches no case is ignored.
        switch (httpUrl) {
            case "http://api.koudai.example:81/english/spoken/get_release_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("我的作品列表" + decrypt);
                    mEnglishMyWorksBean = GsonUtil.GsonToBean(decrypt, EnglishMyWorksBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            //发布
            case "http://api.koudai.example:81/english/spoken/release_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("===发布成功===" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            //取消发布
            case "http://api.koudai.example:81/english/spoken/cancel_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("===取消发布成功===" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // On page 1 the old items are dropped first, so a refresh replaces the list rather than
        // appending to it.
        if (page == 1) {
            mDatas.clear();

            // A null or empty list leaves mDatas cleared and sets the empty text instead; for
            // example, a refresh that returns zero items shows the empty message.
            if (mEnglishMyWorksBean.getList() != null && mEnglishMyWorksBean.getList().size() != 0) {
                mDatas.addAll(mEnglishMyWorksBean.getList());
                mEnglishMyWorksAdapter.notifyDataSetChanged();
            } else {
                mEnglishMyWorksAdapter.notifyDataSetChanged();
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
            }
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void setOnAddClick(int position) {
        // A published item sends the withdraw request and an unpublished one sends the publish
        // request, both keyed by the item id under hid.
        if (mEnglishMyWorksBean.getList().get(position).isIs_release()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("hid", mEnglishMyWorksBean.getList().get(position).getId() + "");
            OkgoUtil.getInstance().post("http://api.koudai.example:81/english/spoken/cancel_history/", params, this);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("hid", mEnglishMyWorksBean.getList().get(position).getId() + "");
            OkgoUtil.getInstance().post("http://api.koudai.example:81/english/spoken/release_history/", params, this);
        }
        // The flag is flipped as soon as the request is posted, not in onSuccess, so the button
        // shows the new state before the server answers.
        mEnglishMyWorksBean.getList().get(position).setIs_release(!mEnglishMyWorksBean.getList().get(position).isIs_release());
        mEnglishMyWorksAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, EnDailySpokenGoodWorksDetailActivity.class);
        // The detail screen receives the item id as sh_id and the string from_my_work under from.
        intent.putExtra("sh_id", mEnglishMyWorksBean.getList().get(position).getId());
        intent.putExtra("from", "from_my_work");
        startActivity(intent);
    }
}

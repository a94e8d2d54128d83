/*
 * Lists the user's error questions page by page. Each response is decrypted, parsed into
 * DoAnswerBean and appended to mDatas, and the whole list is saved to ErrorQuestionManager.
 * Because of that save, ErrorAnalysisActivity can open at the tapped position. Pull-to-refresh and
 * onRestart reload from page 1, and load-more requests the next page. Deletions made on the
 * analysis screen come back as EventDeleteForPositionBean and remove the same index here.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoAnswerBean;
import com.miteren.koudai.Bean.EventDeleteForPositionBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ErrorQuestionAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.ErrorQuestionManager;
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

//错题本
public class ErrorQuestionActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    CustomTitleBar titleBar;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    List<TopicBean> mDatas;
    private ErrorQuestionAdapter errorQuestionAdapter;
    LinearLayout llEmpty;
    /**
     * Page number sent in the latest request; a response while it is 1 replaces the list instead
     * of extending it.
     */
    private int page = 1;

    private int index;
    private DoAnswerBean errorQuestionBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_error_question;
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/get_error_topic_book/", hashMap1, this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returning from the analysis screen reloads page 1. Clearing mDatas and the adapter makes
     * onSuccess build a new list and bindData a new adapter.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page=1;
        mDatas=null;
        errorQuestionAdapter=null;
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/get_error_topic_book/", hashMap1, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Both the load-more indicator and the loading dialog close on every response, whether or
        // not it succeeded.
        swipeRefreshRecyclerView.setLoading(false);
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // A refresh or restart resets page to 1, so old rows are dropped before the new ones
            // are added.
            if (page == 1) {
                mDatas.clear();
            }
            String decrypt = getDecrypt(response.body());
            Logger.t("错题本").e(decrypt);
            errorQuestionBean = GsonUtil.GsonToBean(decrypt, DoAnswerBean.class);
            mDatas.addAll(errorQuestionBean.getList());
            // Saves the cumulative list, so after loading pages 1 and 2 the manager holds both
            // pages and tapped positions match its indices.
            ErrorQuestionManager.getInstance().savaErrorQuestionData(mDatas);
            bindData();
        }else {
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Shows the empty layout when there are no rows. Otherwise it creates the adapter once, or
     * just notifies it, and re-attaches the load and refresh listeners on every call.
     */
    private void bindData() {
        //可能会出现数据为空的情况
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        if (errorQuestionAdapter == null) {
            swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            errorQuestionAdapter = new ErrorQuestionAdapter(context, mDatas, R.layout.item_error_question);
            swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            swipeRefreshRecyclerView.setAdapter(errorQuestionAdapter);
            errorQuestionAdapter.setOnItemClickListener(this);
        } else {
            errorQuestionAdapter.notifyDataSetChanged();
        }
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onListLoad() {
        // Incremented before the request, so the response is appended rather than replacing the
        // list.
        page++;

        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/get_error_topic_book/", hashMap1, this);
    }

    @Override
    public void onRefresh() {
        index = 0;
        // Waits one second before requesting page 1, and hides the refresh spinner as soon as the
        // request is sent, not when it answers.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Cleared so bindData builds a new adapter around the reloaded list.
                errorQuestionAdapter = null;
                HashMap<String, String> hashMap1 = new HashMap<>();
                hashMap1.put("page", page + "");
                OkgoUtil.getInstance().post("http://api.app-server.example:81/english/get_error_topic_book/", hashMap1, ErrorQuestionActivity.this);
                swipeRefreshRecyclerView.setRefreshing(false);
            }

        }, 1000);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The position is the row's index in mDatas, which matches the list ErrorAnalysisActivity
        // copies from the manager.
        Intent intent = new Intent(context,ErrorAnalysisActivity.class);
        intent.putExtra("position",position);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteForPosition(EventDeleteForPositionBean eventDeleteBean) {
        Logger.e("=========同步删除数据========");
        mDatas.remove(eventDeleteBean.i);
        errorQuestionAdapter.notifyDataSetChanged();
    }

}

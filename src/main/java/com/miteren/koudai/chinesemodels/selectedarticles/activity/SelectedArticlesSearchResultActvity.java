/*
 * Shows article search results as a paged, pull-to-refresh list and opens an article's detail
 * screen when a row is tapped. initData reads the search term and an isFromTable flag from the
 * launching intent, then requests page 1. Scrolling to the end raises page and requests the next
 * page, and pulling down resets page to 1. Every reply arrives in onSuccess, which reads the
 * shared page field to decide whether to replace the rows in mDatas or append to them. onItemClick
 * reads from the same mDatas by position.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SearchResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.selectedarticles.adapter.SelectedArticlesListAdapter;
import com.miteren.koudai.chinesemodels.selectedarticles.bean.SelectedArticlesBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedArticlesSearchResultActvity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.tv_choose_role)
    CustomTitleBar titleBar;
    @BindView(R.id.bottom)
    RelativeLayout barLayout;
    @BindView(R.id.tvMiddleTitle)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_play_speed)
    LinearLayout llEmpty;
    private String search;
    /**
     * 1-based number of the page to request next. onListLoad raises it before sending a request
     * and onRefresh resets it, while onSuccess reads it to tell a first page from a later one.
     */
    private int page = 1;
    SelectedArticlesListAdapter mSelectedArticlesListAdapter;
    /**
     * Rows shown by the list. The list is passed to the adapter in initView, filled only in
     * onSuccess, and read by position in onItemClick.
     */
    List<SelectedArticlesBean.ListBean> mDatas = new ArrayList<>();
    private SelectedArticlesBean mSelectedArticlesBean;
    /**
     * When true, the query is sent as a one-element tables array instead of a name. It is false
     * when the intent lacks the extra.
     */
    private boolean mIsFromTable;
    private SearchResultAdapter searchResultAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_synchro_test;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
        titleBar.setLeftClickListener(this);
        // Emptied before the adapter is built, so the list starts with no rows.
        mDatas.clear();
        mSelectedArticlesListAdapter = new SelectedArticlesListAdapter(this, mDatas, R.layout.notification_media_action);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshRecyclerView.setAdapter(mSelectedArticlesListAdapter);
        mSelectedArticlesListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        search = getIntent().getStringExtra("SEARCH");
        mIsFromTable = getIntent().getBooleanExtra("isFromTable", false);
        Logger.e("搜索内容" + search);
        getArticlesList();
    }

    private void getArticlesList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        // Example: a search for "abc" with the flag set sends tables as the JSON array ["abc"];
        // without the flag it sends name=abc. Both forms also carry the current page.
        if (mIsFromTable) {
            String[] str = {search};
            hashMap.put("tables", GsonUtil.GsonString(str));
        } else {
            hashMap.put("name", search);
        }
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/search_composition/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms and then restarts from page 1. It clears the load-completed state that an
        // empty later page sets, so paging can resume, and it hides the refresh indicator right
        // after sending the request rather than when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getArticlesList();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // Incremented before the request so that onSuccess sees the page just asked for. For
        // example, page 2 is appended after the rows of page 1.
        page++;
        getArticlesList();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Clears the loading state for every reply, whether it succeeded or not.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            mSelectedArticlesBean = GsonUtil.GsonToBean(decrypt, SelectedArticlesBean.class);
            // Page 1 replaces all rows. If the list in the reply is null or empty, the rows are
            // emptied and the empty-view text is set.
            if (page == 1) {
                mDatas.clear();
                if (mSelectedArticlesBean.getList() == null || mSelectedArticlesBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                } else {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page marks loading as completed; only onRefresh clears that
                // state.
                if (mSelectedArticlesBean.getList() == null || mSelectedArticlesBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A failed reply passes its body to BaseUtil.loadMsg and leaves the rows as they were.
            // A failed later page is asked for again on the next load.
            if (page > 1) {
                page--;
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(this, SelectedArticlesDetailActivity.class);
        // Passes the tapped row's article id under the extra key id.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}

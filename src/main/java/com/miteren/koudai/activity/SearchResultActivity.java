/*
 * Shows paged picture-book search results in a three-column grid for the query and subject passed
 * in the intent. initData fetches page 1, onListLoad raises the page and fetches the next one, and
 * onRefresh goes back to page 1 after a one-second delay. Every reply ends in onSuccess, which
 * clears the list only for page 1, appends the new items and calls bindData. bindData switches
 * between the grid and an empty view and builds the adapter only when none exists. Tapping an open
 * book starts the reader with its id; a closed one shows a VIP dialog.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SearchResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SearchResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enpicturebook.bean.PictureBooklevelBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements PostCallBack
        , SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener
        , BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {

    /**
     * 1-based page of the latest request, shared by onListLoad, onRefresh and onSuccess to decide
     * between replacing and appending.
     */
    private int page = 1;
    private String search;
    @BindView(R.id.swip)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private SearchResultAdapter searchResultAdapter;
    /**
     * List handed to the adapter; bindData changes it in place and then notifies the adapter
     * rather than passing a new list.
     */
    List<PictureBooklevelBean> mDatas = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    private ComfirmDialog dialog;
    private String mSubject;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData() {
        search = getIntent().getStringExtra("SEARCH");
        mSubject = getIntent().getStringExtra("subject");
        Logger.e("搜索内容" + search);
        HashMap<String, String> values = new HashMap<>();
        values.put("page", "" + page);
        values.put("name", search);
        values.put("subject", mSubject);
        OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/search/", values, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String what) {
        // The load-more indicator is stopped before the success check, so it also stops when the
        // server reports an error.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // Page 1 replaces the contents; later pages append. Example: page 1 returns 12 books
            // and page 2 another 12, so mDatas holds 24.
            if (page == 1) {
                mDatas.clear();
            }
            String s = getDecrypt(response.body());
            Logger.e("搜索结果" + s);
            SearchResultBean searchResultBean = GsonUtil.GsonToBean(s, SearchResultBean.class);
            mDatas.addAll(searchResultBean.getList());
            bindData();

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // The empty view only appears when nothing at all has loaded; an empty later page leaves
        // the earlier items in the grid.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // The adapter is null on the first load and again after onRefresh resets it, so this
            // branch also restores grid visibility after a refresh.
            if (searchResultAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                searchResultAdapter = new SearchResultAdapter(context, mDatas, R.layout.item_result_search);
                swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                swipeRefreshRecyclerView.setAdapter(searchResultAdapter);
                searchResultAdapter.setOnItemClickListener(this);
            } else {
                searchResultAdapter.notifyDataSetChanged();
            }
            // Listeners are attached only once there is data, so pull-to-refresh and load-more
            // stay off while the empty view is shown.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }


    }

    @Override
    public void onListLoad() {
        // The page is raised before sending, so page 1 leads to a request for page 2, which
        // onSuccess appends.
        page++;
        HashMap<String, String> values = new HashMap<>();
        values.put("page", "" + page);
        values.put("name", search);
        values.put("subject", mSubject);
        // The page this request asked for; if onRefresh has set page back to 1 before the reply
        // arrives, 2 no longer equals 1 and the reply is ignored.
        final int requestPage = page;
        OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/search/", values, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String what) {
                //下拉刷新后回来的加载更多结果不再使用
                if (requestPage == page) {
                    SearchResultActivity.this.onSuccess(response, what);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reset and request run one second after the pull, inside the Runnable, not when
        // onRefresh is called.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Clearing the adapter makes bindData build a new one and reset view visibility
                // when the page-1 reply arrives.
                searchResultAdapter = null;
                HashMap<String, String> values = new HashMap<>();
                values.put("page", "" + page);
                values.put("name", search);
                values.put("subject", mSubject);
                OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/search/", values, SearchResultActivity.this);
                // The refresh spinner is hidden right after sending, without waiting for the
                // reply.
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Open books go to the reader; others only get the VIP dialog, which can't be dismissed by
        // tapping outside it.
        if (mDatas.get(position).isIs_open()) {
            Intent intent = new Intent(context, ClickPictureBookActivity.class);
            intent.putExtra("BOOK_ID", mDatas.get(position).getId());
            startActivity(intent);
            // The result screen closes, so Back from the reader does not return to it.
            finish();
        } else {
            VipDialog vipDialog = new VipDialog(context);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }


    }

    @Override
    public void onLeftClick() {
        this.finish();
    }
}

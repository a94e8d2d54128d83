/*
 * Shows one label's paged article list with pull-to-refresh and load-more. onCreateView binds the
 * views, builds the adapter over the shared mDatas list and requests page 1. onRefresh resets page
 * to 1 and onListLoad increments it, and both call getArticlesList. onSuccess then either replaces
 * mDatas (page 1) or appends to it (later pages) before notifying the adapter. Tapping a row opens
 * the detail screen with that row's id.
 */
package com.miteren.koudai.chinesemodels.parentread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.parentread.ParentReadDetailActivity;
import com.miteren.koudai.chinesemodels.parentread.adapter.ParentReadListAdapter;
import com.miteren.koudai.chinesemodels.parentread.bean.ParentReadBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParentReadListFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    LinearLayout llEmpty;

    Unbinder unbinder;

    /**
     * Label id sent as the lid parameter; it is assigned in getInstance and stored in the fragment
     * arguments, from which onCreateView reads it back.
     */
    int id;
    /**
     * One-based page number; onSuccess reads it to decide between replacing and appending, so it
     * must match the request whose response is arriving.
     */
    private int page = 1;
    private ParentReadListAdapter mParentReadListAdapter;
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    List<ParentReadBean.ListBean> mDatas = new ArrayList<>();
    private ParentReadBean mParentReadBean;

    public static ParentReadListFragment getInstance(int id) {
        ParentReadListFragment selectedArticlesListFragment = new ParentReadListFragment();
        selectedArticlesListFragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        selectedArticlesListFragment.setArguments(args);
        return selectedArticlesListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_child_chinese_error, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
        }
        initView();
        getArticlesList();
        return view;
    }

    private void initView() {
        // Clearing keeps the rows empty, from the first page, if the view is created again while
        // this fragment instance, and its once-initialised list, survives.
        mDatas.clear();
        page = 1;
        mParentReadListAdapter = new ParentReadListAdapter(getActivity(), mDatas, R.layout.notification_media_action);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mParentReadListAdapter);
        mParentReadListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void getArticlesList() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both values are sent as strings, e.g. lid=3 and page=2 for the second page of label 3.
        hashMap.put("lid", "" + id);
        hashMap.put("page", "" + page);
        OkgoUtil.getInstance().post("http://api.readingapp.example:81/book/get_article_list/", hashMap, this);
    }

    @Override
    public void onRefresh() {
        // The reload runs after a 1000 ms delay. Inside it, page is reset to 1 before the request
        // so the response replaces the list, load-more is re-enabled, and the spinner is hidden
        // right away rather than when the response arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                getArticlesList();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // The page is advanced before the request, so onSuccess treats the response as an append.
        page++;
        getArticlesList();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (swipeRefreshRecyclerView == null) {
            return;
        }
        // The load-more indicator is cleared first, whether or not the body reports success.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.e("获取文章内容列表" + decrypt);
            mParentReadBean = GsonUtil.GsonToBean(decrypt, ParentReadBean.class);
            // Page 1 replaces the list; an empty page 1 leaves no rows and sets the empty text.
            if (page == 1) {
                mDatas.clear();
                if (mParentReadBean.getList() != null && mParentReadBean.getList().size() != 0) {
                    mDatas.addAll(mParentReadBean.getList());
                    mParentReadListAdapter.notifyDataSetChanged();
                } else {
                    mParentReadListAdapter.notifyDataSetChanged();
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                }
            } else {
                if (mParentReadBean.getList() != null && mParentReadBean.getList().size() != 0) {
                    mDatas.addAll(mParentReadBean.getList());
                    mParentReadListAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page marks loading as completed; page keeps its incremented
                    // value until a refresh resets it.
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                }
            }
        } else {
            if (page > 1) {
                page--;
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), ParentReadDetailActivity.class);
        // position indexes mDatas directly, which matches the adapter rows because both share the
        // same list.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}

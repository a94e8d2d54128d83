/*
 * Lists the articles of one group, identified by the id given to getInstance, as a paged,
 * pull-to-refresh list whose rows open the article detail screen. onCreateView inflates and binds
 * the layout, connects the adapter and listeners, and requests page 1. Scrolling to the end
 * requests the next page, and pulling down restarts from page 1. onSuccess reads the shared page
 * field to decide whether to replace or append rows in mDatas, which onItemClick reads by
 * position.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.selectedarticles.activity.SelectedArticlesDetailActivity;
import com.miteren.koudai.chinesemodels.selectedarticles.adapter.SelectedArticlesListAdapter;
import com.miteren.koudai.chinesemodels.selectedarticles.bean.SelectedArticlesBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedArticlesListFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.tvMiddleTitle)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_play_speed)
    LinearLayout llEmpty;
    private int page = 1;
    /**
     * Group id sent as g_id. getInstance sets it and keeps it in the fragment arguments, from
     * which onCreateView reads it back.
     */
    int id;
    private SelectedArticlesListAdapter mSelectedArticlesListAdapter;
    List<SelectedArticlesBean.ListBean> mDatas = new ArrayList<>();
    private SelectedArticlesBean mSelectedArticlesBean;

    public static SelectedArticlesListFragment getInstance(int id) {
        SelectedArticlesListFragment selectedArticlesListFragment = new SelectedArticlesListFragment();
        selectedArticlesListFragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        selectedArticlesListFragment.setArguments(args);
        return selectedArticlesListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_child_chinese_error, container, false);
        // Binding must come before initView, because initView uses the bound list view.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
        }
        initView();
        getArticlesList();
        return view;
    }

    private void initView() {
        // Emptied so that the rows start empty, from the first page, each time the view is
        // created, before the adapter takes the list.
        mDatas.clear();
        page = 1;
        mSelectedArticlesListAdapter = new SelectedArticlesListAdapter(getActivity(), mDatas, R.layout.notification_media_action);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mSelectedArticlesListAdapter);
        mSelectedArticlesListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void getArticlesList() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Example: id 3 on page 2 sends g_id=3 and page=2.
        hashMap.put("g_id", "" + id);
        hashMap.put("page", "" + page);
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/get_composition_list/", hashMap, this);
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms, resets to page 1, requests it, and clears the load-completed state so
        // paging can resume. The refresh indicator is hidden as soon as the request is sent, not
        // when the reply arrives.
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
        // Incremented before the request so that onSuccess appends the reply. For example, after
        // page 1 the next load asks for page 2.
        page++;
        getArticlesList();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (swipeRefreshRecyclerView == null) {
            return;
        }
        // The loading state ends for every reply, whether it succeeded or not.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            mSelectedArticlesBean = GsonUtil.GsonToBean(decrypt, SelectedArticlesBean.class);
            // Page 1 replaces all rows. If the list in the reply is null or empty, the rows are
            // emptied and the empty-view text is set.
            if (page == 1) {
                mDatas.clear();
                mSelectedArticlesListAdapter.notifyDataSetChanged();
                if (mSelectedArticlesBean.getList() == null || mSelectedArticlesBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                } else {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                }
            } else {
                if (mSelectedArticlesBean.getList() == null || mSelectedArticlesBean.getList().size() == 0) {

                    // An empty later page marks loading as completed; onRefresh clears that state.
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mSelectedArticlesBean.getList());
                    mSelectedArticlesListAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // A failed reply goes to BaseUtil.loadMsg and leaves the rows as they were; a failed
            // later page is asked for again on the next load.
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
        Intent intent = new Intent(getContext(), SelectedArticlesDetailActivity.class);
        // Sends the tapped row's article id under the extra key id.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }
}

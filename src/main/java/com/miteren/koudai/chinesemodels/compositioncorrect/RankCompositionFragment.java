/*
 * Shows a paged ranking of submitted compositions in a pull-to-refresh list and opens a
 * composition's detail screen when a row is tapped. onCreateView inflates and binds the layout,
 * wires the adapter and listeners, then requests the current page. Every request posts only the
 * page number. onSuccess either replaces mDatas (page 1) or appends to it (later pages). The
 * adapter shares that same list, so notifyDataSetChanged is what makes new rows appear.
 * Pull-to-refresh resets page to 1, reaching the end of the list increments it, and tapping a row
 * reads the id from mDatas at that position.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.miteren.koudai.chinesemodels.compositioncorrect.adapter.RankCompositionAdapter;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankCompositionFragment extends BaseFragment implements PostCallBack,
        SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Assigned by RankCompositionFragment_ViewBinding from R.id.swipeRefresh_recyclerView, so it
     * cannot be private; it is null before bind runs and again after unbind.
     */
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    /**
     * 1-based page index; it is the only request parameter, and onSuccess uses it to decide
     * whether results replace or extend the list.
     */
    private int page = 1;
    /**
     * Created in onCreateView and released in onDestroyView, so its lifetime matches the
     * fragment's view.
     */
    Unbinder unbinder;

    private RankCompositionAdapter mAdapter;
    private CompositionListBean mListBean;
    /**
     * This same list instance is given to the adapter, so it is only changed in place with clear
     * and addAll and never reassigned.
     */
    List<CompositionBean> mDatas = new ArrayList<>();

    public static RankCompositionFragment getInstance() {
        return new RankCompositionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // mDatas is a fragment field and outlives the view, so a recreated view would otherwise
        // start with rows from the previous one.
        mDatas.clear();
        page = 1;
        mAdapter = new RankCompositionAdapter(getContext(), mDatas, R.layout.item_rank_composition);
        mAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The page is sent as a decimal string, e.g. page 3 becomes "3".
        params.put("page", page + "");
        // The result comes back through onSuccess on this fragment, which matches it by the same
        // URL string.
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/composition/contribute/get_ranking/", params, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Responses are dispatched by request URL, so the case label must match the string used in
        // initData exactly.
        switch (httpUrl) {
            case "http://api.schoolapp.example:81/chinese/composition/contribute/get_ranking/":
                if (swipeRefreshRecyclerView == null) {
                    break;
                }
                // The load-more indicator is stopped before the success check, so it clears for
                // failed responses as well.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取作文排行榜" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, CompositionListBean.class);

                    // Page 1 comes from the first load or a refresh, so old rows are dropped; if
                    // the list is null or empty, the empty-state text is shown instead.
                    if (page == 1) {
                        mDatas.clear();
                        if (mListBean.getList() == null || mListBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("暂无投稿");
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On later pages, a null or empty list means there is nothing more, and
                        // setLoadCompleted(true) stops further load-more calls.
                        if (mListBean.getList() == null || mListBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads after a 1000 ms delay and resets the load-completed flag, so load-more works
        // again after an earlier end of list.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                initData();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // The page is incremented before the request, so the first load-more after the initial
        // load asks for page 2.
        page++;
        initData();
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent1=new Intent(getContext(), CompositionDetailNewActivity.class);
        // position indexes mDatas directly because the adapter displays that list; the id is
        // passed as the "id" extra.
        int compositionId = mDatas.get(position).getId();
        intent1.putExtra("id",compositionId);
        startActivity(intent1);
    }
}

/*
 * Shows a paged, pull-to-refresh list of named TopicBean groups from the error-topic endpoint,
 * requested with type "1". onCreateView binds views, attaches an adapter that shares the mDatas
 * list and sends the page-1 request. Pull-to-refresh goes back to page 1 and load-more moves to
 * the next page. onSuccess replaces the data for page 1 and, for later pages, appends and regroups
 * it by name. setEditStatus sets an edit flag on every loaded topic.
 */
package com.miteren.koudai.mathmodels.matherrorbook.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.matherrorbook.adapter.MathSynErrorAdapter;
import com.miteren.koudai.mathmodels.matherrorbook.bean.MathSynErrorBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数学同步错题本
 */
public class MathSynErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh_recycler_view)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * 1-based page counter; initData sends it and onSuccess checks it to decide whether the
     * response replaces or extends mDatas.
     */
    private int page = 1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    public static MathSynErrorFragment getInstance() {
        return new MathSynErrorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_syn_error, container, false);
        // Views must be bound before initView touches swipeRefreshRecyclerView; the first request
        // is sent only after the adapter is attached.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * The adapter is built over this exact list, so it is cleared and refilled in place rather
     * than reassigned.
     */
    List<MathSynErrorBean.ListBeanX> mDatas = new ArrayList<>();
    private MathSynErrorAdapter mMathSynErrorAdapter;
    private MathSynErrorBean mMathSynErrorBean;

    private void initView() {
        mDatas.clear();
        // Rows use the item_math_oral_error layout, the same row layout as the oral list.
        mMathSynErrorAdapter = new MathSynErrorAdapter(getContext(), mDatas, R.layout.item_math_oral_error);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mMathSynErrorAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        // Builds the string "1"; the oral fragment sends "2" to the same endpoint with the same
        // parameters.
        hashMap.put("type", 1 + "");
        //错题本列表
        OkgoUtil.getInstance().post("http://api.mathbook.example:81/math/get_error_topic_book/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setEditStatus(boolean isEdit) {
        for (int i = 0; i < mDatas.size(); i++) {
            // Assumes each group's getList() is non-null; every TopicBean gets the flag before one
            // redraw of the whole list.
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setEdit(isEdit);
            }

        }
        mMathSynErrorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The posted URL identifies which request this response belongs to.
        switch (httpUrl) {
            case "http://api.mathbook.example:81/math/get_error_topic_book/": //获取数学同步错题列表
                // Stopped before checking success, so a failed response still ends the load-more
                // indicator.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    // The body goes through getDecrypt first; the result is the JSON that Gson
                    // maps into MathSynErrorBean.
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取数学同步错误列表").e(decrypt);
                    mMathSynErrorBean = GsonUtil.GsonToBean(decrypt, MathSynErrorBean.class);
                    // Page 1 discards everything loaded before, which is how a refresh restarts
                    // the list.
                    if (page == 1) {
                        mDatas.clear();
                        if (mMathSynErrorBean.getList() != null && mMathSynErrorBean.getList().size() != 0) {
                            mDatas.addAll(mMathSynErrorBean.getList());
                            mMathSynErrorAdapter.notifyDataSetChanged();

                        } else {
                            // A missing or empty first page leaves no rows and sets the text shown
                            // for an empty list.
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mMathSynErrorAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mMathSynErrorBean.getList() != null && mMathSynErrorBean.getList().size() != 0) {
                            // A new page is appended, and then groups with equal names are merged.
                            // For example, loaded X(1), Y(2) plus a page with Y(1), Z(4) gives X,
                            // Y, Y, Z, then names X, Y, Z, with Y holding 3 topics.
                            mDatas.addAll(mMathSynErrorBean.getList());
                            List<String> listDate = new ArrayList<>();
                            // Distinct names are kept in first-seen order, so merged groups keep
                            // the order in which they first appeared.
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getName())) {
                                    listDate.add(mDatas.get(i).getName());
                                }
                            }
                            List<MathSynErrorBean.ListBeanX> mDatas1 = new ArrayList<>();
                            for (int i = 0; i < listDate.size(); i++) {
                                // Each merged group is a new ListBeanX holding the name and all
                                // topics of the same-named groups in list order.
                                MathSynErrorBean.ListBeanX listBeanX = new MathSynErrorBean.ListBeanX();
                                listBeanX.setName(listDate.get(i));
                                List<TopicBean> listBean = new ArrayList<>();
                                for (int j = 0; j < mDatas.size(); j++) {
                                    if (listDate.get(i).equals(mDatas.get(j).getName())) {
                                        listBean.addAll(mDatas.get(j).getList());
                                    }
                                }
                                listBeanX.setList(listBean);
                                mDatas1.add(listBeanX);
                            }
                            // The merged result is copied back into the list object the adapter
                            // already holds.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mMathSynErrorAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page marks the list as fully loaded until onRefresh
                            // clears the flag.
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        }
                    }
                } else {
                    // A failed response is passed to BaseUtil.loadMsg and mDatas is not touched;
                    // a later page is asked for again on the next load.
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
        // The reset runs after a 1000 ms delay, and the refresh spinner is hidden as soon as the
        // request is sent rather than when its response arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
                // Re-enables load-more in case an earlier empty page had marked loading complete.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }


    @Override
    public void onListLoad() {
        // Increment before sending so the response is handled as a later page, e.g. page 2 after
        // the first load-more.
        page++;
        initData();
    }
}

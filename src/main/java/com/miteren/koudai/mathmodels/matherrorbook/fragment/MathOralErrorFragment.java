/*
 * Shows a paged, pull-to-refresh list of named groups of TopicBean items, fetched from the
 * error-topic endpoint with type "2". onCreateView binds the views, wires the adapter to the
 * shared mDatas list and sends the first request. Refresh resets page to 1 and load-more
 * increments it. onSuccess then either replaces mDatas (page 1) or appends to it and regroups it
 * by name. setEditStatus sets an edit flag on every loaded item.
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
import com.miteren.koudai.mathmodels.matherrorbook.adapter.MathOralErrorAdapter;
import com.miteren.koudai.mathmodels.matherrorbook.bean.MathOralErrorBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数学口算错题本
 */
public class MathOralErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;

    /**
     * 1-based page number sent with every request; onSuccess reads it to choose between replacing
     * and appending, so it must be set before initData runs.
     */
    private int page = 1;
    @BindView(R.id.swipe_refresh_recycler_view)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MathOralErrorAdapter mMathOralErrorAdapter;

    public static MathOralErrorFragment getInstance() {
        return new MathOralErrorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        // Binding has to happen before initView, which uses swipeRefreshRecyclerView; initData
        // then sends the request for the current page, 1 on first creation.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * This is the same list instance the adapter is built with, so this class clears and refills
     * it in place; assigning a new list would leave the adapter showing the old one.
     */
    List<MathOralErrorBean.ListBeanX> mDatas = new ArrayList<>();
    private MathOralErrorBean mMathOralErrorBean;

    private void initView() {
        // Emptied first so a view created again does not show rows from an earlier load in the new
        // adapter.
        mDatas.clear();
        mMathOralErrorAdapter = new MathOralErrorAdapter(getContext(), mDatas, R.layout.item_math_oral_error);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mMathOralErrorAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private Map<String, TopicBean> mMap = new HashMap<>();

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The page goes out as a decimal string, e.g. "3" after two load-more calls; type is fixed
        // at "2" here, while the sync fragment sends "1" to the same endpoint.
        hashMap.put("page", page + "");
        hashMap.put("type", "2");
        //错题本列表
        OkgoUtil.getInstance().post("http://api.mathbook.example:81/math/get_error_topic_book/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // The reload runs 1000 ms later on the view's message queue, and the refresh indicator is
        // hidden right after the request is sent, not when its response arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
                // Clearing the load-completed flag lets load-more fire again after an earlier
                // empty page set it.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onListLoad() {
        // Incrementing first makes onSuccess see page > 1 and take the append branch; e.g. page 1
        // becomes 2 and page 2 is requested.
        page++;
        initData();
    }

    public void setEditStatus(boolean isEdit) {
        // Assumes every group's getList() is non-null; each TopicBean gets the flag, and one
        // notifyDataSetChanged call then redraws all rows.
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setEdit(isEdit);
            }

        }
        mMathOralErrorAdapter.notifyDataSetChanged();

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Responses are matched to requests by the URL they were posted to; any other URL is
        // ignored.
        switch (httpUrl) {
            case "http://api.mathbook.example:81/math/get_error_topic_book/": //获取数学口算错题列表
                // Cleared before the success check, so the load-more indicator stops even when the
                // server reports an error.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    // The body goes through getDecrypt before being parsed as JSON into
                    // MathOralErrorBean.
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取数学口算错误列表").e(decrypt);
                    mMathOralErrorBean = GsonUtil.GsonToBean(decrypt, MathOralErrorBean.class);
                    // Page 1 replaces everything, so a refresh drops all pages loaded earlier.
                    if (page == 1) {
                        mDatas.clear();
                        if (mMathOralErrorBean.getList() != null && mMathOralErrorBean.getList().size() != 0) {
                            mDatas.addAll(mMathOralErrorBean.getList());
                            mMathOralErrorAdapter.notifyDataSetChanged();

                        } else {
                            // A missing or empty first page leaves mDatas empty and sets the text
                            // the list shows when it has no rows.
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mMathOralErrorAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mMathOralErrorBean.getList() != null && mMathOralErrorBean.getList().size() != 0) {
                            // Later pages are appended and then merged so that groups sharing a
                            // name become one. For example, with A(2 topics) and B(1) loaded and a
                            // page bringing B(3) and C(1), mDatas becomes A, B, B, C, listDate
                            // becomes A, B, C, and the merged B holds 4 topics.
                            mDatas.addAll(mMathOralErrorBean.getList());
                            List<String> listDate = new ArrayList<>();
                            // Collects the distinct names in first-seen order, which fixes the
                            // order of the merged groups.
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getName())) {
                                    listDate.add(mDatas.get(i).getName());
                                }
                            }
                            List<MathOralErrorBean.ListBeanX> mDatas1 = new ArrayList<>();
                            for (int i = 0; i < listDate.size(); i++) {
                                // Each merged group is a new ListBeanX given the name and the
                                // concatenated topics of every group with that name, in list
                                // order.
                                MathOralErrorBean.ListBeanX listBeanX = new MathOralErrorBean.ListBeanX();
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
                            // The merged groups go back into the same list object the adapter
                            // holds.
                            mDatas.clear();
                            mDatas.addAll(mDatas1);
                            mMathOralErrorAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page marks the list as fully loaded; onRefresh clears
                            // this flag again.
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        }
                    }
                } else {
                    // On a failure response the body is handed to BaseUtil.loadMsg, the list
                    // stays unchanged and a later page is asked for again on the next load.
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }
}

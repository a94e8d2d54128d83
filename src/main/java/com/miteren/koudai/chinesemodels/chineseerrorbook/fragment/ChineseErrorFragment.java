/*
 * Loads records page by page from get_history_error into a SwipeRefreshRecyclerView through
 * ChineseErrorAdapter. onCreateView builds the adapter over mDatas and sends the first request.
 * onListLoad asks for the next page, and onRefresh starts again from page 1. onSuccess replaces or
 * appends rows, and setEditStatus switches every loaded row between edit and normal mode.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.chineseerrorbook.adapter.ChineseErrorAdapter;
import com.miteren.koudai.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 语文错题本的一页：某一类练习（课前1、课后2、单元0）中有错题的记录，分页，下拉刷新
 */
public abstract class ChineseErrorFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_recycler_view)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;

    /**
     * onSuccess reads this field, not the reply, to decide whether to replace the list or append
     * to it.
     */
    private int page = 1;
    /**
     * Kept so rows from pages loaded after setEditStatus get the same mode.
     */
    private boolean isEdit;
    private List<ChineseErrorBean.ListBean> mDatas = new ArrayList<>();
    private ChineseErrorAdapter mAdapter;

    /**
     * 练习类型：1 课前 2 课后 0 单元
     */
    protected abstract int getType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_base, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter holds mDatas itself, so onSuccess changes that list in place and then only
        // notifies.
        mAdapter = new ChineseErrorAdapter(getContext(), mDatas, R.layout.item_chinese_error, getType());
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        initData();
        return view;
    }

    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("type", getType() + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/test/get_history_error/", hashMap, this);
    }

    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setEdit(isEdit);
        }
        // mAdapter exists only after onCreateView, so this must not be called before the view is
        // created.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/test/get_history_error/":
                // The loading indicator stops before the status check, so it also stops when the
                // reply is unsuccessful.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("语文错题列表").e(decrypt);
                    ChineseErrorBean bean = GsonUtil.GsonToBean(decrypt, ChineseErrorBean.class);
                    // Page 1 replaces the list. Example: pages 1 and 2 are loaded, a pull to
                    // refresh resets page to 1, and the reply's rows become the whole list.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        for (ChineseErrorBean.ListBean item : bean.getList()) {
                            item.setEdit(isEdit);
                        }
                        mDatas.addAll(bean.getList());
                    } else if (page == 1) {
                        swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    } else {
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
        // Re-enables loading more after an earlier reply marked the last page.
        swipeRefreshRecyclerView.setLoadCompleted(false);
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void onListLoad() {
        // Incremented before sending, so after page 1 the first scroll to the end sends page=2.
        page++;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets swipeRefreshRecyclerView back to null, since the fragment can outlive its
        // view inside a pager.
        unbinder.unbind();
    }
}

/*
 * Shows a paged, pull-to-refresh list of poems for one grade id, loaded from a server, and opens a
 * detail screen when a row is tapped. onCreateView binds the views, wires the adapter over the
 * shared mDatas list and requests page 1. A refresh resets page to 1, reaching the end of the list
 * raises it by one, and both then call getPoetryList. The fragment is also the network callback,
 * so onSuccess uses the current page value to decide whether to replace or append the list.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.fragment;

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
import com.miteren.koudai.chinesemodels.poetry.readpoetry.ReadPoetryDetailActivity;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter.ReadPoetryListAdapter;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.bean.PoetryBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadPoetryListFragment extends BaseFragment implements PostCallBack,
        SwipeRefreshAdapterView.OnListLoadListener,
        BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private PoetryBean mPoetryBean;
    private ReadPoetryListAdapter mReadPoetryListAdapter;

    /**
     * Page counter sent with each request. It starts at 1; a refresh or a newly built view sets it
     * back, and a failed load-more undoes its raise.
     */
    private int page = 1;
    /**
     * Grade id sent as gid. It is set through getInstance and kept in the fragment arguments, from
     * which onCreateView reads it back.
     */
    int id;

    List<PoetryBean.ListBean> mDatas = new ArrayList<>();

    public static ReadPoetryListFragment getInstance(int id) {
        ReadPoetryListFragment selectedArticlesListFragment = new ReadPoetryListFragment();
        selectedArticlesListFragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        selectedArticlesListFragment.setArguments(args);
        return selectedArticlesListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_articles_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
        }

        initView();

        getPoetryList();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initView() {

        // mDatas is a field that outlives the view, so clearing it here makes a newly built view
        // start from an empty list and the first page.
        mDatas.clear();
        page = 1;

        mReadPoetryListAdapter = new ReadPoetryListAdapter(getActivity(), mDatas, R.layout.item_read_poetry_list);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mReadPoetryListAdapter);

        mReadPoetryListAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    /**
     * 获取古诗列表
     */
    private void getPoetryList() {

        // Every value is sent as a string: gid, page and a fixed subject "cn". For example, id 3
        // on its second page posts gid=3 and page=2.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", id + "");
        map.put("page", page + "");
        map.put("subject", "cn");

        // The reply comes back through this fragment's onSuccess.
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/poetry/get_grade_poetry/", map, this);

    }


    @Override
    public void onRefresh() {
        // The reload runs after a 1000 ms delay. The spinner is stopped right after the request is
        // sent, not when the reply arrives. setLoadCompleted(false) re-enables loading more after
        // an earlier end of list.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                getPoetryList();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // The page is raised before the request is sent.
        page = page + 1;
        getPoetryList();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        if (swipeRefreshRecyclerView == null) {
            return;
        }

        // The load-more indicator is cleared for every reply, including those whose body reports a
        // failure.
        swipeRefreshRecyclerView.setLoading(false);

        // getDecrypt is applied only after BaseUtil.isSuccess accepts the raw body, and the
        // decoded text is then parsed into PoetryBean.
        if (BaseUtil.isSuccess(response.body())) {

            String body = getDecrypt(response.body());

            mPoetryBean = GsonUtil.GsonToBean(body, PoetryBean.class);

            // Page 1 replaces the whole list. If the first page is empty, the "no more data" empty
            // text is shown instead.
            if (page == 1) {
                mDatas.clear();

                if (mPoetryBean.getList() == null || mPoetryBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mReadPoetryListAdapter.notifyDataSetChanged();
                } else {
                    mDatas.addAll(mPoetryBean.getList());
                    mReadPoetryListAdapter.notifyDataSetChanged();
                }

            } else {
                // Later pages are appended. An empty page marks loading as completed, which stops
                // further page requests until a refresh clears that flag.
                if (mPoetryBean.getList() == null || mPoetryBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                } else {
                    mDatas.addAll(mPoetryBean.getList());
                    mReadPoetryListAdapter.notifyDataSetChanged();
                }
            }

        } else {
            if (page > 1) {
                page = page - 1;
            }
            BaseUtil.loadMsg(response.body());
        }

    }


    /**
     * 进入古诗详情
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // The id and h5_content are passed as string extras; the +"" concatenation turns each
        // value into text.
        Intent intent = new Intent(getContext(), ReadPoetryDetailActivity.class);
        intent.putExtra("id", mDatas.get(position).getId() + "");
        intent.putExtra("h5_content", mDatas.get(position).getH5_content()+"");
        startActivity(intent);
    }

}

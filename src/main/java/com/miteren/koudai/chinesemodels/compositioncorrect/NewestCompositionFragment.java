/*
 * Shows the compositions returned by the get_list request as a paged list with pull-to-refresh,
 * load-more and open-detail actions. onCreateView binds the view, builds the adapter over mDatas
 * and asks for the first page. Replies come back to onSuccess, which handles only the list URL.
 * The page field drives paging: onListLoad raises it before requesting, onRefresh sets it back to
 * 1, and onSuccess replaces mDatas on page 1 but appends on later pages.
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
import com.miteren.koudai.chinesemodels.compositioncorrect.adapter.NewestCompositionAdapter;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewestCompositionFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind through the matching binding class, so it is null before
     * onCreateView and after unbind.
     */
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    private NewestCompositionAdapter mAdapter;

    /**
     * Page number sent with each request, starting at 1; onSuccess reads it to choose between
     * replacing and appending.
     */
    private int page = 1;

    /**
     * Mutated in place and then followed by notifyDataSetChanged; row-click positions index into
     * it.
     */
    List<CompositionBean> mDatas = new ArrayList<>();

    private CompositionListBean mListBean;

    public static NewestCompositionFragment getInstance(){
        return new NewestCompositionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);

        // Must run before initView, which calls methods on swipeRefreshRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        initView();

        initData();

        return view;
    }

    private void initView() {

        // Drops rows left over from an earlier view of the same instance.
        mDatas.clear();
        page = 1;

        mAdapter = new NewestCompositionAdapter(getContext(), mDatas, R.layout.item_newest_composition);

        mAdapter.setOnItemClickListener(this);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        // Reaching the bottom calls onListLoad; pulling down calls onRefresh.
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    /**
     * 获取作文列表
     */
    private void initData() {

        HashMap<String,String> map=new HashMap<>();
        // Only the page number is sent, with no user filter.
        map.put("page",page+"");
        // The reply arrives in onSuccess keyed by this URL string.
        OkgoUtil.getInstance().post("http://api.homework.example:81/chinese/composition/contribute/get_list/",map,this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {

        // Routing is by the exact URL string, so the case label must match the request URL; any
        // other URL is ignored.
        switch (url){

            case "http://api.homework.example:81/chinese/composition/contribute/get_list/":

                if (swipeRefreshRecyclerView == null) {
                    break;
                }

                //刷新、加载更多控件销毁加载
                swipeRefreshRecyclerView.setLoading(false);

                // A rejected body only shows the server message; the list is left unchanged.
                if (BaseUtil.isSuccess(response.body())){

                    String decrypt = getDecrypt(response.body());

                    Logger.e("获取最新投稿作文列表"+decrypt);

                    mListBean = GsonUtil.GsonToBean(decrypt,CompositionListBean.class);

                    // Page 1 is a first load or a refresh, so earlier rows are discarded before
                    // the new page is added; any other page is appended after the existing rows.
                    if (page == 1){

                        mDatas.clear();

                        // A null or empty first page shows the empty-state text.
                        if (mListBean.getList() == null || mListBean.getList().size() == 0){
                            swipeRefreshRecyclerView.setEmptyText("暂无投稿");
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    }else {

                        // A null or empty later page marks loading as complete; onRefresh clears
                        // that mark.
                        if (mListBean.getList() == null || mListBean.getList().size() == 0){
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        }else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                }else {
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

        // Runs 1000 ms later on the view's message queue; the reset, the request and the end of
        // the spinner all happen inside that run.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (swipeRefreshRecyclerView == null) {
                    return;
                }

                // Set before initData so the request asks for page 1 and onSuccess takes the
                // replace branch.
                page=1;

                initData();

                // Re-enables load-more after an earlier empty page marked it complete.
                swipeRefreshRecyclerView.setLoadCompleted(false);

                // The spinner stops as soon as the request is sent, not when its reply arrives.
                swipeRefreshRecyclerView.setRefreshing(false);

            }
        },1000);

    }

    @Override
    public void onListLoad() {
        // Raised before the request, so from page 1 this sends page=2.
        page++;
        initData();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(),CompositionDetailNewActivity.class);

        // Opens the detail screen with the id of the tapped row in the int extra "id".
        int id = mDatas.get(position).getId();

        intent.putExtra("id",id);

        startActivity(intent);
    }
}

/*
 * Shows the compositions returned by the my-list request as a paged list with pull-to-refresh,
 * load-more, delete and open-detail actions. onCreateView binds the view, builds the adapter over
 * the shared mDatas list and asks for the first page. Every reply comes back to onSuccess, which
 * tells list replies from delete replies by their request URL. The page field drives paging:
 * onListLoad raises it before requesting, onRefresh sets it back to 1, and onSuccess replaces
 * mDatas on page 1 but appends to it on any other page. A successful delete calls onRefresh, so
 * the list is reloaded from page 1 rather than edited locally.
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
import com.miteren.koudai.chinesemodels.compositioncorrect.adapter.MyCompositionAdapter;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionListBean;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCompositionFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, MyCompositionAdapter.OnDeleteClickListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind through the matching binding class, so it is null before
     * onCreateView and after unbind.
     */
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    private MyCompositionAdapter mAdapter;

    /**
     * Page number sent with every list request, starting at 1; onSuccess reads it to choose
     * between replacing and appending.
     */
    private int page = 1;

    /**
     * Rows change by mutating this list in place and then notifying the adapter; click callbacks
     * use their position argument as an index into it.
     */
    List<CompositionBean> mDatas = new ArrayList<>();

    /**
     * Last parsed list reply, read only inside onSuccess.
     */
    private CompositionListBean mListBean;

    public static MyCompositionFragment getInstance() {
        return new MyCompositionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);

        // Binding has to come before initView, which calls methods on swipeRefreshRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        initView();

        // Fires the first request with page as it stands, which is 1 on a new instance.
        initData();

        return view;
    }

    private void initView() {

        // Drops rows left over from an earlier view of the same fragment instance, so a recreated
        // view starts empty.
        mDatas.clear();
        page = 1;

        mAdapter = new MyCompositionAdapter(getContext(), mDatas, R.layout.item_my_composition);

        // Both delete-button and row clicks come back to this fragment with an adapter position
        // into mDatas.
        mAdapter.setOnDeleteClickListener(this);

        mAdapter.setOnItemClickListener(this);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        // Reaching the bottom calls onListLoad; pulling down calls onRefresh.
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    /**
     * 获取我的投稿列表
     */
    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        // Only the page number is sent; after two load-more calls, for example, the body carries
        // page=3.
        map.put("page", page + "");
        // The reply arrives in onSuccess with this same URL string, and the switch there uses it
        // to route the reply.
        OkgoUtil.getInstance().post("http://api.homework.example:81/chinese/composition/contribute/get_my_list/", map, this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {

        // Replies are matched by the exact URL string, so each case label must equal the request
        // URL character for character; a reply for any other URL is ignored.
        switch (url) {

            case "http://api.homework.example:81/chinese/composition/contribute/get_my_list/":

                if (swipeRefreshRecyclerView == null) {
                    break;
                }

                //刷新、加载更多控件销毁加载
                swipeRefreshRecyclerView.setLoading(false);

                // BaseUtil.isSuccess checks the raw body before it is decoded; a rejected reply
                // only shows the server message through loadMsg.
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());

                    Logger.e("获取我的投稿作文列表" + decrypt);

                    mListBean = GsonUtil.GsonToBean(decrypt, CompositionListBean.class);

                    // Page 1 means a first load or a refresh, so earlier rows are dropped. For
                    // example, after pages 1 to 3 were loaded, a refresh sets page to 1 and this
                    // branch discards all of them before adding the new first page.
                    if (page == 1) {

                        mDatas.clear();

                        // A null or empty first page shows the empty-state text instead of rows.
                        if (mListBean.getList() == null || mListBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("暂无投稿");
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    } else {

                        // A null or empty later page marks loading as complete; onRefresh clears
                        // that mark again.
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

            case "http://api.homework.example:81/chinese/composition/contribute/delete/":

                if (BaseUtil.isSuccess(response.body())) {
                    // A successful delete reloads from page 1, so mDatas and its positions are
                    // rebuilt from the server reply.
                    onRefresh();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;

        }

    }

    @Override
    public void onRefresh() {

        // The work runs 1000 ms later on the view's message queue; the page reset, the request and
        // the end of the spinner all happen inside that delayed run.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (swipeRefreshRecyclerView == null) {
                    return;
                }

                // Reset before initData so the request asks for page 1 and onSuccess takes the
                // replace branch.
                page = 1;

                initData();

                // Re-enables load-more after an earlier empty page marked it complete.
                swipeRefreshRecyclerView.setLoadCompleted(false);

                // The spinner stops once the request has been sent, not when its reply arrives.
                swipeRefreshRecyclerView.setRefreshing(false);

            }
        }, 1000);

    }

    @Override
    public void onListLoad() {
        // Raised before the request, so the body carries the next page: on page 2 this sends
        // page=3.
        page++;
        initData();
    }

    @Override
    public void onDeleteClick(int position) {
        // Confirmation dialog in which button one cancels and button two deletes.
        final CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitle("确定要删除本篇投稿吗？");
        commonDialog.setBtnOneText("取消");
        commonDialog.setBtnTwoText("确定");
        commonDialog.setbtnOneClickListener(new CommonDialog.btnOneClickListener() {
            @Override
            public void btnOneClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setbtnTwoClickListener(new CommonDialog.btnTwoClickListener() {
            @Override
            public void btnTwoClick() {
                // Uses the position captured when the delete button was tapped; the request is
                // sent before the dialog closes.
                deleteItem(position);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Sends the id of the row at position as cid; the visible list changes only after the reply,
     * through onRefresh.
     */
    public void deleteItem(int position) {

        HashMap<String, String> map = new HashMap<>();

        map.put("cid", mDatas.get(position).getId() + "");

        OkgoUtil.getInstance().post("http://api.homework.example:81/chinese/composition/contribute/delete/", map, this);

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Opens the detail screen with the composition's id in the int extra "id".
        Intent intent = new Intent(getContext(), CompositionDetailNewActivity.class);

        int id = mDatas.get(position).getId();

        intent.putExtra("id", id);

        startActivity(intent);
    }
}

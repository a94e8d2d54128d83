/*
 * One tab of MySubmitActivity: the user's own compositions of one review status (0 待审核,
 * 1 已通过, 2 未通过, given to getInstance), paged with pull-to-refresh and load-more, from
 * chinese/composition/contribute/get_my_list. The delete control asks for confirmation and posts
 * chinese/composition/contribute/delete, then reloads the first page; a tap on a row opens
 * CompositonDetailActivity with the composition's id and uid.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.compositionsubmit.activity.CompositonDetailActivity;
import com.miteren.koudai.chinesemodels.compositionsubmit.adapter.CompositionSubmitDeleteAdapter;
import com.miteren.koudai.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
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
 * Network replies, pull-to-refresh, load-more, row taps and delete taps all arrive here; onSuccess
 * tells the list reply from the delete reply by URL.
 */
public class MyCompositionSubmitFragment extends BaseFragment implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, CompositionSubmitDeleteAdapter.OnDeleteClickListener {

    /**
     * Bound in onCreateView and set to null by unbinder in onDestroyView, so late callbacks check
     * it for null before use.
     */
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;

    /**
     * Review status sent as review_status. It is also kept in the arguments so it survives when
     * the system recreates the fragment.
     */
    private int mStatus;
    /**
     * One-based page number. Load-more raises it before the request, a failed later page lowers it
     * back, and refresh and delete reset it to 1.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is cleared and filled in place, never replaced,
     * before notifyDataSetChanged.
     */
    List<CompositionSubmitBean.ListBean> mDatas = new ArrayList<>();
    private CompositionSubmitDeleteAdapter mAdapter;
    private CompositionSubmitBean mCompositionSubmitBean;

    public static MyCompositionSubmitFragment getInstance(int status) {
        MyCompositionSubmitFragment fragment = new MyCompositionSubmitFragment();
        // The field serves this instance at once; the Bundle restores the value when the system
        // rebuilds the fragment with its empty constructor.
        fragment.mStatus = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // If the key is missing, the value already in the field is kept.
            mStatus = getArguments().getInt("status", mStatus);
        }
        // Reset because the fragment instance, with its page and list, can outlive its view; a new
        // view starts again at page 1.
        page = 1;
        initView();
        getComposition();
        return view;
    }

    private void initView() {
        // Clears rows left from an earlier view before a new adapter wraps the list.
        mDatas.clear();
        mAdapter = new CompositionSubmitDeleteAdapter(getContext(), mDatas, R.layout.item_composition_submit_delete);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnDeleteClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    /**
     * 我的投稿列表
     */
    private void getComposition() {
        HashMap<String, String> map = new HashMap<>();
        map.put("review_status", mStatus + "");
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/contribute/get_my_list/", map, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A reply can arrive after onDestroyView has nulled the view; it is then ignored.
        if (swipeRefreshRecyclerView == null) {
            return;
        }
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/composition/contribute/get_my_list/":
                // The load-more spinner stops whatever the result.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("我的投稿" + decrypt);
                    mCompositionSubmitBean = GsonUtil.GsonToBean(decrypt, CompositionSubmitBean.class);
                    // Page 1 replaces the list and shows 暂无投稿 if it is empty. A later empty page
                    // instead marks loading as complete so load-more stops, for example when page
                    // 3 returns nothing after two full pages.
                    if (page == 1) {
                        mDatas.clear();
                        if (mCompositionSubmitBean.getList() == null || mCompositionSubmitBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("暂无投稿");
                        } else {
                            mDatas.addAll(mCompositionSubmitBean.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (mCompositionSubmitBean.getList() == null || mCompositionSubmitBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            mDatas.addAll(mCompositionSubmitBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Example: if page 3 fails, page goes back to 2, so the next load-more asks
                    // for page 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/chinese/composition/contribute/delete/":
                if (BaseUtil.isSuccess(response.body())) {
                    // After a delete the list reloads from page 1, which drops any later pages
                    // already shown.
                    page = 1;
                    getComposition();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The request is sent after a one-second delay, and the refresh spinner stops right after
        // sending, not when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed during the delay.
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                getComposition();
                // Turns load-more back on after an earlier empty page turned it off.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // The page advances before the reply arrives; onSuccess lowers it again on failure.
        page++;
        getComposition();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), CompositonDetailActivity.class);
        // position indexes mDatas, the list the adapter shows; id and uid are the extras
        // CompositonDetailActivity receives.
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("uid", mDatas.get(position).getUid());
        startActivity(intent);
    }

    @Override
    public void onDeleteClickListener(final int id) {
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
                HashMap<String, String> map = new HashMap<>();
                map.put("cid", id + "");
                // The reply goes to onSuccess, whose delete case reloads page 1.
                OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/composition/contribute/delete/", map, MyCompositionSubmitFragment.this);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
}

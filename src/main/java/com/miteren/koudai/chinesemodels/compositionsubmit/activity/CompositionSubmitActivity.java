/*
 * Shows a paged, pull-to-refresh list of composition submissions: all of them, or only one user's
 * when a nonzero "uid" extra is given. initView wires the adapter and the load and refresh
 * listeners around the shared mDatas list, and initData reads the extras and requests the first
 * page. onRefresh and onListLoad set the page counter and call getComposition, and the POST answer
 * comes back to onSuccess. onSuccess replaces mDatas for page 1 and appends to it for later pages.
 * Tapping a row opens CompositonDetailActivity with that row's id and uid.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.compositionsubmit.adapter.CompositionSubmitAdapter;
import com.miteren.koudai.chinesemodels.compositionsubmit.bean.CompositionSubmitBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompositionSubmitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * View fields are package-visible because CompositionSubmitActivity_ViewBinding assigns them
     * directly.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    RelativeLayout rlEmpty;
    /**
     * Zero, the default when the extra is absent, means no user filter; any other value restricts
     * the list to that user.
     */
    private int mUid;
    private String author;
    /**
     * One-based page number sent with every request. onListLoad raises it, onRefresh resets it to
     * 1, and a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; onSuccess only clears and adds to this same list, then calls
     * notifyDataSetChanged.
     */
    List<CompositionSubmitBean.ListBean> mDatas = new ArrayList<>();
    private CompositionSubmitAdapter mAdapter;
    private CompositionSubmitBean mCompositionSubmitBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_parent_result;
    }

    @Override
    public void initView() {

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // The same resource value colours both the bar background and the status bar via
        // setUpBarColor.
        barLayout.setBackgroundResource(2131034360);
        setUpBarColor(R.id.tv_choose_role, 2131034360);
        mDatas.clear();
        mAdapter = new CompositionSubmitAdapter(context, mDatas, R.layout.item_header_text);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The load listener drives onListLoad (next page) and the refresh listener drives
        // onRefresh (back to page 1).
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        mUid = getIntent().getIntExtra("uid", 0);
        author = getIntent().getStringExtra("author");
        // For a single user's list the title names the author and the right-side action is
        // removed, so MySubmitActivity cannot be opened from this mode.
        if (mUid != 0) {
            titleBar.setMiddleTitle(author + "的作品");
            titleBar.setRightTitle("");
            titleBar.setRightClickListener(null);
        }
        getComposition();


    }

    /**
     * 获取投稿列表
     */
    private void getComposition() {

        // The uid key is only sent when filtering; for example mUid 0 and page 3 gives just {page:
        // "3"}.
        HashMap<String, String> hashMap = new HashMap<>();
        if (mUid != 0) {
            hashMap.put("uid", mUid + "");
        }
        hashMap.put("page", page + "");


        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/contribute_composition_list/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Stops the load-more indicator first, whether the answer succeeded or not.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("作文投稿列表").e(decrypt);
            mCompositionSubmitBean = GsonUtil.GsonToBean(decrypt, CompositionSubmitBean.class);

            // Page 1 replaces the rows; when it is empty the adapter is still notified so stale
            // rows from an earlier load disappear.
            if (page == 1) {
                mDatas.clear();
                if (mCompositionSubmitBean.getList() == null || mCompositionSubmitBean.getList().size() == 0) {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mAdapter.notifyDataSetChanged();
                } else {
                    mDatas.addAll(mCompositionSubmitBean.getList());
                    mAdapter.notifyDataSetChanged();
                }

            } else {
                // An empty later page marks the list as fully loaded; onRefresh clears that mark
                // again.
                if (mCompositionSubmitBean.getList() != null && mCompositionSubmitBean.getList().size() != 0) {
                    mDatas.addAll(mCompositionSubmitBean.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                }

            }
        } else {
            // Undoes the increment from onListLoad so the next load-more asks for the same page
            // again: page 3 fails, page becomes 2, and the next scroll requests 3 again. Page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {

        // The position indexes mDatas directly, so the list and the adapter must stay in step.
        Intent intent = new Intent(context, CompositonDetailActivity.class);
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("uid", mDatas.get(position).getUid());
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
        // After a 1000 ms delay this resets to page 1, re-requests, and re-enables load-more. The
        // spinner is hidden before the new answer arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getComposition();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);

            }
        }, 1000);

    }

    @Override
    public void onListLoad() {
        // Raised before the request; onSuccess lowers it again if the server reports failure.
        page++;
        getComposition();
    }

    /**
     * Bound to the tv6 view's click by CompositionSubmitActivity_ViewBinding.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, SubmitActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, MySubmitActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows a list of entries that the server returns for a page, type and cid, and refreshes that
 * list on pull-down or after a follow request succeeds. Both requests go through OkgoUtil with
 * this fragment as the callback. onSuccess tells them apart by URL. The last parsed response is
 * kept in mGoodworksBean, and its list is copied into mDatas, which backs the adapter. The follow
 * and item-click handlers look up rows by adapter position in mGoodworksBean, so they depend on
 * both lists keeping the same order.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GoodworksBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.GoodWorksAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenGoodWorksDetailActivity;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnDailySpokenGoodWorksFragment extends BaseFragment implements PostCallBack, GoodWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * List type sent as the "type" request parameter; getInstance sets it, and onCreateView reads
     * it back from the arguments.
     */
    int type;
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    private GoodworksBean mGoodworksBean;
    private GoodWorksAdapter mGoodWorksAdapter;
    /**
     * Page number sent as "page"; the refresh handler sets it back to 1, and bindData only fills
     * the list when it is 1.
     */
    private int page = 1;
    /**
     * Read from shared preferences under "daily_spoken_cid", -1 when absent; sent as "cid" and
     * passed on to the detail screen.
     */
    private int mCid;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<GoodworksBean.ListBean> mDatas = new ArrayList<>();

    /**
     * type is stored both in the field and in the arguments Bundle; onCreateView prefers the
     * Bundle value and falls back to the field.
     */
    public static EnDailySpokenGoodWorksFragment getInstance(int type) {

        EnDailySpokenGoodWorksFragment goodWorksFragment = new EnDailySpokenGoodWorksFragment();
        goodWorksFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        goodWorksFragment.setArguments(args);
        return goodWorksFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // initView runs first because it reads mCid, which initData sends as "cid", and it creates
        // the adapter that bindData notifies.
        initView();
        initData();
        return view;
    }

    private void initView() {
        mCid = SharedPreferencesUtil.getInt(getContext(), "daily_spoken_cid", -1);
        mDatas.clear();
        mGoodWorksAdapter = new GoodWorksAdapter(getContext(), mDatas, R.layout.item_good_works);
        mGoodWorksAdapter.setOnAddClick(this);
        mGoodWorksAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mGoodWorksAdapter);
        swipeRefreshRecyclerView.setEnabledLoad(false);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    private void initData() {

        // Every value is sent as a string, e.g. page 1, type 2, cid -1 become "1", "2" and "-1".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("type", type + "");
        hashMap.put("cid", mCid + "");
        OkgoUtil.getInstance().post("http://api.app.example:81/english/spoken/commonly/get_superior_history_list/", hashMap, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The URL string must match exactly the one passed to post, or the response falls through
        // and is ignored.
        switch (httpUrl) {
            case "http://api.app.example:81/english/spoken/commonly/get_superior_history_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取优秀常用口语测试记录列表" + decrypt);
                    // Replaces the previous response; the click handlers index into this object by
                    // adapter position.
                    mGoodworksBean = GsonUtil.GsonToBean(decrypt, GoodworksBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/us/attention/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // Re-requests with the current page value.
                    initData();
                    Logger.e("关注" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        if (page == 1) {
            mDatas.clear();
            // A null or empty list still clears the shown rows and sets an empty-state message
            // instead of leaving old rows on screen.
            if (mGoodworksBean.getList() == null || mGoodworksBean.getList().size() == 0) {
                mGoodWorksAdapter.notifyDataSetChanged();
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
            } else {
                mDatas.addAll(mGoodworksBean.getList());
                mGoodWorksAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void setOnAddClick(int position) {//关注，调接口成功重新请求列表数据
        HashMap<String, String> hashMap = new HashMap<>();
        // The position is valid for mGoodworksBean only because mDatas was filled from the same
        // list in the same order.
        hashMap.put("uid", mGoodworksBean.getList().get(position).getUid() + "");
        OkgoUtil.getInstance().post("http://api.app.example:81/us/attention/", hashMap, this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), EnDailySpokenGoodWorksDetailActivity.class);
        intent.putExtra("sh_id", mGoodworksBean.getList().get(position).getId());
        intent.putExtra("mCid", mCid);
        intent.putExtra("from", "EnDailySpokenGoodWorksActivity");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        //刷新事件
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires one second later; by then unbind may have set the view field
                // to null, so it stops there.
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page=1;
                initData();
                // The spinner is hidden right after the request is sent, not when its response
                // arrives.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }
}

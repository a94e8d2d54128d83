/*
 * Lists outstanding spoken works for one type in a swipe-to-refresh list. The type is fixed at
 * creation and the lid is read from preferences. Each successful list response replaces the shown
 * rows. A follow tap on a row sends an attention request and reloads the list when it succeeds.
 * Tapping a row opens the detail screen. Only page 1 is ever requested, because load-more is
 * disabled and refresh resets page to 1.
 */
package com.miteren.koudai.fragment;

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
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.GoodworksBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.GoodWorksDetailActivity;
import com.miteren.koudai.adapter.GoodWorksAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodWorksFragment extends BaseFragment implements PostCallBack, GoodWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    int type;
    private int page = 1;
    private GoodworksBean mGoodworksBean;
    List<GoodworksBean.ListBean> mDatas = new ArrayList<>();
    private GoodWorksAdapter mGoodWorksAdapter;

    /**
     * The type is stored on the instance and sent as the type parameter of every list request.
     */
    public static GoodWorksFragment getInstance(int type){
        GoodWorksFragment fragment=new GoodWorksFragment();
        fragment.type=type;
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_swiperefresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first, because it reads mLid and creates the adapter that initData's
        // response fills.
        initView();
        initData();
        return view;
    }

    private int mLid;

    private void initView() {
        // A missing preference yields -1, which is then sent as the string "-1" in the lid
        // parameter.
        mLid = SharedPreferencesUtil.getInt(getContext(), "spoken_challenge_lid", -1);
        mDatas.clear();
        mGoodWorksAdapter=new GoodWorksAdapter(getContext(),mDatas,R.layout.item_good_works);
        mGoodWorksAdapter.setOnAddClick(this);
        mGoodWorksAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(mGoodWorksAdapter);
        swipeRefreshRecyclerView.setEnabledLoad(false);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    /**
     * The reply is handled in onSuccess, keyed by the request URL.
     */
    private void initData() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("page",page+"");
        hashMap.put("type",type+"");
        hashMap.put("lid",mLid+"");
        OkgoUtil.getInstance().post("http://api.service.example:81/english/spoken/get_superior_history_list/",hashMap,this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url){
            case "http://api.service.example:81/english/spoken/get_superior_history_list/":
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    Logger.e("口语优秀作品列表"+decrypt);
                    mGoodworksBean = GsonUtil.GsonToBean(decrypt,GoodworksBean.class);
                    bindData();
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.service.example:81/us/attention/":
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    // A successful follow reloads the current page, so the list shows the updated
                    // follow state from the server.
                    initData();
                    Logger.e("关注"+decrypt);
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }




    /**
     * Only page 1 is handled: the rows are replaced entirely, and a null or empty list shows the
     * empty text over the cleared rows.
     */
    private void bindData() {
        if (page == 1) {
            mDatas.clear();
            if (mGoodworksBean.getList() == null || mGoodworksBean.getList().size() == 0) {
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                mGoodWorksAdapter.notifyDataSetChanged();
            } else {
                mDatas.addAll(mGoodworksBean.getList());
                mGoodWorksAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void setOnAddClick(int position) {
        HashMap<String,String> hashMap = new HashMap<>();
        // The position indexes the last response's list, and mDatas holds the same rows in the
        // same order, so it matches the adapter row.
        hashMap.put("uid",mGoodworksBean.getList().get(position).getUid()+"");
        OkgoUtil.getInstance().post("http://api.service.example:81/us/attention/",hashMap,this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), GoodWorksDetailActivity.class);
        // The detail screen receives the work id, the same lid and a fixed origin tag.
        intent.putExtra("sh_id",mGoodworksBean.getList().get(position).getId());
        intent.putExtra("mLid",mLid);
        intent.putExtra("from","GoodWorksActivity");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The reload starts after a 1000 ms delay, and the refresh spinner is turned off right
        // after the request is sent rather than when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                initData();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }
}

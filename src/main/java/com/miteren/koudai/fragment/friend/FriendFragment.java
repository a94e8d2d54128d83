/*
 * Shows a paged list of the users being followed, with pull-to-refresh, load-more and removal of a
 * row by unfollowing. Requests post a page number through OkgoUtil with this fragment as callback,
 * and onSuccess tells the list and unfollow replies apart by address. List replies are decrypted,
 * parsed into FriendBean and added to mDatas, then bindData builds or refreshes the adapter and
 * toggles the empty view. The page field ties the paths together: 1 clears the list when the reply
 * arrives, higher values append. A successful unfollow posts a sticky EventBus event.
 */
package com.miteren.koudai.fragment.friend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.FriendBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.FriendsAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendFragment extends BaseFragment  implements
        PostCallBack,
        BaseRecyclerAdapter.OnItemClickListener
        , SwipeRefreshAdapterView.OnListLoadListener
        , SwipeRefreshLayout.OnRefreshListener
        , FriendsAdapter.OnDeleteListener {

    /**
     * ----------上拉刷新----------
     */
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    LinearLayout llEmpty;
    private FriendsAdapter friendsAdapter;
    /**
     * Page of the next list request. It is reset to 1 by refresh and by becoming visible, and
     * raised by load-more.
     */
    private int page = 1;
    /**
     * Row taken out by the unfollow request in flight, and its place; put back if the server
     * rejects the request.
     */
    private FriendBean.ListBean deleteBean;
    private int deletePosition;


    public static FriendFragment getInstance() {
        return new FriendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Loads page 1 once the views are bound, since bindData and onSuccess touch those views.
        initData();
        return view;

    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/get_attention_list/", map, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shared with the adapter by reference, so appends and removals here appear once the adapter
     * is told its data changed.
     */
    List<FriendBean.ListBean> mDatas = new ArrayList<>();
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Clears the load-more state for any reply, whether list or unfollow, success or failure.
        swipeRefreshRecyclerView.setLoading(false);
        switch (httpUrl) {
            case "http://api.app-server.example:81/us/get_attention_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Clearing waits for the page-1 reply, so a refresh keeps showing the old rows
                    // until new ones arrive.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    String decrypt = getDecrypt(response.body());
                    Logger.e("关注列表" + decrypt);
                    FriendBean friendBean = GsonUtil.GsonToBean(decrypt, FriendBean.class);
                    mDatas.addAll(friendBean.getList());
                    bindData();
                } else {
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-server.example:81/us/attention/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("取消关注" + decrypt);
                    // Sticky, so a subscriber registered later still gets this event with value 0.
                    EventBus.getDefault().postSticky(EventBusBean.getInstance(0));
                } else {
                    mDatas.add(Math.min(deletePosition, mDatas.size()), deleteBean);
                    swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    if (friendsAdapter != null) {
                        friendsAdapter.notifyDataSetChanged();
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * With no rows it shows the empty view and returns before the load and refresh listeners are
     * attached. These are set only once a non-empty page has been bound.
     */
    private void bindData() {
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            // A null adapter, after first load, refresh or visibility, leads to a new adapter and
            // listeners. Otherwise only a data-changed notice is sent.
            if (friendsAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                friendsAdapter = new FriendsAdapter(getContext(), mDatas, R.layout.item_friends);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                swipeRefreshRecyclerView.setAdapter(friendsAdapter);
                friendsAdapter.setOnItemClickListener(this);
                friendsAdapter.setOnDeleteListener(this);
            } else {
                friendsAdapter.notifyDataSetChanged();
            }
        }
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1 and drops the adapter. Unlike FansFragment it leaves the
        // refresh spinner alone here.
        if (isVisibleToUser) {
            page = 1;
            friendsAdapter = null;
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            OkgoUtil.getInstance().post("http://api.app-server.example:81/us/get_attention_list/", map, this);
        }
    }

    @Override
    public void onListLoad() {

        // Raised before sending, and lowered again if the load-more reply reports a failure.
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/get_attention_list/", map, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Dropping the adapter makes the next bindData create a new one for the reloaded list.
        friendsAdapter=null;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/get_attention_list/", map, this);
        // The spinner stops at once instead of when the reply comes back.
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void DeleteListener(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/attention/", map, this);
        deletePosition = position;
        deleteBean = mDatas.remove(position);
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            friendsAdapter.notifyDataSetChanged();
        }

    }
}

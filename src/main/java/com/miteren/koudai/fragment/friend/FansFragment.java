/*
 * Shows a paged list of fans from the server, with pull-to-refresh, load-more and a per-row follow
 * toggle. Each request posts a page number through OkgoUtil with this fragment as callback, and
 * onSuccess routes the reply by the requested address. List replies are decrypted, parsed into
 * FansBean and appended to mDatas, and bindData then builds or refreshes the adapter and switches
 * between the list and the empty view. The page field is shared by every request path: page 1
 * clears the list on reply, and later pages append. A successful follow change posts a sticky
 * EventBus event.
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
import com.miteren.koudai.Bean.FansBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.FansAdapter;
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

public class FansFragment extends BaseFragment implements
        PostCallBack,
        BaseRecyclerAdapter.OnItemClickListener
        , SwipeRefreshAdapterView.OnListLoadListener
        , SwipeRefreshLayout.OnRefreshListener
        , FansAdapter.OnAddListener {


    /**
     * ----------上拉刷新----------
     */
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    LinearLayout llEmpty;

    /**
     * Page of the next list reply. Refresh and becoming visible reset it to 1, and load-more
     * increments it before sending.
     */
    private int page = 1;
    private FansAdapter fansAdapter;
    private FansBean.ListBean attentionBean;

    public static FansFragment getInstance() {
        return new FansFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();
        return view;
    }

    /**
     * Asks for the first page as soon as the view exists, since page starts at 1.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/be_attention_list/", map, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * One list shared by this fragment and its adapter, so additions here show up after
     * notifyDataSetChanged without a new adapter.
     */
    List<FansBean.ListBean> mDatas = new ArrayList<>();

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Ends the load-more indicator for every reply, including follow replies and failures.
        swipeRefreshRecyclerView.setLoading(false);
        switch (httpUrl) {
            case "http://api.app-server.example:81/us/be_attention_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The list is cleared only when the reply arrives, not when the request is
                    // sent, so old rows stay on screen until page 1 returns.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    // getDecrypt comes from BaseFragment and turns the reply body into the JSON
                    // that Gson parses.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("关注列表" + decrypt);
                    FansBean fansBean = GsonUtil.GsonToBean(decrypt, FansBean.class);
                    mDatas.addAll(fansBean.getList());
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
                    // Sticky, so a subscriber that registers later still receives this event with
                    // value 0.
                    EventBus.getDefault().postSticky(EventBusBean.getInstance(0));
                } else {
                    attentionBean.setIs_attention(!attentionBean.isIs_attention());
                    if (fansAdapter != null) {
                        fansAdapter.notifyDataSetChanged();
                    }
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * An empty list hides the list and shows llEmpty, then returns before the load and refresh
     * listeners are set. They are attached only once data has arrived.
     */
    private void bindData() {
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            // A null adapter means first load or a reset by refresh or visibility, so a new
            // adapter with fresh listeners is attached. Otherwise the existing one is told its
            // data changed.
            if (fansAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                fansAdapter = new FansAdapter(getContext(), mDatas, R.layout.item_fans);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                swipeRefreshRecyclerView.setAdapter(fansAdapter);
                fansAdapter.setOnItemClickListener(this);
                fansAdapter.setOnAddistener(this);
            } else {
                fansAdapter.notifyDataSetChanged();
            }
        }
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {

    }

    @Override
    public void onListLoad() {
        // The page is raised before the request and lowered again when the server returns an
        // error.
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/be_attention_list/", map, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Nulling the adapter makes the next bindData build a new one over the cleared list.
        fansAdapter = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/be_attention_list/", map, this);
        // The refresh spinner stops right away, without waiting for the reply.
        swipeRefreshRecyclerView.setRefreshing(false);
    }

    @Override
    public void AddListener(int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://api.app-server.example:81/us/attention/", map, this);
        attentionBean = mDatas.get(position);
        mDatas.get(position).setIs_attention(!mDatas.get(position).isIs_attention());
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1 with a new adapter, so the
        // list is refetched rather than cached between tab switches.
        if (isVisibleToUser) {
            page = 1;
            fansAdapter = null;
            HashMap<String, String> map = new HashMap<>();
            map.put("page", page + "");
            OkgoUtil.getInstance().post("http://api.app-server.example:81/us/be_attention_list/", map, this);
            if (swipeRefreshRecyclerView != null) {
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }
    }
}

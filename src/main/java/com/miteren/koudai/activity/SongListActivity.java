/*
 * Shows a paged list of children's songs fetched from a remote endpoint, optionally filtered by a
 * type from the launching intent. initData sends the first page request, onSuccess decodes each
 * reply and appends it to mDatas, and bindData creates the adapter once and afterwards only
 * notifies it. Pull-to-refresh resets page to 1 and drops the adapter so the next reply rebuilds
 * the list. Load-more raises page and requests again. Tapping a row opens SongPlayingActivity with
 * the whole current list.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChildSongHomeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ChildSongHomeAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    /**
     * The next page to request. It starts at 1, is raised by onListLoad and is reset to 1 by
     * onRefresh. onSuccess clears mDatas only when a reply arrives while it is 1.
     */
    private int page = 1;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private ChildSongHomeAdapter childSongHomeAdapter;
    private ChildSongHomeBean childSongHomeBean;
    List<ChildSongHomeBean.ListBean> mDatas = new ArrayList<>();
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * An index from the intent. -1, the default when the extra is absent, selects the request that
     * has no type parameter.
     */
    private int position;
    /**
     * Sent as the type parameter only when position is not -1.
     */
    private int type;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_song_list;
    }

    @Override
    public void initData() {
        mDatas.clear();
        String title = getIntent().getStringExtra("TITLE");
        // position picks the request shape here, in onListLoad and in onRefresh, so all three
        // requests stay consistent.
        position = getIntent().getIntExtra("position", -1);

        if (position != -1) {
            String name = getIntent().getStringExtra("name");
            type = getIntent().getIntExtra("type", -1);
            Logger.t("请求数据--").e(type + "");
            titleBar.setMiddleTitle(name);

            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("page", page + "");
            stringMap.put("type", type + "");
            // The reply arrives in onSuccess, because this activity is passed as the callback.
            OkgoUtil.getInstance().post("http://api.songs-app.example:81/english/children_song_list/", stringMap, this);
        } else {
            if (title != null) {
                titleBar.setMiddleTitle(title);
            }
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("page", page + "");
            OkgoUtil.getInstance().post("http://api.songs-app.example:81/english/children_song_list/", stringMap, this);
        }
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The loading dialog is dismissed before the body is checked, so it closes on both success
        // and error replies.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            if (page == 1) {
                mDatas.clear();
            }
            // The body goes through getDecrypt before Gson parsing, and only the decrypted text is
            // mapped to ChildSongHomeBean.
            String json = getDecrypt(response.body());
            Logger.t("儿歌数据").e(json);
            childSongHomeBean = GsonUtil.GsonToBean(json, ChildSongHomeBean.class);
            mDatas.addAll(childSongHomeBean.getList());
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatas.clear();
    }

    private void bindData() {
        // An empty list means nothing came back, so the empty placeholder takes the list's place.
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // A null adapter means this is the first load or a reply just after a refresh, so the
            // adapter is built and the layout manager attached. Otherwise mDatas was changed in
            // place and the existing adapter only needs notifying.
            if (childSongHomeAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                childSongHomeAdapter = new ChildSongHomeAdapter(context, mDatas, R.layout.item_home_child_song);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                swipeRefreshRecyclerView.setAdapter(childSongHomeAdapter);
                childSongHomeAdapter.setOnItemClickListener(this);
            } else {
                childSongHomeAdapter.notifyDataSetChanged();
            }
            // These listeners are attached only once data is present, so load-more and refresh are
            // not wired while the list is empty.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, SongPlayingActivity.class);
        intent.putExtra("cs_id", mDatas.get(position).getId());
        intent.putExtra("position", position);
        // The cast relies on mDatas being an ArrayList, which implements Serializable.
        intent.putExtra("mDatas", (Serializable) mDatas);
        startActivity(intent);
    }

    @Override
    public void onListLoad() {
        // The page is raised before the request is sent. For example, after the first page the
        // first load-more asks for page 2, and its reply is appended because page is no longer 1.
        page = page + 1;
        if (position != -1) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("page", page + "");
            stringMap.put("type", type + "");
            OkgoUtil.getInstance().post("http://api.songs-app.example:81/english/children_song_list/", stringMap, this);
        } else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("page", page + "");
            OkgoUtil.getInstance().post("http://api.songs-app.example:81/english/children_song_list/", stringMap, this);
        }
        // The loading indicator is cleared as soon as the request is queued, not when the reply
        // arrives.
        swipeRefreshRecyclerView.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // The reset runs on the view's thread after a 1000 ms delay.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Dropping the adapter makes bindData build a fresh one for the page-1 reply, for
                // which onSuccess has already cleared mDatas.
                childSongHomeAdapter = null;
                if (position != -1) {
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("page", page + "");
                    stringMap.put("type", type + "");
                    OkgoUtil.getInstance().post("http://api.songs-app.example:81/english/children_song_list/", stringMap, SongListActivity.this);
                } else {
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("page", page + "");
                    OkgoUtil.getInstance().post("http://api.songs-app.example:81/english/children_song_list/", stringMap, SongListActivity.this);
                }
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }
}

/*
 * Lists picture-book series page by page, with pull-to-refresh and load-more. initData, onListLoad
 * and onRefresh all post the same request with a "page" parameter, and every reply returns to
 * onSuccess. onSuccess resets mDatas when page is 1, appends the parsed rows and calls bindData.
 * bindData shows the empty layout when nothing is loaded; otherwise it creates the adapter once
 * and afterwards only notifies it. Tapping a row opens KnownSeriesDetailActivity with that series'
 * id and name, and the close image finishes the activity through onViewClicked, wired in the view
 * binding.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.KnownSeriesBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PictureBookKnownSeriesAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PictureBookKnownSeriesActivity extends BaseActivity implements PostCallBack,
        BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener {
    ImageView imgFinish;
    RelativeLayout reRoot;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    LinearLayout llEmpty;
    /**
     * Holds every row loaded so far across pages, and is the list handed to the adapter; onSuccess
     * changes the rows by clearing or appending here before bindData.
     */
    List<KnownSeriesBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Number of the most recent requested page. It starts at 1, onListLoad raises it before
     * sending, a refresh resets it to 1, and a failed reply lowers it.
     */
    private int page = 1;
    private KnownSeriesBean knownSeriesBean;
    private PictureBookKnownSeriesAdapter pictureBookKnownSeriesAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_picture_book_known_series;
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/english/picture_book_set_list/", map, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Stops the load-more indicator on every reply, whether accepted or not.
        swipeRefreshRecyclerView.setLoading(false);
        if (BaseUtil.isSuccess(response.body())) {
            // Page 1 means a first load or a refresh, so older rows are dropped. Later pages
            // append: 10 rows plus a page-2 reply of 10 gives 20.
            if (page == 1) {
                mDatas.clear();
            }
            String jsonData = getDecrypt(response.body());
            Logger.e("知名系列" + jsonData);
            knownSeriesBean = GsonUtil.GsonToBean(jsonData, KnownSeriesBean.class);
            mDatas.addAll(knownSeriesBean.getList());
            bindData();
        } else {
            // Undoes the page++ from onListLoad, so the next load-more asks for the same page
            // again. If page 3 fails, page returns to 2 and the next onListLoad requests 3. Page 1
            // never drops below 1.
            if (page > 1) {
                page--;
            }
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        if (mDatas.size() == 0) {
            swipeRefreshRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // The adapter is null on the first load and after onRefresh clears it, so a refresh
            // reply builds a fresh adapter and layout manager.
            if (pictureBookKnownSeriesAdapter == null) {
                swipeRefreshRecyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                pictureBookKnownSeriesAdapter = new PictureBookKnownSeriesAdapter(context, mDatas, R.layout.item_known_series);
                swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                swipeRefreshRecyclerView.setAdapter(pictureBookKnownSeriesAdapter);
                pictureBookKnownSeriesAdapter.setOnItemClickListener(this);
            } else {
                pictureBookKnownSeriesAdapter.notifyDataSetChanged();
            }
            // The listeners are attached only after a non-empty bind, so load-more and refresh
            // become available once at least one row has been shown.
            swipeRefreshRecyclerView.setOnListLoadListener(this);
            swipeRefreshRecyclerView.setOnRefreshListener(this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, KnownSeriesDetailActivity.class);
        // position indexes mDatas directly, matching the adapter's row order.
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("name", mDatas.get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onListLoad() {
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/english/picture_book_set_list/", map, this);
    }

    @Override
    public void onRefresh() {
        // The reload starts 1000 ms after the pull. The refresh spinner is hidden right after the
        // request is posted, not when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                // Clearing the adapter makes bindData construct a new one when the page-1 reply
                // comes in.
                pictureBookKnownSeriesAdapter = null;
                HashMap<String, String> map = new HashMap<>();
                map.put("page", page + "");
                OkgoUtil.getInstance().post("http://api.learnapp.example:81/english/picture_book_set_list/", map, PictureBookKnownSeriesActivity.this);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }
}

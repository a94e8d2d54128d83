/*
 * Pages through math stories in a pull-to-refresh list that loads more at the end: one type's
 * stories, or the hot list when no type was passed. The shared page counter drives every request.
 * Pulling down resets it to 1 and reloads, reaching the end increments it, and onSuccess replaces
 * the data on page 1 and appends on later pages. The adapter is built once over mDatas and only
 * notified, so mDatas must be changed in place. Row taps open the detail screen, and the right
 * title button opens search with the same type.
 */
package com.miteren.koudai.mathmodels.intereststory;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.intereststory.adapter.MathListAdapter;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathStoryListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack,
        BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Page to request next; 1 means the reply replaces the list rather than adding to it.
     */
    private int page = 1;
    private MathListAdapter mMathListAdapter;
    private MathStoryListBean mMathStoryListBean;
    /**
     * Backing list shared with mMathListAdapter; onItemClick reads ids from it by position, so it
     * must stay in the adapter's order.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Story type from the intent; -1 selects the hot list instead of the typed list.
     */
    private int mType;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_story_list;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        mType = getIntent().getIntExtra("type", -1);

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setMiddleTitle(title);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        // Cleared before the adapter wraps it, so the list starts empty.
        mDatas.clear();
        mMathListAdapter = new MathListAdapter(context, mDatas, R.layout.item_chinese_yuedu_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mMathListAdapter);
        mMathListAdapter.setOnItemClickListener(this);

        //设置加载更多监听事件
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        //设置下拉刷新
        swipeRefreshRecyclerView.setOnRefreshListener(this);


    }

    @Override
    public void initData() {
        // Example: type 3 on page 2 posts type=3, subject=math, page=2 to the typed-list URL.
        if (mType != -1) {
            HashMap<String, String> postHashMap = new HashMap<>();
            postHashMap.put("type", "" + mType);
            postHashMap.put("subject", "math");
            postHashMap.put("page", "" + page);
            OkgoUtil.getInstance().post("http://api.appserver.example:81/math/story/type_list/", postHashMap, this);
        } else {
            HashMap<String, String> postHashMap = new HashMap<>();
            postHashMap.put("page", "" + page);
            postHashMap.put("subject", "math");
            OkgoUtil.getInstance().post("http://api.appserver.example:81/math/story/hot/", postHashMap, this);
        }


    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading state is cleared on every reply, before the body is checked, so a failed
        // reply does not leave load-more stuck.
        swipeRefreshRecyclerView.setLoading(false);

        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("获取不同类型数学故事列表").e(decrypt);
            mMathStoryListBean = GsonUtil.GsonToBean(decrypt, MathStoryListBean.class);
            // Page 1 replaces the whole list; an empty first page shows the empty text instead of
            // items.
            if (page == 1) {
                // 清除所有数据
                mDatas.clear();
                if (mMathStoryListBean.getList() != null && mMathStoryListBean.getList().size() != 0) {
                    mDatas.addAll(mMathStoryListBean.getList());
                    mMathListAdapter.notifyDataSetChanged();
                } else {
                    swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                    mMathListAdapter.notifyDataSetChanged();
                }
            } else {
                // A later page with no items is taken as the end: setLoadCompleted(true) stops
                // further load-more until a refresh resets it.
                if (mMathStoryListBean.getList() != null && mMathStoryListBean.getList().size() != 0) {
                    // 添加列表数据
                    mDatas.addAll(mMathStoryListBean.getList());
                    mMathListAdapter.notifyDataSetChanged();
                } else {
                    swipeRefreshRecyclerView.setLoadCompleted(true);
                }
            }

        } else {
            if (page > 1) {
                page = page - 1;
            }
            BaseUtil.loadMsg(response.body());
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, MathStoryDetailActivity.class);
        // position indexes mDatas directly because the adapter shows that same list.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }

    //下拉刷新事件
    @Override
    public void onRefresh() {
        //设置下拉刷新回调事件
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second after the pull; page is reset before initData so the reply
                // replaces the list rather than appending to it.
                page = 1;
                //请求数据
                initData();
                //重置加载更多
                swipeRefreshRecyclerView.setLoadCompleted(false);
                //取消刷新状态
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    //加载更多事件
    @Override
    public void onListLoad() {
        // Incremented before the request; for example, after page 2 is shown, the next load asks
        // for page 3.
        page = page + 1;
        //请求数据
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(context, MathStorySearchActivity.class);
        // Passes the current type, -1 included, so the search can be narrowed by it.
        intent.putExtra("type", mType);
        startActivity(intent);
    }
}

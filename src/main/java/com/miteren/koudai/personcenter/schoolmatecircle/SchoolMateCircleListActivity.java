/*
 * Shows a paged, pull-to-refresh list of schoolmate-circle posts. initData requests page 1,
 * onListLoad advances the page and requests the next one, and onRefresh resets to page 1 after a
 * delay. Every request goes through OkgoUtil with this activity as the PostCallBack. onSuccess
 * decrypts the body, parses it into SchoolmateListBean, and then either replaces mDatas on page 1
 * or appends to it on later pages. mDatas is the same list instance the adapter holds, so changing
 * it and then calling notifyDataSetChanged updates the rows.
 */
package com.miteren.koudai.personcenter.schoolmatecircle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.schoolmatecircle.adapter.SchoolMateCircleAdapter;
import com.miteren.koudai.personcenter.schoolmatecircle.bean.SchoolMateBean;
import com.miteren.koudai.personcenter.schoolmatecircle.bean.SchoolmateListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolMateCircleListActivity extends BaseActivity implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private SchoolMateCircleAdapter mAdapter;
    /**
     * The page sent as the "page" parameter starts at 1 and is shared by the initial load,
     * load-more and refresh paths.
     */
    private int page = 1;
    /**
     * The adapter stores this exact list reference, so it must be changed in place with clear and
     * addAll and never reassigned.
     */
    List<SchoolMateBean> mDatas = new ArrayList();
    private SchoolmateListBean mSchoolmateListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_base_swipe_recycleview;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("同学圈");
        titleBar.setLeftClickListener(this);
        mAdapter = new SchoolMateCircleAdapter(context, mDatas, R.layout.item_school_mate_circle_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        getSchoolCircleList();
    }

    private void getSchoolCircleList() {
        HashMap<String, String> map = new HashMap<>();
        // The map holds only strings, so the page is sent as text, using whatever value page has
        // when the call runs.
        map.put("page", page + "");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/team/circle/get_history_list/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // One callback serves every request this activity posts, so the request URL selects the
        // handler.
        switch (url) {
            case "http://api.learnapp.example:81/team/circle/get_history_list/":
                // The loading indicator is turned off before the success check, so it stops for
                // failed responses as well.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e("同学圈" + s);
                    mSchoolmateListBean = GsonUtil.GsonToBean(s, SchoolmateListBean.class);
                    // Page 1 replaces the whole list, and an empty first page shows the
                    // empty-state text in place of rows.
                    if (page == 1) {
                        mDatas.clear();
                        if (mSchoolmateListBean.getList() == null || mSchoolmateListBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        mDatas.addAll(mSchoolmateListBean.getList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On later pages, an empty result marks loading as completed. For example,
                        // if page 3 returns no items, page stays at 3 and the completed flag holds
                        // until onRefresh clears it.
                        if (mSchoolmateListBean.getList() == null || mSchoolmateListBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            return;
                        }
                        mDatas.addAll(mSchoolmateListBean.getList());
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }
    }

    @Override
    public void onListLoad() {
        // The page is incremented before the request, so the first load-more after page 1 asks for
        // page 2.
        page++;
        getSchoolCircleList();

    }

    @Override
    public void onRefresh() {
        // The reload is posted on the view with a 1000 ms delay, so it runs on the UI thread.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getSchoolCircleList();
                // Clearing the completed flag re-enables load-more that an earlier empty page had
                // ended. The refreshing spinner stops right after the request is sent, not when
                // its response arrives.
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

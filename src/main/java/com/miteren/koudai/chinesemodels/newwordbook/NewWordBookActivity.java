/*
 * Shows a paged, date-grouped list of saved words, lets the user tick words, and opens the
 * dictation screen with the ticked ones. initData posts a request for the current page. onSuccess
 * either rebuilds the list (page 1, with the first ten words pre-ticked) or appends the next page
 * and regroups all groups by their time value, then refreshes the adapter. Pull-to-refresh resets
 * page to 1 and load-more increments it before refetching. The selection lives in the select flags
 * of the word objects inside mDatas; the item tap, the title-bar select-all toggle, the counter
 * text and the dictation launch all read or write those flags.
 */
package com.miteren.koudai.chinesemodels.newwordbook;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.dictationprictice.DictationPricticeMainActivity;
import com.miteren.koudai.chinesemodels.newwordbook.adapter.NewWordAdapter;
import com.miteren.koudai.chinesemodels.newwordbook.bean.NewWordBookInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewWordBookActivity extends BaseActivity implements PostCallBack, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvStartDictation;

    /**
     * 1-based page number sent with each request; only onListLoad and onRefresh change it.
     */
    int page = 1;
    /**
     * Groups shown by the adapter. The adapter holds this same instance, so it is only cleared and
     * refilled, never replaced.
     */
    private List<NewWordBookInfo.ListBeanX> mDatas = new ArrayList<>();
    private NewWordAdapter mNewWordAdapter;
    private NewWordBookInfo mNewWordBookInfo;
    /**
     * Current state of the title-bar toggle. It flips only on a right-title tap, not when single
     * items are tapped.
     */
    private boolean isAllSelect = false;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_new_word_book;
    }

    @Override
    public void initView() {
        titleBar.setRightTitle("全选");
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        mDatas.clear();
        // The adapter keeps the mDatas reference, so later in-place changes appear after
        // notifyDataSetChanged.
        mNewWordAdapter = new NewWordAdapter(context, mDatas, R.layout.item_new_word_book);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mNewWordAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        mNewWordAdapter.setOnItemClickListener(new NewWordAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos, int chidpos) {
                // pos picks the group and chidpos the word inside it. Tapping flips that word's
                // flag, then the count in the button text is recomputed over all groups.
                mDatas.get(pos).getList().get(chidpos).setSelect(!mDatas.get(pos).getList().get(chidpos).isSelect());
                mNewWordAdapter.notifyDataSetChanged();
                tvStartDictation.setText("开始听写(" + getSelectCount() + "个)");
            }
        });
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    public void initData() {
        getNewWord();
    }

    /**
     * 生字本列表
     */
    private void getNewWord() {
        // Only the page number and a fixed subject code are sent. The response comes back to
        // onSuccess with the request address as its module key.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/strange_word/get_list/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String moudle) {
        // The case label must match the address used in getNewWord exactly, or the response is
        // ignored.
        switch (moudle) {
            case "http://api.app.example:81/chinese/strange_word/get_list/":
                // Stops the load-more indicator before the body is checked, so it also ends on
                // failure replies.
                swipeRefreshRecyclerView.setLoading(false);
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonDecrypts = getDecrypt(response.body());
                    Logger.t("获取语文生字本").e(jsonDecrypts);
                    mNewWordBookInfo = GsonUtil.GsonToBean(jsonDecrypts, NewWordBookInfo.class);
                    if (page == 1) {
                        mDatas.clear();
                        // This local list shadows the field. It only gathers the words of all
                        // groups so the first ten can be pre-ticked, while this.mDatas receives
                        // the groups themselves. The words are the same objects, so the ticks show
                        // in the list.
                        List<DictationWordBean> mDatas = new ArrayList<>();
                        if (mNewWordBookInfo.getList() == null || mNewWordBookInfo.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            tvStartDictation.setText("开始听写(" + getSelectCount() + "个)");
                            mNewWordAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < mNewWordBookInfo.getList().size(); i++) {
                                mDatas.addAll(mNewWordBookInfo.getList().get(i).getList());
                            }
                            // Pre-ticks at most ten words: with 4 words all 4 are ticked; with 25,
                            // only indices 0 to 9.
                            if (mDatas.size() <= 10) {
                                for (int i = 0; i < mDatas.size(); i++) {
                                    mDatas.get(i).setSelect(true);
                                }
                            } else {
                                for (int i = 0; i < 10; i++) {
                                    mDatas.get(i).setSelect(true);
                                }
                            }
                            this.mDatas.addAll(mNewWordBookInfo.getList());
                            tvStartDictation.setText("开始听写(" + getSelectCount() + "个)");
                            mNewWordAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (mNewWordBookInfo.getList() == null || mNewWordBookInfo.getList().size() == 0) {
                            // An empty later page marks loading as complete, which stops further
                            // load-more calls until a refresh resets it.
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            // New groups are appended first, then all groups are merged by time in
                            // first-seen order. Example: existing [A at t1, B at t2] plus new [C
                            // at t2, D at t3] gives t1 with A's words, t2 with B's then C's words,
                            // and t3 with D's words, so a date split across two pages shows as one
                            // group.
                            mDatas.addAll(mNewWordBookInfo.getList());
                            List<String> listDate = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (!listDate.contains(mDatas.get(i).getTime())) {
                                    listDate.add(mDatas.get(i).getTime());
                                }
                            }
                            List<NewWordBookInfo.ListBeanX> mDatas = new ArrayList<>();
                            for (int i = 0; i < listDate.size(); i++) {
                                NewWordBookInfo.ListBeanX listBeanX = new NewWordBookInfo.ListBeanX();
                                listBeanX.setTime(listDate.get(i));
                                List<DictationWordBean> listBeans = new ArrayList<>();
                                for (int j = 0; j < this.mDatas.size(); j++) {
                                    if (listDate.get(i).equals(this.mDatas.get(j).getTime())) {
                                        listBeans.addAll(this.mDatas.get(j).getList());
                                    }
                                }
                                listBeanX.setList(listBeans);
                                mDatas.add(listBeanX);
                            }
                            // The field is refilled in place rather than reassigned, because the
                            // adapter holds this instance.
                            this.mDatas.clear();
                            this.mDatas.addAll(mDatas);
                            mNewWordAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                    if (page > 1) {
                        page--;
                    }
                }
                break;
        }
    }

    @Override
    public void onListLoad() {
        // Page is raised before the request so that getNewWord sends the next page number.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // After a one-second delay, fetches page 1 again, re-enables the load-more that an empty
        // page turned off, and hides the refresh spinner. The spinner is hidden when the request
        // is sent, not when it returns.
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

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Sets every word in every group to the new toggle value, so ticks changed by hand between
        // taps are overwritten.
        isAllSelect = !isAllSelect;
        titleBar.setRightTitle(isAllSelect ? "取消全选" : "全选");
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                mDatas.get(i).getList().get(j).setSelect(isAllSelect);
            }
        }
        tvStartDictation.setText("开始听写(" + getSelectCount() + "个)");
        mNewWordAdapter.notifyDataSetChanged();
    }

    /**
     * Counts ticked words across all groups. With groups of 3 and 5 words and 2 ticked in each, it
     * returns 4.
     */
    public int getSelectCount() {
        int count = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                if (mDatas.get(i).getList().get(j).isSelect()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Filled by getSelectData and handed to the dictation screen. It is rebuilt on each tap so
     * earlier picks do not linger.
     */
    private List<DictationWordBean> selectList = new ArrayList<>();

    private void getSelectData() {
        selectList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getList().size(); j++) {
                if (mDatas.get(i).getList().get(j).isSelect()) {
                    selectList.add(mDatas.get(i).getList().get(j));
                }
            }
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_dictation:
                getSelectData();
                // Stops with a toast when nothing is ticked, so the dictation screen never gets an
                // empty list.
                if (selectList.size() == 0) {
                    ToastUtil.showTextToast("没有可听写的生字哦");
                    return;
                }
                Intent intent = new Intent(context, DictationPricticeMainActivity.class);
                // The ticked words travel as a serializable extra, with a source tag telling the
                // next screen where they come from.
                intent.putExtra("data", (Serializable) selectList);
                intent.putExtra("from", "from_new_word_book");
                startActivity(intent);
                break;
        }
    }
}

/*
 * Shows the user's own daily spoken-practice records in a pull-to-refresh list and lets each
 * record be published or withdrawn. A history request carries the page number, and its reply comes
 * back through onSuccess, matched by URL. The reply is parsed into mEnglishMyWorksBean and copied
 * into mDatas, the list the adapter renders. A row's add button sends a release or a cancel
 * request, depending on that record's current flag, and on success the flag is flipped in place.
 * Tapping a row opens the detail screen for that record.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EnglishMyWorksBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.EnglishMyWorksAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnDailySpokenMyWorksActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, SwipeRefreshLayout.OnRefreshListener, PostCallBack, EnglishMyWorksAdapter.OnAddClick, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    /**
     * Page number sent with the history request. Within this class it is only ever set to 1, and
     * bindData rebuilds the list only when it is 1.
     */
    private int page = 1;
    private EnglishMyWorksAdapter mEnglishMyWorksAdapter;
    /**
     * Rows the adapter displays. ArrayList.addAll copies references, so these are the same item
     * objects as in mEnglishMyWorksBean's list, and a flag flipped on one shows up here after a
     * notify.
     */
    List<EnglishMyWorksBean.ListBean> mDatas = new ArrayList<>();
    private EnglishMyWorksBean mEnglishMyWorksBean;
    /**
     * Row index of the last release or cancel tap, read back in onSuccess to pick which record to
     * flip.
     */
    private int currentPosition;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_my_works;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // The title is overridden only when the caller passed from_my_work as 1; any other value,
        // or a missing extra (defaulting to 0), keeps the layout's title.
        if (getIntent().getIntExtra("from_my_work", 0) == 1) {
            titleBar.setMiddleTitle("日常口语");
        }
        mEnglishMyWorksAdapter = new EnglishMyWorksAdapter(context, mDatas, R.layout.item_english_my_works);
        mEnglishMyWorksAdapter.setOnAddClick(this);
        mEnglishMyWorksAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mEnglishMyWorksAdapter);
        // Pull-up loading is switched off, so pull-to-refresh is the only way to reload.
        swipeRefreshRecyclerView.setEnabledLoad(false);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // The reply arrives later in onSuccess, which recognises it by this exact URL string.
        OkgoUtil.getInstance().post("http://api.app.example:81/english/spoken/commonly/get_history_list/", params, this);
    }

    @Override
    public void onRefresh() {
        // Waits one second on the view's handler, then resets to page 1 and resends the request.
        // The spinner is hidden right after sending, not when the reply lands.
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
    public void onSuccess(Response<String> response, String url) {
        // Dispatches on the URL string passed to post, so each case label must match it character
        // for character. Any other URL falls to default and is ignored.
        switch (url) {
            case "http://api.app.example:81/english/spoken/commonly/get_history_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取常用口语闯关所有测试记录列表" + decrypt);
                    mEnglishMyWorksBean = GsonUtil.GsonToBean(decrypt, EnglishMyWorksBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/english/spoken/commonly/release_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // The local is_release flag flips only after the server reports success, for
                    // example false becomes true after a release. The list is not reloaded.
                    mEnglishMyWorksBean.getList().get(currentPosition).setIs_release(!mEnglishMyWorksBean.getList().get(currentPosition).isIs_release());
                    mEnglishMyWorksAdapter.notifyDataSetChanged();
                    Logger.e("===发布成功===" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/english/spoken/commonly/cancel_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mEnglishMyWorksBean.getList().get(currentPosition).setIs_release(!mEnglishMyWorksBean.getList().get(currentPosition).isIs_release());
                    mEnglishMyWorksAdapter.notifyDataSetChanged();
                    Logger.e("===取消发布成功===" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void bindData() {
        // Page 1 means a full replace: old rows are cleared first. If the list is null or empty,
        // the list is left empty and the empty-state text is set.
        if (page == 1) {
            mDatas.clear();
            if (mEnglishMyWorksBean.getList() != null && mEnglishMyWorksBean.getList().size() != 0) {
                mDatas.addAll(mEnglishMyWorksBean.getList());
                mEnglishMyWorksAdapter.notifyDataSetChanged();
            } else {
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                mEnglishMyWorksAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void setOnAddClick(int position) {
        currentPosition = position;
        // A released record gets a cancel request and an unreleased one a release request. Both
        // send the record id as hid.
        if (mEnglishMyWorksBean.getList().get(position).isIs_release()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("hid", mEnglishMyWorksBean.getList().get(position).getId() + "");
            OkgoUtil.getInstance().post("http://api.app.example:81/english/spoken/commonly/cancel_history/", params, this);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("hid", mEnglishMyWorksBean.getList().get(position).getId() + "");
            OkgoUtil.getInstance().post("http://api.app.example:81/english/spoken/commonly/release_history/", params, this);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        Intent intent = new Intent(context, EnDailySpokenGoodWorksDetailActivity.class);
        // Position indexes the bean's list directly. This matches the adapter row because mDatas
        // is filled from that list in the same order.
        intent.putExtra("sh_id", mEnglishMyWorksBean.getList().get(position).getId());
        intent.putExtra("mode", mEnglishMyWorksBean.getList().get(position).getRole());
        intent.putExtra("from", "from_my_work");
        startActivity(intent);
    }
}

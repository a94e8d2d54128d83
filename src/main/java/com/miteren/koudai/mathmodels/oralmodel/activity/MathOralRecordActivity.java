/*
 * Paged list of oral practice records for the id stored under math_home_book_id. initView sets up
 * the title bar, the adapter over mDatas and the refresh and load-more listeners. initData posts
 * the current page and that id to the history endpoint, and onSuccess parses the reply and passes
 * it to bindData, which replaces the rows on page 1 and appends them on later pages. Load-more
 * increments page before requesting, pull to refresh resets it to 1 after a one-second delay, and
 * a failed later page steps page back. Tapping a row opens MathOralResultActivity with that
 * record's details.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.MathOralRecordAdapter;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathOralRecordBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 功能 : 数学练习记录
 */
public class MathOralRecordActivity extends BaseActivity implements PostCallBack,
        CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefresh_recyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    /**
     * Read once in initView; an empty string when nothing is stored, and that empty value is still
     * sent as tid.
     */
    private String mBid;
    private MathOralRecordBean mMathOralRecordBean;
    private MathOralRecordAdapter mMathOralRecordAdapter;
    /**
     * Page being requested; bindData reads it to decide between replacing and appending, so it
     * must be set before initData runs.
     */
    private int page = 1;
    /**
     * Handed to the adapter in initView and only ever changed in place with clear and addAll,
     * never reassigned.
     */
    List<MathOralRecordBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral_record;
    }

    @Override
    public void initView() {
        //匹配状态栏字体颜色
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);
        //获取同步id
        mBid = SharedPreferencesUtil.getString(context, "math_home_book_id", "");

        mDatas.clear();
        mMathOralRecordAdapter = new MathOralRecordAdapter(context, mDatas, R.layout.item_math_oral_record);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mMathOralRecordAdapter);
        mMathOralRecordAdapter.setOnItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        // Both values go as strings, so page 3 is sent as "3".
        map.put("page", page + "");
        map.put("tid", mBid + "");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/oral/get_history_list/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatches on the request URL; only the history list is handled and any other URL is
        // ignored.
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/oral/get_history_list/":
                // 切换完毕 设置为false
                swipeRefreshRecyclerView.setLoading(false);

                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取口算练习记录列表" + decrypt);
                    mMathOralRecordBean = GsonUtil.GsonToBean(decrypt, MathOralRecordBean.class);
                    bindData();
                } else {
                    // Undoes the increment from onListLoad so the next scroll asks for the same
                    // page again: a failed page 3 sets page back to 2, and the next load-more
                    // requests 3. Page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1;
                    }
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }
    }

    //绑定数据
    private void bindData() {

        // Page 1 means a first load or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (page == 1) {
            mDatas.clear();
            // An empty first page shows the empty text and still notifies the adapter, so rows
            // cleared just above disappear from the screen.
            if (mMathOralRecordBean.getList() == null || mMathOralRecordBean.getList().size() == 0) {
                swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                mMathOralRecordAdapter.notifyDataSetChanged();//刷新
            } else {
                mDatas.addAll(mMathOralRecordBean.getList());
                mMathOralRecordAdapter.notifyDataSetChanged();//刷新
            }
        } else {
            if (mMathOralRecordBean.getList() == null || mMathOralRecordBean.getList().size() == 0) {
                // An empty later page marks loading as completed without lowering page; onRefresh
                // later resets this with setLoadCompleted(false).
                swipeRefreshRecyclerView.setLoadCompleted(true);
            } else {
                mDatas.addAll(mMathOralRecordBean.getList());
                mMathOralRecordAdapter.notifyDataSetChanged();//刷新
            }

        }
    }

    @Override
    public void onListLoad() {
        // Incremented first, because initData sends whatever value page holds at the time of the
        // call.
        page = page + 1;
        initData();
    }

    @Override
    public void onRefresh() {
        // The reset runs one second later on the view's handler; the spinner is closed as soon as
        // the request is sent, not when the reply arrives.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back to page 1 so bindData replaces the rows instead of appending to them.
                page = 1;
                initData();
                // 可以重新加载
                swipeRefreshRecyclerView.setLoadCompleted(false);
                // 关闭刷新
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Reads mDatas at the tapped position, which matches the adapter rows because the adapter was
     * built over this same list.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        //进入解析页面
        Intent intent = new Intent(context, MathOralResultActivity.class);
        //知识id
        intent.putExtra("id",mDatas.get(position).getId());
        //练习名字
        intent.putExtra("lesson_name",mDatas.get(position).getLesson_name());
        //正确数量
        intent.putExtra("true_topic_num",mDatas.get(position).getTure_topic_number());
        //总数
        intent.putExtra("total_topic_num",mDatas.get(position).getTopic_total());
        startActivity(intent);
    }
}

/*
 * Lists the compositions of one author, chosen by the uid extra, as a paged list with
 * pull-to-refresh, load-more and open-detail actions. initView reads the uid and author extras,
 * titles the screen and builds the adapter over mDatas; initData posts to the shared list URL with
 * both page and uid. onSuccess replaces mDatas on page 1 and appends on later pages, while
 * onRefresh sets page back to 1 and onListLoad raises it. The left title-bar button closes the
 * activity.
 */
package com.miteren.koudai.chinesemodels.compositioncorrect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.compositioncorrect.adapter.OthersCompositionAdapter;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionBean;
import com.miteren.koudai.chinesemodels.compositioncorrect.bean.CompositionListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OthersCompositionActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener, CustomTitleBar.LeftClickListener{

    /**
     * Both view fields are filled by the matching binding class from the window's decor view.
     */
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    CustomTitleBar titleBar;

    private OthersCompositionAdapter mAdapter;

    private int page = 1;

    List<CompositionBean> mDatas = new ArrayList<>();

    private CompositionListBean mListBean;

    /**
     * Author id from the "uid" extra, sent with every request; it is -1 when the extra is absent.
     */
    private int mUid;

    /**
     * Display name shown in the title; it is not sent to the server.
     */
    private String mAuthor;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_others_composition;
    }

    @Override
    public void initView() {

        titleBar.setLeftClickListener(this);

        setUpBarColor(R.id.titleBar, R.color.white);

        // With no "uid" extra the default -1 is used, and the request then sends uid=-1.
        mUid = getIntent().getIntExtra("uid",-1);

        mAuthor = getIntent().getStringExtra("author");

        // Title is the author name followed by the fixed suffix.
        titleBar.setMiddleTitle(mAuthor+"的投稿");

        // Starts the backing list empty before the adapter is built over it.
        mDatas.clear();

        mAdapter = new OthersCompositionAdapter(context, mDatas, R.layout.item_newest_composition);

        mAdapter.setOnItemClickListener(this);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        // Pulling down calls onRefresh; reaching the bottom calls onListLoad.
        swipeRefreshRecyclerView.setOnRefreshListener(this);

    }

    @Override
    public void initData() {

        HashMap<String,String> map=new HashMap<>();
        map.put("page",page+"");
        // Adds the uid filter, so this request differs from the one without a uid even though both
        // use the same URL.
        map.put("uid",mUid+"");
        OkgoUtil.getInstance().post("http://api.homework.example:81/chinese/composition/contribute/get_list/",map,this);

    }

    @Override
    public void onSuccess(Response<String> response, String url) {

        // Matched by the exact URL string; any other URL is ignored.
        switch (url){

            case "http://api.homework.example:81/chinese/composition/contribute/get_list/":

                //刷新、加载更多控件销毁加载
                swipeRefreshRecyclerView.setLoading(false);

                // A rejected body only shows the server message through loadMsg.
                if (BaseUtil.isSuccess(response.body())){

                    String decrypt = getDecrypt(response.body());

                    Logger.e("获取最新投稿作文列表"+decrypt);

                    mListBean = GsonUtil.GsonToBean(decrypt,CompositionListBean.class);

                    // Page 1 drops earlier rows; any other page is appended after them.
                    if (page == 1){

                        mDatas.clear();

                        if (mListBean.getList() == null || mListBean.getList().size() == 0){
                            // An empty first page shows this empty-state text.
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    }else {

                        // A null or empty later page marks loading as complete until the next
                        // refresh.
                        if (mListBean.getList() == null || mListBean.getList().size() == 0){
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        }else {
                            mDatas.addAll(mListBean.getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    }

                }else {
                    if (page > 1) {
                        page--;
                    }
                    BaseUtil.loadMsg(response.body());
                }

                break;

        }

    }

    @Override
    public void onRefresh() {

        // Waits 1000 ms, then sets page to 1, requests it, re-enables load-more and stops the
        // spinner without waiting for the reply.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {

                page=1;

                initData();

                swipeRefreshRecyclerView.setLoadCompleted(false);

                swipeRefreshRecyclerView.setRefreshing(false);

            }
        },1000);

    }

    @Override
    public void onListLoad() {
        // Raised before the request, so the body names the next page.
        page++;
        initData();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context,CompositionDetailNewActivity.class);

        // Passes the tapped row's id to the detail screen in the int extra "id".
        int id = mDatas.get(position).getId();

        intent.putExtra("id",id);

        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button simply closes this screen.
        finish();
    }
}

/*
 * Shows one grade's recitation poems as a paged, pull-to-refresh list and plays recorded
 * recitations. Creating the view builds the adapter around mDatas and requests page 1. Scrolling
 * to the end advances page and requests the next page, and onSuccess either replaces mDatas (page
 * 1) or appends to it. Tapping a card stops playback and opens RecitePoetryActivity with the poem
 * id; tapping a nested record stops the current audio and plays that record through the shared
 * MediaPlayManager. The fragment stays registered on EventBus from onCreate to onDestroy, so a
 * type-22 event reloads page 1.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.RecitePoetryActivity;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.adapter.RecitePoetryListAdapter;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean.RecitePoetryMainBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 背诵古诗列表Fragment
 */
public class RecitePoetryListFragment extends BaseFragment implements PostCallBack,
        SwipeRefreshAdapterView.OnListLoadListener,
        BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        RecitePoetryListAdapter.OnChildItemClickListener, MediaPlayManager.OnCompletionListener {

    /**
     * The request address, which also serves as the key that onSuccess switches on to recognise
     * this response.
     */
    private static final String GET_RECITE_GRADE_POETRY =
            "http://api.poetryapp.example:81/chinese/poetry/get_recite_grade_poetry/";

    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    Unbinder unbinder;

    private RecitePoetryMainBean mRecitePoetryBean;
    private RecitePoetryListAdapter mRecitePoetryListAdapter;
    /**
     * A 1-based page index sent with every request; it is reset to 1 on refresh, on the reload
     * event and for a newly built view, advanced by onListLoad, and set back by a failed load.
     */
    private int page = 1;
    /**
     * Passed to the adapter at construction, then cleared or appended to in place, each time
     * followed by notifyDataSetChanged.
     */
    List<RecitePoetryMainBean.ListBean> mDatas = new ArrayList<>();

    /**
     * The grade id sent as gid; it is set through getInstance and restored from the arguments in
     * onCreate.
     */
    int id;

    //播放音频的管理类
    private MediaPlayManager mMediaPlayManager;
    private ImageView ivPlay;
    private int groupPosition;
    private int childPosition;

    /**
     * Stores the grade id on the new instance before any lifecycle call, so getPoetryList has it
     * once the view is created.
     */
    public static RecitePoetryListFragment getInstance(int id) {
        RecitePoetryListFragment recitePoetryListFragment = new RecitePoetryListFragment();
        recitePoetryListFragment.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        recitePoetryListFragment.setArguments(args);
        return recitePoetryListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
        }
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_selected_articles_list, container, false);
        // The views must be bound into the annotated fields before initView uses them.
        unbinder = ButterKnife.bind(this, v);

        // Order matters: initView creates the adapter and the listeners that the getPoetryList
        // response then fills.
        initView();
        getPoetryList();

        return v;
    }

    private void initView() {

        // The manager comes from a shared getInstance, and this fragment registers itself as its
        // completion listener.
        mMediaPlayManager = MediaPlayManager.getInstance(getContext());
        mMediaPlayManager.setOnCompletionListener(this);

        // mDatas is a field that outlives the view, so it is emptied, and the first page asked
        // for, before a new adapter is built on it.
        mDatas.clear();
        page = 1;
        mRecitePoetryListAdapter = new RecitePoetryListAdapter(getActivity(),
                mDatas, R.layout.item_recite_poetry_list);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mRecitePoetryListAdapter);
        mRecitePoetryListAdapter.setOnItemClickListener(this);
        mRecitePoetryListAdapter.setOnChildItemClickListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
    }

    /*获取背诵古诗列表*/
    private void getPoetryList() {
        // The form fields are gid from the grade id, page as a decimal string, and a fixed subject
        // "cn"; the reply arrives in onSuccess tagged with this URL.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gid", id + "");
        hashMap.put("page", page + "");
        hashMap.put("subject", "cn");
        OkgoUtil.getInstance().post(GET_RECITE_GRADE_POETRY, hashMap, this);
    }

    @Override
    public void onRefresh() {

        // Runs after a one-second delay: it resets page to 1, sends the request, turns load-more
        // back on, and stops the refresh spinner without waiting for the reply.
        swipeRefreshRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                page = 1;
                getPoetryList();
                swipeRefreshRecyclerView.setLoadCompleted(false);
                swipeRefreshRecyclerView.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onListLoad() {
        // The page is advanced before the request, so the reply is treated as an append; for
        // example, after page 2 has loaded, the next call asks for page 3.
        page++;
        getPoetryList();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case GET_RECITE_GRADE_POETRY:
                if (swipeRefreshRecyclerView == null) {
                    break;
                }
                // The load-more indicator is cleared on every reply before the outcome is checked.
                swipeRefreshRecyclerView.setLoading(false);
                // On failure the body goes to BaseUtil.loadMsg and the list is left as it is.
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is passed through getDecrypt, and the result is parsed into
                    // RecitePoetryMainBean.
                    String result = getDecrypt(response.body());
                    Logger.e("获取背诵古诗列表数据" + result);
                    mRecitePoetryBean = GsonUtil.GsonToBean(result, RecitePoetryMainBean.class);
                    // Page 1 replaces the whole list, and a null or empty result shows the empty
                    // text. Later pages append, and a null or empty page marks loading as
                    // complete.
                    if (page == 1) {
                        mDatas.clear();
                        if (mRecitePoetryBean.getList() == null || mRecitePoetryBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setEmptyText("没有更多数据了");
                            mRecitePoetryListAdapter.notifyDataSetChanged();
                        } else {
                            mDatas.addAll(mRecitePoetryBean.getList());
                            mRecitePoetryListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mRecitePoetryBean.getList() == null
                                || mRecitePoetryBean.getList().size() == 0) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        } else {
                            mDatas.addAll(mRecitePoetryBean.getList());
                            mRecitePoetryListAdapter.notifyDataSetChanged();
                        }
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
    public void onItemClick(RecyclerView parent, View view, int position) {//跳转背诵界面

        // Stops playback before leaving, so no record keeps playing behind the recitation screen.
        mMediaPlayManager.stopAudio();

        Intent intent = new Intent(getContext(), RecitePoetryActivity.class);
        // The entry's id is sent as the "id" extra.
        intent.putExtra("id", mDatas.get(position).getId());
        startActivity(intent);
    }


    //播放录音
    @Override
    public void OnChildItemClick(ImageView ivPlay, int groupPosition, int childPosition) {
        // Stops any current record first so that only one plays; the audio is looked up by card
        // position, then by record position, in mDatas.
        mMediaPlayManager.stopAudio();
        mMediaPlayManager.playMP3Url(mDatas.get(groupPosition).getList().get(childPosition).getAudio());
    }


    @Override
    public void onCompletion() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops audio when the fragment is destroyed, then unregisters from EventBus to match the
        // registration in onCreate.
        mMediaPlayManager.stopAudio();
        mMediaPlayManager.setOnCompletionListener(null);
        //解除事件绑定
        EventBus.getDefault().unregister(this);
    }

    //背诵古诗完成后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        // Only events of type 22 trigger a reload, which resets to page 1 and fetches again;
        // onSuccess then replaces mDatas.
        if (myEvent.getType() == 22) {
            Logger.e("========背诵古诗完成刷新背诵数据=========");
            page = 1;
            getPoetryList();
        }
    }
}

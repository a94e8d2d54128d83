/*
 * One page of the reading-with-sound list screen: the books of one type. It posts the list
 * request when its view is made (the type as "type"; type -1, the 热门推荐 page opened by 更多,
 * sends no type and gets the same hot list as the main page), shows the books, and a tap opens
 * ChineseYueDuPlayingActivity with the whole list and the tapped position, as the main page does.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lzy.okgo.model.Response;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.yuedemodel.activity.ChineseYueDuPlayingActivity;
import com.miteren.koudai.chinesemodels.yuedemodel.adapter.ChineseYueduListAdapter;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 语文模块 -》悦读有声 -》列表页的一页
 */
public class ChineseYueDuListFragment extends BaseFragment implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The same address serves every page type, since the type travels as a form parameter and not
     * in the path.
     */
    private static final String LISTEN_BOOK_INFO = "http://api.app.example:81/chinese/listen_book_info/";

    private SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private LinearLayout llEmpty;
    private ChineseYueduListAdapter mListAdapter;
    /**
     * Cleared and refilled in place and never reassigned; the adapter is built on it and a tap
     * sends it whole to the playing screen.
     */
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();

    /**
     * 书本分类，-1为热门推荐
     */
    int type;

    /**
     * Sets the field and also stores type in the arguments, so the value survives the system
     * recreating the fragment, when a fresh instance would hold 0.
     */
    public static ChineseYueDuListFragment getInstance(int type, String title) {
        ChineseYueDuListFragment fragment = new ChineseYueDuListFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument wins, and the field is the default when the key is missing; for
            // example, type 3 from getInstance reads back as 3 either way.
            type = getArguments().getInt("type", type);
        }
        View view = inflater.inflate(R.layout.fragment_selected_articles_list, container, false);
        swipeRefreshRecyclerView = view.findViewById(R.id.swipeRefreshRecyclerView);
        llEmpty = view.findViewById(R.id.ll_empty);
        // onCreateView runs again when the view is rebuilt, so clearing first drops rows left from
        // an earlier view of this same instance.
        mDatas.clear();
        mListAdapter = new ChineseYueduListAdapter(getActivity(), mDatas, R.layout.item_error_question);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
        // The request goes out on every view creation, so coming back to this page reloads its
        // list.
        getDataList();
        return view;
    }

    private void getDataList() {
        HashMap<String, String> params = new HashMap<>();
        // For -1 no type key is sent at all; any other value, such as 4, goes as the string "4".
        if (type != -1) {
            params.put("type", type + "");
        }
        OkgoUtil.getInstance().post(LISTEN_BOOK_INFO, params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // A body that BaseUtil does not count as success is passed to loadMsg, and the shown rows
        // stay as they were.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("悦读有声列表数据").e(decrypt);
            ChineseYueDuTotalBean.ChineseYueDuListBean bean = GsonUtil.GsonToBean(decrypt, ChineseYueDuTotalBean.ChineseYueDuListBean.class);
            // Old rows are dropped before the check, so an empty reply both empties the list and
            // shows ll_empty.
            mDatas.clear();
            if (bean.getList() != null && bean.getList().size() > 0) {
                mDatas.addAll(bean.getList());
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
            // Reached in both branches, so the list redraws after the clear even when nothing was
            // added.
            mListAdapter.notifyDataSetChanged();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(getContext(), ChineseYueDuPlayingActivity.class);
        intent.putExtra("position", position);
        // The whole list goes along with position so the playing screen can move through it; the
        // cast holds because mDatas is an ArrayList of Serializable beans.
        intent.putExtra("mDatas", (Serializable) mDatas);
        startActivity(intent);
    }
}

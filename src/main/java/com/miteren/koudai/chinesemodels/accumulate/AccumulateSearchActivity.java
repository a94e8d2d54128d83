/*
 * Runs the accumulation search screen. BaseSearchActivity hands a query to searchByContent, which
 * posts it, and onSuccess routes each reply by the URL it was posted to. A successful search is
 * parsed into mSearchListBean and shown through a fresh adapter. Tapping a result records the
 * query in a history of at most six entries kept in SharedPreferences, redraws the tag cloud, then
 * opens AccumulateMainActivity with a sticky event carrying the item id. Tapping a collect control
 * stores the row in collectPosition and posts a collection request, and a successful reply flips
 * that row's flag.
 */
package com.miteren.koudai.chinesemodels.accumulate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.BaseSearchActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.accumulate.adapter.AccumulateSearchAdapter;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateSearchListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:日积月累搜索界面
 */
public class AccumulateSearchActivity extends BaseSearchActivity implements PostCallBack, AccumulateSearchAdapter.OnCollectClickListener {

    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rebuilt on every search reply by bindSearchBean, so the collection branch of onSuccess and
     * cancelOrCollect rely on a search having completed first.
     */
    private AccumulateSearchAdapter mSearchAdapter;
    /**
     * History shown in the tag layout; tag clicks index into it, so it must be the same list that
     * the current TagAdapter was given.
     */
    private List<String> records;

    //搜索内容
    private String content;
    private AccumulateSearchListBean mSearchListBean;

    /**
     * A fresh copy is read from SharedPreferences on each result tap, before
     * changeSearchHistoryRecord edits and saves it.
     */
    private List<String> mSearchHistoryList;

    @Override
    public void initView() {
        super.initView();

        // Only prefills the edit box from the "content" extra; this local shadows the field, which
        // only searchByContent assigns.
        String content = getIntent().getStringExtra("content");
        if (!StringUtils.isEmpty(content)) {
            searchEdittext.setText(content);
        }

        records = SharedPreferencesUtil.getList(context, "accumulation_search_history", "");
        id_flowlayout.setAdapter(new TagAdapter<String>(records) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                tv.setText(s);
                return view;
            }
        });
        // Tapping a tag copies that saved query into the edit box; returning true marks the click
        // as handled.
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchEdittext.setText(records.get(position));
                return true;
            }
        });

    }

    @Override
    protected void searchByContent(String content) {
        // Kept so a later result tap can record it, so history holds the query last sent rather
        // than the text currently on screen.
        this.content = content;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", content);
        // Only the first page is ever requested.
        hashMap.put("page", "1");

        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/accumulation/search/", hashMap, this);


    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatches on the URL string passed to OkgoUtil.post, so these case labels must match
        // the posted URLs exactly.
        switch (httpUrl) {
            case "http://api.app.example:81/chinese/accumulation/search/":
                // A failed search reply is dropped silently, whereas a failed collection reply is
                // passed to BaseUtil.loadMsg.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取日积月累搜索" + decrypt);
                    mSearchListBean = GsonUtil.GsonToBean(decrypt, AccumulateSearchListBean.class);
                    bindSearchBean();
                }
                break;
            case "http://api.app.example:81/chinese/accumulation/collection/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Toggles the local flag instead of reloading, so each successful reply flips
                    // the row at collectPosition between collected and not, and only that row is
                    // redrawn.
                    mSearchListBean.getList().get(collectPosition).setIs_collection(!mSearchListBean.getList().get(collectPosition).isIs_collection());
                    mSearchAdapter.notifyItemChanged(collectPosition);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindSearchBean() {
        // Each reply sets a new layout manager and adapter, replacing whatever the previous search
        // showed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSearchAdapter = new AccumulateSearchAdapter(context, mSearchListBean.getList(), R.layout.item_search_accumulate);
        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mSearchHistoryList = SharedPreferencesUtil.getList(context, "accumulation_search_history", "");
                // The term recorded is the query held in content, not the tapped item; the tag
                // layout then gets a new adapter over the updated list.
                records = changeSearchHistoryRecord(mSearchHistoryList, content);
                //更新历史
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View view = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(s);
                        return view;
                    }
                });

                // The activity can start first because postSticky keeps the last MyEvent for
                // subscribers that register later; the event carries code 47 and the tapped item's
                // id.
                Intent intent = new Intent(context, AccumulateMainActivity.class);
                startActivity(intent);
                //有粘性的event
                EventBus.getDefault().postSticky(new MyEvent(47,mSearchListBean.getList().get(position).getId()));
            }
        });

        mSearchAdapter.setOnCollectClickListener(this);
        recyclerView.setAdapter(mSearchAdapter);

    }


    //追加搜索历史
    private List<String> changeSearchHistoryRecord(List<String> searchHistoryList, String name) {
        // Example traces: null gives [name]; a name already present moves to the front, so adding
        // b to [a,b,c] gives [b,a,c]; a new name goes in front, and when six are held the last is
        // dropped first, so adding g to [a,b,c,d,e,f] gives [g,a,b,c,d,e].
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
            searchHistoryList.add(name);
        } else if (searchHistoryList.contains(name)) {
            searchHistoryList.remove(name);
            searchHistoryList.add(0, name);
            //保存到SharedPreferences
            SharedPreferencesUtil.putList(context, "accumulation_search_history", searchHistoryList);
            return searchHistoryList;
        } else {
            if (searchHistoryList.size() == 6) {
                searchHistoryList.remove(searchHistoryList.size() - 1);
                searchHistoryList.add(0, name);
            } else {
                searchHistoryList.add(0, name);
            }

        }
        //保存到SharedPreferences
        SharedPreferencesUtil.putList(context, "accumulation_search_history", searchHistoryList);
        return searchHistoryList;
    }


    @OnClick({R.id.back_tv, R.id.iv_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;

            case R.id.iv_delete_history:
                // Clears the stored history and gives the tag layout an adapter over a null list;
                // records stays null until the next result tap rebuilds and saves a list.
                SharedPreferencesUtil.putList(context, "accumulation_search_history", null);
                records=null;
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View view = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout,false);
                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(s);
                        return view;
                    }
                });

                break;
        }
    }


    @Override
    public void onCollectClicked(int position) {
        // The row is kept in a field because onSuccess reads it again when the collection reply
        // arrives.
        collectPosition=position;
        cancelOrCollect();
    }


    private int collectPosition;
    private void cancelOrCollect() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request carries only the item id and no target state, so the same call serves both
        // collecting and cancelling; onSuccess then toggles the local flag.
        hashMap.put("aid",mSearchListBean.getList().get(collectPosition).getId()+"");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/accumulation/collection/", hashMap, this);

    }


}

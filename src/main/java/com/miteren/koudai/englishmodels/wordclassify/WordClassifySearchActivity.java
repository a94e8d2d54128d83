/*
 * Searches the words of one category and keeps a short history of search terms. The category id
 * comes from the launching intent, and each query passed to searchByContent is posted together
 * with that id. The reply is checked, decrypted and parsed in onSuccess, then shown as a result
 * list. Recent terms are stored as a list in shared preferences under one key and shown as tags;
 * tapping a tag copies its text into the search box. The history is rewritten only when a result
 * row is tapped, and that tap also plays the word's sound.
 */
package com.miteren.koudai.englishmodels.wordclassify;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.BaseSearchActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.wordclassify.adapter.WordClassifySearchAdapter;
import com.miteren.koudai.englishmodels.wordclassify.bean.WordClassifyRightListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 英语> 单词 > 搜索界面
 */

public class WordClassifySearchActivity extends BaseSearchActivity implements PostCallBack {

    EditText searchEdittext;
    TagFlowLayout id_flowlayout;
    RecyclerView recyclerView;

    /**
     * Backs the tag layout. Each history change replaces this list and builds a new TagAdapter
     * over it, because the tag-click listener reads this field by position.
     */
    private List<String> records = new ArrayList<>();
    private MediaPlayManager mPlayManager;
    private WordClassifySearchAdapter mSearchAdapter;
    private WordClassifyRightListBean mSearchBean;
    private int mTid;//分类ID
    private String content;//搜索内容
    private List<String> mSearchHistoryList;

    @Override
    public void initView() {
        super.initView();

        // This is -1 when the launching intent carries no tid, and that value is still sent with
        // every search.
        mTid = getIntent().getIntExtra("tid", -1);

        mPlayManager = MediaPlayManager.getInstance(context);
        // Loads the saved history under the same key that changeSearchHistoryRecord and the delete
        // button write to.
        records = SharedPreferencesUtil.getList(context, "word_classify_search_history", "");
        id_flowlayout.setAdapter(new TagAdapter<String>(records) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                tv.setText(s);
                return view;
            }
        });

        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Fills the search box with the tapped term; returning true marks the click as
                // handled.
                searchEdittext.setText(records.get(position));
                return true;
            }
        });
    }

    @Override
    protected void searchByContent(String content) {
        // Kept so that a later tap on a result row can add this query to the history.
        this.content = content;
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        // The request map holds only strings, so the id is appended to an empty string; for
        // example, tid 12 is sent as "12".
        map.put("tid", mTid + "");
        // This activity is the callback, so the reply arrives in onSuccess with this same address
        // as its action.
        OkgoUtil.getInstance().post("http://api.example:81/english/word/type/search/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String action) {
        // Dispatches on the request address given to post, so the case label must match it
        // exactly; any other action is ignored.
        switch (action) {
            case "http://api.example:81/english/word/type/search/":
                // Only a body that BaseUtil accepts as successful is decrypted and parsed;
                // otherwise the results already on screen stay as they were.
                if (BaseUtil.isSuccess(response.body())) {
                    String data = getDecrypt(response.body());
                    Logger.e("获取英语单词搜索接口" + data);
                    mSearchBean = GsonUtil.GsonToBean(data, WordClassifyRightListBean.class);
                    bindSearchBean();
                }
                break;
            default:
        }
    }

    private void bindSearchBean() {
        // Every reply sets a new layout manager and adapter, so the previous results are replaced
        // rather than appended to.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSearchAdapter = new WordClassifySearchAdapter(context, mSearchBean.getList(), R.layout.item_search_word_classify);
        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Rereads the stored history rather than using records, so the stored list is the
                // base for the update.
                mSearchHistoryList = SharedPreferencesUtil.getList(context, "word_classify_search_history", "");
                records = changeSearchHistoryRecord(mSearchHistoryList, content);
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View view = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(s);
                        return view;
                    }
                });
                // The position indexes the same list that was handed to the adapter, so the sound
                // that plays belongs to the tapped row.
                mPlayManager.playMP3Url(mSearchBean.getList().get(position).getSound_path());

            }
        });
        recyclerView.setAdapter(mSearchAdapter);
    }

    /**
     * Moves name to the front of the history, saves the list and returns it. A term already
     * present is moved, not duplicated. A list of exactly six drops its last entry first:
     * [a,b,c,d,e,f] plus g gives [g,a,b,c,d,e]. A null list becomes a new list holding only name.
     */
    private List<String> changeSearchHistoryRecord(List<String> searchHistoryList, String name) {
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
            searchHistoryList.add(name);
        } else if (searchHistoryList.contains(name)) {
            // Removes the first equal entry, and the next line reinserts it at index 0, so the
            // list size does not change.
            searchHistoryList.remove(name);
            searchHistoryList.add(0, name);
            SharedPreferencesUtil.putList(context, "word_classify_search_history", searchHistoryList);
            return searchHistoryList;
        } else if (searchHistoryList.size() == 6) {
            searchHistoryList.remove(searchHistoryList.size() - 1);
            searchHistoryList.add(0, name);
        } else {
            searchHistoryList.add(0, name);
        }
        SharedPreferencesUtil.putList(context, "word_classify_search_history", searchHistoryList);
        return searchHistoryList;
    }

    /**
     * The back button closes the screen. The delete icon clears the stored history and rebuilds
     * the tag layout with no records.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.iv_delete_history:
                // Clears the stored history before the in-memory copy, so preferences and the tags
                // agree after the tap.
                SharedPreferencesUtil.putList(context, "word_classify_search_history", null);
                records = null;
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View view = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(s);
                        return view;
                    }
                });
                break;
        }
    }

}

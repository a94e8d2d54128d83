/*
 * Lets the user search a dictionary by typing. Each edit that leaves text in the field posts the
 * query to the search endpoint, and the response fills a list whose items open a detail screen.
 * initView wires up the text watcher and shows the stored search history as tappable tags. Tapping
 * a tag puts its text in the field, which in turn triggers a search. Choosing a result moves its
 * name to the front of the history, saves the history in shared preferences and rebuilds the tags.
 * The words field is shared by the tag adapter, the tag click listener and the history updates.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.worddictionary.adapter.SearchWordsDictionaryAdapter;
import com.miteren.koudai.chinesemodels.worddictionary.bean.WordsDictionaryBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchWordsActivity extends BaseActivity implements PostCallBack{

    /**
     * Also used as the case label in onSuccess, so the callback must hand back exactly this string
     * for the response to be handled.
     */
    private static final String SEARCH_URL = "http://api.wordbook.example:81/chinese/dictionaries/search/";

    /**
     * These package-private view fields are assigned by SearchWordsActivity_ViewBinding and must
     * be set before initView runs.
     */
    RelativeLayout titleBar;
    RelativeLayout rlSearchHistory;
    EditText searchEdittext;
    TextView tvBack;
    ImageView iv_delete_history;
    TagFlowLayout id_flowlayout;
    RecyclerView recyclerView;

    /**
     * The current history shown as tags. It is replaced as a whole on each history change, so the
     * tag click listener always reads the list behind the current adapter.
     */
    private List<String> words = new ArrayList<>();
    /**
     * The last parsed search response. Item clicks index into its list, so it must match the
     * adapter built from it.
     */
    private WordsDictionaryBean mSearchIdiomBeans;
    private SearchWordsDictionaryAdapter mSearchAdapter;
    private List<String> mSearchHistoryList;
    LayoutInflater mInflater;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search_words;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        // Stored in a field so that the tag adapters, including ExpandCatalogAdapter, can inflate
        // tag views.
        mInflater = LayoutInflater.from(context);
        //初始化搜索
        initSearch();
        // The history section is hidden when nothing has been stored yet or when the stored list
        // is empty.
        words = SharedPreferencesUtil.getList(context, "word_dictionary_search_history", "");
        if (words == null || words.size() == 0) {
            rlSearchHistory.setVisibility(View.GONE);
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
        }
        id_flowlayout.setAdapter(new TagAdapter<String>(words)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                View view = mInflater.inflate(R.layout.item_search_tuijian,
                        id_flowlayout, false);

                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                tv.setText(s);
                return view;
            }
        });

        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // Filling the field fires the text watcher, so tapping a history tag runs the
                // search for that word.
                searchEdittext.setText(words.get(position));
                return true;
            }
        });
    }

    private void initSearch(){
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than only the edited span, so every keystroke sends
                // the full current text. Clearing the field only hides the results and sends no
                // request.
                String content = searchEdittext.getText().toString();
                if (!content.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    SearchByContent(content);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    // 请求搜索数据
    private void SearchByContent(final String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("word", content);
        // The reply is handed to onSuccess, with the URL passed here as httpUrl, only while the
        // field still holds the text it was sent for; a reply for older text is dropped.
        OkgoUtil.getInstance().post(SEARCH_URL, params, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String httpUrl) {
                if (content.equals(searchEdittext.getText().toString())) {
                    SearchWordsActivity.this.onSuccess(response, httpUrl);
                }
            }
        });
    }

    // 回调接口
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Responses whose body fails BaseUtil.isSuccess are dropped without touching the list
        // already shown.
        switch (httpUrl) {
            case SEARCH_URL://搜索字词
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is passed through getDecrypt before it is parsed from JSON into
                    // WordsDictionaryBean.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取字词宝典字词搜索"+decrypt);
                    mSearchIdiomBeans = GsonUtil.GsonToBean(decrypt, WordsDictionaryBean.class);
                    bindSearchData();
                }
                break;
        }
    }

    private void bindSearchData() {
        // Each successful response gets a new layout manager and a new adapter instead of updating
        // the old ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSearchAdapter = new SearchWordsDictionaryAdapter(context, mSearchIdiomBeans.getList(), R.layout.item_search_words);
        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                Intent intent;
                // History is reread from preferences on every click, so the saved list, not the
                // in-memory one, is the base for the update.
                mSearchHistoryList = SharedPreferencesUtil.getList(context, "word_dictionary_search_history", "");
                words = changeSearchHistoryRecord(mSearchHistoryList, mSearchIdiomBeans.getList().get(position).getName());
                rlSearchHistory.setVisibility(View.VISIBLE);
                id_flowlayout.setAdapter(new TagAdapter<String>(words)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String s)
                    {
                        View view = mInflater.inflate(R.layout.item_search_tuijian,
                                id_flowlayout, false);

                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(s);
                        return view;
                    }
                });
                // The item's type picks the detail screen. A type of 1 opens WordDetailActivity
                // with word and pinyin, 2 opens WordsDetailActivity, and any other value opens
                // IdiomDetailActivity. The last two receive the name under the key words.
                if (mSearchIdiomBeans.getList().get(position).getType() == 1){
                    intent = new Intent(SearchWordsActivity.this, WordDetailActivity.class);
                    intent.putExtra("word",mSearchIdiomBeans.getList().get(position).getName());
                    intent.putExtra("pinyin",mSearchIdiomBeans.getList().get(position).getPinyin());
                }else if (mSearchIdiomBeans.getList().get(position).getType() == 2){
                    intent = new Intent(SearchWordsActivity.this, WordsDetailActivity.class);
                    intent.putExtra("words",mSearchIdiomBeans.getList().get(position).getName());
                }else {
                    intent = new Intent(SearchWordsActivity.this, IdiomDetailActivity.class);
                    intent.putExtra("words",mSearchIdiomBeans.getList().get(position).getName());
                }
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mSearchAdapter);
    }

    /**
     * 改变搜索历史记录
     *
     * @param list
     */
    private List<String> changeSearchHistoryRecord(List<String> list, String name) {
        // Keeps at most ten entries, newest first, and saves the result. A null list becomes a
        // one-entry list. An existing name moves to the front, so [a, b, c] with b gives [b, a,
        // c]. A full list of ten drops its last entry before inserting, so it stays at ten.
        if (list == null) {
            list = new ArrayList<>();
            list.add(name);
        } else {
            if (list.contains(name)) {
                list.remove(name);
                list.add(0, name);
                // This branch saves and returns early because the size of the list does not
                // change.
                SharedPreferencesUtil.putList(context, "word_dictionary_search_history", list);
                return list;
            } else if (list.size() == 10) {
                list.remove(list.size() - 1);
                list.add(0, name);
            } else {
                list.add(0, name);
            }
        }
        SharedPreferencesUtil.putList(context, "word_dictionary_search_history", list);
        return list;
    }

    /**
     * Called by the binding's debounced listeners for the back text and the delete-history icon.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.iv_delete_history:
                // History is cleared only inside the confirm handler, after the user confirms in
                // the dialog.
                final ComfirmDialog dialog = new ComfirmDialog(context, "确认删除所有历史记录？");
                dialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the saved history and the in-memory list before the history
                        // section is hidden.
                        SharedPreferencesUtil.putList(SearchWordsActivity.this.context, "word_dictionary_search_history", null);
                        words = null;
                        rlSearchHistory.setVisibility(View.GONE);
                        id_flowlayout.setAdapter(new TagAdapter<String>(words)
                        {
                            @Override
                            public View getView(FlowLayout parent, int position, String s)
                            {
                                View view = SearchWordsActivity.this.mInflater.inflate(R.layout.item_search_tuijian,
                                        SearchWordsActivity.this.id_flowlayout, false);

                                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                                tv.setText(s);
                                return view;
                            }
                        });
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

}

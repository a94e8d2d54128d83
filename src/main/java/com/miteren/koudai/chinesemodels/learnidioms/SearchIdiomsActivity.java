/*
 * Searches idioms and keeps a history of picked names. initView loads the saved history from
 * SharedPreferences under "idiom_search_history" into a tag flow layout and wires a text watcher;
 * initData posts for the hot-search list. Each edit of the search box posts a fuzzy search for
 * page 1 of its text; its reply reaches onSuccess only while that text is still in the box.
 * onSuccess routes each reply by URL to bindSearchIdioms or bindHotIdioms, which rebuild the
 * lists. Any pick opens LearnIdiomDetailActivity with the name as the "content" extra; picks
 * from the two lists first move the name to the front of the stored history and rebuild the tags.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.miteren.koudai.chinesemodels.learnidioms.adapter.HotIdiomsAdapter;
import com.miteren.koudai.chinesemodels.learnidioms.adapter.SearchIdiomsAdapter;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomListBean;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 搜索成语
 */
public class SearchIdiomsActivity extends BaseActivity implements PostCallBack {


    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.back_tv)
    TextView tvBack;
    @BindView(R.id.iv_delete_history)
    ImageView iv_delete_history;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_hot)
    RecyclerView recyclerViewHot;

    private HotIdiomsAdapter mHotIdiomsAdapter;
    private SearchIdiomsAdapter mSearchIdiomsAdapter;
    /**
     * History reread from preferences on each list pick, then reordered and saved by
     * changeSearchHistoryRecord.
     */
    private List<String> mIdiomSearchHistoryList;
    /**
     * Backs the history tags; the tag click listener reads this field at click time, so it is
     * reassigned together with each new flow layout adapter to keep tag positions and names
     * aligned.
     */
    private List<String> names = new ArrayList<>();
    private LayoutInflater mInflater;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search_idioms;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        initSearch();
        //设置历史搜索记录的View
        names = SharedPreferencesUtil.getList(context, "idiom_search_history", "");
        mInflater = LayoutInflater.from(context);
        id_flowlayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View inflate = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                TextView textView = inflate.findViewById(R.id.item_search_tuijian_tv);
                textView.setText(o);
                return inflate;
            }
        });
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SearchIdiomsActivity.this, LearnIdiomDetailActivity.class);
                // The position indexes the current names field, the same list the active adapter
                // was built from.
                intent.putExtra("content", names.get(position));
                startActivity(intent);

                return true;
            }
        });
    }

    private void initSearch() {
        //根据关键词搜索
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = searchEdittext.getText().toString();
                // An empty box hides the result list without posting, leaving the previous results
                // in the hidden adapter.
                if (!name.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    IdiomSearchByContent(name);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom/heat_search/", SearchIdiomsActivity.this);
    }

    /**
     * 通过内容搜索成语
     */
    private void IdiomSearchByContent(final String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", key);
        // The page is fixed at 1, so only the first page of matches is ever requested.
        params.put("page","1");
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom/search/", params, new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String httpUrl) {
                // A reply for text the box no longer holds is dropped.
                if (key.equals(searchEdittext.getText().toString())) {
                    SearchIdiomsActivity.this.onSuccess(response, httpUrl);
                }
            }
        });
    }

    private IdiomListBean mHotIdiomBeans;
    private IdiomListBean mSearchIdiomBeans;

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are told apart by the posted URL; a reply that fails BaseUtil.isSuccess is
        // dropped without a message and leaves the previous list in place.
        switch (httpUrl) {
            case "http://api.idiomapp.example:81/chinese/idiom/search/"://获取成语搜索(模糊搜索)
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取成语搜索(模糊搜索)" + decrypt);
                    mSearchIdiomBeans = GsonUtil.GsonToBean(decrypt, IdiomListBean.class);
                    bindSearchIdioms();
                }
                break;
            case "http://api.idiomapp.example:81/chinese/idiom/heat_search/"://成语热搜
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("成语热搜" + decrypt);
                    mHotIdiomBeans = GsonUtil.GsonToBean(decrypt, IdiomListBean.class);
                    bindHotIdioms();
                }
                break;
        }
    }

    private void bindSearchIdioms() {
        // A new layout manager and adapter are built on every search reply, replacing the previous
        // results as a whole.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSearchIdiomsAdapter = new SearchIdiomsAdapter(context,
                mSearchIdiomBeans.getList(), R.layout.item_search_idioms);
        mSearchIdiomsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mIdiomSearchHistoryList = SharedPreferencesUtil.getList(context, "idiom_search_history", "");
                // The click position indexes mSearchIdiomBeans, which is replaced just before each
                // adapter rebuild, so it holds the list the adapter shows.
                names = changeSearchHistoryRecord(mIdiomSearchHistoryList, mSearchIdiomBeans.getList().get(position).getName());
                id_flowlayout.setAdapter(new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        View inflate = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                        TextView textView = inflate.findViewById(R.id.item_search_tuijian_tv);
                        textView.setText(o);
                        return inflate;
                    }
                });
                Intent intent = new Intent(SearchIdiomsActivity.this, LearnIdiomDetailActivity.class);
                intent.putExtra("content", mSearchIdiomBeans.getList().get(position).getName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mSearchIdiomsAdapter);
    }

    private void bindHotIdioms() {
        // Hot idioms are laid out two per row.
        recyclerViewHot.setLayoutManager(new GridLayoutManager(context,2));
        mHotIdiomsAdapter = new HotIdiomsAdapter(context,
                mHotIdiomBeans.getList(), R.layout.item_hot_idioms);
        mHotIdiomsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mIdiomSearchHistoryList = SharedPreferencesUtil.getList(context, "idiom_search_history", "");
                names = changeSearchHistoryRecord(mIdiomSearchHistoryList, mHotIdiomBeans.getList().get(position).getName());
                id_flowlayout.setAdapter(new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        View inflate = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                        TextView textView = inflate.findViewById(R.id.item_search_tuijian_tv);
                        textView.setText(o);
                        return inflate;
                    }
                });
                Intent intent = new Intent(SearchIdiomsActivity.this, LearnIdiomDetailActivity.class);
                intent.putExtra("content", mHotIdiomBeans.getList().get(position).getName());
                startActivity(intent);
            }
        });
        recyclerViewHot.setAdapter(mHotIdiomsAdapter);
    }

    //记录成语搜索记录
    private List<String> changeSearchHistoryRecord(List<String> idiom_search_history_list, String name) {
        // Moves name to the front of the history, saves it and returns it for the tags. A null
        // list starts a new list holding only name. A name already present is removed and
        // reinserted at index 0, so [A,B,C] with B becomes [B,A,C] at the same size. A new name
        // with exactly six entries drops the last one first, so [A,B,C,D,E,F] with G becomes
        // [G,A,B,C,D,E]; shorter lists grow by one.
        if (idiom_search_history_list == null) {
            idiom_search_history_list = new ArrayList<>();
            idiom_search_history_list.add(name);
        } else if (idiom_search_history_list.contains(name)) {
            idiom_search_history_list.remove(name);
            idiom_search_history_list.add(0, name);
            SharedPreferencesUtil.putList(context, "idiom_search_history", idiom_search_history_list);
            return idiom_search_history_list;
        } else {
            if (idiom_search_history_list.size() == 6) {
                idiom_search_history_list.remove(idiom_search_history_list.size() - 1);
                idiom_search_history_list.add(0, name);
            } else {
                idiom_search_history_list.add(0, name);
            }
        }
        SharedPreferencesUtil.putList(context, "idiom_search_history", idiom_search_history_list);
        return idiom_search_history_list;
    }

    @OnClick({R.id.back_tv, R.id.iv_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.iv_delete_history:
                SharedPreferencesUtil.putList(context, "idiom_search_history", null);
                names = null;
                id_flowlayout.setAdapter(new TagAdapter<String>(names) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        View inflate = mInflater.inflate(R.layout.item_search_tuijian, id_flowlayout, false);
                        TextView textView = inflate.findViewById(R.id.item_search_tuijian_tv);
                        textView.setText(o);
                        return inflate;
                    }
                });
                break;
        }
    }
}

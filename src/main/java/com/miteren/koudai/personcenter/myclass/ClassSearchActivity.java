/*
 * Searches for a class by its number, lets the user join it and keeps a short search history.
 * searchByContent stores the query in content and posts it; onSuccess sends the search reply to
 * bindSearchBean, which shows the single matching TeamBean or clears the list. Tapping the result
 * or its add button moves content to the front of the history saved in SharedPreferences under
 * "class_search_history", and the add button then posts a join request whose success closes the
 * screen. The history tags are rebuilt from records whenever that list changes.
 */
package com.miteren.koudai.personcenter.myclass;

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
import com.miteren.koudai.interfaces.OnAddClassClickListener;
import com.miteren.koudai.personcenter.myclass.adapter.ClassSearchAdapter;
import com.miteren.koudai.personcenter.myclass.bean.TeamBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索班级页面
 */
public class ClassSearchActivity extends BaseSearchActivity implements PostCallBack, OnAddClassClickListener {

    TagFlowLayout id_flowlayout;
    EditText searchEdittext;
    TextView backTv;
    RecyclerView recyclerView;


    private List<String > mSearchHistoryList;
    private List<String > records;
    private TeamBean mBean;
    private ClassSearchAdapter mSearchAdapter;
    /**
     * Last query sent; history updates use it, so they record what was typed, not the class name
     * shown.
     */
    private String content;

    @Override
    public void initView() {
        super.initView();
        searchEdittext.setHint("请输入班号");
        // A caller may pass an initial query as the "content" extra; here it only fills the box.
        String stringExtra = getIntent().getStringExtra("content");
        if (!StringUtils.isEmpty(stringExtra)) {
            searchEdittext.setText(stringExtra);
        }

        // The tags are built from the stored history once at start; later changes rebuild the
        // adapter rather than notify it.
        records = SharedPreferencesUtil.getList(context,"class_search_history", "");
        //记录适配
        id_flowlayout.setAdapter(new TagAdapter<String>(records) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final View view = mInflater.inflate(R.layout.item_search_tuijian,
                        id_flowlayout, false);
                final TextView tv = (TextView) view
                        .findViewById(R.id.item_search_tuijian_tv);
                tv.setText(s);
                return view;
            }
        });
        //点击搜索记录时填入搜索框
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Fills the box without calling searchByContent.
                searchEdittext.setText(records.get(position));
                return true;
            }
        });
    }

    @Override
    protected void searchByContent(String text) {
        content = text;
        HashMap<String,String> params = new HashMap<>();
        params.put("tid",text);
        // The reply arrives in onSuccess keyed by this same URL string, so the string here and the
        // case label there must stay identical.
        OkgoUtil.getInstance().post("http://api.class-service.example:81/team/search/",params,this);
    }


    @Override
    public void onSuccess(final Response<String> response,String httpUrl) {
        switch (httpUrl){
            // The search reply is parsed as one TeamBean, so at most one class is shown.
            case "http://api.class-service.example:81/team/search/":
                if (BaseUtil.isSuccess(response.body())) {
                    // getDecrypt is applied only after isSuccess has accepted the raw body.
                    String string = getDecrypt(response.body());
                    Logger.e("获取班级搜索"+string);
                    mBean = GsonUtil.GsonToBean(string, TeamBean.class);
                    bindSearchBean();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.class-service.example:81/team/join/":
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showToast(context,"加入班级成功");
                    // A successful join closes the search screen.
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void bindSearchBean() {
        // An empty name is treated as no match: the adapter is removed so the previous result
        // disappears.
        if (StringUtils.isEmpty(mBean.getName())) {
            //清空列表
            recyclerView.setAdapter(null);
        } else {
            //创建班级List做adapter的数据
            final List<TeamBean> teamBeans = new ArrayList<>();
            teamBeans.add(mBean);

            // Each result builds a fresh layout manager and adapter over a one-item list.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            mSearchAdapter = new ClassSearchAdapter(context,teamBeans,R.layout.item_class_search);
            mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // History is re-read from storage before it is updated, so the tags match what
                    // was saved.
                    mSearchHistoryList = SharedPreferencesUtil.getList(context,"class_search_history", "");
                    records = changeSearchHistoryRecord(mSearchHistoryList,content);
                    id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            final View view = mInflater.inflate(R.layout.item_search_tuijian,
                                    id_flowlayout, false);
                            final TextView tv = (TextView) view
                                    .findViewById(R.id.item_search_tuijian_tv);
                            tv.setText(s);
                            return view;
                        }
                    });
                }
            });
            // The add button is handled by onAddClassClick below.
            mSearchAdapter.setOnAddClassClickListener(this);
            recyclerView.setAdapter(mSearchAdapter);
        }
    }

    @Override
    public void onAddClassClick(int position) {
        // The query goes into history before the join is sent, even if the join later fails.
        mSearchHistoryList = SharedPreferencesUtil.getList(context,"class_search_history", "");
        records = changeSearchHistoryRecord(mSearchHistoryList,content);
        addClass();
    }

    /**
     * Moves name to the front of the history, saves it and returns it. Example: [a,b,c] with b
     * gives [b,a,c]; with d gives [d,a,b,c]; with six entries [a,b,c,d,e,f] and g, f is dropped to
     * give [g,a,b,c,d,e]. A null list starts a new one holding only name.
     */
    private List<String> changeSearchHistoryRecord(List<String> searchHistoryList,String name) {
        if (searchHistoryList == null) {
            searchHistoryList = new ArrayList<>();
            searchHistoryList.add(name);
        } else {
            // A name already present is moved rather than duplicated, so the length stays the
            // same.
            if (searchHistoryList.contains(name)) {
                searchHistoryList.remove(name);
                searchHistoryList.add(0,name);

                SharedPreferencesUtil.putList(context,"class_search_history", searchHistoryList);
                return searchHistoryList;
            } else {
                // The last, oldest entry is dropped so the list stays at six.
                if (searchHistoryList.size() == 6) {
                    searchHistoryList.remove(searchHistoryList.size() - 1);
                    searchHistoryList.add(0,name);
                } else {
                    searchHistoryList.add(0,name);
                }
            }
        }

        SharedPreferencesUtil.putList(context,"class_search_history", searchHistoryList);
        return searchHistoryList;
    }

    private void addClass() {
        HashMap<String,String> params = new HashMap<>();
        // Sends the id from the last successful search, so mBean must be set before this runs.
        params.put("tid",mBean.getId()+"");
        OkgoUtil.getInstance().post("http://api.class-service.example:81/team/join/",params,this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.iv_delete_history:
                // Clears the stored history, then rebuilds the tags from a null list.
                SharedPreferencesUtil.putList(context,"class_search_history",null);
                records = null;
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        final View view = mInflater.inflate(R.layout.item_search_tuijian,
                                id_flowlayout, false);
                        final TextView tv = (TextView) view
                                .findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(s);
                        return view;
                    }
                });
                break;
            default:
                break;
        }
    }
}

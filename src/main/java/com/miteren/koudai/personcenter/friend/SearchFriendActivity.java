/*
 * Friend search screen: the user searches by nickname, sees matching users and can follow or
 * unfollow them. Recent search terms are kept in SharedPreferences under "friend_search_history"
 * and shown as tappable tags. searchByContent posts the query, and onSuccess dispatches each
 * response by request URL, either binding the result list or applying a follow toggle. The last
 * query in content is saved to history when a result is tapped or a follow button is pressed.
 * mListBean and mAttentionBean must be set before a follow response arrives.
 */
package com.miteren.koudai.personcenter.friend;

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
import com.miteren.koudai.personcenter.friend.adapter.FriendSearchAdapter;
import com.miteren.koudai.personcenter.friend.bean.FriendBean;
import com.miteren.koudai.personcenter.friend.bean.FriendListBean;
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

public class SearchFriendActivity extends BaseSearchActivity implements PostCallBack {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;

    /**
     * History entries shown in the tag layout; replaced whenever history is loaded, changed or
     * cleared.
     */
    private List<String> records = new ArrayList<>();
    private FriendListBean mListBean;
    private List<String> mSearchHistoryList;
    /**
     * Last submitted search term; it is recorded into history by the result listeners rather than
     * at search time.
     */
    private String content;
    private FriendSearchAdapter mSearchAdapter;
    private int currentPosition;
    /**
     * Result item whose follow state is being changed; set just before the follow request and
     * flipped when that request succeeds.
     */
    private FriendBean mAttentionBean;

    @Override
    public void initView() {
        super.initView();

        searchEdittext.setHint("请输入你要搜索的好友名");

        // Loads saved history, most recent first in the order changeSearchHistoryRecord keeps.
        records = SharedPreferencesUtil.getList(context, "friend_search_history", "");

        id_flowlayout.setAdapter(new TagAdapter<String>(records) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = mInflater.inflate(R.layout.item_search_tuijian,
                        id_flowlayout, false);
                TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                tv.setText(o);
                return view;
            }
        });

        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Copies the tapped history entry into the search box and returns true to report
                // the tap as handled.
                searchEdittext.setText((String) id_flowlayout.getAdapter().getItem(position));
                return true;
            }
        });
    }

    /**
     * 设置输入法搜索事件
     * @param content
     */
    @Override
    protected void searchByContent(String content) {
        this.content = content;
        HashMap<String, String > hashMap = new HashMap<>();
        // Only the first page of matches is requested.
        hashMap.put("nickname",content);
        hashMap.put("page","1");
        OkgoUtil.getInstance().post("http://api.app-host.example:81/us/search_user/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.app-host.example:81/us/search_user/":
                // On a successful status, the body goes through getDecrypt before being parsed
                // into FriendListBean; otherwise the server's message is shown through loadMsg.
                if(BaseUtil.isSuccess(response.body())){
                    String badyBean = getDecrypt(response.body());
                    Logger.e("获取搜索用户接口"+badyBean);
                    mListBean = GsonUtil.GsonToBean(badyBean, FriendListBean.class);
                    bindSearchBean();
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.app-host.example:81/us/attention/":
                if(BaseUtil.isSuccess(response.body())){
                    FriendBean bean = mAttentionBean;
                    // The follow state is flipped locally instead of reloading the results, and
                    // only the changed row is redrawn; an indexOf result of -1 skips the redraw.
                    bean.setIs_attention(!bean.isIs_attention());
                    int index = mListBean.getList().indexOf(bean);
                    if (index >= 0) {
                        mSearchAdapter.notifyItemChanged(index);
                    }
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 绑定搜索集合
     */
    private void bindSearchBean(){
        // Every successful search builds a new adapter over the new result list, replacing any
        // earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSearchAdapter = new FriendSearchAdapter(context,mListBean.getList(),R.layout.item_search_friend);

        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Tapping a result saves the current query to history and rebuilds the tags so the
                // change shows at once.
                mSearchHistoryList = SharedPreferencesUtil.getList(context,"friend_search_history","");
                records = changeSearchHistoryRecord(mSearchHistoryList,content);
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        View view = mInflater.inflate(R.layout.item_search_tuijian,
                                id_flowlayout, false);
                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(o);
                        return view;
                    }
                });
            }
        });
        mSearchAdapter.setOnAttentionClickListener(new FriendSearchAdapter.OnAttentionClickListener() {
            @Override
            public void onAttentionClick(int position) {
                // Pressing follow also saves the current query to history before the follow
                // request is sent.
                mSearchHistoryList = SharedPreferencesUtil.getList(context,"friend_search_history","");
                records = changeSearchHistoryRecord(mSearchHistoryList,content);
                cancelOrAttention(position);
            }
        });
        recyclerView.setAdapter(mSearchAdapter);
    }

    /**
     * 关注/取消关注
     * @param position
     */
    private void cancelOrAttention(int position){
        currentPosition = position;
        // The bean is kept so the response handler can toggle it; the user id is sent as a string.
        mAttentionBean = mListBean.getList().get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("uid",mListBean.getList().get(position).getId()+"");
        OkgoUtil.getInstance().post("http://api.app-host.example:81/us/attention/",params,this);
    }

    /**
     * 缓存搜索历史记录
     * @param searchHistoryList
     * @param name
     */
    private List<String> changeSearchHistoryRecord(List<String> searchHistoryList,String name) {
        // When nothing is stored, a new list holding just this term is created and then saved
        // below.
        if(searchHistoryList==null){
            searchHistoryList = new ArrayList<>();
            searchHistoryList.add(name);
        }else{
            // An existing term moves to the front, so history holds no duplicates: [a,b,c] with b
            // becomes [b,a,c].
            if(searchHistoryList.contains(name)){
                searchHistoryList.remove(name);
                searchHistoryList.add(0,name);
                SharedPreferencesUtil.putList(context, "friend_search_history",searchHistoryList);
                return searchHistoryList;
            }else{
                // A new term goes in front, and at six entries the last one is dropped first:
                // [a,b,c,d,e,f] with g becomes [g,a,b,c,d,e].
                if(searchHistoryList.size()==6){
                    searchHistoryList.remove(searchHistoryList.size()-1);
                    searchHistoryList.add(0,name);
                }else{
                    searchHistoryList.add(0,name);
                }
            }
        }
        SharedPreferencesUtil.putList(context, "friend_search_history",searchHistoryList);
        return searchHistoryList;
    }

    @OnClick({R.id.iv_delete_history, R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_history:
                // Clears the stored history and resets the tag layout with no records.
                SharedPreferencesUtil.putList(context,"friend_search_history",null);
                records = null;
                id_flowlayout.setAdapter(new TagAdapter<String>(records) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        View view = mInflater.inflate(R.layout.item_search_tuijian,
                                id_flowlayout, false);
                        TextView tv = view.findViewById(R.id.item_search_tuijian_tv);
                        tv.setText(o);
                        return view;
                    }
                });
                break;
            case R.id.back_tv:
                finish();
                break;
        }
    }
}

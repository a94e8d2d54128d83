/*
 * Shows a list of popular idioms when the screen opens and sends a live idiom search as the user
 * types. Both responses arrive in one onSuccess, which switches on the request URL. The
 * popular-list reply fills mDatas and the RecyclerView; tapping a row opens IdiomsDetailActivity
 * with that item's id. The search reply is stored in mIdiomsDetailsBean and passed to the search
 * view along with searchString. Each search callback keeps its own query text and forwards the
 * reply only if the text still equals searchString, so replies from earlier keystrokes are
 * dropped.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.idiomsmodel.adapter.IdiomsHotSearchAdapter;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseIdiomsSearchActivity extends BaseActivity implements PostCallBack {
    @BindView(R.id.reimg_1)
    RelativeLayout reRoot;
    @BindView(R.id.tile_drag_shadow_overlay)
    ChineseShiCiSearchView searchView;
    @BindView(R.id.rl_read)
    RecyclerView recycleview;
    @BindView(R.id.save_image_matrix)
    RelativeLayout rlEmpty;

    /**
     * Popular-list items, cleared and refilled on each successful popular-list reply; the adapter
     * and the click listener both index this same list, so a row position maps straight to its
     * entry.
     */
    List<IdiomsDetailsBean.ListBean> mDatas = new ArrayList<>();

    private IdiomsDetailsBean mIdiomsDetailsBean;
    private int pc_id;
    /**
     * Latest non-empty query text. It is set before the request is sent, compared in the callback
     * to drop stale replies, and passed to the search view when results are bound.
     */
    String searchString;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
    }

    @Override
    public void initData() {
        // This activity is the callback, so the reply reaches the popular-list case in onSuccess;
        // the switch there matches this exact string and has no default, so the two literals must
        // stay identical.
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/chinese/idiom/heat_search/", ChineseIdiomsSearchActivity.this);

        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            @Override
            public void onClickListener(String content) {

            }

            @Override
            public void onNowSearchListener(String content) {
                // Empty text hides the result dropdown and sends nothing; searchString keeps its
                // last non-empty value.
                if (content.equals("")) {
                    searchView.setRecycleviewGone();
                } else {
                    searchString = content;
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("page", "1");
                    hashMap.put("content", content);
                    // Captured per request so each callback knows which query it answers.
                    final String requestText = content;
                    OkgoUtil.getInstance().post("http://api.edu-service.example:81/chinese/idiom/search/", hashMap, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String what) {
                            // Example: typing "一" then "一心" sends two requests; if the "一" reply
                            // arrives after searchString became "一心", it fails this check and is
                            // ignored.
                            if (requestText.equals(searchString)) {
                                ChineseIdiomsSearchActivity.this.onSuccess(response, what);
                            }
                        }
                    });
                }
            }
        });
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {

            }
        });


        // The search view's back action closes this screen.
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Any URL other than the two listed falls through and the reply is ignored.
        switch (url) {
            case "http://api.edu-service.example:81/chinese/idiom/heat_search/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The list is cleared before its entries are checked, so an empty reply leaves
                    // no old rows and shows the empty placeholder.
                    mDatas.clear();
                    String jsonString = getDecrypt(response.body());
                    Logger.e("成语热搜" + jsonString);
                    IdiomsDetailsBean searchResultBean = GsonUtil.GsonToBean(jsonString, IdiomsDetailsBean.class);
                    // A null or empty list shows rlEmpty in place of the RecyclerView.
                    if (searchResultBean.getList() != null && searchResultBean.getList().size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        recycleview.setVisibility(View.VISIBLE);
                        mDatas.addAll(searchResultBean.getList());
                        bindHotSearchData();
                    } else {
                        rlEmpty.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-success body the views keep their current state and the body goes
                    // to BaseUtil.loadMsg.
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.edu-service.example:81/chinese/idiom/search/":
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonString = getDecrypt(response.body());
                    Logger.e("成语搜索" + jsonString);
                    // Each search reply replaces the stored result; bindData reads the list from
                    // this field.
                    mIdiomsDetailsBean = GsonUtil.GsonToBean(jsonString, IdiomsDetailsBean.class);
                    if (mIdiomsDetailsBean.getList() != null && mIdiomsDetailsBean.getList().size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        bindData();
                    } else {
                        // No matches: the dropdown is hidden and the empty placeholder shown; the
                        // matching branch only hides rlEmpty.
                        searchView.setRecycleviewGone();
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 绑定热搜
     */
    private void bindHotSearchData() {
        // A new adapter is built on each refill, backed by the same mDatas list.
        IdiomsHotSearchAdapter hotSearchAdapter = new IdiomsHotSearchAdapter(context, mDatas, R.layout.item_rank_composition);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = new Intent(context, IdiomsDetailActivity.class);
                // IdiomsDetailActivity reads this "id" extra with -1 as its default.
                intent.putExtra("id", mDatas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // The results are shown together with the query that produced them.
        searchView.setSearchIdiomsData(mIdiomsDetailsBean.getList(), searchString);
    }
}

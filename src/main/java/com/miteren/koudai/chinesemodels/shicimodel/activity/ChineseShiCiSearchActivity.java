/*
 * Lets the user search poems within one category. Each text change in the search view posts a
 * search request that carries the category id from the launching intent. The response is parsed
 * into mDatas and handed back to the search view for display. The activity itself is the network
 * callback, so results arrive in onSuccess, keyed by the request URL. Keyboard search and item
 * clicks are left unhandled, and the back action finishes the screen.
 */
package com.miteren.koudai.chinesemodels.shicimodel.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 诗词搜索页面
 */
public class ChineseShiCiSearchActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.reimg_1)
    RelativeLayout reRoot;//根布局
    /**
     * Holds only the latest successful result list; it is cleared before each parsed response is
     * added.
     */
    List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> mDatas = new ArrayList<>();

    @BindView(R.id.tile_drag_shadow_overlay)
    ChineseShiCiSearchView searchView;//搜索框
    @BindView(R.id.rl_read)
    RecyclerView recycleview;

    /**
     * Text of the most recent non-empty query, passed along with the results to the search view.
     */
    String searchString;
    private int pc_id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }

    @Override
    public void initView() {
        // Becomes -1 when the intent carries no "id" extra, and that value is still sent as pc_id
        // in the request.
        pc_id = getIntent().getIntExtra("id", -1);
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
    }

    @Override
    public void initData() {
        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            @Override
            public void onClickListener(String string) {
            }

            @Override
            public void onNowSearchListener(String string) {
                // An empty query sends no request and only hides the result list.
                if (string.equals("")) {
                    searchView.setRecycleviewGone();
                } else {
                    searchString = string;
                    HashMap<String, String> map = new HashMap<>();
                    // Always asks for the first page; no other page is ever requested here.
                    map.put("page", "1");
                    map.put("title", string);
                    map.put("pc_id", pc_id + "");

                    final String requestText = string;
                    OkgoUtil.getInstance().post("http://api.app.example:81/chinese/poetry/search/", map, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String what) {
                            if (requestText.equals(searchString)) {
                                ChineseShiCiSearchActivity.this.onSuccess(response, what);
                            }
                        }
                    });
                }

            }
        });
        //点击键盘搜索
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    public void onSuccess(Response<String> response, String BASE_URL) {
        // Requests are told apart by their URL, so this case string must match the posted URL
        // exactly, or the response is ignored.
        switch (BASE_URL) {
            case "http://api.app.example:81/chinese/poetry/search/":
                if (BaseUtil.isSuccess(response.body())) {
                    mDatas.clear();
                    // getDecrypt yields the JSON text that GsonUtil then maps to the category
                    // bean.
                    String decrypt = getDecrypt(response.body());

                    Logger.e("搜索结果" + decrypt);

                    ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean searchResultBean = GsonUtil.GsonToBean(decrypt, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.class);
                    // Results are passed to the search view only when the list is non-null and
                    // non-empty; otherwise the search view's empty view replaces earlier results.
                    if (searchResultBean.getList() != null && searchResultBean.getList().size() > 0) {
                        mDatas.addAll(searchResultBean.getList());
                        bindData();
                    } else {
                        searchView.setRecycleviewGone();
                    }

                } else {
                    // On a failure status the body is handed to BaseUtil.loadMsg instead of being
                    // parsed.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {

        searchView.setSearchData(mDatas, searchString);

    }
}

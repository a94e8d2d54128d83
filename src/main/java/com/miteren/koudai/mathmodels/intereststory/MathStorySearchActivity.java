/*
 * Searches math stories by title. MathSearchView reports each query through onNowSearchListener,
 * which posts the title, page 1, the subject and, when a type was passed in, the type. A
 * successful reply replaces mDatas and hands it, with the query, back to the search view for
 * display. An empty query or an empty result shows the empty view. The back action finishes the
 * screen.
 */
package com.miteren.koudai.mathmodels.intereststory;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryListBean;
import com.miteren.koudai.mathmodels.intereststory.widget.MathSearchView;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MathStorySearchActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.searchview)
    MathSearchView searchView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;

    /**
     * Current result list; it is cleared on each successful search reply, so results never pile up
     * across queries.
     */
    List<MathStoryListBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Query of the latest request, passed along with the results to the search view.
     */
    String searchString;
    /**
     * -1 when no type was passed, in which case the search is not narrowed by type.
     */
    private int mType;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_story_search;
    }

    @Override
    public void initView() {
        mType = getIntent().getIntExtra("type", -1);
        setUpBarColor(R.id.titleBar, R.color.blue);
    }

    @Override
    public void initData() {
        searchView.setOnclick(new MathSearchView.onselectBack() {
            @Override
            public void onClickListener(String str) {

            }

            @Override
            public void onNowSearchListener(String str) {

                // An empty query sends no request; it hides the result list and shows the empty
                // view.
                if (str.equals("")) {
                    searchView.setRecycleviewGone();
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    searchString = str;
                    HashMap<String, String> postHashMap = new HashMap<>();
                    postHashMap.put("page", "1");
                    postHashMap.put("title", str);
                    postHashMap.put("subject", "math");
                    // Example: type 2 and query "add" posts title=add, page=1, subject=math,
                    // type=2.
                    if (mType != -1) postHashMap.put("type", "" + mType);
                    final String requestText = str;
                    OkgoUtil.getInstance().post("http://api.appserver.example:81/math/story/search/", postHashMap, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String what) {
                            if (requestText.equals(searchString)) {
                                MathStorySearchActivity.this.onSuccess(response, what);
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
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {

            // Only replies for the search URL are handled; any other URL falls through.
            case "http://api.appserver.example:81/math/story/search/":

                if (BaseUtil.isSuccess(response.body())) {
                    // Cleared only after the success check, so a failed reply leaves the previous
                    // results in mDatas.
                    mDatas.clear();
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学故事搜索结果" + decrypt);
                    MathStoryListBean listBean = GsonUtil.GsonToBean(decrypt, MathStoryListBean.class);
                    // On a null or empty list, bindData is skipped and the search view hides its
                    // list, so the previous query's results are not left on show.
                    if (listBean.getList() != null && listBean.getList().size() > 0) {
                        rlEmpty.setVisibility(View.GONE);
                        mDatas.addAll(listBean.getList());
                        bindData();
                    } else {
                        searchView.setRecycleviewGone();
                        rlEmpty.setVisibility(View.VISIBLE);

                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }

    private void bindData() {
        // searchString holds the query that was set when the latest request was sent.
        searchView.setMathStorySearchData(mDatas, searchString);
    }


}

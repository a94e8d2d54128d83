/*
 * Shows a picture-book search screen limited to the subject passed in the launching intent. On
 * start it posts the subject to the hot-search endpoint and hands the returned book names to the
 * SearchView as suggestions. As the user types, each non-empty text sends a page-1 search, and the
 * matches are fed back into the view. Both replies arrive in onSuccess, which switches on the
 * request URL passed as `what`. Picking a suggestion or submitting passes the text and subject to
 * SearchResultActivity and closes this screen.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SearchResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enpicturebook.bean.PictureBooklevelBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.searchviewui.ICallBack;
import com.miteren.koudai.widget.searchviewui.SearchView;
import com.miteren.koudai.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements PostCallBack {

    @BindView(R.id.search_view)
    SearchView searchView;
    /**
     * 最上面的状态布局
     */
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    /**
     * Hot-search names shown as suggestions; bindHotData appends to this list and nothing clears
     * it.
     */
    List<String> datas = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private String mSubject;
    private SearchResultBean searchResultBean;
    /**
     * Live matches for the latest typed text; onSuccess clears it before each refill, so it only
     * ever holds one response.
     */
    List<PictureBooklevelBean> mDatas = new ArrayList<>();
    /**
     * Latest non-empty typed text, used both to drop replies for older text and to tell the view
     * which query the matches answer.
     */
    String searchString;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        HashMap<String, String> values = new HashMap<>();
        // mSubject is only set in initView, so initView must have run before this point or the
        // request goes out with a null subject.
        values.put("subject", mSubject);
        OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/hot_search/", values, this);
        searchView.setOnclick(new SearchView.onselectBack() {
            @Override
            public void onClickListener(String value) {
                Intent intent = new Intent(context, SearchResultActivity.class);//点击搜索结果进入搜索结果页
                intent.putExtra("SEARCH", value);
                intent.putExtra("subject", mSubject);
                startActivity(intent);
                // Finishing here means Back on the result screen returns past this search screen,
                // not to it.
                finish();
            }

            @Override
            public void onNowSearchListener(String searchtext) {
                // Empty text only hides the live-match list and sends no request.
                if (searchtext.equals("")) {
                    searchView.setRecycleviewGone();
                } else {
                    //正在搜索内容显示
                    searchString = searchtext;
                    HashMap<String, String> values = new HashMap<>();
                    values.put("page", "1");
                    values.put("name", searchtext);
                    values.put("subject", mSubject);
                    // Captures the text this request was sent for; searchString moves on with
                    // every keystroke, so only the reply for the newest text gets through.
                    // Example: typing "ab" then "abc" sends two requests; if the "ab" reply lands
                    // last, "ab" differs from "abc" and it is dropped.
                    final String requestText = searchtext;
                    OkgoUtil.getInstance().post("http://api.app.example:81/universal/picture_book/search/", values, new PostCallBack() {
                        @Override
                        public void onSuccess(Response<String> response, String what) {
                            if (requestText.equals(searchString)) {
                                // Hands the reply to the activity's own onSuccess, where `what`
                                // selects the search case.
                                SearchActivity.this.onSuccess(response, what);
                            }
                        }
                    });
                }

            }
        });
        //发起搜索
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                Intent intent = new Intent(context, SearchResultActivity.class);//进入搜索结果页
                intent.putExtra("SEARCH", string);
                intent.putExtra("subject", mSubject);
                startActivity(intent);
                finish();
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
    public void initView() {
        setUpBarColor(R.id.re_root, R.color.picture_book_blue);
        mSubject = getIntent().getStringExtra("subject");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<String> response, String what) {
        // Each case compares `what` with one of the two endpoint strings posted in initData; any
        // other value does nothing.
        switch (what) {
            case "http://api.app.example:81/universal/picture_book/search/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Clearing happens only on success, so a failed reply leaves the previous
                    // matches on screen.
                    mDatas.clear();
                    String s = getDecrypt(response.body());
                    Logger.e("搜索结果" + s);
                    SearchResultBean searchResultBean = GsonUtil.GsonToBean(s, SearchResultBean.class);
                    mDatas.addAll(searchResultBean.getList());
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/universal/picture_book/hot_search/":
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    // Kept in a field because bindHotData reads the list from it.
                    searchResultBean = GsonUtil.GsonToBean(s, SearchResultBean.class);
                    Logger.e("热门搜索" + s);
                    bindHotData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindHotData() {
        for (int i = 0; i < searchResultBean.getList().size(); i++) {
            datas.add(searchResultBean.getList().get(i).getName());
        }
        searchView.setData(datas);
    }

    private void bindData() {
        // Passes the query with the matches so the view gets both from the same reply.
        searchView.setSearchData(mDatas, searchString);
    }
}

/*
 * Lets the user search reading items by name. The search view's query callback posts a name query
 * for page 1 with a mid value, and this activity, acting as the PostCallBack, receives the reply
 * in onSuccess. A successful body is decrypted, parsed into a list bean, copied into mDatas and
 * handed back to the search view with the query text kept in searchString. An empty query, or a
 * reply with no items, shows the empty view instead.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChineseYueDuSearchActivity extends BaseActivity implements PostCallBack {

    /**
     * View fields are left package-private so the matching ViewBinding class in this package can
     * assign them directly; making them private would break that class.
     */
    RelativeLayout reRoot;

    ChineseShiCiSearchView searchView;

    RecyclerView recycleview;

    RelativeLayout rlEmpty;

    /**
     * Result rows shared between onSuccess, which refills the list, and bindData, which passes it
     * to the search view.
     */
    List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> mDatas = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }

    /**
     * Last non-empty query sent; it is passed to the search view together with the results.
     */
    String searchString;

    private int mType, mId;

    @Override
    public void initView() {
        // Both extras default to -1 when the launching intent does not carry them; mId is checked
        // for that value when building a request.
        mType = getIntent().getIntExtra("type", -1);
        mId = getIntent().getIntExtra("id", -1);
        setUpBarColor(
                R.id.tv_choose_role, R.color.bright_green);
    }

    @Override
    public void initData() {
        searchView.setOnclick(new ChineseShiCiSearchView.onselectBack() {
            /*
             * 再次查询
             * */
            @Override
            public void onNowSearchListener(String content) {
                // An empty query sends no request; it hides the search view's list and shows the
                // empty view instead.
                if (content.equals("")) {
                    searchView.setRecycleviewGone();
                    rlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                searchString = content;
                HashMap<String, String> params = new HashMap<>();
                params.put("page", "1");
                params.put("name", content);
                // With id 12 in the intent, mid is sent as "12"; with no id extra, mId is -1 and
                // the fixed fallback "31" is sent.
                if (mId != -1) {
                    params.put("mid", mId+"");
                }else {
                    params.put("mid", "31");
                }
                // The reply comes back through onSuccess, matched on the search address, only while
                // its text is still the current one.
                final String requestText = content;
                OkgoUtil.getInstance().post("http://api.app-backend.example:81/chinese/search_listen_book/", params, new PostCallBack() {
                    @Override
                    public void onSuccess(Response<String> response, String what) {
                        if (requestText.equals(searchString)) {
                            ChineseYueDuSearchActivity.this.onSuccess(response, what);
                        }
                    }
                });

            }

            @Override
            public void onClickListener(String content) {

            }
        });
        /*
         * 输入框回车搜索监听
         * */
        searchView.setOnClickSearch(name -> {
        });

        /*
         * 点击返回键
         * */
        searchView.setOnClickBack(() -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields above from this activity's window; it throws if any required view is
        // missing from the layout.
        ButterKnife.bind(this);
    }


    @Override
    public void onSuccess(Response<String> response, String tag) {
        // Only a reply whose tag equals the search address is handled; any other tag is ignored.
        switch (tag) {
            case "http://api.app-backend.example:81/chinese/search_listen_book/":
                // The success check runs on the raw body before decryption; a failing body is
                // passed to BaseUtil.loadMsg and the old results stay on screen.
                if (BaseUtil.isSuccess(response.body())) {
                    // Cleared before parsing so a new search replaces the previous rows instead of
                    // adding to them.
                    mDatas.clear();
                    String result = getDecrypt(response.body());
                    Logger.e("阅读搜索结果" + result);
                    ChineseYueDuTotalBean.ChineseYueDuListBean bean=GsonUtil.GsonToBean(result, ChineseYueDuTotalBean.ChineseYueDuListBean.class);
                    // A null list and an empty list are both treated as no results.
                    if (bean.getList() != null && bean.getList().size()>0) {
                        rlEmpty.setVisibility(View.GONE);
                        mDatas.addAll(bean.getList());
                        bindData();
                    } else {
                        searchView.setRecycleviewGone();
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the whole current list and the stored query text to the search view for display.
     */
    private void bindData() {
        searchView.setSearchChineseYueDuData(mDatas, searchString);
    }
}

/*
 * Shows the unit tests of the English book currently chosen on the home screen as a two-column
 * grid and routes each tap to either answering or viewing results. The book id is read from shared
 * preferences in initView, initData posts it with the subject to the unit-test endpoint, and
 * onSuccess decrypts and parses the reply before bindData builds the grid. The list is fetched
 * again whenever the activity restarts, so returning from a test screen shows fresh statuses.
 * Whether a unit opens the answer screen or the result screen depends only on a locally stored int
 * keyed by the unit id.
 */
package com.miteren.koudai.englishmodels.englishwordprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.DoAnswerActivity;
import com.miteren.koudai.activity.TestResultActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.bean.UnitTestListBean;
import com.miteren.koudai.englishmodels.englishwordprictice.adapter.EnUnitTestAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * @Description: 单元测试目录
 */
public class EnUnitTestListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, EnUnitTestAdapter.OnStatusClickListener {

    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rv_unit_list)
    RecyclerView rvUnitList;

    /**
     * Holds the last parsed reply; it is replaced on every successful fetch.
     */
    private UnitTestListBean mBeans;
    private String mBookId;
    private int lessonID;
    private ChineseBeforeBean mChineseBeforeBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        // If no book was chosen the id defaults to the empty string and is still sent as tid.
        mBookId = SharedPreferencesUtil.getString(context, "english_home_book_id", "");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog is closed in onSuccess, so every request started here expects that
        // callback to run.
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mBookId);
        map.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.vendor.example:81/english/get_unit_test/", map, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The dialog is dismissed before the URL is checked, so any response closes it.
        loadingDialog.dismiss();
        switch (url) {
            // Responses are routed by comparing the request URL as a string, so this literal must
            // match the one posted in initData exactly.
            case "http://api.vendor.example:81/english/get_unit_test/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted only after BaseUtil confirms success; failed replies
                    // go to loadMsg instead.
                    String decrypt = getDecrypt(response.body());
                    Logger.t("英语单元测试列表").e(decrypt);
                    mBeans = GsonUtil.GsonToBean(decrypt, UnitTestListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // A new adapter is created on each fetch instead of updating the old one, so this activity
        // is the only holder of the status listener.
        EnUnitTestAdapter unitTestAdapter = new EnUnitTestAdapter(context, mBeans.getList(), R.layout.item_chinese_unit_test);
        unitTestAdapter.setOnStatusClickListener(this);
        rvUnitList.setLayoutManager(new GridLayoutManager(context, 2));
        rvUnitList.setAdapter(unitTestAdapter);
    }

    @Override
    public void onStatusClick(boolean is_todo, int unitId) {
        // An absent key returns the default -1, meaning no saved result, so the unit opens for
        // answering; any stored value, even 0, leads to the result screen.
        if (SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + unitId,  -1) == -1) {
            Intent intent = new Intent(context, DoAnswerActivity.class);
            // Both screens receive the unit id under the same extra name lessonID.
            intent.putExtra("lessonID", unitId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, TestResultActivity.class);
            intent.putExtra("lessonID", unitId);
            startActivity(intent);
        }
    }
}

/*
 * Shows the unit tests of the textbook whose id is stored under "chinese_home_book_id", in a
 * two-column grid. Tapping a unit reads a locally stored progress marker. If an attempt is
 * recorded, it fetches the saved result and opens ChineseTestResultActivity with type 0; otherwise
 * it opens the practice screen. onSuccess dispatches on the request URL, and the lessonID field
 * carries the tapped unit from the click to the history response. The list is reloaded whenever
 * the activity restarts.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseUnitTestAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.bean.UnitTestListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 单元课测试列表
 */
public class ChineseUnitTestListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ChineseUnitTestAdapter.OnStatusClickListener {

    LinearLayout     layoutBase;
    CustomTitleBar   titleBar;
    RelativeLayout   barLayout;
    RecyclerView     rvUnitList;
    /**
     * Read in initView and sent as "tid"; it is empty if nothing is stored.
     */
    private   String           mBookId; //教材ID
    private   UnitTestListBean mBeans;
    /**
     * Holds the most recently tapped unit; the history response forwards this value, not one taken
     * from the response.
     */
    private int lessonID;
    private   ChineseBeforeBean mChineseBeforeBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        mBookId = SharedPreferencesUtil.getString(context, "chinese_home_book_id", "");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mBookId);
        hashMap.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/get_unit_test/", hashMap, this);
    }

    /**
     * Requests the list again each time the activity returns to view, for example after a test
     * screen closes.
     */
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
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed once, before dispatching, for either response.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/get_unit_test/": // 单元课列表
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("语文单元测试列表").e(decrypt);

                    mBeans = GsonUtil.GsonToBean(decrypt, UnitTestListBean.class);
                    bindData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://api.lessons.example:81/chinese/test/get_history_info/": // 语文测试结果
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mChineseBeforeBean = GsonUtil.GsonToBean(decrypt, ChineseBeforeBean.class);
                    // Type 0 tells the result screen this is a unit test, so its redo button
                    // passes lessonID on to the practice screen.
                    Intent intent = new Intent(context, ChineseTestResultActivity.class);
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    intent.putExtra("type", 0);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindData() {

        // A new adapter is built on every successful list response, replacing the previous one.
        ChineseUnitTestAdapter chineseUnitTestAdapter = new ChineseUnitTestAdapter(context, mBeans.getList(), R.layout.item_chinese_unit_test);
        chineseUnitTestAdapter.setOnStatusClickListener(this);
        rvUnitList.setLayoutManager(new GridLayoutManager(context, 2));
        rvUnitList.setAdapter(chineseUnitTestAdapter);
    }

    /**
     * 点击单元课
     *
     * @param is_todo
     * @param lessonID
     */
    @Override
    public void onStatusClick(boolean is_todo, int lessonID) {
        // -1 means no recorded attempt; ChineseTestResultActivity writes -1 here when the user
        // chooses redo.
        int afterId = SharedPreferencesUtil.getInt(context, "三个三教研组TESTCHINESE_AFTER" + "id" + lessonID, -1);
        this.lessonID=lessonID;
        if (afterId!=-1){ // 请求历史结果
            getHistoryInfo(lessonID);
        }else{
            Intent intent = new Intent(context, PricticeAfterOrUnitActivity.class);
            intent.putExtra("lessonID", lessonID);
            startActivity(intent);
        }
    }

    private void getHistoryInfo(int lessonID) {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", lessonID + "");
        // The type is fixed at "0" because every entry in this list is a unit test.
        hashMap.put("type", "0");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/test/get_history_info/", hashMap, this);
    }

}

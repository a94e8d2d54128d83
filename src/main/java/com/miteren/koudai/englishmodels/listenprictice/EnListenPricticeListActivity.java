/*
 * Lists the listening units for the English book id saved in shared preferences in a two-column
 * grid, and sends a tapped unit either to the answering screen or to its saved result. Both
 * network calls share the PostCallBack onSuccess, which picks its branch by comparing the request
 * URL string. A unit with a locally stored record triggers a history request, and that response
 * opens EnListenPricticeTestResultActivity. unitId is kept in a field so the later response still
 * knows its unit. The list reloads on every restart.
 */
package com.miteren.koudai.englishmodels.listenprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseUnitTestAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.UnitTestListBean;
import com.miteren.koudai.englishmodels.listenprictice.bean.EnListenPricticeListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

//听力练习页面

public class EnListenPricticeListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ChineseUnitTestAdapter.OnStatusClickListener {

    @BindView(R.id.rv_unit_list)
    RecyclerView rvUnitList;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    private String mBookId;
    private UnitTestListBean mBeans;
    private EnListenPricticeListBean mListBean;
    private int unitId = -1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_unit_test_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("听力训练");
        // The book id defaults to an empty string when nothing is stored; initData sends it as tid
        // either way.
        mBookId = SharedPreferencesUtil.getString(context, "english_home_book_id", "");
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // initLoading runs before the request, and onSuccess dismisses loadingDialog as its first
        // step.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", mBookId);
        params.put("subject", "en");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/listen/get_unit_list/", params, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the unit list again each time the activity returns from being stopped, so the
        // grid shows the latest data.
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // The switch matches the exact URL string that was passed to post. The two strings must
        // stay identical, or the response matches no case and is ignored.
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/listen/get_unit_list/":
                //获取听力单元列表
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decoded with getDecrypt before Gson parsing; the decoded text is
                    // what gets logged and parsed.
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取听力测试单元列表").e(decrypt);
                    mBeans = GsonUtil.GsonToBean(decrypt, UnitTestListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/english/listen/get_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取听力测试记录" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, EnListenPricticeListBean.class);
                    // The parsed history and the unitId recorded in onStatusClick both travel as
                    // extras to the result screen.
                    Intent intent = new Intent(context, EnListenPricticeTestResultActivity.class);
                    intent.putExtra("mListBean", mListBean);
                    intent.putExtra("mUnitId", unitId);
                    startActivity(intent);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
        }
    }

    private void bindData() {
        // Every successful load builds a new adapter and grid layout manager, replacing the
        // previous ones.
        ChineseUnitTestAdapter adapter = new ChineseUnitTestAdapter(context, mBeans.getList(), R.layout.item_chinese_unit_test);
        adapter.setOnStatusClickListener(this);
        rvUnitList.setLayoutManager((new GridLayoutManager(context, 2)));
        rvUnitList.setAdapter(adapter);
    }

    @Override
    public void onStatusClick(boolean is_todo, int unitId) {
        //判断是否完成，如果完成，获取记录并跳转结果界面，如果没完成，进入答题界面
        this.unitId = unitId;
        // A stored int under the key english_listen_prictice plus the unit id marks a unit with a
        // record; for unitId 7 the key is english_listen_prictice7. The default -1 means nothing
        // is stored, so the answering screen opens with the unit id. Any other value requests the
        // history instead.
        int sp_id = SharedPreferencesUtil.getInt(context, "english_listen_prictice" + unitId, -1);
        if (sp_id == -1) {
            Intent intent = new Intent(context, EnListenPricticeMainActivity.class);
            intent.putExtra("unitId", unitId);
            startActivity(intent);
        } else {
            //从网络获取答题记录
            getHistoryInfo(unitId);
        }
    }

    private void getHistoryInfo(int unitId) {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        // The unit id is sent as a decimal string, so 7 becomes "7".
        params.put("u_id", unitId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/listen/get_history/", params, this);
    }
}

/*
 * 家长中心"更多"打开的全部记录：type 1 同步测试、2 单词测试、3 口语测试，取第一页记录全部列出；
 * 点同步测试或单词测试的"查看详情"打开对应的结果页（与家长中心相同）。
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.AllSpokenTestBean;
import com.miteren.koudai.Bean.AllTestBean;
import com.miteren.koudai.Bean.AllWordTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AllSpokenTestAdapter;
import com.miteren.koudai.adapter.AllTestAdapter;
import com.miteren.koudai.adapter.AllWordTestAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class AllTestDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    /**
     * Set once the response arrives; it has no adapter before then, so the list is empty while
     * loading.
     */
    private RecyclerView recyclerView;
    /**
     * Chooses both the title and the endpoint: 1 sync tests, 2 word tests, 3 spoken tests.
     */
    private int type;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_all_test_detail;
    }

    @Override
    public void initView() {
        // Defaults to 1 when the extra is missing, so an intent without it opens the sync-test
        // list.
        type = getIntent().getIntExtra("type", 1);
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // Any value other than 1 or 2, including unexpected ones, gets the spoken-test title.
        titleBar.setMiddleTitle(type == 1 ? "同步测试记录" : type == 2 ? "单词测试记录" : "口语测试记录");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 is requested; this screen loads no further pages.
        params.put("page", "1");
        // A type outside 1 to 3 sends no request, so the list stays empty with no error shown.
        switch (type) {
            case 1:
                OkgoUtil.getInstance().post("http://api.app.example:81/english/test/get_history_list/", params, this);
                break;
            case 2:
                OkgoUtil.getInstance().post("http://api.app.example:81/e/get_word_history_list/", params, this);
                break;
            case 3:
                OkgoUtil.getInstance().post("http://api.app.example:81/e/get_spoken_history_list/", params, this);
                break;
        }
    }

    @Override
    public void onSuccess(Response<String> t, String s) {
        // A failed response shows the server message and stops before decryption, so nothing is
        // parsed or bound.
        if (!BaseUtil.isSuccess(t.body())) {
            BaseUtil.loadMsg(t.body());
            return;
        }
        // The raw body is decrypted first; only the decrypted text is valid JSON for the beans.
        String ret = getDecrypt(t.body());
        switch (s) {
            case "http://api.app.example:81/english/test/get_history_list/":
                final AllTestBean allTestBean = GsonUtil.GsonToBean(ret, AllTestBean.class);
                AllTestAdapter allTestAdapter = new AllTestAdapter(context, allTestBean.getList(), R.layout.item_all_test);
                recyclerView.setAdapter(allTestAdapter);
                // The listener captures the final bean so a click at a position reads the same
                // list the adapter shows.
                allTestAdapter.setOnwordTestDetailListener(new AllTestAdapter.OnTestDetailListener() {
                    @Override
                    public void TestDetailListener(int position) {
                        Intent intent = new Intent(context, TestResultActivity.class);
                        // The record's LE_id goes out as lessonID and its id as ehID, which the
                        // result screen reads back.
                        intent.putExtra("lessonID", allTestBean.getList().get(position).getLE_id());
                        intent.putExtra("ehID", allTestBean.getList().get(position).getId());
                        startActivity(intent);
                    }
                });
                break;
            case "http://api.app.example:81/e/get_word_history_list/":
                final AllWordTestBean allWordTestBean = GsonUtil.GsonToBean(ret, AllWordTestBean.class);
                AllWordTestAdapter allWordTestAdapter = new AllWordTestAdapter(context, allWordTestBean.getList(), R.layout.item_all_test);
                recyclerView.setAdapter(allWordTestAdapter);
                allWordTestAdapter.setOnwordTestDetailListener(new AllWordTestAdapter.OnwordTestDetailListener() {
                    @Override
                    public void wordTestDetailListener(int position) {
                        Intent intent = new Intent(context, WordResultActivity.class);
                        // Word records open the word result screen with only the record id as
                        // wh_id.
                        intent.putExtra("wh_id", allWordTestBean.getList().get(position).getId());
                        startActivity(intent);
                    }
                });
                break;
            case "http://api.app.example:81/e/get_spoken_history_list/":
                AllSpokenTestBean allSpokenTestBean = GsonUtil.GsonToBean(ret, AllSpokenTestBean.class);
                // Spoken records get no detail listener, so their rows open nothing.
                recyclerView.setAdapter(new AllSpokenTestAdapter(context, allSpokenTestBean.getList(), R.layout.item_all_test_spoken));
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

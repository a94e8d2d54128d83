/*
 * Shows the units of the selected math textbook. It reads the book id, cover and title texts from
 * SharedPreferences and posts the id to the unit-list endpoint. The callback onSuccess decrypts
 * and parses the reply into mathTestBean, and bindData turns that into a RecyclerView adapter.
 * Item taps index into the same mathTestBean, so they depend on a finished load. A unit that is
 * not open shows a VIP dialog; an open unit starts MathTestUnitListActivity with its id. Returning
 * to the screen runs initData again, which refreshes both the header and the list.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.MathSynchroTestNewAdapter;
import com.miteren.koudai.mathmodels.mathsynchronize.bean.MathTestBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

public class MathTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    /**
     * These view fields are filled by MathTestActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are set back to null by unbind.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RadiusImageView imgCover;
    TextView tbName;
    TextView tvSubject;
    RecyclerView testRecyclerView;
    private ComfirmDialog dialog;
    private int id;
    /**
     * Holds the last parsed unit list. It is replaced on every successful response, and
     * onItemClick reads it using the adapter position as the index into getList().
     */
    private MathTestBean mathTestBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_test;
    }

    @Override
    public void initData() {
        // The stored book id is a string. Integer.parseInt throws NumberFormatException if it is
        // not a decimal integer, and the fallback applies only when no value has been saved.
        id = Integer.parseInt(SharedPreferencesUtil.getString(context, "math_home_book_id", "13"));
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", id + "");
        map.put("subject", "math");
        // The post is asynchronous. The reply reaches onSuccess together with this same URL
        // string, and the switch there uses it to pick the handler.
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/get_unit_list/", map, this);
        MyBitmapUtil.display(imgCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "math_home_book_cover", "")));
        // The title is built as subject(publishing). For example, subject "A" and publisher "B"
        // give "A(B)", and missing values leave just "()".
        tbName.setText((SharedPreferencesUtil.getString(MyApplication.getContext(), "math_home_book_subject", "")) + "(" + (SharedPreferencesUtil.getString(MyApplication.getContext(), "math_home_book_publishing", "")) + ")");
        tvSubject.setText((SharedPreferencesUtil.getString(MyApplication.getContext(), "math_home_book_name", "")));
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 返回页面时重新加载数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.e("========获得焦点=========");
        // Posts the request again and re-reads the header values from preferences, so a book
        // changed on another screen shows up here. bindData then swaps in a fresh adapter.
        initData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/get_unit_list/":
                // Only a body that BaseUtil accepts is decrypted and parsed. Otherwise the server
                // message is shown and the previously bound list stays in place.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取单元列表").e(decrypt);
                    mathTestBean = GsonUtil.GsonToBean(decrypt, MathTestBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // A new adapter is built for every response rather than updating the old one, so each
        // reload simply replaces the whole list.
        MathSynchroTestNewAdapter mathSynchroTestAdapter = new MathSynchroTestNewAdapter(context, mathTestBean.getList(), R.layout.item_math_synchro_test);
        testRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        testRecyclerView.setAdapter(mathSynchroTestAdapter);
        mathSynchroTestAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The position refers to the list the current adapter was built from, which is the same
        // mathTestBean list, so the tapped row and the unit read here match.
        if (!mathTestBean.getList().get(position).isIs_open()) {
            VipDialog vipDialog = new VipDialog(context);
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        } else {
            Intent intent = new Intent(context, MathTestUnitListActivity.class);
            intent.putExtra("u_id", mathTestBean.getList().get(position).getId());
            startActivity(intent);
        }
    }
}

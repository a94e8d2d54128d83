/*
 * Fetches the spoken-English scene categories with one parameterless post and shows them in a
 * three-column grid. onSuccess checks the URL and the success flag, parses the body into
 * mListBean, and calls bindData. bindData builds a fresh adapter over the parsed list and wires
 * taps to open the introduction screen for that category.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enspokenprictice.adapter.EnSpokenClassifyAdapter;
import com.miteren.koudai.englishmodels.enspokenprictice.bean.EnSpokenClassifyListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * Describe: 口语情景分类列表
 */

public class EnDailySpokenClassifyListAcitivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    CustomTitleBar titleBar;
    RecyclerView mRecyclerView;
    RelativeLayout barLayout;

    /**
     * Set only by a successful response; the tap listener reads it by position, so it must be the
     * same list the adapter shows.
     */
    private EnSpokenClassifyListBean mListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_spoken_classify_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("日常口语");
        titleBar.setLeftClickListener(this);

    }

    @Override
    public void initData() {
        // No page or filter is sent, so the whole category list has to arrive in one response.
        OkgoUtil.getInstance().post("http://api.koudai.example:81/english/spoken/commonly/get_type_list/", this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.koudai.example:81/english/spoken/commonly/get_type_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取分类列表" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, EnSpokenClassifyListBean.class);
                    bindData();
                } else {
                    // On a failed result bindData never runs, so the grid stays without an
                    // adapter.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // The layout manager and adapter are both created for each response, so a repeated
        // response replaces the grid rather than adding to it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        EnSpokenClassifyAdapter adapter = new EnSpokenClassifyAdapter(context, mListBean.getList(), R.layout.item_en_spoken_classify);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, EnDailySpokenIntroduceActivity.class);
                // Passes the tapped category's id under tid; with three columns, position 4 is the
                // middle cell of the second row.
                intent.putExtra("tid", mListBean.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }


}

/*
 * Shows the list of members the current user has invited. initData posts a request for the first
 * page of invite history with this activity as the callback. onSuccess parses the decrypted reply
 * into mRecommendInfo, and bindData hands its list to a vertical RecyclerView. The back arrow in
 * the title bar closes the screen.
 */
package com.miteren.koudai.personcenter.recommendcode;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.recommendcode.adapter.MyInviteMemberAdapter;
import com.miteren.koudai.personcenter.recommendcode.bean.RecommendInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class MyInviteListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    RecyclerView mRecyclerView;

    private MyInviteMemberAdapter mAdapter;
    private RecommendInfo mRecommendInfo;

    @Override protected int setLayoutResourceID() {
        return R.layout.activity_my_invite_list;
    }

    @Override public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    /**
     * Only page "1" is ever requested, so the screen shows at most what the server returns for the
     * first page.
     */
    @Override public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        OkgoUtil.getInstance().post("http://api.studyapp.example:81/recommend/get_history_list/", params, this);
    }

    @Override public void onLeftClick() {
        finish();
    }

    /**
     * Responses are routed by comparing httpUrl to the exact string passed to post, so the two
     * literals must stay identical or the reply is silently ignored. A failed status shows the
     * server's message instead of parsing.
     */
    @Override public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.studyapp.example:81/recommend/get_history_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mRecommendInfo = GsonUtil.GsonToBean(decrypt, RecommendInfo.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * A new adapter and layout manager are set on every successful reply, replacing whatever the
     * list showed before.
     */
    private void bindData() {
        mAdapter = new MyInviteMemberAdapter(context, mRecommendInfo.getList(), R.layout.item_my_invite_member);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }
}

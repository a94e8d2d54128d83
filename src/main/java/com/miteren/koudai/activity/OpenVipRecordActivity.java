/*
 * Shows the user's membership purchase history. initData posts a request for one page of records,
 * and onSuccess decrypts and parses the reply. A non-empty list is appended to mDatas, and then a
 * new adapter over mDatas is put into a vertical RecyclerView. An empty list or a failed reply
 * leaves the list without an adapter.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.OpenVipRecordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.OpenVipRecordAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 开通记录列表
 */
public class OpenVipRecordActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Sent as a string parameter, for example "1". Nothing in this class changes it after it is
     * first set.
     */
    int page = 1;
    List<OpenVipRecordBean.ListBean> mDatas = new ArrayList<>();
    private OpenVipRecordBean openVipRecordBean;
    private OpenVipRecordAdapter openVipRecordAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_open_vip_record;
    }

    @Override
    public void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page",""+page);
        OkgoUtil.getInstance().post("http://api.server.example:81/purchase/member/get_history_list/", params,this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A failed reply is handed to BaseUtil.loadMsg, and the list stays as it was.
        if (BaseUtil.isSuccess(response.body())){
            String data = getDecrypt(response.body());
            Logger.e("会员开通记录："+data);
            openVipRecordBean = GsonUtil.GsonToBean(data, OpenVipRecordBean.class);
            // Records are appended to mDatas rather than replacing it, so any items already held
            // stay ahead of the new ones.
            if (!openVipRecordBean.getList().isEmpty()){
                mDatas.addAll(openVipRecordBean.getList());
                bindData();
            }
        }else BaseUtil.loadMsg(response.body());
    }

    private void bindData() {
        // Creates a new adapter and layout manager on each call, over the whole of mDatas,
        // replacing whatever the RecyclerView showed before.
        openVipRecordAdapter = new OpenVipRecordAdapter(context,mDatas,R.layout.item_openvip_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(openVipRecordAdapter);
    }
}

/*
 * Lists the publishers for one subject and opens the textbook screen for the one tapped. initData
 * posts the subject from the intent. onSuccess decrypts a successful reply, parses it into
 * publishingBean and fills a vertical list, whose item taps reach onItemClick. The tapped
 * publisher's id and the same subject go on to ClassClickSelectActivity as the p_id and type
 * extras it reads.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.PublishingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ClassAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 选择课程书架
 */
public class ClassListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.class_cyclerView)
    RecyclerView classCyclerView;
    /**
     * Subject read from the intent; it is sent with the request and passed on unchanged to the
     * next screen.
     */
    private String type;
    private PublishingBean publishingBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_class_list;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subject", type);
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/get_publishing_list/", hashMap, this);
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
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, ClassClickSelectActivity.class);
        // publishingBean is set only in bindData, where the adapter is also created, so taps come
        // only after loading and the position indexes the same list the adapter shows.
        intent.putExtra("p_id", publishingBean.getPublishing_list().get(position).getId());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // A failed reply shows the server message and sets no adapter, so the list stays empty;
        // this screen opens no loading dialog.
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            LogUtil.getInstense().e("====" + "出版社list" + "====" + decrypt);
            bindData(decrypt);
        } else {
            BaseUtil.loadMsg(response.body());
        }

    }

    private void bindData(String decrypt) {
        // The parsed bean is kept in a field because onItemClick needs the publisher ids later.
        publishingBean = GsonUtil.GsonToBean(decrypt, PublishingBean.class);
        ClassAdapter classAdapter = new ClassAdapter(this, publishingBean.getPublishing_list(), R.layout.item_class_simp);
        classCyclerView.setLayoutManager(new LinearLayoutManager(this));
        classCyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }
}

/*
 * Lets the user pick a lesson from the unit tree that MathOralTestActivity saved in
 * MathOralSelectManager. The current choice arrives as the "select_id" extra and is handed to the
 * adapter. The title shows the book name from shared preferences. No network request is made here.
 * The screen only closes itself when the adapter reports a child click.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.mathmodels.oralmodel.adapter.SelectTopicAdapter;
import com.miteren.koudai.mathmodels.oralmodel.bean.MathSelectTopicBean;
import com.miteren.koudai.mathmodels.oralmodel.manager.MathOralSelectManager;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * 选择练习题对应的知识点
 */
public class SelectTopicActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {


    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    RecyclerView recyclerview;

    private MathSelectTopicBean mathSelectTopicBean;
    /**
     * Is 0 when the caller had no lesson chosen, because the extra is then omitted.
     */
    private int select_id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_select_topic;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        select_id = getIntent().getIntExtra("select_id", 0);
        titleBar.setMiddleTitle(SharedPreferencesUtil.getString(context, "math_home_book_name", ""));
    }

    @Override
    public void initData() {
        // Reads the shared tree instead of fetching it, so it depends on MathOralTestActivity
        // having loaded the tree first.
        mathSelectTopicBean = MathOralSelectManager.getInstance().getMathOralSelectData();
        bindData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private void bindData() {
        // If no tree was saved yet, the list stays empty instead of failing.
        if (null == mathSelectTopicBean)
            return;
        SelectTopicAdapter selectTopicAdapter = new SelectTopicAdapter(context, mathSelectTopicBean.getList(), select_id, R.layout.item_select_topic);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(selectTopicAdapter);
        selectTopicAdapter.setOnChidClickListener(new SelectTopicAdapter.OnChidClickListener() {
            @Override
            public void ChidClickListene() {
                //关闭选择题目界面
                finish();
            }
        });

    }

}

/*
 * Fetches today's idiom list from the server, shows it, and opens the detail screen with that
 * whole list and a starting index. initData posts the request, onSuccess parses the reply into
 * mIdiomListBean, and bindData attaches the adapter and the item click listener. Both the study
 * button and an item tap pass the same list under "bean", so the detail screen can step through
 * it.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.learnidioms.adapter.TodayStudyIdiomAdapter;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class TodayLearnIdiomMainActivity extends BaseActivity implements PostCallBack, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.rl_goto_study)
    RelativeLayout rlGotoStudy;
    @BindView(R.id.rl_goto_prictice)
    RelativeLayout rlGotoPrictice;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Null until the list reply arrives; it is shared by the adapter and by every intent built
     * here.
     */
    private IdiomListBean mIdiomListBean;
    private TodayStudyIdiomAdapter mAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_today_learn_idiom_main;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
//        获取今日学习的成语
        HashMap<String, String> params = new HashMap<>();
        // This is the only parameter sent; onSuccess matches the reply by the same URL string.
        params.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom/today_study/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String actionUrl) {
        switch (actionUrl) {
            case "http://api.idiomapp.example:81/chinese/idiom/today_study/":
                // A body rejected by BaseUtil.isSuccess is not parsed and the list stays as it
                // was; BaseUtil.loadMsg handles it instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String responseDES = getDecrypt(response.body());
                    Logger.e("获取今日学习成语列表" + responseDES);
                    mIdiomListBean = GsonUtil.GsonToBean(responseDES, IdiomListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        mAdapter = new TodayStudyIdiomAdapter(context, mIdiomListBean.getList(), R.layout.layout_item_idiom);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The listener is set after the adapter is attached; clicks arrive in onItemClick with the
        // tapped row's position.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * The practice entry only shows a toast, and intent stays null for it and for the back title,
     * so only the study branch starts an activity.
     */
    @OnClick({R.id.tvLeftTitle, R.id.rl_goto_prictice, R.id.rl_goto_study})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.rl_goto_study://进入学习
                intent = new Intent(this, TodayLearnIdiomDetailActivity.class);
                intent.putExtra("bean", mIdiomListBean);
                // Study always starts at index 0; an item tap starts at that item's position
                // instead.
                intent.putExtra("position", 0);
                break;
            case R.id.rl_goto_prictice://进入练习
                ToastUtil.showTextToast("敬请期待");
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(this, TodayLearnIdiomDetailActivity.class);
        intent.putExtra("bean", mIdiomListBean);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}

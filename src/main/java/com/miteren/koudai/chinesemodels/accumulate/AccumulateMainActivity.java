/*
 * 日积月累: the entries of chinese/accumulation/get_list, one AccumulateShareFragment card per
 * page. Started without extras from the Chinese home; the classify list and the search results
 * start it too, right before they post a sticky MyEvent(47, id) with the entry tapped there: the
 * starting screen takes that event (not by subscribing, so the instances already open behind the
 * classify list or the search take no part in it), its id goes with the request as aid (the reply
 * then holds that entry) and the event is removed, so the next plain start shows the list again. The title bar's right title opens the classify list,
 * the search bar the search screen.
 */
package com.miteren.koudai.chinesemodels.accumulate;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateMainBean;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AccumulateMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private AccumulateMainBean mMainBean;
    /**
     * Id of the entry to show, from the sticky MyEvent 47; -1 for the plain list.
     */
    private int mAid = -1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_accumulate_main;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setMiddleTitle("日积月累");
        titleBar.setRightTitle("分类");
        // A sticky event posted for this screen is taken here, before initData sends the request.
        MyEvent event = EventBus.getDefault().getStickyEvent(MyEvent.class);
        if (event != null && event.getType() == 47) {
            mAid = (int) event.getData();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "1");
        if (mAid != -1) {
            hashMap.put("aid", mAid + "");
        }
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/accumulation/get_list/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.app.example:81/chinese/accumulation/get_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取日积月累" + decrypt);
                    mMainBean = GsonUtil.GsonToBean(decrypt, AccumulateMainBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mMainBean.getList().size(); i++) {
            fragments.add(AccumulateShareFragment.getInstance(mMainBean.getList().get(i)));
        }
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        startActivity(new Intent(context, AccumulateSearchActivity.class));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(context, AccumulateClassifyListActivity.class));
    }
}

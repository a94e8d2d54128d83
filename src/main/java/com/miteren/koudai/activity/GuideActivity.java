/*
 * Guide screen that first posts an empty request for app config. Only after a successful reply
 * does onSuccess parse the config and attach the pager adapter, so the guide pages appear only
 * once config has arrived. The adapter's button callback then routes by the saved user token and
 * the config's check switch.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.GuidePagerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.extracheckcontent.ExpandTestActivity;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

public class GuideActivity extends BaseActivity implements PostCallBack {
    @BindView(R.id.loading_pager)
    ViewPager loadingPager;
    /**
     * Assigned in onSuccess before the adapter is built, so the button handler, which only exists
     * after that, reads a non-null config.
     */
    private ConfigBean configBean;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // postEmpty sends no parameters; the reply is dispatched by URL in onSuccess.
        OkgoUtil.getInstance().postEmpty("http://api.app.example:81/get_config/", this);
    }


    @Override
    public void initView() {
        //设置沉浸式状态栏
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)    //解决状态栏和布局重叠问题
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();


    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.app.example:81/get_config/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    configBean = GsonUtil.GsonToBean(decrypt, ConfigBean.class);
                    Logger.t("配置信息:").e(decrypt);


                    // The adapter is created only on a successful config reply; on failure the
                    // pager stays empty and loadMsg handles the body.
                    GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(context);
                    guidePagerAdapter.setButtonClick(new GuidePagerAdapter.ButtonClick() {
                        @Override
                        public void buttonReturn() {
                            //判断用户是否是新用户
                            String imgPath = SharedPreferencesUtil.getString(context, "User_Token", "");
                            // An empty token counts as a new user and opens the login screen; this
                            // branch does not call finish, so the guide stays on the back stack.
                            if ("".equals(imgPath)) {//是新用户
                                Intent intent = new Intent(GuideActivity.this, LoginNewActivity.class);
                                startActivity(intent);
                            } else {
                                //当前是否是华为审核版本
                                if (configBean.getAndroid_huawei_check_switch() == 1) {
                                    Intent intent_top = new Intent(MyApplication.getContext(), ExpandTestActivity.class);
                                    startActivity(intent_top);
                                } else {//不是华为审核版本
                                    Intent intent_top = new Intent(MyApplication.getContext(), TabActivity.class);
                                    intent_top.putExtra("HOME_INDEX", 0);
                                    startActivity(intent_top);
                                }
                                finish();
                            }
                        }
                    });

                    loadingPager.setAdapter(guidePagerAdapter);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}

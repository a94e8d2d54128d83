/*
 * 登录页：引导页和登录失效（BaseUtil）打开的就是它。它就是 LoginActivity 的手机号密码登录（同一布局
 * activity_login_new、同一套接口）；打开时另取科目模块状态（universal/get_model_status，同微信登录
 * WXEntryActivity），存为 model_status_json，首页的语文、英语、数学页据此标出会员模块。
 */
package com.miteren.koudai.activity;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.HashMap;

public class LoginNewActivity extends LoginActivity {

    @Override
    public void initData() {
        // LoginActivity's setup runs first. Then the extra status request is sent, with the
        // subject fixed to "cn".
        super.initData();
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/universal/get_model_status/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are told apart by URL. The status reply is handled here and returns; every other
        // reply goes on to LoginActivity's handler.
        if ("http://api.learning-app.example:81/universal/get_model_status/".equals(httpUrl)) {
            if (BaseUtil.isSuccess(response.body())) {
                // Only a successful reply writes the preference. A failed one leaves any earlier
                // stored value in place.
                SharedPreferencesUtil.putString(context, "model_status_json", getDecrypt(response.body()));
            } else {
                BaseUtil.loadMsg(response.body());
            }
            return;
        }
        super.onSuccess(response, httpUrl);
    }
}

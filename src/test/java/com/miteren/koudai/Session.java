/*
 * Creates a new account and the stored login state that app tests need: login() asks for an SMS
 * code, registers, logs in with the password, then writes the token, id, phone, nickname and model
 * status JSON into SharedPreferences. Every request goes through post, which sends with OkgoUtil
 * and runs the main looper through Async.waitFor until the reply arrives or 15 seconds pass.
 */
package com.miteren.koudai;

import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

/** Registers a user at the backend stand-in through the app's protocol and keeps the login as LoginActivity does. */
public final class Session {

    /**
     * Counter for phone numbers, seeded from the clock so separate runs tend to use different
     * numbers.
     */
    private static int next = (int) (System.nanoTime() % 100000);

    private Session() {
    }

    public static RegisterBean login() throws Exception {
        // For example, next = 42 gives 13800000042.
        String phone = String.format("138%08d", next++);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        post("http://api.learning-app.example:81/phone_sms/", map);
        // The same map is reused: registration sends phone, password and code, and removing the
        // code leaves phone and password for login.
        map.put("password", "123456");
        map.put("ver_number", Backend.lastSmsCode(phone));
        post("http://api.learning-app.example:81/registered/", map);
        map.remove("ver_number");
        RegisterBean bean = GsonUtil.GsonToBean(AesUtils.getDecrypt(post("http://api.learning-app.example:81/password_login/", map)), RegisterBean.class);
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", bean.getToken());
        SharedPreferencesUtil.putString(MyApplication.getContext(), "U_ID", bean.getId() + "");
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Phone", phone);
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Nikename", bean.getNickname());
        // 科目模块状态，LoginNewActivity 打开时取来存下，首页各科页据此建模块
        HashMap<String, String> subject = new HashMap<>();
        subject.put("subject", "cn");
        SharedPreferencesUtil.putString(MyApplication.getContext(), "model_status_json",
                AesUtils.getDecrypt(post("http://api.learning-app.example:81/universal/get_model_status/", subject)));
        return bean;
    }

    public static String post(String url, HashMap<String, String> map) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        // The callback stores the raw body, and waitFor polls that reference until it is set.
        OkgoUtil.getInstance().post(url, map, (response, u) -> body.set(response.body()));
        Async.waitFor(() -> body.get() != null);
        return body.get();
    }
}

/*
 * Receives WeChat SDK callbacks and turns a successful WeChat authorization into an app login.
 * onCreate registers the app and hands the launching intent to the SDK, which calls onReq or
 * onResp on this activity. A successful login response starts a chain of asynchronous calls: the
 * auth code is exchanged for an access token, openid and unionid, those fetch the user's profile,
 * and the profile plus token are posted to the app's login endpoint. Server replies come back
 * through onSuccess keyed by URL, where a successful login saves the user, then module status is
 * fetched, then the config, and finally the next screen opens.
 */
package com.miteren.koudai.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.Bean.WeChatDataBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.BindPhoneActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.extracheckcontent.ExpandTestActivity;
import com.miteren.koudai.manager.LoginManager;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DeviceOnlyIdUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.KeyBoardUtils;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调页面，处理微信授权登录结果
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, PostCallBack {

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api = null;

    // 用户返回类型 登陆
    private final static int RETURN_MSG_TYPE_LOGIN = 1;
    // 用户返回类型 分享
    private final static int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Set by the token response and read by the nested profile callback, both on OkHttp callback
     * threads.
     */
    private String openid;
    private String accessToken;
    private String unionid;
    /**
     * Value from KeyBoardUtils.getClipboardContent, read during login; sent as recommend_code only
     * when non-empty.
     */
    private String mRecommendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_code);

        // 通过WXAPIFactory工厂, 获取IWXApI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        // handleIntent returns false when the intent is not an SDK message, and the activity then
        // closes; an exception is only logged and leaves the activity open.
        try {
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                Logger.e("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards returned intents to the SDK so its callbacks fire here as well.
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; the activity then finishes
        // right after dispatching it.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    // 微信发送请求到第三方应用时
    // 会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        // Every request type is ignored, so any request from WeChat just closes the activity.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX: //微信请求App提供内容
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: //微信请求App显示内容
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX: //微信启动第三方应用。
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: //第三方向微信发送消息
                break;
            case ConstantsAPI.COMMAND_SENDAUTH: //授权登录回调
                break;
        }
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果
    // 会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();

        // Denied, cancelled and unsupported results do nothing here and fall through to finish
        // below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝授权
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 取消授权
                break;

            case BaseResp.ErrCode.ERR_UNSUPPORT:
                // 授权不支持
                break;
        }

        switch (baseResp.errCode) {
            // 成功
            case BaseResp.ErrCode.ERR_OK:
                //微信的回调，登陆
                if (RETURN_MSG_TYPE_LOGIN == type) {
                    SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
                    final String code = resp.code;
                    // The exchange runs off the main thread and is not awaited: finish() runs at
                    // once, and later steps still call back into this instance to post requests
                    // and start screens.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getAccessToken(code);
                        }
                    }).start();

                }
                break;
        }

        finish();
    }

    // 用授权code换取access_token、openid和unionid，再换取个人信息并登录
    private void getAccessToken(String code) {
        // The auth code goes into the token request URL along with the app id, the app secret and
        // the authorization_code grant type.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(path).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the activity with no message, and the login stops here.
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                try {
                    // getString throws if any of openid, access_token or unionid is absent, as in
                    // an error reply; the catch below only logs it, so the chain stops without a
                    // message.
                    JSONObject jsonObject = new JSONObject(result);
                    openid = jsonObject.getString("openid");
                    accessToken = jsonObject.getString("access_token");
                    unionid = jsonObject.getString("unionid");

                    // 使用token去换取个人信息
                    // 获取个人信息的URL: https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
                    String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;

                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder().url(path).build();
                    Call userInfoCall = client.newCall(request);
                    // A failed profile request is ignored, leaving the login unfinished.
                    userInfoCall.enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String result = response.body().string();

                            // 这里拿到用户信息

                            Logger.t("微信返回个人信息数据").e(result);

                            // 检测剪贴板是否含有邀请码,
                            mRecommendCode = KeyBoardUtils.getClipboardContent(MyApplication.getContext());

                            // 登陆数据缓存
                            WeChatDataBean weChatDataBean = GsonUtil.GsonToBean(result, WeChatDataBean.class);
                            // Token and unionid from the token step and nickname and avatar URL
                            // from the profile are cached before the login post.
                            SharedPreferencesUtil.putString(MyApplication.getContext(), "WX_APP_accessToken", accessToken);
                            SharedPreferencesUtil.putString(MyApplication.getContext(), "WX_APP_unionid", unionid);
                            SharedPreferencesUtil.putString(MyApplication.getContext(), "WX_APP_nickname", weChatDataBean.getNickname());
                            SharedPreferencesUtil.putString(MyApplication.getContext(), "WX_APP_headimgurl", weChatDataBean.getHeadimgurl());

                            // Form fields for the login post: type is fixed to wx and cid to 0,
                            // did comes from DeviceOnlyIdUtil.getOnlyID, and unionid here is taken
                            // from the profile while the cached one came from the token reply.
                            HashMap<String, String> hashMap = new HashMap<>();
                            if (!StringUtils.isEmpty(mRecommendCode)) {
                                hashMap.put("recommend_code", mRecommendCode);
                            }
                            hashMap.put("type", "wx");
                            hashMap.put("access_token", accessToken);
                            hashMap.put("unionid", weChatDataBean.getUnionid());
                            hashMap.put("did", DeviceOnlyIdUtil.getOnlyID(MyApplication.getContext()));
                            hashMap.put("cid", "0");
                            // This activity is the PostCallBack, so the reply arrives in onSuccess
                            // under the login URL case.
                            OkgoUtil.getInstance().post("http://api.learnapp.example:81/external_login/", hashMap, WXEntryActivity.this);

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response, String httpUrl) {
        // Dispatches on the exact request URL, so each case string must match the one passed to
        // OkgoUtil. Success moves through login, then module status, then config; status and
        // config failures show the server message through BaseUtil.loadMsg, while login failures
        // are handled by code below.
        switch (httpUrl) {
            case "http://api.learnapp.example:81/get_config/":
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    Logger.t("配置信息:").e(decrypt);
                    // The decrypted config is kept in configBean and saved as raw JSON by
                    // BindConfig before branching on it.
                    configBean = GsonUtil.GsonToBean(decrypt, ConfigBean.class);

                    BindConfig(decrypt);

                    // A switch value of 1 opens ExpandTestActivity; any other value opens
                    // TabActivity on its first tab, index 0.
                    if (configBean.getAndroid_huawei_check_switch() == 1) {
                        //华为应用市场测试通道
                        Intent intent = new Intent(MyApplication.getContext(), ExpandTestActivity.class);
                        startActivity(intent);
                    } else {
                        //直接跳转
                        Intent intent = new Intent(MyApplication.getContext(), TabActivity.class);
                        intent.putExtra("HOME_INDEX", 0);
                        startActivity(intent);
                    }

                    // Closes this activity once the next screen is started, ending the login
                    // chain.
                    finish();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learnapp.example:81/external_login/":
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    RegisterBean data = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    //绑定用户数据
                    bindRegisterData(data);

                } else {

                    //返回数据为空
                    if (response.body().equals("")) {
                        ToastUtil.showTextToast("数据异常");
                        return;
                    }
                    // A non-empty failure body is read directly, without getDecrypt; codes 5103
                    // and 5106 both open phone binding, 5105 shows the device-limit toast, and any
                    // other code does nothing.
                    BaseBean baseBean = GsonUtil.GsonToBean(response.body(), BaseBean.class);
                    switch (baseBean.getCode()) {
                        case 5103:
                        case 5106: //跳转绑定手机号
                            startActivity(new Intent(this, BindPhoneActivity.class));
                            break;
                        case 5105: //该账号下登录设备已满额
                            ToastUtil.showTextToast("该账号下登录设备已满额");
                            break;
                    }
                }
                break;
            case "http://api.learnapp.example:81/universal/get_model_status/":
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取科目模块状态===" + decrypt);
                    // Stores the decrypted module status, then requests the config, the last step
                    // of the chain.
                    SharedPreferencesUtil.putString(MyApplication.getContext(), "model_status_json", decrypt);

                    OkgoUtil.getInstance().postEmpty("http://api.learnapp.example:81/get_config/", this);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Set only in the config branch of onSuccess.
     */
    private ConfigBean configBean;

    private void BindConfig(String decrypt) {
        SharedPreferencesUtil.putString(MyApplication.getContext(), "configJson", decrypt);
    }

    /**
     * 登录成功，绑定数据
     */
    private void bindRegisterData(RegisterBean data) {
        ToastUtil.showTextToast("微信登录成功");
        // Besides LoginManager, each field is cached under its own key; the id is stored as a
        // string via concatenation and the rank as an int.
        LoginManager.getInstance().savaLoginData(data);

        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Token", data.getToken()); //缓存Token
        SharedPreferencesUtil.putString(MyApplication.getContext(), "U_ID", data.getId() + ""); //缓存Id
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Nikename", data.getNickname()); //昵称
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_Phone", data.getPhone()); //电话
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_expires_date", data.getExpires_date()); //vip_time
        SharedPreferencesUtil.putInt(MyApplication.getContext(), "User_level", data.getRank()); //等级
        SharedPreferencesUtil.putString(MyApplication.getContext(), "User_avatar", data.getAvatar()); //头像


        // Starts the next step; its reply returns to onSuccess under the module status URL.
        getModelStatus();
    }

    /**
     * 获取模块状态
     */
    private void getModelStatus() {
        HashMap<String, String> params = new HashMap<>();
        // Status is requested for subject cn only.
        params.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/universal/get_model_status/", params, this);
    }

    /**
     * Parses the body as a BaseBean envelope, takes its data field and decrypts it with AesUtils.
     * Any exception in these steps makes it return the original body unchanged, so callers may get
     * the raw envelope instead of the payload.
     */
    protected String getDecrypt(String qstString) {
        String decryptString = "";
        try {

            BaseBean baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            decryptString = baseBean.getData();
            decryptString = AesUtils.decrypt(decryptString);
        } catch (Exception e) {

            e.printStackTrace();
            decryptString = qstString;
        }

        return decryptString;
    }
}

/*
 * Drives the login screen: on start it requests app configuration, and in onCreate it requests
 * storage authorization when none is cached; it then offers password, guest and WeChat sign-in.
 * Clicks reach onViewClicked, which checks the agreement box and the inputs before posting a
 * parameter map through OkgoUtil, with this activity as the PostCallBack. Every response returns
 * to onSuccess, which picks its handler by the exact request URL string, decrypts the body and
 * parses it into a bean. The password, guest and automatic login responses all end in
 * bindRegisterData, which saves the session to preferences and replaces this screen with
 * TabActivity.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.LoginManager;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.AnimUtil;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DeviceOnlyIdUtil;
import com.miteren.koudai.utils.DeviceUtils;
import com.miteren.koudai.utils.ExitApputil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.WxApiUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements PostCallBack {


    ImageView imgTop;

    EditText edittextUserphone;

    TextInputLayout textUserphone;

    EditText edittextPassword;

    TextInputLayout textPassword;

    ImageView imgShow;

    ImageView imgWchat;

    ImageView imgQq;

    TextView tvAgreement;

    TextView tvPrivacy;

    Button btnLogin;

    TextView tvExperience;

    TextView tvRegister;

    TextView tvForgetPsd;

    RelativeLayout reRoot;

    CheckBox tongyi;

    /**
     * Starts false to match the masked password field; each tap on imgShow flips it and picks the
     * matching transformation and icon.
     */
    private boolean isShowPwd = false;

    /**
     * Filled from the get_config response in onSuccess; the same JSON is also saved to preferences
     * under configJson.
     */
    private ConfigBean configBean;
    /**
     * Created on each WeChat tap by wxLogin rather than once, so it is null until the first tap.
     */
    private IWXAPI iwxapi;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData() {
        // The response reaches the get_config case of onSuccess; a failure there only shows the
        // server message and leaves configBean null.
        OkgoUtil.getInstance().postEmpty("http://api.learning-app.example:81/get_config/", this);
    }

    private void initUpdateToken() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the device id is sent; a successful reply is handled like a password login and goes
        // through bindRegisterData.
        hashMap.put("did", DeviceOnlyIdUtil.getOnlyID(this));
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/automatic/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        setUpBarColor(R.id.recyclerView_danyunmu);

        textUserphone.setHint("手机号");
        textPassword.setHint("密码");
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and are
        // left empty.
        edittextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the login button to the top-rounded drawable once the password has
                // non-blank text; the other drawable comes back only through password() when the
                // field is blank at validation.
                if (!TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bule_15_only_top));
                }
            }
        });

    }


    private boolean password() {
        // A blank password, including one of spaces only, resets the button drawable, shows a
        // prompt and fails validation.
        if (TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bule_20));
            showToast("请输入密码");
            return false;
        } else if (edittextPassword.getText().length() < 6) {
            showToast("密码不小于6位数哦");
            return false;
        }

        return true;
    }

    private boolean userphone() {
        // Needs both the pattern match and exactly 11 characters; on failure it only logs, so the
        // user sees no prompt for a bad phone number.
        if (isPhone(edittextUserphone.getText()) && edittextUserphone.getText().length() == 11) {
            return true;
        } else {
            Logger.e("不是正确手机号");
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A null value here means no static access key is cached, which triggers a new
        // authorization request; a cached key skips the network call.
        String userAccessKeyIdCache = ACache.get(this).getAsString("Static_AccessKeyId");
        if (userAccessKeyIdCache == null) {
            initAuthorization();
        }
    }

    private void initAuthorization() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends the stored user id, or an empty string when no login has saved U_ID yet.
        hashMap.put("uid", SharedPreferencesUtil.getString(this, "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/get_static_sts_authorize/", hashMap, this);
    }

    /**
     * 方法描述：判断是不是一个合法的手机号码
     *
     * @param inputStr 输入内容
     * @return boolean isPhone
     */
    public boolean isPhone(Editable inputStr) {
        // Requires a leading 1, a second digit from 3 to 9, then exactly nine digits:
        // "13812345678" matches, while "12345678901" fails on its second digit and a ten-digit
        // "1381234567" fails on length.
        String str = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(inputStr);
        return m.matches();

    }


    public void onViewClicked(View view) {
        // Only the register and forgot-password cases set this; every other case acts inline,
        // leaving it null so nothing is started below.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_wechat_code:
                // The same view both flips visibility and holds the eye icon, so the flag and the
                // icon must change together.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    //显示可见
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    //隐藏
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }

                break;
            case R.id.italic:
                AnimUtil.startAnim(imgWchat);
                wxLogin();
                break;
            case R.id.tv_code:
                WebViewActivity.gotoWeb(context, "用户协议", "http://www.docs-portal.example/app/android/and_agreement.html");
                break;
            case R.id.tv_sign_in_total:
                WebViewActivity.gotoWeb(context, "隐私协议", "http://www.docs-portal.example/app/and_secret.html");
                break;
            case R.id.btn_open:
                // Each sign-in path is blocked until the agreement box is checked, before any
                // input is read.
                if (!tongyi.isChecked()) {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可登录");
                } else if (userphone() && password()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", edittextUserphone.getText().toString().trim());
                    hashMap.put("password", edittextPassword.getText().toString().trim());
                    hashMap.put("did", DeviceOnlyIdUtil.getOnlyID(context));
                    // The version code is sent as a decimal string, since the map holds only
                    // strings.
                    hashMap.put("client_version", DeviceUtils.getVersionCode(context) + "");
                    hashMap.put("cid", "0");

                    OkgoUtil.getInstance().post("http://api.learning-app.example:81/password_login/", hashMap, this);
                    Logger.e("=====getOnlyID====" + DeviceOnlyIdUtil.getOnlyID(context));
                    // Shows the loading dialog that the password_login case of onSuccess
                    // dismisses.
                    initLoading();
                }
                break;
            case R.id.tv_item:
                //游客登录
                if (!tongyi.isChecked()) {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可登录");
                } else {
                    // Guest login sends only the device id and needs no phone or password.
                    HashMap<String, String> mhashMap = new HashMap<>();
                    mhashMap.put("did", DeviceOnlyIdUtil.getOnlyID(context));
                    OkgoUtil.getInstance().post("http://api.learning-app.example:81/tourist_login/", mhashMap, this);
                }
                break;
            case R.id.tv_study_name:
                intent = new Intent(context, RegisterActivity.class);
                break;
            case R.id.tv_label:
                intent = new Intent(context, ForgetPsdActivity.class);
                break;
            default:
                break;
        }


        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Matching is by exact string, so each case must equal the URL passed to the matching post
        // call, or that response falls through to default.
        switch (httpUrl) {
            case "http://api.learning-app.example:81/password_login/":
                //登录
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learning-app.example:81/get_config/":
                //获取配置
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("配置信息:").e(decrypt);
                    configBean = GsonUtil.GsonToBean(decrypt, ConfigBean.class);
                    // Saves the raw decrypted JSON, not the parsed configBean, so readers of
                    // configJson get the server's exact format.
                    BindConfig(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learning-app.example:81/automatic/":
                //获取自动登录
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learning-app.example:81/tourist_login/":
                //游客登录
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
                    bindRegisterData(bean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learning-app.example:81/get_static_sts_authorize/":
                //获取临时授权
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    AuthorizationBean authorizationBean = GsonUtil.GsonToBean(decrypt, AuthorizationBean.class);
                    //保存授权信息
                    ACache.get(this).put("Static_AccessKeyId", authorizationBean.getAccessKeyId(), authorizationBean.getSecond());
                    ACache.get(this).put("Static_AccessKeySecret", authorizationBean.getAccessKeySecret(), authorizationBean.getSecond());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void BindConfig(String decrypt) {
        SharedPreferencesUtil.putString(context, "configJson", decrypt);

    }

    private void bindRegisterData(RegisterBean bean) {

        // The login manager receives the bean first; the preference writes below copy individual
        // fields under fixed keys that other screens read.
        LoginManager.getInstance().savaLoginData(bean);
        SharedPreferencesUtil.putString(context, "User_Token", bean.getToken());
        SharedPreferencesUtil.putString(context, "U_ID", bean.getId() + "");
        SharedPreferencesUtil.putString(context, "User_expires_date", bean.getExpires_date() + "");
        SharedPreferencesUtil.putInt(context, "User_level", bean.getRank());
        SharedPreferencesUtil.putString(context, "User_Nikename", bean.getNickname());
        // Taken from the input field rather than the bean, so after a guest or automatic login it
        // holds whatever is typed, possibly an empty string.
        SharedPreferencesUtil.putString(context, "User_Phone", edittextUserphone.getText().toString().trim());
        SharedPreferencesUtil.putString(context, "User_avatar", bean.getAvatar());

        // HOME_INDEX 0 opens the first tab; finish() removes the login screen so Back from home
        // does not return here.
        Intent intent = new Intent(context, TabActivity.class);
        intent.putExtra("HOME_INDEX", 0);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to ExitApputil and consumed by returning true, so the default handling
        // never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitApputil.Exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /*
     * 微信
     * */
    private void wxLogin() {
        iwxapi = WxApiUtils.regToWx(context);
        // Returns before building a request when the WeChat client is missing, so the toast is the
        // only result.
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is returned with the authorization result, letting the receiving side
        // tell this login request from other ones.
        req.state = "skit_wx_login";
        iwxapi.sendReq(req);
    }

}

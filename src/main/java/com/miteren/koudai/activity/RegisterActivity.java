/*
 * Registers a new account by phone number, SMS code and password, then stores the returned session
 * and opens the main tab screen. Tapping the code label checks the number, starts a 60-second
 * countdown on the label through mHandler and posts the SMS request. Tapping register requires the
 * agreement checkbox and then the phone, code and password checks before posting the registration
 * with the device id. onSuccess picks the branch by request URL. A successful registration is
 * decrypted, parsed into RegisterBean and saved by bindRegisterData; a failed SMS request shows
 * the server message and closes the screen.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.LoginManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements PostCallBack {

    RelativeLayout reRoot;
    ImageView imgBack;
    ImageView imgTop;
    TextInputLayout textUserphone;
    EditText edittextUserphone;
    TextInputLayout textPassword;
    EditText edittextPassword;
    TextInputLayout textCode;
    EditText edittextCode;
    ImageView imgShow;
    TextView tvGetCode;
    Button btnRegister;
    TextView tvHaveAccount;
    CheckBox tongyi;
    TextView tvAgreement;
    TextView tvPrivacy;

    private boolean isShowPwd;
    /**
     * Seconds left on the countdown; set back to 60 when it reaches 0, so the next request starts
     * from 60 again.
     */
    int codeTime = 60;
    /**
     * Each message 1 lowers codeTime, shows it and schedules the next tick in 1000 ms. When
     * codeTime is already 0, the label is re-enabled and the loop stops. Trace: the first tick
     * after the click turns 60 into 59 and shows "59s". The sixtieth shows "0s". The sixty-first
     * finds 0 and restores the label.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (codeTime == 0) {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText("获取验证码");
                        // Drops any pending tick so the loop cannot run on past the reset.
                        mHandler.removeMessages(1);
                        codeTime = 60;
                        return;
                    }
                    codeTime--;
                    tvGetCode.setText(codeTime + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    };


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root);
        textUserphone.setHint("手机号");
        textPassword.setHint("密码");
        textCode.setHint("验证码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (isPhone(edittextUserphone.getText())) {
                    LogUtil.getInstense().e("点击验证码了");
                    // The label is locked and set to "60s" at once, matching codeTime's start,
                    // before the first delayed tick arrives.
                    tvGetCode.setClickable(false);
                    tvGetCode.setText("60s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    httpGetMsgCode();
                } else {
                    showToast("请输入正确的手机号");
                }

                break;
            case R.id.btn_register:
                if (tongyi.isChecked()) {
                    // The checks run in the order phone, code, password and stop at the first
                    // failure. Only a missing code or a too-short password shows a toast; a bad
                    // phone is only logged.
                    if (userphone() && getCode() && password()) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", edittextUserphone.getText().toString().trim());
                        map.put("ver_number", edittextCode.getText().toString().trim());
                        map.put("did", getDeviceID());
                        map.put("password", edittextPassword.getText().toString().trim());
                        OkgoUtil.getInstance().post("http://api.backend.example:81/registered/",map,this);
                    }
                }else {
                    ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可注册");
                }

                break;
            case R.id.img_show:
                // Switches between plain and masked text, placing the cursor back after the last
                // character in both cases.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.tv_agreement:
                WebViewActivity.gotoWeb(context, "用户协议", "http://www.pages.example/android/app_agreement.html");
                break;
            case R.id.tv_privacy:
                WebViewActivity.gotoWeb(context, "隐私协议", "http://www.pages.example/android/app_secret.html");
                break;
        }
    }

    /**
     * 是否有验证码
     */
    private boolean getCode() {
        if (TextUtils.isEmpty(edittextCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 是否有密码或者密码不够
     */
    private boolean password() {
        // Uses the trimmed text. An empty field fails with no message, and a trimmed length under
        // 6 fails with a toast; " abc12 " trims to 5 characters and is rejected.
        if (TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            return false;
        } else if (edittextPassword.getText().toString().trim().length() < 6) {
            ToastUtil.showTextToast("密码长度不够");
            return false;
        } else {
            return true;
        }
    }


    private boolean userphone() {
        // Both the pattern and an explicit length of 11 must hold, and both use the untrimmed
        // text, so surrounding spaces fail.
        if (isPhone(edittextUserphone.getText()) && edittextUserphone.getText().length() == 11) {
            return true;
        } else {
            LogUtil.getInstense().e("不是正确手机号");
            return false;
        }
    }

    private void httpGetMsgCode() {
        Map<String, String> MsgMap = new HashMap<>();
        // Sends the untrimmed text, unlike the registration request; this method is only reached
        // after isPhone has accepted the number.
        MsgMap.put("phone", edittextUserphone.getText().toString());
        OkgoUtil.getInstance().postSendMsg("http://api.backend.example:81/phone_sms/", MsgMap, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown ticks are removed so the label is not updated after the screen is
        // destroyed.
        mHandler.removeMessages(1);
        mHandler = null;
    }

    /**
     * 判断手机格式是否正确
     *
     * @param mobiles
     */
    public boolean isPhone(Editable mobiles) {
        // Accepts exactly 11 digits: "1", then one of 3 to 9, then nine more digits. For example,
        // 13800000000 matches, while 12800000000 fails on the second digit.
        String telRegex = "^1(3|4|5|6|7|8|9)\\d{9}$";//第1位为1,第2位为3到9中的一个,后面是9位0~9的数字
        Pattern p = Pattern.compile(telRegex);
        // Matcher takes any CharSequence, so the Editable is matched directly without converting
        // it to a String.
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.backend.example:81/registered/":
                if (BaseUtil.isSuccess(response.body())) {
                    String dataJson = getDecrypt(response.body());
                    LogUtil.getInstense().e("=======注册======"+dataJson);
                    RegisterBean registerBean = GsonUtil.GsonToBean(dataJson, RegisterBean.class);
                    bindRegisterData(registerBean);
                }
                break;
            case "http://api.backend.example:81/phone_sms/":
                LogUtil.getInstense().e("=======注册请求验证码======="+response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {
                    // A failed SMS request shows the server message and also closes the activity.
                    BaseUtil.loadMsg(response.body());
                    finish();
                }
                break;

        }
    }

    /**
     * Saves the bean through LoginManager and copies the token, nickname, phone, avatar and
     * trimmed password into shared preferences under fixed keys. It then opens TabActivity at
     * index 0 and finishes this activity, so the back button does not return to the form.
     */
    private void bindRegisterData(RegisterBean registerBean) {
        LoginManager.getInstance().savaLoginData(registerBean);

        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getNickname());
        SharedPreferencesUtil.putString(context, "User_Phone", registerBean.getPhone());
        SharedPreferencesUtil.putString(context, "User_Psd", edittextPassword.getText().toString().trim());
        SharedPreferencesUtil.putString(context, "User_avatar", registerBean.getAvatar());
        Intent intent = new Intent(context, TabActivity.class);
        intent.putExtra("HOME_INDEX", 0);
        startActivity(intent);
        finish();
    }


}

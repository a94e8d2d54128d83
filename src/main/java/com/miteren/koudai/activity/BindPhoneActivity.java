/*
 * Binds a phone number to a WeChat login and then signs the user in. Tapping the code button
 * checks the number, starts a 60-second countdown on tvGetCode driven by mHandler, and requests an
 * SMS code. Submitting sends the number, the code, the device ID and the WeChat profile values
 * stored in SharedPreferences. Both requests return through onSuccess, which tells them apart by
 * URL. A successful bind is decoded into a RegisterBean, saved as the logged-in user, and followed
 * by a jump to the next screen.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.RegisterBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.extracheckcontent.ExpandTestActivity;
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

public class BindPhoneActivity extends BaseActivity implements PostCallBack {


    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.edittext_userphone)
    EditText edittextUserphone;
    @BindView(R.id.text_userphone)
    TextInputLayout textUserphone;
    @BindView(R.id.edittext_code)
    EditText edittextCode;
    @BindView(R.id.text_code)
    TextInputLayout textCode;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private boolean isShowPwd;
    /**
     * Seconds left in the countdown. Only mHandler changes it, and it is set back to 60 once the
     * countdown ends.
     */
    int codeTime = 60;//验证码倒计时
    /**
     * Ticks once a second while message 1 is queued. Starting from 60, the ticks show 59s down to
     * 0s. On the 61st tick, about 61 seconds after the click, codeTime is 0, so the button becomes
     * clickable again, its label is restored, and codeTime is reset for the next request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                if(codeTime == 0) {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                    mHandler.removeMessages(1);
                    codeTime = 60;
                } else {
                    codeTime--;
                    tvGetCode.setText(codeTime + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        reRoot.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.re_root, R.color.trans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears pending ticks so the handler cannot update tvGetCode after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.btn_commit, R.id.img_back, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Submits only when the number passes userphone() and the code field is not blank.
                // Otherwise the checks stop the request, and a missing code shows a toast.
                if (userphone() && getCode()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone",edittextUserphone.getText().toString().trim());
                    hashMap.put("ver_number",edittextCode.getText().toString().trim());
                    hashMap.put("did",getDeviceID());
                    // These WeChat values are read from SharedPreferences with an empty-string
                    // default, so an absent value is sent as "".
                    hashMap.put("name",SharedPreferencesUtil.getString(context,"WX_APP_nickname",""));
                    hashMap.put("avatar",SharedPreferencesUtil.getString(context, "WX_APP_headimgurl", ""));
                    hashMap.put("unionid",SharedPreferencesUtil.getString(context, "WX_APP_unionid", ""));
                    hashMap.put("type","wx");
                    hashMap.put("access_toen",SharedPreferencesUtil.getString(context, "WX_APP_accessToken", ""));
                    // The result arrives in onSuccess, which this activity receives as the
                    // PostCallBack. The URL must stay identical to the matching case label there.
                    OkgoUtil.getInstance().post("http://api.app-server.example:81/banding_phone/", hashMap, this);
                }

                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The number must pass isPhone before a code can be requested. Otherwise the user
                // gets a toast and the countdown never starts.
                if (!isPhone(edittextUserphone.getText())) {
                    showToast("请输入正确的手机号");
                    return;
                } else {
                    LogUtil.getInstense().e("点击验证码了");
                    tvGetCode.setClickable(false);
                    tvGetCode.setText("60s");
                    // The first tick is posted before the SMS request, so the countdown runs even
                    // if the request fails.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    httpGetMsgCode();//验证码请求
                }
                break;
        }
    }

    private boolean getCode() {
        if (TextUtils.isEmpty(edittextCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Returns true when the field matches isPhone. When it does not, the method logs and returns
     * false without showing a toast.
     */
    private boolean userphone() {
        if (!isPhone(edittextUserphone.getText())) {
            if (edittextUserphone.getText().length() != 11 || !isPhone(edittextUserphone.getText())) {
                LogUtil.getInstense().e("不是正确手机号");
                return false;
            }
        }
        return true;

    }

    private void httpGetMsgCode() {
        Map<String, String> MsgMap = new HashMap<>();
        MsgMap.put("phone", edittextUserphone.getText().toString());
        MsgMap.put("type",  "wx");
        OkgoUtil.getInstance().postSendMsg("http://api.app-server.example:81/external_phone_sms/", MsgMap, this);
    }

    public boolean isPhone(Editable editable) {
        // Matches the whole input: an 11-digit number starting with 1 whose second digit is 3 to
        // 9. For example, 13812345678 passes, while 12345678901 fails on the 2.
        String s = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(s);
        Matcher m = p.matcher(editable);
        return m.matches();
    }


    @Override
    public void onSuccess(Response<String> response, String RequestUrl) {
        // The request URL selects the handling, so every case string must equal the URL used when
        // posting.
        switch (RequestUrl){
            case "http://api.app-server.example:81/external_phone_sms/":
                LogUtil.getInstense().e("=======注册请求验证码======="+response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {
                    BaseUtil.loadMsg(response.body());
                    // A failed SMS request shows the server message and closes the screen.
                    finish();
                }
                break;

            case "http://api.app-server.example:81/banding_phone/":
                if (BaseUtil.isSuccess(response.body())) {
                    // getDecrypt, from BaseActivity, turns the body into the JSON that is parsed
                    // into a RegisterBean. A failed bind falls through with no message.
                    String dataJson = getDecrypt(response.body());
                    LogUtil.getInstense().e("=======第三方微信绑定并登录======");
                    RegisterBean registerBean = GsonUtil.GsonToBean(dataJson, RegisterBean.class);
                    bindRegisterData(registerBean);
                }
                break;
        }
    }

    /**
     * Saves the login through LoginManager and copies token, nickname, phone and avatar into
     * SharedPreferences, where ChangePswActivity later reads User_Phone.
     */
    private void bindRegisterData(RegisterBean registerBean) {
        LoginManager.getInstance().savaLoginData(registerBean);
        SharedPreferencesUtil.putString(context, "User_Token", registerBean.getToken());
        SharedPreferencesUtil.putString(context, "User_Nikename", registerBean.getNickname());
        SharedPreferencesUtil.putString(context, "User_Phone", registerBean.getPhone());
        SharedPreferencesUtil.putString(context, "User_avatar", registerBean.getAvatar());
        // A stored android_check_switch of exactly 1 opens ExpandTestActivity. Any other value,
        // including a missing key (which defaults to 0), opens TabActivity on tab 0. finish() then
        // removes this screen from the back stack.
        if(SharedPreferencesUtil.getInt(MyApplication.getContext(), "android_check_switch", 0)==1) {
            Intent intent = new Intent(MyApplication.getContext(), ExpandTestActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(MyApplication.getContext(), TabActivity.class);
            intent.putExtra("HOME_INDEX", 0);
            startActivity(intent);
        }

        finish();
    }
}

/*
 * Resets the password for the phone number stored under User_Phone in SharedPreferences. initData
 * shows that number masked and colours each field label while its field has focus. Tapping tvCode
 * requests an SMS code and starts a 60-second countdown kept in codeTime and driven by mHandler.
 * Submitting checks the code and both password fields, then posts the number, code and new
 * password. Both requests return through onSuccess, which tells them apart by URL.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class ChangePswActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.left_tv_code)
    TextView leftTvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.left_tv_psd)
    TextView leftTvPsd;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.left_tv_psdtoo)
    TextView leftTvPsdtoo;
    @BindView(R.id.edt_psd_too)
    EditText edtPsdToo;
    @BindView(R.id.img_show_too)
    ImageView imgShowToo;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Show-or-hide state for the two password fields, each flipped by its own eye icon.
     */
    private boolean isShowPwd;
    private boolean isShowPwdToo;
    //验证码倒计时时间
    int codeTime = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Removes queued countdown ticks so mHandler cannot change tvCode after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void initData() {
        // The regex replaces the middle four of eleven digits, so 13812345678 becomes 138****5678.
        // An empty stored number leaves only the surrounding text.
        tvPhonenumber.setText("请输入" + getSpPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "收到的短信验证码");
        // Each of the three focus listeners turns its label blue while its field has focus and
        // back to text_bg when focus leaves.
        edtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    leftTvCode.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    leftTvCode.setTextColor(getResources().getColor(R.color.text_bg));
                }
            }
        });
        edtPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    leftTvPsd.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    leftTvPsd.setTextColor(getResources().getColor(R.color.text_bg));
                }
            }
        });

        edtPsdToo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    leftTvPsdtoo.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    leftTvPsdtoo.setTextColor(getResources().getColor(R.color.text_bg));
                }
            }
        });
    }

    private String getSpPhoneNumber() {
        return SharedPreferencesUtil.getString(context, "User_Phone", "");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @OnClick({R.id.btn_commit, R.id.img_show, R.id.img_show_too, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The code is checked first, so an empty code field shows its toast before any
                // password check runs.
                if (getCode() && password()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", getSpPhoneNumber());
                    hashMap.put("ver_number", edtCode.getText().toString().trim());
                    hashMap.put("password", edtPsd.getText().toString().trim());
                    // The phone number comes from stored preferences, not from input on this
                    // screen. Only the first password field is sent, since password() has already
                    // confirmed that the second matches it.
                    OkgoUtil.getInstance().post("http://api.app-server.example:81/us/account/forget_password/", hashMap, this);

                }
                break;
            case R.id.img_show:
                // Each tap flips isShowPwd. HideReturnsTransformationMethod shows the text in
                // plain form, and PasswordTransformationMethod masks it again.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    edtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    edtPsd.setSelection(edtPsd.getText().length());//光标移动末尾
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPsd.setSelection(edtPsd.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.img_show_too:
                isShowPwdToo = !isShowPwdToo;
                if (isShowPwdToo) {
                    edtPsdToo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPsdToo.setSelection(edtPsdToo.getText().length());
                    imgShowToo.setImageResource(R.mipmap.sds_39);
                } else {
                    edtPsdToo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPsdToo.setSelection(edtPsdToo.getText().length());
                    imgShowToo.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.tv_code:
                LogUtil.getInstense().e("点击验证码了");
                // The button is disabled as soon as it is tapped, so it cannot be pressed again
                // until mHandler re-enables it when codeTime reaches 0.
                tvCode.setClickable(false);
                tvCode.setText("60s");
                mHandler.sendEmptyMessageDelayed(1, 1000);
                httpGetMsgCode();//验证码请求

                break;
        }
    }

    private boolean getCode() {
        if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    private boolean password() {
        // Both fields are trimmed before comparing. An empty password returns false without a
        // toast. A password shorter than six characters, such as abc12, shows the length toast.
        String passwordJudging = edtPsd.getText().toString().trim();
        if (TextUtils.isEmpty(passwordJudging)) {
            return false;
        } else if (passwordJudging.length() < 6) {
            ToastUtil.showTextToast("密码长度不够");
            return false;
        } else if (!edtPsd.getText().toString().trim().equals(edtPsdToo.getText().toString().trim())) {
            ToastUtil.showTextToast("2次密码不相同");
            return false;
        }
        return true;
    }

    /**
     * 发送短信验证
     */
    private void httpGetMsgCode() {
        Map<String, String> MsgMap = new HashMap<>();
        // Sends only the stored phone number. The reply is handled in the first case of onSuccess.
        MsgMap.put("phone", getSpPhoneNumber());
        OkgoUtil.getInstance().postSendMsg("http://api.app-server.example:81/us/account/modify_password_send_sms/", MsgMap, this);
    }

    /**
     * Declared after onDestroy but initialised when the activity is constructed, so it exists
     * before any click. A countdown started at 60 shows 59s down to 0s, and the next tick
     * re-enables tvCode and resets codeTime to 60.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (codeTime == 0) {
                    tvCode.setClickable(true);
                    tvCode.setText("获取验证码");
                    mHandler.removeMessages(1);
                    codeTime = 60;
                } else {
                    codeTime--;
                    tvCode.setText(codeTime + "s");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String RequestUrl) {
        switch (RequestUrl) {
            // A failed code request shows the server message and closes the screen.
            case "http://api.app-server.example:81/us/account/modify_password_send_sms/":
                LogUtil.getInstense().e("=======忘记密码请求验证码=======" + response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    ToastUtil.showTextToast("验证码发送成功");
                } else {
                    BaseUtil.loadMsg(response.body());
                    finish();
                }
                break;
            case "http://api.app-server.example:81/us/account/forget_password/":
                // On success the screen closes after a toast. On failure it stays open with the
                // server message, so the user can correct the input and submit again.
                if (BaseUtil.isSuccess(response.body())) {
                    showToast("密码修改成功");
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}

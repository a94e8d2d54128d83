/*
 * Runs the second step of a password reset: the phone number passed in the intent's "userphone"
 * extra gets an SMS code, and the user then submits that code with a new password. initView reads
 * the number and fires the get-code label's click, which sends the SMS request and starts a
 * once-a-second countdown on mHandler. The countdown keeps the label disabled until codeTime runs
 * out. The commit button checks the code and password locally before posting them. Both server
 * replies come back through onSuccess, chosen by the request URL.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPsdStep2Activity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener{

    EditText edittextCode;
    TextView tvGetCode;
    TextView tvPhonenumber;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    EditText edittextPassword;
    ImageView imgShow;
    Button btnCommit;

    /**
     * Whether the password field currently shows plain text; it starts false and flips on each tap
     * of the eye icon.
     */
    private boolean isShowPwd;

    /**
     * Seconds left before a new code can be requested; each tick lowers it by one from 60, and it
     * goes back to 60 when the countdown ends.
     */
    int codeTime = 60;
    private String mUserphone;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_psd_step2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Fills the view fields by id; they are used just below, so this must come first.
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.btn_yellow)     //此为系统栏颜色
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleBar.setLeftClickListener(this);
        // Read before the simulated tap below, because the SMS request puts mUserphone in its
        // body.
        mUserphone = getIntent().getStringExtra("userphone");
        // Fires the label's click listener, so a code is requested as soon as the screen opens,
        // without waiting for a tap.
        tvGetCode.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                LogUtil.getInstense().e("点击验证码了");
                // Stays blocked until the countdown restores it, so repeated taps cannot send more
                // SMS requests while the count runs.
                tvGetCode.setClickable(false);
                // The first tick comes a second later; the label then reads 59, 58 and so on down
                // to 0, and the tick after 0 unlocks it, about 61 seconds in all.
                mHandler.sendEmptyMessageDelayed(1, 1000);
                httpGetMsgCode();
                break;
            case R.id.img_show:
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    edittextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_39);
                } else {
                    edittextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPassword.setSelection(edittextPassword.getText().length());
                    imgShow.setImageResource(R.mipmap.sds_41);
                }
                break;
            case R.id.btn_commit:
                // getCode runs first and short-circuits, so an empty code shows only its own toast
                // and the password is not checked.
                if (getCode() && password()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", mUserphone);
                    hashMap.put("ver_number", edittextCode.getText().toString().trim());
                    // Trimmed the same way password() measured it, so the value sent has the 6 to
                    // 20 characters that were checked.
                    hashMap.put("password", edittextPassword.getText().toString().trim());
                    OkgoUtil.getInstance().post("http://api.learnapp.example:81/us/account/forget_password/", hashMap, this);
                }
                break;
        }
    }

    // Counts down the resend delay of the verification code once per second
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // At 0 the label is unlocked, its text restored and codeTime reset to 60, so the
                // next request gets a full countdown; otherwise the count drops and a new tick is
                // queued, which keeps the loop going.
                if (codeTime == 0) {
                    tvGetCode.setClickable(true);
                    tvGetCode.setText("获取验证码");
                    mHandler.removeMessages(1);
                    codeTime = 60;
                } else {
                    codeTime--;
                    tvGetCode.setText(codeTime + "秒后重试");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Posts the phone number to the SMS endpoint; the reply reaches onSuccess, whose case string
     * must match this URL exactly to be handled.
     */
    private void httpGetMsgCode() {
        Map<String, String> MsgMap = new HashMap<>();
        MsgMap.put("phone", mUserphone);
        OkgoUtil.getInstance().postSendMsg("http://api.learnapp.example:81/us/account/modify_password_send_sms/", MsgMap, this);
    }

    /**
     * True only when the trimmed code field is non-empty, so input made only of spaces counts as
     * empty.
     */
    private boolean getCode() {
        if (TextUtils.isEmpty(edittextCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts a trimmed length from 6 to 20 inclusive: "abc12" (5) is refused, "abc123" (6) passes
     * and 21 characters fail. An empty field gets its own toast instead.
     */
    private boolean password() {
        if (TextUtils.isEmpty(edittextPassword.getText().toString().trim())) {
            ToastUtil.showTextToast("请输入新密码");
            return false;
        } else {
            int i = edittextPassword.getText().toString().trim().length();
            if (i >= 6 && i <= 20) {
                return true;
            } else {
                ToastUtil.showTextToast("请输入6~20位密码");
                return false;
            }
        }
    }

    private boolean pin() {
        if (TextUtils.isEmpty(edittextCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so handleMessage does not touch the views after the activity is
        // gone.
        mHandler.removeMessages(1);
        mHandler = null;
    }

    /**
     * Matches exactly 11 digits: a 1, then one digit from 3 to 9, then nine more. "13812345678"
     * passes and "12812345678" fails; the Editable is matched directly as a CharSequence.
     */
    public boolean isPhone(Editable str) {
        String telRegex = "^1(3|4|5|6|7|8|9)\\d{9}$";//验证手机号
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Picks the branch by request URL, so each case string must equal the one used when
        // posting.
        switch (httpUrl) {
            case "http://api.learnapp.example:81/us/account/modify_password_send_sms/":
                LogUtil.getInstense().e("=======忘记密码请求验证码=======" + response.body());
                if (BaseUtil.isSuccess(response.body())) {
                    tvPhonenumber.setText("已发送短信到：" + mUserphone);
                } else {
                    BaseUtil.loadMsg(response.body());
                    // When the SMS request fails, the server message is shown and the screen
                    // closes.
                    finish();
                }
                break;
            case "http://api.learnapp.example:81/us/account/forget_password/":
                if (BaseUtil.isSuccess(response.body())) {
                    showToast("密码修改成功");
                    // On success the screen closes; on failure it stays open so the user can
                    // correct the input and submit again.
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

/*
 * 忘记密码第一步：输入注册手机号，号码正确就进入第二步（ForgetPsdStep2Activity，带 userphone），
 * 由第二步发验证码并设置新密码。
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class ForgetPsdActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    /**
     * Holds the typed phone number, which is read and trimmed on each press of btnNext.
     */
    EditText edittextUserphone;
    Button btnNext;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        edittextUserphone = findViewById(R.id.edittext_userphone);
        btnNext = findViewById(R.id.btn_next);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("忘记密码");
        titleBar.setLeftClickListener(this);
        // Only a number that passes the check below starts step two. Otherwise a toast is shown
        // and the user stays here.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edittextUserphone.getText().toString().trim();
                // The pattern accepts exactly 11 digits that start with 1 followed by a digit from
                // 3 to 9. A string starting 12 fails on its second digit, and a ten-digit string
                // fails on length. The isEmpty test also rejects an empty input on its own.
                if (TextUtils.isEmpty(phone) || !phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
                    ToastUtil.showTextToast("请输入正确的手机号");
                    return;
                }
                Intent intent = new Intent(context, ForgetPsdStep2Activity.class);
                // Step two reads the number under the key userphone, so that key and this one have
                // to stay the same.
                intent.putExtra("userphone", phone);
                // This screen is not finished here, so returning from step two lands back on the
                // phone entry.
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        // The back button on the title bar simply closes this screen.
        finish();
    }
}

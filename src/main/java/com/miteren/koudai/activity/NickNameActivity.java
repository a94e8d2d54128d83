/*
 * 修改昵称：显示当前昵称（User_Nikename），保存后记下新昵称并返回；昵称为空时提示。
 */
package com.miteren.koudai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class NickNameActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    /**
     * Input field, prefilled in initView and read on commit.
     */
    EditText edittextNickname;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("修改昵称");
        titleBar.setLeftClickListener(this);
        edittextNickname = findViewById(R.id.edittext_nickname);
        // Prefilled with the stored nickname, or left empty when none is stored.
        edittextNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
        Button btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty. It is
                // refused with the toast and the screen stays open.
                String name = edittextNickname.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showTextToast("请输入昵称");
                    return;
                }
                // Saved only to shared preferences, under the same key it was read from. No
                // request is sent, and the screen closes right after.
                SharedPreferencesUtil.putString(context, "User_Nikename", name);
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        // Back from the title bar leaves without saving what was typed.
        finish();
    }
}

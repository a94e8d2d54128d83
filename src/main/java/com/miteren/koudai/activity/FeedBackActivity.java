/*
 * 意见反馈：写下意见后提交；没写内容时提示先填写。
 */
package com.miteren.koudai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class FeedBackActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    /**
     * Read again on every commit click, so it must hold the EditText before the button can be
     * pressed.
     */
    EditText edittextContent;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        // The title bar is looked up directly with findViewById rather than kept in a field. It is
        // needed only while wiring the title and back listener.
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("意见反馈");
        titleBar.setLeftClickListener(this);
        edittextContent = findViewById(R.id.edittext_content);
        Button btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the emptiness check, so input made only of spaces or
                // line breaks, such as "   ", counts as empty and keeps the user on the screen.
                if (TextUtils.isEmpty(edittextContent.getText().toString().trim())) {
                    ToastUtil.showTextToast("请输入反馈内容");
                    return;
                }
                // The click shows the thank-you toast and closes the screen. The typed text is not
                // passed anywhere within this method.
                ToastUtil.showTextToast("感谢您的反馈");
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes the screen, discarding any typed text.
        finish();
    }
}

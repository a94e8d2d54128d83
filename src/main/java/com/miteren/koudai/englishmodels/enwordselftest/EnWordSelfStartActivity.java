/*
 * First screen of the word self-test, opened from the English home when the user has no test
 * history yet: it says what the test does and its start button opens EnWordSelfTestActivity.
 */
package com.miteren.koudai.englishmodels.enwordselftest;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnWordSelfStartActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvStart;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_word_self_start;
    }

    @Override
    public void initView() {
        barLayout = findViewById(R.id.barLayout);
        titleBar = findViewById(R.id.titleBar);
        tvStart = findViewById(R.id.tv_start);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("词汇量测试");
        titleBar.setLeftClickListener(this);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, EnWordSelfTestActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

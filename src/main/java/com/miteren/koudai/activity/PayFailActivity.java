/*
 * Shows a fixed payment-failed screen, which PayActivity opens for any Alipay status other than
 * success; its one button closes it.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.widget.CustomTitleBar;

public class PayFailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.btn_open)
    Button btnOpen;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay_fail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        // PayActivity finished itself when it opened this screen, so closing here does not return
        // to the pay form.
        finish();
    }
}

/*
 * 关于我们：应用名和当前版本号。
 */
package com.miteren.koudai.activity;

import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.DeviceUtils;
import com.miteren.koudai.widget.CustomTitleBar;

public class AboutUsActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        // Applies the shared bar colour to the title bar view found by id.
        setUpBarColor(R.id.titleBar);
        titleBar.setMiddleTitle("关于我们");
        // The left button finishes this screen through onLeftClick.
        titleBar.setLeftClickListener(this);
        TextView tvVersion = findViewById(R.id.tv_version);
        // Shows the version code, not the version name, e.g. the app name followed by " 版本号：" and
        // the code number.
        tvVersion.setText(getString(R.string.app_name) + " 版本号：" + DeviceUtils.getVersionCode(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

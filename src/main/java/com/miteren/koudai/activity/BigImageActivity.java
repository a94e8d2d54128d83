/*
 * Shows one image full screen with a back button. It shows either the picture whose path arrives
 * as the img_path extra or, when none is given, the user's stored avatar, falling back to the app
 * logo.
 */
package com.miteren.koudai.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;

public class BigImageActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    ImageView imageview;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initData() {
        // A missing or empty extra selects the avatar case.
        String img_path = getIntent().getStringExtra("img_path");
        if (StringUtils.isEmpty(img_path)) {
            titleBar.setMiddleTitle("头像");
            // The avatar path is read from shared preferences; only a non-empty value is turned
            // into a URL by ShortKeyUtil.getUrl and loaded.
            if (!"".equals(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
                MyBitmapUtil.display(imageview, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
            } else {
                // No stored avatar, so the bundled logo is shown instead.
                imageview.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
            }
        } else {
            // Any given path is shown under an empty title.
            titleBar.setMiddleTitle("");
            MyBitmapUtil.display(imageview, ShortKeyUtil.getUrl(img_path));
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife框架
        ButterKnife.bind(this);
    }


    @Override
    public void onLeftClick() {
        // The back action in the title bar closes the screen.
        finish();
    }

}

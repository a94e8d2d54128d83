/*
 * Knowledge-point screen with two tappable nursery-rhyme rows, each playing its own MP3 asset
 * through the media player obtained in initView. Clicks arrive through the view binding's call to
 * onViewClicked, the title bar's left button closes the screen, and onDestroy stops playback.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinKnowledgePoint1Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    LinearLayout llErge1;
    LinearLayout llErge2;

    private MediaPlayManager mPlayManager;

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        // Must be set before any click, since onViewClicked uses it without a null check.
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point1;
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_erge1:
                // Each row maps to one fixed asset; any other view id falls through the switch and
                // plays nothing.
                mPlayManager.playAsset("pinyin/MP3/64_1.mp3");
                break;
            case R.id.ll_erge2:
                mPlayManager.playAsset("pinyin/MP3/64_2.mp3");
                break;
        }
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayManager.stopAudio();
    }
}

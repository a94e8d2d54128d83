/*
 * Knowledge-point screen with three rows, each playing a fixed MP3 asset when tapped. The player
 * comes from MediaPlayManager in initView, and taps reach onViewClicked through the view binding.
 * The title bar's left button finishes the activity, and onDestroy stops any playing audio.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinKnowledgePoint2Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThree;

    private MediaPlayManager mPlayManager;

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        // onViewClicked uses this without a null check, so it must be assigned before the first
        // tap.
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    public void onViewClicked(View view) {
        // Chooses the asset by view id; an unlisted id leaves playback untouched.
        switch (view.getId()) {
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/65_1.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/65_2.mp3");
                break;
            case R.id.ll_three:
                mPlayManager.playAsset("pinyin/MP3/65_3.mp3");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayManager.stopAudio();
    }
}

/*
 * Runs a pinyin lesson screen with three tappable rows, each playing one bundled MP3 asset through
 * MediaPlayManager. initView wires the back action and header colour and fetches the player.
 * onViewClicked picks the asset by view id, and onDestroy stops playback.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinKnowledgePoint4Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    private MediaPlayManager mPlayManager;

    @Override
    public void initView() {

        // Requires titleBar to be injected already; the back arrow then reaches onLeftClick, which
        // finishes the activity.
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar,R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point4;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * ll_one, ll_two and ll_three map in order to 67_1, 67_2 and 67_3; an id with no case plays
     * nothing.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/67_1.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/67_2.mp3");
                break;
            case R.id.ll_three:
                mPlayManager.playAsset("pinyin/MP3/67_3.mp3");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped here so audio does not keep running after the screen closes.
        mPlayManager.stopAudio();
    }
}

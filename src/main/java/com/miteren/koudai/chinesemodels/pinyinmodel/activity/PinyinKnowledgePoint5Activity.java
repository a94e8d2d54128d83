/*
 * Runs a pinyin lesson screen where two rows and a rule text each play one bundled MP3 asset
 * through MediaPlayManager. initView wires the back action and header colour and fetches the
 * player. onViewClicked chooses the asset by view id, and onDestroy stops playback.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt is the AutoSize library's marker interface that exempts this activity from its
 * screen adaptation, so this layout is measured with the device's normal density.
 */
public class PinyinKnowledgePoint5Activity extends BaseActivity implements CustomTitleBar.LeftClickListener, CancelAdapt {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    private MediaPlayManager mPlayManager;

    @Override
    public void initView() {
        // Needs titleBar injected already; the back arrow reaches onLeftClick, which finishes the
        // activity.
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar,R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point5;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * The rule text plays 68_1, llOne plays 68_2 and llTwo plays 68_5; an id without a case plays
     * nothing.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/68_2.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/68_5.mp3");
                break;
            case R.id.tv_rule:
                mPlayManager.playAsset("pinyin/MP3/68_1.mp3");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so audio started here does not outlive the screen.
        mPlayManager.stopAudio();
    }
}

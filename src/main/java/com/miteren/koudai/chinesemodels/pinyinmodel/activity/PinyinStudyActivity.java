/*
 * Study screen of one pinyin letter, opened from the pinyin overview (PinyinAdapter) or a pinyin
 * page (PinyinJS) with the extras "id" (the letter's one-based place in its group, as text) and
 * "letter". It shows the letter and its picture from the app assets (pinyin/img/<letter>.png, as
 * the overview does); tapping the picture or the letter plays the letter's sound from the assets
 * (pinyin/MP3/<letter>.mp3) through MediaPlayManager, like the knowledge-point screens. The title
 * bar's left button closes the screen, and onDestroy stops playback.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinStudyActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, View.OnClickListener {
    private CustomTitleBar titleBar;
    private ImageView ivLetter;
    private TextView tvLetter;

    private String mLetter;
    private MediaPlayManager mPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_study;
    }

    @Override
    public void initView() {
        mLetter = getIntent().getStringExtra("letter");
        titleBar = findViewById(R.id.titleBar);
        ivLetter = findViewById(R.id.iv_letter);
        tvLetter = findViewById(R.id.tv_letter);

        titleBar.setLeftClickListener(this);
        titleBar.findViewById(R.id.bar_layout).setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);
        titleBar.setMiddleTitle(mLetter);

        ivLetter.setOnClickListener(this);
        tvLetter.setOnClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        ivLetter.setImageBitmap(MyBitmapUtil.getImageFromAssetsFile(context, "pinyin/img/" + mLetter + ".png"));
        tvLetter.setText(mLetter);
    }

    @Override
    public void onClick(View view) {
        mPlayManager.playAsset("pinyin/MP3/" + mLetter + ".mp3");
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayManager.stopAudio();
    }
}

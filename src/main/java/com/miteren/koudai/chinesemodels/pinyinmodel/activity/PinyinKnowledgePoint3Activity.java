/*
 * Runs a pinyin lesson screen where eight text labels and two rows each play one bundled MP3 asset
 * when tapped. The @BindView fields are filled from the layout before they are used. initView then
 * wires the title bar's back arrow, tints the header and fetches the MediaPlayManager.
 * onViewClicked uses that player for every tap, and onDestroy stops playback so sound ends with
 * the screen.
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

public class PinyinKnowledgePoint3Activity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    /**
     * Assigned in initView; onViewClicked and onDestroy both dereference it, so it must be set
     * before either runs.
     */
    private MediaPlayManager mPlayManager;

    @Override
    public void initView() {
        // Needs titleBar already injected, otherwise this throws NullPointerException; the back
        // arrow then calls onLeftClick, which finishes the activity.
        titleBar.setLeftClickListener(this);
        // The same colour goes on the bar layout background and, through setUpBarColor, on the
        // title bar, so the two must be changed together or the header shows two shades.
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar,R.color.bright_green);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_knowledge_point3;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * One handler serves all ten ids; an id listed here without a matching case below passes
     * through the switch and plays nothing.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,R.id.ll_one,R.id.ll_two})
    public void onViewClicked(View view) {
        // The mapping is not in file-number order: tv1 plays 66_2, tv2 66_6, tv3 66_3 and tv4
        // 66_7, so the labels alternate between the 66_2–66_5 and 66_6–66_9 runs, while the rows
        // take 66_1 and 66_10.
        switch (view.getId()) {
            case R.id.tv1:
                mPlayManager.playAsset("pinyin/MP3/66_2.mp3");
                break;
            case R.id.tv2:
                mPlayManager.playAsset("pinyin/MP3/66_6.mp3");
                break;
            case R.id.tv3:
                mPlayManager.playAsset("pinyin/MP3/66_3.mp3");
                break;
            case R.id.tv4:
                mPlayManager.playAsset("pinyin/MP3/66_7.mp3");
                break;
            case R.id.tv5:
                mPlayManager.playAsset("pinyin/MP3/66_4.mp3");
                break;
            case R.id.tv6:
                mPlayManager.playAsset("pinyin/MP3/66_8.mp3");
                break;
            case R.id.tv7:
                mPlayManager.playAsset("pinyin/MP3/66_5.mp3");
                break;
            case R.id.tv8:
                mPlayManager.playAsset("pinyin/MP3/66_9.mp3");
                break;
            case R.id.ll_one:
                mPlayManager.playAsset("pinyin/MP3/66_1.mp3");
                break;
            case R.id.ll_two:
                mPlayManager.playAsset("pinyin/MP3/66_10.mp3");
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whatever this screen started so audio does not continue after the activity is
        // destroyed.
        mPlayManager.stopAudio();
    }
}

/*
 * Plays a dictation round word by word. After a countdown popup finishes, a handler loop plays
 * each word's audio playCount times, waits playTimeInterval seconds between plays, and moves on
 * until the last word, where the next button becomes a link to the results. Playback settings come
 * from intent extras with defaults. Message 1111 drives the loop; the next button cancels pending
 * messages and restarts the loop on the following word, and onDestroy cancels everything and stops
 * audio.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CountDownPop;

import java.io.Serializable;
import java.util.List;

public class DictationPricticeStuDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CountDownPop.OnAnimFinishListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    ConstraintLayout layoutBase;
    ProgressBar progressBar;
    TextView tvPageIndex;
    TextView tvWordSpell;
    TextView tvRepeatCount;
    TextView tvNext;
    ImageView imgOriginalSound;
    private List<DictationWordBean> mList;
    private String mFrom;
    private int playCount;
    private int playTimeInterval;
    private int playType;
    /**
     * currentItem indexes mList, and number counts the plays done for the current word; it is
     * reset to 0 when the loop or the next button moves to the next word.
     */
    private int currentItem = 0;
    private int number = 0;
    private AnimationDrawable manimationdrawable;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // type 1 means playback is running and 2 means the last word is done. In type 1 a
                // tap on the last word does nothing.
                if (type == 1) {
                    if (currentItem < mList.size() - 1) {
                        // Clearing pending messages stops the old tick, so only the 1111 sent 500
                        // ms later drives playback of the new word.
                        mHandler.removeCallbacksAndMessages(null);
                        mPlayManager.stopAudio();
                        currentItem++;
                        number = 0;
                        initIndexPage(currentItem);

                        mHandler.sendEmptyMessageDelayed(1111, 500);
                    }
                } else if (type == 2) {
                    // Hands the same list and route to the parent result screen and closes this
                    // one, so back does not return here.
                    Intent intent = new Intent(this, DictationPricticeParentResultActivity.class);
                    intent.putExtra("mList", (Serializable) mList);
                    intent.putExtra("from", mFrom);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Becomes 2 only in the handler, when the last word has played playCount times.
     */
    private int type = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // With playCount 2, ticks one and two play the word with playTimeInterval seconds
                // between them. Tick three has number 3 > 2, so it resets number, advances, and
                // plays the next word 500 ms later.
                case 1111:
                    number++;
                    if (number > playCount) {
                        number = 0;
                        // On the last word no further message is sent, which ends the loop.
                        if (currentItem == mList.size() - 1) {
                            stopVoiceAnim();
                            tvNext.setText("查看结果");
                            type = 2;
                        } else {
                            currentItem++;
                            initIndexPage(currentItem);
                            mHandler.sendEmptyMessageDelayed(1111, 500);

                            Logger.e("====44444");

                        }

                    } else {
                        stopVoiceAnim();
                        playVoiceAnim();
                        tvWordSpell.setText(mList.get(currentItem).getPinyin());
                        tvRepeatCount.setText("自动播放，每个汉字播放" + playCount + "遍");
                        Logger.e("====33333");
                        mPlayManager.playMP3Url(mList.get(currentItem).getAudio());
                        // The next tick is timed from the start of playback, not its end, since
                        // the completion listener does nothing.
                        mHandler.sendEmptyMessageDelayed(1111, playTimeInterval * 1000);

                    }


                    break;
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_detail;
    }

    @Override
    public void initView() {


        mList = (List<DictationWordBean>) getIntent().getSerializableExtra("mList");
        mFrom = getIntent().getStringExtra("from");
        // Defaults apply when the caller omits the extras: one play per word and a 5 second
        // interval.
        playCount = getIntent().getIntExtra("playCount", 1);
        playTimeInterval = getIntent().getIntExtra("playTimeInterval", 5);
        playType = getIntent().getIntExtra("playType", 1);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        titleBar.setLeftClickListener(this);

        mPlayManager = MediaPlayManager.getInstance(context);
        mPlayManager.setOnCompletionListener(new MediaPlayManager.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });

        // The loop does not start here; it starts in onAnimFinish once the countdown ends.
        showPopWindow();

    }

    @Override
    public void initData() {

    }


    /**
     * Retry delay in milliseconds while waiting for layoutBase to be measured.
     */
    private int detchTime = 5;

    private void showPopWindow() {
        final CountDownPop countDownPop = new CountDownPop(context);

        countDownPop.setOnAnimFinishListener(this);
        // Polls every detchTime ms until layoutBase has a nonzero size, so the countdown popup is
        // anchored only after layout is done.
        final Runnable showPopWindowRunnable = new Runnable() {
            @Override
            public void run() {
                //确保layoutBase已完成测量
                if (layoutBase != null && layoutBase.getWidth() > 0 && layoutBase.getHeight() > 0) {
                    //加载完毕取消
                    countDownPop.showAtLocation(layoutBase, Gravity.CENTER, 0, 0);

                    mHandler.removeCallbacks(this);
                } else {
                    mHandler.postDelayed(this, detchTime);
                }
            }
        };
        mHandler.post(showPopWindowRunnable);
    }

    private void initIndexPage(int position) {
        // For position 2 of 8 this shows "第3/8题", and the progress is 3/8*100 = 37.5, truncated to
        // 37.
        tvPageIndex.setText("第" + (position + 1) + "/" + mList.size() + "题");
        progressBar.setMax(100);
        progressBar.setProgress((int) ((double) (position + 1) / (double) mList.size() * 100));
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    private MediaPlayManager mPlayManager;

    /**
     * 播放网络音频
     */
    public void playMP3Url(String temp) {

        mPlayManager.playMP3Url(temp);

    }

    /**
     * 音频文件资源
     */
    public void playAsset(String temp) {

        mPlayManager.playAsset(temp);

    }

    @Override
    public void onAnimFinish() {
        Logger.e("====动画完成");
        initIndexPage(currentItem);
        mHandler.sendEmptyMessage(1111);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued ticks and any pending polling runnable, so none of them run after the
            // screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mPlayManager.stopAudio();
    }

    public void playVoiceAnim() {
        manimationdrawable.start();
    }

    public void stopVoiceAnim() {
        manimationdrawable.stop();
    }
}

/*
 * Plays a text's source audio one paragraph after another, highlighting and scrolling to the
 * paragraph being heard. The learner can pause, jump to any paragraph, or go on to the read-aloud
 * screen, which receives the same intent extras this screen got. Playback starts in initView. A
 * Handler-posted runnable watches each paragraph's end time, stops the player there and starts the
 * next paragraph, until the last one ends.
 */
package com.miteren.koudai.chinesemodels.readtext;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.chinesemodels.readtext.adapter.ReadTextAdapter;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.List;

public class ReadTextActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    TextView tvPlay;
    RelativeLayout rlPlay;
    RecyclerView mRecyclerView;
    RelativeLayout rlRead;
    RelativeLayout barLayout;

    private MediaPlayManager mManager;
    private int type = 1;
    /**
     * The paragraph now playing. It changes on item clicks and when runnable reaches the end of a
     * slice.
     */
    private int currentPosition = 0;
    private List<ReadBean> mList;
    private ReadTextAdapter mAdapter;
    private String mAudio;
    private int mId;
    private String mTitle;
    private String is_whole;
    private MediaPlayer mMediaPlayer;//停听里面的媒体播放器


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_text;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mList = (List<ReadBean>) getIntent().getSerializableExtra("readBean");
        mAudio = getIntent().getStringExtra("audio");
        mTitle = getIntent().getStringExtra("title");
        is_whole = getIntent().getStringExtra("is_whole");
        mId = getIntent().getIntExtra("id", 0);
        titleBar.setMiddleTitle(mTitle);

        mManager = MediaPlayManager.getInstance(context);
        mMediaPlayer = mManager.getMediaPlayer();
        mAdapter = new ReadTextAdapter(context, mList, R.layout.item_read_text, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Starts playing from paragraph 0 as soon as the screen is built.
        play();
    }

    @Override
    public void initData() {

    }

    /**
     * rl_play toggles pause and resume and cancels or restarts polling with it, so a paused player
     * is not watched. rl_read stops the audio and the polls before opening ReadActivity, which
     * gets the same shared manager, and passes on all five extras.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.rl_play:
                if (mManager.isPlaying()) {
                    mManager.pause();
                    tvPlay.setText("播放");
                    mHandler.removeCallbacks(runnable);
                } else {
                    mManager.start();
                    tvPlay.setText("暂停");
                    mHandler.postDelayed(runnable, 0);
                }
                break;
            case R.id.rl_read:
                mManager.stopAudio();
                mHandler.removeCallbacksAndMessages(null);
                Intent intent = new Intent(context, ReadActivity.class);
                intent.putExtra("readBean", (Serializable) mList);
                intent.putExtra("audio", mAudio);
                intent.putExtra("id", mId);
                intent.putExtra("title", mTitle);
                intent.putExtra("is_whole", is_whole);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mManager.stopAudio();

        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the current slice and clears pending polls first, so the old runnable cannot move past
     * the paragraph just chosen.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        currentPosition = position;
        mManager.stopAudio();

        mHandler.removeCallbacksAndMessages(null);
        tvPlay.setText("暂停");
        play();

        mAdapter.setPlayPosition(position);
    }

    /**
     * Starts the slice at startMil. The seek in onPrepare uses MediaPlayer mode 2,
     * SEEK_CLOSEST_SYNC, and then starts polling.
     */
    private void play() {
        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);
        mManager.playMP3Url(mAudio, mList.get(currentPosition).getStartMil());
        mManager.setOnPrepareListener(new MediaPlayManager.OnPrepareListener() {
            @Override
            public void onPrepare() {
                mMediaPlayer.seekTo(mList.get(currentPosition).getStartMil(), 2);
                mHandler.postDelayed(runnable, 0);
            }
        });
    }

    /**
     * Once per second, compares the position in whole seconds with endMil / 1000. At the end of a
     * slice it stops the player and plays the next paragraph, so with three paragraphs playback
     * runs 0, 1, 2 and stops after 2. An endMil of zero or less never triggers the stop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer.isPlaying()) {
                int currentTime = mMediaPlayer.getCurrentPosition() / 1000;
                Logger.e("mMediaPlayer.getDuration()===" + mMediaPlayer.getDuration() + "mManager.mMediaPlayer.endmil===" + mList.get(currentPosition).getEndMil() / 1000 + "currentTime===" + currentTime);
                if (mList.get(currentPosition).getEndMil() > 0 && mList.get(currentPosition).getEndMil() / 1000 <= (currentTime)) {
                    mManager.stopAudio();
                    if (currentPosition < mList.size() - 1) {
                        currentPosition++;
                        play();
                    }
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };


    @Override
    public void onLeftClick() {
        finish();
    }
}

/*
 * Plays the audio of a text while highlighting and scrolling to the sentence being heard. The text
 * is fetched by id. bindData then splits each line into a bracketed time tag and a sentence,
 * builds the list and adapter, and prepares the shared WlMusic player, which starts once prepared.
 * The player's info callback posts time updates to mHandler, which drives the seek bar, the time
 * labels and the current sentence. Previous, next and the end of playback in sequential mode all
 * fetch another text through the same endpoint, and the reply runs back through onSuccess and
 * bindData. Tapping a sentence seeks to its start.
 */
package com.miteren.koudai.chinesemodels.listentext;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.Bean.TextContentBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.readtext.adapter.ReadTextAdapter;
import com.miteren.koudai.utils.Arith;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.lrcview.LrcUtils;
import com.yhao.floatwindow.FloatWindow;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.libenum.SampleRateEnum;
import com.ywl5320.libmusic.WlMusic;
import com.ywl5320.listener.OnCompleteListener;
import com.ywl5320.listener.OnInfoListener;
import com.ywl5320.listener.OnPreparedListener;
import com.ywl5320.util.WlTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class ListenTextActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_play_mode)
    RelativeLayout rlPlayMode;
    @BindView(R.id.rl_play_last)
    RelativeLayout rlPlayLast;
    @BindView(R.id.rl_play_status)
    RelativeLayout rlPlayStatus;
    @BindView(R.id.rl_play_next)
    RelativeLayout rlPlayNext;
    @BindView(R.id.ll_play_speed)
    LinearLayout llPlaySpeed;
    @BindView(R.id.iv_play_mode)
    ImageView ivPlayMode;
    @BindView(R.id.playSeek)
    PlayerSeekBar playSeek;
    @BindView(R.id.tv_currentTime)
    TextView tvCurrentTime;
    @BindView(R.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.tv_play_speed)
    TextView tvPlaySpeed;
    /**
     * Id of the text to request. bindData overwrites it with the loaded text's id, so previous and
     * next requests are relative to the text now shown.
     */
    private int mTid;
    private TextContentBean mTextContentBean;
    private int type = 1;
    private List<ReadBean> mList = new ArrayList<>();
    private ReadTextAdapter mAdapter;
    /**
     * Current speed factor, cycled by the speed button and shown in tvPlaySpeed.
     */
    private double playSpeed = 1;
    /**
     * Seek target computed by the seek bar listener as a share of getDuration, and applied when a
     * touch starts and ends.
     */
    private int position = 0;

    /**
     * Toggled by changePlayMode. onComplete reads it to either loop the current text or fetch the
     * next one.
     */
    private int playMode = 1;//1单篇循环 2顺序播放
    /**
     * Index in mList of the highlighted sentence. mHandler advances it, item taps set it, and
     * bindData and a loop-mode completion reset it to 0.
     */
    private int currentPosition = 0;
    private String mAudio;

    private WlMusic wlMusic;
    /**
     * Runs on the main thread. The player callbacks reach the views only through this handler or
     * through runOnUiThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                TimeBean timeBean = (TimeBean) msg.obj;
                // Progress is a percentage computed with integer math: 30 of 120 seconds gives
                // 3000 / 120 = 25.
                playSeek.setProgress(timeBean.getCurrSecs() * 100 / timeBean.getTotalSecs());
                tvCurrentTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));
                tvTotalTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));

                // Moves ahead at most one sentence per update, once the current second passes the
                // sentence's end converted from milliseconds to whole seconds. For example, an end
                // of 12500 becomes 12, so the move happens at second 13. The size check keeps the
                // last sentence from advancing.
                if (mList.get(currentPosition).getEndMil() / 1000 < timeBean.getCurrSecs()) {//进入下一段
                    if (currentPosition < mList.size() - 1) {
                        currentPosition++;
                        mAdapter.setPlayPosition(currentPosition);
                        mRecyclerView.smoothScrollToPosition(currentPosition);
                    }
                }
            }
        }
    };
    /**
     * Tracks whether playback is running or paused, for the play/pause button. It is kept
     * separately from wlMusic.isPlaying().
     */
    private boolean isPlaying = false;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_listen_text;
    }

    @Override
    public void initView() {
        // The id is -1 when the intent carries no tid, and that value is still sent in the first
        // request.
        mTid = getIntent().getIntExtra("tid", -1);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(ListenTextActivity.this);

        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, a duration of 200 at progress 30 gives 60, in the units that
                // getDuration returns.
                position = wlMusic.getDuration() * progress / 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeks once when dragging begins and again with different flags when it ends,
                // both times to the last value from onProgressChanged.
                wlMusic.seek(position, false, false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                wlMusic.seek(position, true, true);
            }
        });

        // The player is a shared instance, so audio still running from elsewhere is stopped, and
        // its floating window destroyed, before this screen configures it.
        wlMusic = WlMusic.getInstance();
        if (wlMusic.isPlaying()) {
            wlMusic.stop();
            FloatWindow.destroy();
        }
        wlMusic.setCallBackPcmData(true);
        wlMusic.setShowPCMDB(true);
        wlMusic.setPlayCircle(true);

        // These settings persist on the shared instance. The speed is reset to 1 to match the
        // starting value of the playSpeed field.
        wlMusic.setVolume(65);
        wlMusic.setPlaySpeed(1f);
        wlMusic.setPlayPitch(1.0f);
        wlMusic.setConvertSampleRate(SampleRateEnum.RATE_44100);
        // Wraps each time update in a message with what == 1 for mHandler.
        wlMusic.setOnInfoListener(new OnInfoListener() {
            @Override
            public void onInfo(TimeBean timeBean) {
                Message message = Message.obtain();
                message.obj = timeBean;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
        wlMusic.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete() {
                // In loop mode the player has been told to loop with setPlayCircle(true), so only
                // the highlight returns to the first sentence. In sequential mode the next text is
                // requested and replaces this one through bindData.
                if (playMode == 1) {//单篇循环
                    ListenTextActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            currentPosition = 0;
                            mAdapter.setPlayPosition(currentPosition);
                            mRecyclerView.smoothScrollToPosition(currentPosition);
                        }
                    });
                } else {
                    getPlayNextData();
                }
            }
        });
    }

    @Override
    public void initData() {
        getTextContent();
    }

    /**
     * Must run only after mTextContentBean is set. It stops any running audio, rebuilds the
     * sentence list with a fresh adapter, then prepares the audio and starts it in onPrepared.
     */
    private void bindData() {
        if (wlMusic.isPlaying()) {
            wlMusic.stop();
        }
        currentPosition = 0;
        titleBar.setMiddleTitle(mTextContentBean.getTitle());
        mAudio = mTextContentBean.getAudio();
        mTid = mTextContentBean.getId();
        List<String> content = mTextContentBean.getContent();
        mList.clear();
        for (int i = 0; i < content.size(); i++) {
            ReadBean readBean = new ReadBean();
            String s = content.get(i);
            // Each line is split at ']'. The part before it, plus ']', is the time tag passed to
            // LrcUtils.parseTime, and the part after it is the sentence. Lines with nothing after
            // the first ']' are skipped, and any text after a second ']' is not kept.
            String[] words = s.split("]");
            if (words.length > 1) {
                readBean.setContent(words[1]);
                long duration = LrcUtils.parseTime(words[0] + "]");
                readBean.setPlayTime(words[0] + "]");

                readBean.setStartMil(duration);
                // A sentence ends where the next line's tag starts, so the last line gets no end
                // time set here.
                if (i + 1 < content.size()) {
                    String s1 = content.get(i + 1);
                    String[] strings = s1.split("]");
                    long endDuration = LrcUtils.parseTime(strings[0] + "]");
                    readBean.setEndMil(endDuration);
                }
                mList.add(readBean);
            }
        }

        mAdapter = new ReadTextAdapter(context, mList, R.layout.item_read_text, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);

        wlMusic.setSource(ShortKeyUtil.getMp3Url(mAudio));
        wlMusic.prePared();

        wlMusic.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                isPlaying = true;
                wlMusic.start();
                // The icon change is posted to the UI thread, unlike the start call itself.
                ListenTextActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivPlayStatus.setImageResource(R.mipmap.chinese_listening_stop);
                    }
                });
            }
        });
    }

    @Override
    public void onLeftClick() {
        // Stopping the player and clearing pending handler messages before finishing keeps queued
        // time updates from touching this screen's views afterwards.
        wlMusic.stop();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same teardown as the title bar's left button and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            wlMusic.stop();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The loading dialog is dismissed for every response to this callback.
        loadingDialog.dismiss();
        switch (httpUrl) {
            // The initial, previous and next requests all hit this endpoint, so each successful
            // reply replaces the current text through bindData. A failed reply only hands the body
            // to BaseUtil.loadMsg.
            case "http://api.app.example:81/chinese/get_chinese_text/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取课文内容" + decrypt);
                    mTextContentBean = GsonUtil.GsonToBean(decrypt, TextContentBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View v, int position) {
        currentPosition = position;
        play();
    }

    private void play() {
        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);
        // If audio is running, only a seek is needed. Otherwise the source is prepared again and
        // the seek follows start in onPrepared. Start times are milliseconds divided down to whole
        // seconds, so 12500 seeks to 12.
        if (wlMusic.isPlaying()) {
            wlMusic.seek((int) mList.get(currentPosition).getStartMil() / 1000, true, true);
        } else {
            wlMusic.setSource(ShortKeyUtil.getMp3Url(mAudio));
            wlMusic.prePared();
            wlMusic.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    isPlaying = true;
                    ListenTextActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivPlayStatus.setImageResource(R.mipmap.chinese_listening_stop);
                        }
                    });
                    wlMusic.start();
                    wlMusic.seek((int) mList.get(currentPosition).getStartMil() / 1000, true, true);
                }
            });
        }
    }

    /**
     * Shows the loading dialog and requests the text for mTid. The reply arrives in onSuccess.
     */
    public void getTextContent() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mTid + "");
        map.put("code", "3004");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/get_chinese_text/", map, this);
    }

    /**
     * Requests the text before the current one by setting next to -1. No loading dialog is shown
     * for this request.
     */
    private void getPlayLastData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mTid + "");
        map.put("next", "-1");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/get_chinese_text/", map, this);
    }

    /**
     * The same request with next set to 1. The next button uses it, and so does completion in
     * sequential mode.
     */
    private void getPlayNextData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mTid + "");
        map.put("next", "1");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/get_chinese_text/", map, this);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_play_mode:
                changePlayMode();
                break;
            case R.id.rl_play_last:
                getPlayLastData();
                break;
            case R.id.rl_play_status:
                // Pause and resume act only while the player reports that it is playing. The
                // isPlaying field chooses which one runs and is flipped afterwards.
                if (wlMusic.isPlaying()) {
                    if (isPlaying) {
                        wlMusic.pause();
                        ivPlayStatus.setImageResource(R.mipmap.chinese_listening_play);
                    } else {
                        wlMusic.resume();
                        ivPlayStatus.setImageResource(R.mipmap.chinese_listening_stop);
                    }
                    isPlaying = !isPlaying;
                }
                break;
            case R.id.rl_play_next:
                getPlayNextData();
                break;
            case R.id.ll_play_speed:
                // Steps the speed by 0.2 and wraps to 0.6 when it reaches exactly 1.8, so from 1
                // the presses give 1.2, 1.4, 1.6, 0.6, 0.8 and 1.0. The value passes through a
                // string to become a float for the player and a label for the view.
                playSpeed = Arith.add(playSpeed, 0.2);
                if (playSpeed == 1.8) {
                    playSpeed = 0.6;
                }
                wlMusic.setPlaySpeed(Float.parseFloat(playSpeed + ""));
                tvPlaySpeed.setText(playSpeed + "");
                break;
        }
    }

    private void changePlayMode() {
        // Flips playMode between 1 and 2 and tells the player whether to loop, so the icon, the
        // toast and the behaviour of onComplete all follow playMode.
        playMode = playMode == 1 ? 2 : 1;
        ivPlayMode.setImageResource(playMode == 1 ? R.mipmap.chinese_listening_lope : R.mipmap.chinese_listening_ordercycle);
        if (playMode == 1) {
            wlMusic.setPlayCircle(true);
            Toast.makeText(context, "单篇循环", Toast.LENGTH_SHORT).show();
        } else {
            wlMusic.setPlayCircle(false);
            Toast.makeText(context, "顺序播放", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The same teardown as leaving the screen, covering exits that do not go through the back
        // key or the title bar.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        wlMusic.stop();
        super.onDestroy();
    }
}

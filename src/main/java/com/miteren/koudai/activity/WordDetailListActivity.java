/*
 * Shows a swipeable pager of word-detail pages built from the word list held by WordPlayManger. It
 * plays each word's reference audio from a URL whenever a page is selected, and it lets the user
 * record an attempt that the iFlytek SpeechEvaluator scores. The evaluator saves the user's audio
 * as a wav under /sgs/msc/ on external storage, and getIsSoundFile treats that file's existence as
 * the sign that the word has been recorded, which enables replay and shows the stored score.
 * Scores and per-phone counters are kept in SharedPreferences, keyed by word id or phone.
 * currentItem is the shared index that every click, page change and evaluator callback reads.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.WordDetailListpagerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.fragment.WordDetailFragment;
import com.miteren.koudai.manager.WordPlayManger;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.entity.Phone;
import com.miteren.koudai.utils.result.entity.Syll;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.BottomDialog;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity registers itself for title-bar clicks, pager page changes and MediaPlayer
 * completion, so these callbacks all read and write the same fields.
 */
public class WordDetailListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, ViewPager.OnPageChangeListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.v_viewpager)
    ViewPager vViewpager;
    @BindView(R.id.img_last_pager)
    ImageView imgLastPager;
    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.img_play_record_sound)
    ImageView imgPlayRecordSound;
    @BindView(R.id.img_pause)
    ImageView imgPause;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.img_next_pager)
    ImageView imgNextPager;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_voicLine)
    TextView tvVoicLine;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    /**
     * Set true only just before the user's own recording is played; playMP3 checks it to decide
     * whether to attach the completion listener that restores the replay icon.
     */
    boolean is_record;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Index into both wordlistDetailBeans and mFragments; onPageSelected and the arrow buttons
     * keep it equal to the pager's current page.
     */
    private int currentItem = 0;
    /**
     * Loop condition for the volume-polling thread started in startRecord; onPause, onDestroy and
     * stopRecord clear it so the thread exits after its current 100 ms sleep.
     */
    private boolean isAlive = true;
    private boolean isRecord = false;
    /**
     * Repeat-play toggle driven by img_pause; while it is true the pause button shows sds_24_play,
     * and recording, the original-sound button, the settings dialog and the score panel all reset
     * it to false.
     */
    private boolean isPlay = false;
    private WordDetailListpagerAdapter mAdapter;
    private MediaPlayer mediaPlayer;
    private MediaRecorder mMediaRecorder;
    private String fileName;
    private ComfirmDialog comfirmDialog;
    /**
     * Created on the main thread by the field initializer, so handleMessage runs on the UI thread;
     * what 111 drives the voice-line level and what 999 shows a playback-failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    int Volume = msg.getData().getInt("Volume");
                    voicLine.setVolume(Volume * 20);
                    break;
                case 999:
                    ToastUtil.showTextToast("播放失败");
                    break;
            }
        }
    };

    /**
     * Streams the word's reference audio, resolving sound_path into a full URL with
     * ShortKeyUtil.getMp3Url.
     */
    private void playUrlMP3(String sound_path) {
        try {        //重置多媒体
            // Releases any current player first, so only the newest clip plays and the old native
            // player is not left alive.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            String url = ShortKeyUtil.getMp3Url(sound_path);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns before the stream is ready, so start() is deferred to the
            // prepared callback rather than being called here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });

        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            mHandler.sendEmptyMessage(999);
        }
    }

    /**
     * Stops and releases the player, then nulls the field so later calls here and in onPause skip
     * it; it does nothing when no player exists.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private AnimationDrawable manimationdrawable;
    private int number = 1;
    /**
     * Fallback repeat count and interval, matching the SharedPreferences defaults (1 and 3) that
     * img_pause reads back.
     */
    private int play_number = 1;
    private int play_time = 3;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_detail_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // The cast requires img_original_sound's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        // One evaluator is created per activity and reused for every recording; goKeda sets its
        // parameters again before each session.
        mIse = SpeechEvaluator.createEvaluator(this, null);
    }

    private List<WordUnitBean.ListBean> wordlistDetailBeans;
    private boolean delete;

    @Override
    public void initData() {
        // With an empty list the method returns before any fragment, adapter or playback is set
        // up, so the pager stays blank.
        wordlistDetailBeans = WordPlayManger.getInstance().getWordlistDetailBeans2();
        if (wordlistDetailBeans.size() == 0) {
            return;
        }
        // The page to open first comes from the caller and defaults to 0.
        int position = getIntent().getIntExtra("position", 0);
        currentItem = position;
        delete = getIntent().getBooleanExtra("delete", false);
        // When the caller passes delete=true, every bean in the list is flagged with
        // setIs_strange(true) before the fragments are built from it.
        if (delete) {
            for (int i = 0; i < wordlistDetailBeans.size(); i++) {
                wordlistDetailBeans.get(i).setIs_strange(true);
            }
        }
        String s = GsonUtil.GsonString(wordlistDetailBeans);
        LogUtil.getInstense().e("生词详情列表：" + s);
        // The right title is a 1-based counter, e.g. position 2 in a list of 10 shows "3/10".
        titleBar.setRightTitle((position + 1) + "/" + wordlistDetailBeans.size());
        initLoading();
        bindData(wordlistDetailBeans, position);
    }

    /**
     * Current word's score, either read from SharedPreferences or computed in onResult; the
     * confirm-overwrite check and saveSyllSkill's increment-or-decrement choice both read it.
     */
    private int aWordPoint;

    /**
     * Builds one WordDetailFragment per bean in list order, so fragment index i always matches
     * bean index i.
     */
    private void bindData(List<WordUnitBean.ListBean> wordlistDetailBeans, int position) {
        for (int i = 0; i < wordlistDetailBeans.size(); i++) {
            mFragments.add(WordDetailFragment.getInstance(wordlistDetailBeans.get(i)));
        }
        mAdapter = new WordDetailListpagerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(mAdapter);
        // The page is selected before this activity is added as a listener, so onPageSelected does
        // not fire for the initial page; that is why playback and the recording check are started
        // explicitly below.
        vViewpager.setCurrentItem(position);
        loadingDialog.dismiss();
        vViewpager.addOnPageChangeListener(this);
        // The offscreen limit is set to the whole list size, so every page's fragment is kept
        // alive instead of being recreated while swiping.
        vViewpager.setOffscreenPageLimit(mFragments.size());
        playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
        getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
    }

    private String filePath;

    /**
     * Refreshes the replay button and score panel for a word based on whether the evaluator's wav
     * for it exists; the path must match the one set in setParams.
     */
    private void getIsSoundFile(String word) {
        fileName = "word_" + word + "ise.wav";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
        final File file = new File(filePath);
        if (!file.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.play3);
            rlScore.setVisibility(View.GONE);
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.play1);
            rlScore.setVisibility(View.VISIBLE);
            // The key is "WordPint" plus the word id; a word that has never been scored shows 0.
            aWordPoint = SharedPreferencesUtil.getInt(context, "WordPint" + wordlistDetailBeans.get(currentItem).getId(), 0);
            tvScore.setText(aWordPoint + "分");
            // Three colour bands: 80 and above, 60 to 79, and below 60; e.g. a stored 75 fails the
            // first test and takes the wordread_score2 style.
            if (aWordPoint >= 80) {
                tvScore.setBackgroundColor(Color.parseColor("#154ED05B"));
                tvScore.setTextColor(Color.parseColor("#4ED05B"));
                ivScore.setImageResource(R.mipmap.wordread_score3);

            } else if (aWordPoint >= 60 && aWordPoint < 80) {
                tvScore.setBackgroundColor(Color.parseColor("#1550A6FF"));
                tvScore.setTextColor(Color.parseColor("#50A6FF"));
                ivScore.setImageResource(R.mipmap.wordread_score2);
            } else {
                tvScore.setBackgroundColor(Color.parseColor("#15FF5656"));
                tvScore.setTextColor(Color.parseColor("#FF5656"));
                ivScore.setImageResource(R.mipmap.wordread_score1);
            }
        }
    }

    /**
     * Same existence check as getIsSoundFile but leaves the score text and colours untouched,
     * because onResult has already set them.
     */
    private void getIsSoundFile2(String word) {
        fileName = "word_" + word + "ise.wav";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
        final File file = new File(filePath);
        if (!file.exists()) {
            imgPlayRecordSound.setImageResource(R.mipmap.play3);
            rlScore.setVisibility(View.GONE);
        } else {
            imgPlayRecordSound.setImageResource(R.mipmap.play1);
            rlScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All bottom-bar and score-panel taps arrive here, dispatched by view id.
     */
    @OnClick({R.id.img_last_pager, R.id.img_next_pager, R.id.img_original_sound, R.id.img_pause, R.id.img_play_record_sound, R.id.img_record_sound, R.id.voicLine, R.id.rl_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_last_pager:
                // Stops at the first page; without this guard currentItem would go to -1 and the
                // list lookup would throw.
                if (currentItem == 0) {
                    return;
                }
                currentItem--;
                // The pager listener is registered by now, so this also fires onPageSelected,
                // which updates the title and restarts playback; the getIsSoundFile call below
                // repeats what onPageSelected already did.
                vViewpager.setCurrentItem(currentItem);
                getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
                break;
            case R.id.img_next_pager:
                // Stops at the last index, size - 1, for the same reason as the previous-page
                // guard.
                if (currentItem == wordlistDetailBeans.size() - 1) {
                    return;
                }
                currentItem++;
                vViewpager.setCurrentItem(currentItem);
                getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
                break;
            case R.id.img_original_sound:
                is_record = false;
                isPlay = false;
                imgPause.setImageResource(R.mipmap.sds_24_pause);
                // Stopping before starting restarts the speaker animation from its first frame.
                stopVoiceAnim();
                playVoiceAnim();
                playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
                break;
            case R.id.img_pause:
                // Reloads the repeat settings saved by onRightClick's dialog, using the same
                // defaults 1 and 3.
                play_number = SharedPreferencesUtil.getInt(context, "eventBusBeanone", 1);
                play_time = SharedPreferencesUtil.getInt(context, "eventBusBeantwo", 3);
                // Each tap flips the toggle; turning it on plays the clip once, turning it off
                // only changes the icon.
                isPlay = !isPlay;
                if (isPlay) {
                    imgPause.setImageResource(R.mipmap.sds_24_play);
                    playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
                } else {
                    imgPause.setImageResource(R.mipmap.sds_24_pause);
                }
                break;
            case R.id.img_play_record_sound:
                // Recomputes the wav path for the current word, since fileName and filePath may
                // still hold another word's values.
                fileName = "word_" + wordlistDetailBeans.get(currentItem).getWord() + "ise.wav";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    // play2 marks the replay as in progress; onCompletion switches it back to
                    // play1 when the clip ends.
                    imgPlayRecordSound.setImageResource(R.mipmap.play2);
                    is_record = true;
                    playMP3(file);
                }
                break;
            case R.id.img_record_sound:
                // Stops playback; goKeda disables navigation, pause and score taps while
                // evaluating, and the voicLine tap re-enables them.
                stopPlay();
                if (isPlay) {
                    imgPause.setImageResource(R.mipmap.sds_24_pause);
                }
                // The score is read again here rather than taken from the field, so the overwrite
                // warning reflects what is stored for this word.
                aWordPoint = SharedPreferencesUtil.getInt(context, "WordPint" + wordlistDetailBeans.get(currentItem).getId(), 0);
                if (aWordPoint >= 80) {
                    // The confirm dialog is created once and reused; the click listener is
                    // reassigned on every tap, so it always evaluates whatever word is current at
                    // that moment.
                    if (comfirmDialog == null) {
                        comfirmDialog = new ComfirmDialog(context, "重新配音？\n \n你已获得80分以上的高分，重新配音高分会被覆盖");
                    }
                    comfirmDialog.show();
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goKeda();
                            comfirmDialog.dismiss();
                        }
                    });
                } else {
                    goKeda();
                }
                break;
            // Tapping the voice line ends a recording session: it restores the controls, stops any
            // active evaluation and refreshes the replay state from the wav file.
            case R.id.voicLine:
                rlScore.setClickable(true);
                imgNextPager.setClickable(true);
                imgPause.setClickable(true);
                imgLastPager.setClickable(true);
                voicLine.setVisibility(View.GONE);
                tvVoicLine.setVisibility(View.GONE);
                llControl.setVisibility(View.VISIBLE);
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
                break;
            case R.id.rl_score:
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                // mHandler is only nulled in onDestroy, so during normal use this branch always
                // runs and turns repeat mode off before leaving.
                if (mHandler != null) {
                    isPlay = false;
                    imgPause.setImageResource(R.mipmap.sds_24_pause);
                }
                // Passes the current word's id, text, Chinese meaning and sound path to
                // SyllDetailActivity under these exact extra keys.
                Intent intent = new Intent(context, SyllDetailActivity.class);
                intent.putExtra("word_id", wordlistDetailBeans.get(currentItem).getId());
                intent.putExtra("word", wordlistDetailBeans.get(currentItem).getWord());
                intent.putExtra("word_cn", wordlistDetailBeans.get(currentItem).getChinese());
                intent.putExtra("path", wordlistDetailBeans.get(currentItem).getSound_path());
                startActivity(intent);
                break;
        }
    }

    private void initEventBus() {

        // A sticky post is kept by EventBus, so a subscriber that registers later still receives
        // the last index.
        EventBus.getDefault().postSticky(EventBusBean.getInstance(currentItem));
    }

    @Override
    public void onLeftClick() {
        // finish() only schedules the activity's teardown, so the MyEvent(48) post still runs
        // after it.
        finish();
        EventBus.getDefault().post(new MyEvent(48));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so finishing and posting MyEvent(48) replace
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            EventBus.getDefault().post(new MyEvent(48));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRightClick() {
        // A new BottomDialog is built on every tap; its callback saves the two chosen values under
        // eventBusBeanone and eventBusBeantwo and switches repeat mode off.
        final BottomDialog bottomDialog = new BottomDialog(this, R.style.BottomDialog);
        bottomDialog.show();
        bottomDialog.setOncallback(new BottomDialog.onCallbackListener() {
            @Override
            public void onDialogCallback(int one, int two) {
                LogUtil.getInstense().e("one:" + one + "two:" + two);
                imgPause.setImageResource(R.mipmap.sds_24_pause);
                isPlay = false;
                SharedPreferencesUtil.putInt(context, "eventBusBeanone", one);
                SharedPreferencesUtil.putInt(context, "eventBusBeantwo", two);
                play_number = one;
                play_time = two;
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost, and each time it calls
        // start on the speaker animation.
        playVoiceAnim();
    }

    /**
     * 动画启动播放
     */
    public void playVoiceAnim() {
        manimationdrawable.start();
    }

    /**
     * 动画停止
     */
    public void stopVoiceAnim() {
        manimationdrawable.stop();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager's index becomes the shared index, so the title, the recording check and
        // playback all follow the swiped-to word.
        currentItem = position;
        titleBar.setRightTitle((position + 1) + "/" + wordlistDetailBeans.size());
        getIsSoundFile(wordlistDetailBeans.get(currentItem).getWord());
        stopVoiceAnim();
        playVoiceAnim();
        // Stops a clip that is still playing; playUrlMP3 then releases this player and creates a
        // fresh one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        playUrlMP3(wordlistDetailBeans.get(currentItem).getSound_path());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        stopVoiceAnim();
        if (mHandler != null) {
            // A null token removes every pending message and callback, so no volume updates or
            // toasts arrive while the activity is paused.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Stops an active evaluation so the recognizer does not keep delivering results while the
        // activity is in the background.
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        isAlive = false;
        if (mediaPlayer != null) {
            // The player is released but not stopped first, and the field is nulled so stopPlay
            // and onPageSelected skip it afterwards.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIse != null) {
            mIse.destroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // The handler is nulled only here, after its queue has been cleared.
            mHandler = null;
        }
        isAlive = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Plays a local file (the user's evaluator wav) through its file descriptor, starting it once
     * asynchronous preparation completes.
     */
    private void playMP3(File tempMp3) {
        try {        //重置多媒体
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // The completion listener is attached only for the user's recording, so only that
            // playback restores the replay icon.
            if (is_record) {
                mediaPlayer.setOnCompletionListener(this);
            }
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }


    /**
     * 开始录音
     */
    public void startRecord(final String word) {
        // Sets the polling flag before the thread below starts, because the thread exits as soon
        // as it sees false.
        isAlive = true;
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: audio source, output format, encoder, output
            // file, then prepare and start; a different order throws IllegalStateException, which
            // is caught below.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder
                    .setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder
                    .setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = "wordlist_" + word + ".m4a";
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // Output goes to /sgs/record/wordlist_<word>.m4a, which is separate from the
            // evaluator's wav under /sgs/msc/.
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Posts what 111 to the handler about every 100 ms (roughly ten updates a second)
            // until isAlive turns false.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isAlive) {
                        mHandler.sendEmptyMessage(111);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        try {
            // Clearing the flag and dropping queued 111 messages stops voice-line updates before
            // the recorder is torn down.
            isAlive = false;
            mHandler.removeMessages(111);
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

    }

    /**
     * mIse is shared by goKeda, voicLine, rl_score and onPause; mResult holds the last parsed
     * result that saveSyllSkill walks.
     */
    private SpeechEvaluator mIse;
    private Result mResult;
    // 最后的评测结果
    private String mLastResult;
    /**
     * Sub-scores are stored after being scaled by 20 and rounded, the same way as the total score.
     */
    private int mIntegrityScore;
    private int mFluencyScore;
    private int mAccuracyScore;

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restores the replay icon from play2 to play1 when the user's recording finishes.
        imgPlayRecordSound.setImageResource(R.mipmap.play1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again after super.onCreate; initView also calls ButterKnife.bind.
        ButterKnife.bind(this);
    }

    /**
     * Swaps the control bar for the voice line and starts evaluating the current word; the result
     * callback saves the scores and refreshes the score panel.
     */
    private void goKeda() {
        imgNextPager.setClickable(false);
        imgPause.setClickable(false);
        imgLastPager.setClickable(false);
        rlScore.setClickable(false);
        final WordUnitBean.ListBean evaluatedWord = wordlistDetailBeans.get(currentItem);
        voicLine.setVisibility(View.VISIBLE);
        tvVoicLine.setVisibility(View.VISIBLE);
        llControl.setVisibility(View.GONE);
        setParams(wordlistDetailBeans.get(currentItem).getWord());
        // The word itself is the reference text the user is scored against.
        mIse.startEvaluating(wordlistDetailBeans.get(currentItem).getWord(), null, new EvaluatorListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {

            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
                // Only the final result is processed; intermediate callbacks are ignored.
                if (isLast) {
                    // The raw result string is kept under "WordPint" + id + "result", apart from
                    // the numeric score key.
                    SharedPreferencesUtil.putString(context, "WordPint" + evaluatedWord.getId() + "result", evaluatorResult.getResultString());
                    String resultString = evaluatorResult.getResultString();
                    mLastResult = "" + resultString;
                    if (!TextUtils.isEmpty(mLastResult)) {
                        XmlResultParser resultParser = new XmlResultParser();
                        mResult = resultParser.parse(mLastResult);
                        Logger.t("科大讯飞结果解析").e(mResult.toString());
                        // A rejected attempt scores 0 and skips saveSyllSkill; only the text
                        // changes, so the panel keeps its previous colour band.
                        if (mResult.is_rejected) {
                            aWordPoint = 0;
                            tvScore.setText(aWordPoint + "分");
                        } else {
                            // The parsed total is multiplied by 20 and rounded, e.g. 4.3 becomes
                            // 86 and selects the top band, while 3.1 becomes 62 and selects the
                            // middle band.
                            aWordPoint = Math.round(mResult.total_score * 20);
                            saveSyllSkill();
                            tvScore.setText(aWordPoint + "分");
                            if (aWordPoint >= 80) {
                                tvScore.setBackgroundColor(Color.parseColor("#154ED05B"));
                                tvScore.setTextColor(Color.parseColor("#4ED05B"));
                                ivScore.setImageResource(R.mipmap.wordread_score3);
                            } else if (aWordPoint >= 60 && aWordPoint < 80) {
                                tvScore.setBackgroundColor(Color.parseColor("#1550A6FF"));
                                tvScore.setTextColor(Color.parseColor("#50A6FF"));
                                ivScore.setImageResource(R.mipmap.wordread_score2);
                            } else {
                                tvScore.setBackgroundColor(Color.parseColor("#15FF5656"));
                                tvScore.setTextColor(Color.parseColor("#FF5656"));
                                ivScore.setImageResource(R.mipmap.wordread_score1);
                            }
                        }
                        // Integrity, fluency and accuracy use the same scaling, e.g. 3.55 × 20 =
                        // 71.
                        mIntegrityScore = Math.round(mResult.integrity_score * 20);
                        mFluencyScore = Math.round(mResult.fluency_score * 20);
                        mAccuracyScore = Math.round(mResult.accuracy_score * 20);
                        rlScore.setVisibility(View.VISIBLE);
                        // Checks the evaluator's wav again so the replay button switches to play1
                        // if the file now exists.
                        getIsSoundFile2(wordlistDetailBeans.get(currentItem).getWord());
                        // The score is persisted under the same "WordPint" + id key that
                        // getIsSoundFile and the record button read back.
                        SharedPreferencesUtil.putInt(context, "WordPint" + evaluatedWord.getId(), aWordPoint);
                        SharedPreferencesUtil.putInt(context, "integrity" + evaluatedWord.getId(), mIntegrityScore);
                        SharedPreferencesUtil.putInt(context, "fluency" + evaluatedWord.getId(), mFluencyScore);
                        SharedPreferencesUtil.putInt(context, "accuracy" + evaluatedWord.getId(), mAccuracyScore);
                        // MyEvent(33) is posted only after all four scores have been written.
                        EventBus.getDefault().post(new MyEvent(33));

                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }


    /**
     * 按评测得分累计保存各音素的掌握情况
     */
    private void saveSyllSkill() {
        // 先取出单词的全部音节
        ArrayList<Syll> mDatas = new ArrayList<>();
        // Collects every syllable from every word in every sentence of mResult, skipping words
        // whose syll list is null or empty.
        for (int i = 0; i < mResult.sentences.size(); i++) {
            for (int j = 0; j < mResult.sentences.get(i).words.size(); j++) {
                if (mResult.sentences.get(i).words.get(j).sylls != null && mResult.sentences.get(i).words.get(j).sylls.size() > 0) {
                    mDatas.addAll(mResult.sentences.get(i).words.get(j).sylls);
                }
            }
        }
        // sentences ArrayList [Sent]
        //          words ArrayList [Word]
        //                    sylls ArrayList [Syll]
        for (int i = 0; i < mDatas.size(); i++) {
            // Each phone adjusts one counter in SharedPreferences, so a phone that occurs twice in
            // the word is counted twice.
            for (int j = 0; j < mDatas.get(i).phones.size(); j++) {
                // The phone's content is translated through Phone.phone_map; when there is no
                // mapping, string concatenation turns the null into the key "WordPhonenull".
                String phone = Phone.phone_map.get(mDatas.get(i).phones.get(j).content);
                int anInt = SharedPreferencesUtil.getInt(context, "WordPhone" + phone, 0);
                // The counter goes up when aWordPoint is 80 or more and down otherwise, with no
                // lower bound, e.g. 2 becomes 3, or 0 becomes -1.
                if (aWordPoint >= 80) {
                    anInt++;
                } else {
                    anInt--;
                }
                SharedPreferencesUtil.putInt(context, "WordPhone" + phone, anInt);
            }
        }
    }

    private void setParams(String word) {
        // 设置评测语言
        mIse.setParameter("language", "en_us");
        // 设置需要评测的类型
        mIse.setParameter("category", "read_sentence");
        // The reference text is the word passed to startEvaluating, so it is declared as UTF-8.
        mIse.setParameter("text_encoding", "utf-8");
        // 设置前端点静音超时时间
        mIse.setParameter("vad_bos", "5000");
        // 设置后端点静音超时时间
        mIse.setParameter("vad_eos", "1800");
        // Passed to the evaluator as given, alongside the two endpoint silence timeouts above.
        mIse.setParameter("speech_timeout", "-1");
        // 设置结果等级
        mIse.setParameter("result_level", "complete");
        // The audio encoding and plev values are passed through unchanged on every session.
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        // 设置音频保存格式和路径
        mIse.setParameter("audio_format", "wav");
        // This path must match the one built in getIsSoundFile and img_play_record_sound, because
        // the evaluator's saved wav is what marks a word as recorded and what the replay button
        // plays.
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/word_" + word + "ise.wav");
    }
}

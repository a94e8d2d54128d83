/*
 * Plays a playlist of audio items, each with timed lyric lines, and lets the user record their own
 * voice for the current item. The list arrives as intent extras in onResume, which calls
 * getExpandInfo; the detail response comes back through onSuccess, and bindData then parses the
 * lyrics and prepares the player. Player callbacks reach the UI as Handler messages: 3 starts
 * playback once the audio is prepared, and 1 updates the seek bar, the times, studySecond and the
 * highlighted line. When an item finishes, its study time is posted and the next item is chosen by
 * playMode. Leaving while audio plays either sends the task to the back and shows a floating mini
 * player, when overlay permission is granted, or posts study time, stops and finishes.
 */
package com.miteren.koudai.expandmodel;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.readtext.adapter.ReadTextAdapter;
import com.miteren.koudai.englishmodels.enlistentext.EnListenTextPlayingActivity;
import com.miteren.koudai.expandmodel.adapter.ExpandPlayMenuAdapter;
import com.miteren.koudai.utils.AnimUtil;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PermissionUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.lrcview.LrcUtils;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.ViewStateListener;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.libenum.SampleRateEnum;
import com.ywl5320.libmusic.WlMusic;
import com.ywl5320.listener.OnCompleteListener;
import com.ywl5320.listener.OnInfoListener;
import com.ywl5320.listener.OnPreparedListener;
import com.ywl5320.util.WlTimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives title-bar clicks, side-menu item clicks and network responses; onSuccess tells
 * responses apart by the request URL it is given.
 */
public class ExpandPlayingTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.rd_img)
    RoundImageView rdImg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.playing_mode)
    ImageView playingMode;
    @BindView(R.id.playing_open)
    ImageView playingOpen;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.playSeek)
    PlayerSeekBar playSeek;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.playing_pre)
    ImageView playingPre;
    @BindView(R.id.iv_playing)
    ImageView ivPlaying;
    @BindView(R.id.playing_next)
    ImageView playingNext;
    @BindView(R.id.playing_record)
    ImageView playingRecord;
    @BindView(R.id.bottom_control)
    LinearLayout bottomControl;
    @BindView(R.id.iv_playing_two)
    ImageView ivPlayingTwo;
    @BindView(R.id.playing_delete_record)
    ImageView playingDeleteRecord;
    @BindView(R.id.playing_play_record)
    ImageView playingPlayRecord;
    @BindView(R.id.playing_close)
    ImageView playingClose;
    @BindView(R.id.bottom_control_two)
    LinearLayout bottomControlTwo;
    @BindView(R.id.ll_play_group)
    LinearLayout llPlayGroup;
    @BindView(R.id.re_voicLine)
    RelativeLayout reVoicLine;
    @BindView(R.id.rootDrawerLayout)
    DrawerLayout rootDrawerLayout;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;

    /**
     * Flipped by onRightClick to decide whether the right drawer is opened or closed.
     */
    private boolean isOpen;

    /**
     * 封装类
     */
    private WlMusic wlMusic;

    /**
     * Index into mDatas of the current item; next, previous and auto-advance wrap it around both
     * ends of the list.
     */
    private int position;
    /**
     * Detail of the current item parsed from the info response; replaced on every successful
     * fetch, and bindData reads it.
     */
    private AVBean mAVBean;
    private ReadTextAdapter mAdapter;

    /**
     * 录音
     */
    private MediaRecorder mMediaRecorder;
    private String fileName;
    private String filePath;
    /**
     * Separate player for the user's own recording, so it never disturbs the WlMusic source; it is
     * reset before each use.
     */
    private MediaPlayer mediaRecordPlayer = new MediaPlayer();
    /**
     * Holds the cover rotation.
     */
    private ObjectAnimator animator;
    /**
     * Audio path of the current item, kept so play() can set the source again when the player has
     * stopped.
     */
    private String mAudio;
    /**
     * Last current-second value from the player's info callback; it is sent as study_time.
     */
    private long studySecond;
    /**
     * Value of the "from" extra; it decides which EventBus events are posted and whether onResume
     * reloads the list.
     */
    private String fromActivity;
    /**
     * Animation of the floating window's icons; showPlayerDialog creates it again each time it
     * builds the window.
     */
    private AnimatorSet mAnimatorSet;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_expand_playing_test;
    }

    /**
     * Playlist from the intent; onResume clears and refills it whenever "from" matches one of the
     * two known screens.
     */
    List<AVBean> mDatas = new ArrayList<>();

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.bg_F1F5FA)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setRootColor(getResources().getColor(R.color.bg_F1F5FA));

        // Locked closed so the drawer can't be swiped open; only onRightClick opens and closes it
        // in code.
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The player is set up once here; the seek listener reads wlMusic only on user touch,
        // after the assignment below has run.
        initWlMusic();

        // Without overlay permission the floating player can't be shown, so the system settings
        // page is opened (request code 0).
        if (!PermissionUtil.checkFloatPermission(this)) {
            getOverlayPermission();
        }


    }

    private void getOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The "package:" URI makes the settings screen open on this app's own entry.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    private void initWlMusic() {
        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps the 0–100 bar onto the track: a duration of 200 at progress 25 gives 50;
                // multiplying before dividing keeps integer precision.
                playPosition = wlMusic.getDuration() * progress / 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Both touch start and touch stop seek to the last computed playPosition; they
                // differ only in the flags passed to the library.
                wlMusic.seek(playPosition, false, false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                wlMusic.seek(playPosition, true, true);
            }
        });
        wlMusic = WlMusic.getInstance();
        // PCM callback and dB display on, looping off so that onComplete fires at the end of each
        // item, volume 65, normal speed and pitch, output resampled to 44100 Hz.
        wlMusic.setCallBackPcmData(true);
        wlMusic.setShowPCMDB(true);
        wlMusic.setPlayCircle(false);
        wlMusic.setVolume(65);
        wlMusic.setPlaySpeed(1);
        wlMusic.setPlayPitch(1);
        wlMusic.setConvertSampleRate(SampleRateEnum.RATE_44100);
        wlMusic.setOnInfoListener(new OnInfoListener() {
            @Override
            public void onInfo(TimeBean timeBean) {
                // Forwards the timing to mHandler as message 1 so the views are updated on the
                // handler's thread.
                Message message = Message.obtain();
                message.obj = timeBean;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });

        wlMusic.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete() {

                //播完一篇音频，发送学习信息到网络
                postExpandStudyInfo();

                // Mode 1 fetches the same item again to loop it; otherwise position wraps, e.g.
                // with 5 items position 4 becomes 0.
                if (playMode == 1) {
                    getExpandInfo();
                } else {
                    if (position == mDatas.size() - 1) {
                        position = 0;
                    } else {
                        position++;
                    }
                    Logger.e("postion = " + position);

                    // Events 30 and 32 tell the launching screen which item is now playing.
                    if ("ExpandFragment".equals(fromActivity)) {
                        EventBus.getDefault().post(new MyEvent(30, position));
                    }
                    if ("ExpandIntroduceActivity".equals(fromActivity)) {
                        EventBus.getDefault().post(new MyEvent(32, position));
                    }
                    getExpandInfo();

                }

            }
        });
    }


    @Override
    public void initData() {
        Logger.e("FloatWindowExpandPlayingTestActivity---onCreate");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent because onResume reads its extras from getIntent().
        setIntent(intent);
        Logger.e("FloatWindowExpandPlayingTestActivity---onNewIntent");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("FloatWindowExpandPlayingTestActivity---onResume");

        // If the intent has no "from" extra, such as the one the floating window sends, neither
        // branch runs, so the list, playback, position and fromActivity stay as they are. The
        // extra is removed once read, so later resumes don't reload.
        boolean fresh = getIntent().hasExtra("from");
        if (fresh) {
            fromActivity = getIntent().getStringExtra("from");
            position = getIntent().getIntExtra("position", 0);
            getIntent().removeExtra("from");
        }
        Logger.e("fromActivity = " + fromActivity);

        if (fresh && "ExpandIntroduceActivity".equals(fromActivity)) {
            mDatas.clear();
            // The extra must hold a serializable List of AVBean; fetching the item at position
            // then restarts playback through bindData.
            mDatas.addAll((List<AVBean>) getIntent().getSerializableExtra("mDatas"));
            bindMenuList();

            getExpandInfo();
        }

        if (fresh && "ExpandFragment".equals(fromActivity)) {
            mDatas.clear();
            mDatas.addAll((List<AVBean>) getIntent().getSerializableExtra("mDatas"));
            bindMenuList();

            getExpandInfo();
        }
    }


    private void bindMenuList() {
        // A fresh menu adapter on each bind; this activity is its listener, so a tap lands in
        // onItemClick.
        ExpandPlayMenuAdapter menuAdapter = new ExpandPlayMenuAdapter(context, mDatas, R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }


    /**
     * 获取拓展播放的详情信息
     */
    private void getExpandInfo() {

        // Sends the id of mDatas at position; mDatas must not be empty and position must be in
        // range. The reply arrives in onSuccess.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eid", mDatas.get(position).getId() + "");
        OkgoUtil.getInstance().post("http://api.app.example:81/expand/info/", hashMap, this);
    }

    /**
     * 向服务器发送拓展学习信息
     */
    private void postExpandStudyInfo() {

        // study_time is the last current second reported for this item, not a total across pauses.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eid", mDatas.get(position).getId() + "");
        hashMap.put("study_time", studySecond + "");
        OkgoUtil.getInstance().post("http://api.app.example:81/expand/post_study_info/", hashMap, this);
    }


    @Override
    public void onLeftClick() {
        // Three outcomes: actively playing with overlay permission hides the task and shows the
        // floating player while audio continues; playing without permission, or paused, notifies
        // the launcher, posts study time, stops and finishes; a player that never started is
        // stopped and finished without posting.
        if (wlMusic.isPlaying()) {
            if (isPlaying) {
                boolean b = PermissionUtil.checkFloatPermission(context);
                if (b) {
                    moveTaskToBack(true);
                    showPlayerDialog();
                } else {
                    if ("ExpandIntroduceActivity".equals(fromActivity)) {
                        // Event 31 with the position is only sent back to the introduce screen.
                        EventBus.getDefault().post(new MyEvent(31, position));
                    }
                    postExpandStudyInfo();
                    wlMusic.stop();
                    FloatWindow.destroy();
                    finish();
                }
            } else {
                if ("ExpandIntroduceActivity".equals(fromActivity)) {
                    EventBus.getDefault().post(new MyEvent(31, position));
                }
                postExpandStudyInfo();
                wlMusic.stop();
                FloatWindow.destroy();
                finish();
            }
        } else {
            wlMusic.stop();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same decision as onLeftClick, so the back key and the title's back button behave
                // alike.
                if (wlMusic.isPlaying()) {
                    if (isPlaying) {
                        boolean b = PermissionUtil.checkFloatPermission(context);
                        if (b) {
                            moveTaskToBack(true);
                            showPlayerDialog();
                        } else {
                            if ("ExpandIntroduceActivity".equals(fromActivity)) {
                                EventBus.getDefault().post(new MyEvent(31, position));
                            }
                            postExpandStudyInfo();
                            wlMusic.stop();
                            FloatWindow.destroy();
                            finish();
                        }
                    } else {
                        if ("ExpandIntroduceActivity".equals(fromActivity)) {
                            EventBus.getDefault().post(new MyEvent(31, position));
                        }
                        postExpandStudyInfo();
                        FloatWindow.destroy();
                        wlMusic.stop();
                        finish();
                    }
                } else {
                    wlMusic.stop();
                    finish();
                }
                // Consuming the back key stops the default handling from finishing the activity a
                // second way; other keys fall through to super.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRightClick() {
        isOpen = !isOpen;
        if (isOpen) {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);

        }
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The parameter shadows the field, so this.position is needed to move the current item to
        // the tapped one.
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        isOpen = false;
        this.position = position;

        getExpandInfo();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only the info response is handled; replies to the study-info post reach here too and are
        // ignored.
        switch (httpUrl) {
            case "http://api.app.example:81/expand/info/":
                // Success is checked on the raw body, then the body is decrypted before JSON
                // parsing into AVBean.
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取拓展详细信息").e(decrypt);

                    mAVBean = GsonUtil.GsonToBean(decrypt, AVBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }


    /**
     * This activity's own play/pause flag, toggled by the play buttons next to the player's
     * isPlaying() check.
     */
    private boolean isPlaying = false;
    /**
     * Seek target computed from the seek bar, in the units of wlMusic.getDuration().
     */
    private int playPosition;
    private double playSpeed = 1.0;

    private void bindData() {

        //录音
        getIsSoundFile("chineseYueduRecord" + mAVBean.getId());
        //标题
        titleBar.setMiddleTitle(mAVBean.getName());
        //封面
        MyBitmapUtil.display(rdImg, ShortKeyUtil.getUrl(mAVBean.getCover()));
        // Stops the previous item before its source is replaced.
        if (wlMusic.isPlaying()) {
            wlMusic.stop();
        }
        // Every new item starts highlighting from its first line.
        currentPosition = 0;
        mAudio = mAVBean.getAudio_path();
        List<String> content = mAVBean.getLrc_content();
        mList.clear();
        // Each lyric line is split at "]": "[00:12.30]Hello" gives "[00:12.30" and "Hello", and
        // the "]" is put back for parsing. A line's end time is the next line's start, so the last
        // kept line keeps an end of 0. A bare tag splits to one part and is dropped.
        for (int i = 0; i < content.size(); i++) {
            ReadBean readBean = new ReadBean();
            String[] split = content.get(i).split("]");
            if (split.length > 1) {
                readBean.setContent(split[1]);
                readBean.setPlayTime(split[0] + "]");
                readBean.setStartMil(LrcUtils.parseTime(split[0] + "]"));
                if (i + 1 < content.size()) {
                    readBean.setEndMil(LrcUtils.parseTime(content.get(i + 1).split("]")[0] + "]"));
                }
                mList.add(readBean);
            }
        }

        // Jumping and auto-advance need timed lines: fewer than two lines, or a second-to-last
        // line with no end time, turns both off.
        if (mList.size() < 2 || mList.get(mList.size() - 2).getEndMil() == 0) {
            mCanJump = false;
        } else {
            mCanJump = true;
        }

        // A new adapter per item; the item's is_middle flag is passed to it as given.
        mAdapter = new ReadTextAdapter(context, mList, R.layout.item_read_text, mAVBean.isIs_middle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Taps move playback only when the lines carry usable times.
                if (mCanJump) {
                    currentPosition = position;
                    play();
                }
            }
        });

        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);


        //设置播放源
        wlMusic.setSource(ShortKeyUtil.getMp3Url(mAudio));
        // Prepares the new source; the prepared callback posts message 3, which starts playback on
        // the handler.
        wlMusic.prePared();
        wlMusic.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                mHandler.sendEmptyMessage(3);
            }
        });
    }


    /**
     * Message codes: 1 is a timing update, 2 re-enables previous/next after the 500 ms debounce,
     * and 3 starts playback after prepare.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    TimeBean timeBean = (TimeBean) msg.obj;

                    // Percent from whole seconds: 30 of 120 gives 25. Integer division rounds
                    // down.
                    playSeek.setProgress(timeBean.getCurrSecs() * 100 / timeBean.getTotalSecs());
                    // Both times are formatted against the total length, so current and total are
                    // shown in the same layout.
                    tvCurrentTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));
                    tvTotalTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
                    studySecond = timeBean.getCurrSecs();


                    if (mCanJump) {
                        if (mList.size() > 0) {
                            // Moves on when playback passes the current line's end in whole
                            // seconds: an end of 12300 ms becomes 12, so at 13 s the next line is
                            // highlighted. It advances at most one line per update and never past
                            // the last.
                            if (mList.get(currentPosition).getEndMil() / 1000 < timeBean.getCurrSecs()) {
                                if (currentPosition < mList.size() - 1) {
                                    currentPosition++;
                                    mAdapter.setPlayPosition(currentPosition);
                                    mRecyclerView.smoothScrollToPosition(currentPosition);

                                }
                            }
                        }
                    }

                    break;
                case 2:
                    // Ends the debounce started by the previous and next buttons.
                    playingNext.setClickable(true);
                    playingPre.setClickable(true);
                    break;
                case 3:
                    // Marks playback active and shows the pause icon before starting, then
                    // registers the same info forwarding as initWlMusic.
                    isPlaying = true;
                    ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);

                    wlMusic.start();
                    wlMusic.setOnInfoListener(new OnInfoListener() {
                        @Override
                        public void onInfo(TimeBean timeBean) {
                            Message message = Message.obtain();
                            message.obj = timeBean;
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    });

                    break;
            }
        }
    };
    private List<ReadBean> mList = new ArrayList<>();
    /**
     * False when the lyric times can't drive line jumps or the highlight.
     */
    private Boolean mCanJump = true;

    //  1-单篇循环     2-顺序播放
    private int playMode = 2;

    /**
     * Jumps to currentPosition's start time in whole seconds (12300 ms seeks to 12). If the player
     * isn't playing, the source is prepared again and the seek happens right after start.
     */
    private void play() {

        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);

        //判断播放状态
        if (wlMusic.isPlaying()) {
            wlMusic.seek((int) mList.get(currentPosition).getStartMil() / 1000, true, true);
        } else {
            //设置播放源
            wlMusic.setSource(ShortKeyUtil.getMp3Url(mAudio));
            wlMusic.prePared();
            wlMusic.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    isPlaying = true;
                    ExpandPlayingTestActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);
                        }
                    });

                    wlMusic.start();
                    wlMusic.seek((int) mList.get(currentPosition).getStartMil() / 1000, true, true);
                }
            });
        }
    }


    /**
     * Index into mList of the highlighted lyric line.
     */
    private int currentPosition = 0;


    /**
     * 播放音频
     *
     * @param tempMp3
     */
    private void playRecordMP3(File tempMp3) {

        try {
            // Pauses the main audio so the recording is heard alone; the completion listener below
            // only restores the icon and doesn't resume it.
            if (wlMusic.isPlaying()) {
                wlMusic.pause();
            }

            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                // Reset lets the same player take a new data source each time a recording is played.
                mediaRecordPlayer.reset();
                mediaRecordPlayer.setDataSource(fis.getFD());
            } finally {
                // The stream can be closed once setDataSource has taken the descriptor.
                fis.close();
            }

            // A synchronous prepare, which a local file allows before start.
            mediaRecordPlayer.prepare();
            mediaRecordPlayer.start();

            mediaRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingPlayRecord.setImageResource(R.mipmap.expend_mysound);
                }
            });

        } catch (IOException ex) {
            // A file that can't be opened or prepared is only logged; the icon stays as it was.
            String s = ex.toString();
            ex.printStackTrace();
        }


    }

    /**
     * 判断是否有录音
     *
     * @param word
     */
    private void getIsSoundFile(String word) {
        // The path is <external storage>/sgs/record/<word>.m4a, the same layout startRecord
        // writes, so a check and a recording match when given the same word.
        fileName = word + ".m4a";
        filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/sgs/record/"
                + fileName;

        File file = new File(filePath);
        if (!file.exists()) {
            // mysound2 marks a missing recording and mysound marks one that exists.
            playingPlayRecord.setImageResource(R.mipmap.expend_mysound2);
        } else {
            playingPlayRecord.setImageResource(R.mipmap.expend_mysound);
        }

    }

    public void startRecord(String word) {
        // Created lazily; stopRecord sets it to null, so each recording session gets a new
        // recorder.
        if (null == mMediaRecorder) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            //设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置音频输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //设置音频的编码格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // The same word always maps to the same file, so recording again overwrites the
            // earlier take.
            fileName = word + ".m4a";
            //跟目录 sgs
            //二级目录 record
            File destDir = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/sgs/record/");

            // mkdirs creates both sgs and sgs/record if they are missing.
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/sgs/record/"
                    + fileName;
            //设置输出文件的路径
            mMediaRecorder.setOutputFile(filePath);
            //准备并启动MediaRecorder

            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Read once, right after start, so the voice line gets a single value scaled by 20
            // rather than a live level.
            int amp = mMediaRecorder.getMaxAmplitude();

            voicLine.setVolume(amp * 20);

        } catch (IllegalStateException e) {
            // Setup or prepare failures are logged; the recorder is released and the normal
            // controls return.
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
            onRecordFailed();
        }
    }

    private void onRecordFailed() {
        stopRecord();
        llPlayGroup.setVisibility(View.VISIBLE);
        reVoicLine.setVisibility(View.GONE);
    }

    /**
     * Stops and releases; if stop throws, for example when no audio was captured yet, the recorder
     * is reset and released instead. Both paths set the field to null.
     */
    public void stopRecord() {
        if (null != mMediaRecorder) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }


    /**
     * Resumes the existing animator, or builds an endless linear spin of the cover taking 30 s per
     * turn.
     */
    private void startAnim() {
        if (animator != null) {
            animator.resume();
        } else {
            animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0.0F, 360.0F);
            animator.setDuration(30000);
            animator.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE, so the spin never ends by itself.
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        }
    }


    @OnClick({R.id.playing_mode, R.id.playing_open, R.id.iv_playing, R.id.playing_pre, R.id.playing_next, R.id.playing_record, R.id.playing_delete, R.id.playing_play_record, R.id.playing_close, R.id.re_voicLine, R.id.iv_playing_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playing_close:
                // Slides the second control bar away and brings the main bar back.
                animationIn2(bottomControlTwo);
                break;
            case R.id.playing_delete:
                // Deletes this item's recording if it exists, then refreshes the icon from the
                // file's new state.
                fileName = "chineseYueduRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + "/sgs/record/"
                        + fileName;

                File file1 = new File(filePath);
                if (file1.exists()) {
                    file1.delete();
                }
                getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());

                break;
            case R.id.playing_play_record:
                fileName = "chineseYueduRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath()
                        + "/sgs/record/"
                        + fileName;

                File file = new File(filePath);
                if (file.exists()) {
                    // Shows the playing icon first; playRecordMP3's completion listener sets it
                    // back when the recording ends.
                    playingPlayRecord.setImageResource(R.mipmap.expend_mysound);
                    playRecordMP3(file);
                }
                break;
            case R.id.re_voicLine:
                // Tapping the voice line ends recording: the normal controls return, the recorder
                // stops, and the icon is refreshed because a file now exists.
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                stopRecord();

                getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());

                break;
            case R.id.playing_mode:
                changePlayMode();
                break;
            case R.id.playing_open:
                animationIn(bottomControl);
                break;

            case R.id.iv_playing:
            case R.id.iv_playing_two:
                // Pause and resume act only once the player is running; the isPlaying flag decides
                // which of the two it is and is flipped afterwards.
                if (wlMusic.isPlaying()) {
                    if (isPlaying) {
                        wlMusic.pause();
                        ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                    } else {
                        startAnim();
                        wlMusic.resume();
                        ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);
                    }
                    isPlaying = !isPlaying;
                }
                break;
            case R.id.playing_pre:
                // Disables the button and re-enables it 500 ms later through message 2, so rapid
                // taps can't fire many fetches. Going back from item 0 wraps to the last item.
                playingPre.setClickable(false);
                mHandler.sendEmptyMessageDelayed(2, 500);
                if (position == 0) {
                    position = mDatas.size() - 1;
                } else {
                    position--;
                }


                getExpandInfo();

                break;
            case R.id.playing_next:
                playingNext.setClickable(false);
                mHandler.sendEmptyMessageDelayed(2, 500);
                // Going forward from the last item wraps to item 0.
                if (position == mDatas.size() - 1) {
                    position = 0;
                } else {
                    position++;
                }

                getExpandInfo();

                break;
            case R.id.playing_record:
                // Recording starts only after RECORD_AUDIO is granted.
                initPermission();
                break;
        }
    }

    private void changePlayMode() {
        // Toggles between 1 and 2, then updates the icon and shows a toast for the new mode.
        playMode = playMode == 1 ? 2 : 1;
        playingMode.setImageResource(playMode == 1 ? R.mipmap.chinese_listening_lope : R.mipmap.chinese_listening_ordercycle);

        if (playMode == 1) {
            Toast.makeText(context, "单篇循环", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "顺序播放", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化权限管理
     */
    private void initPermission() {
        PermissionsUtil.requestPermission(context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

                // On grant, the main audio is paused, the recording view replaces the controls,
                // and this item's file is recorded. A denial does nothing.
                if (wlMusic.isPlaying()) {
                    ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                    wlMusic.pause();
                }
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);

                startRecord("chineseYueduRecord" + mDatas.get(position).getId());
            }

            @Override
            public void permissionDenied(String[] permissions) {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Slides the given bar down by 100 dp over 600 ms, then slides bottomControlTwo up by 100 dp
     * to swap the two bars.
     */
    private void animationIn(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", 0, DensityUtil.dp2px(context, 100));
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animationOut(bottomControlTwo);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();

    }

    /**
     * Moves the given bar from -100 dp to +100 dp, then brings bottomControl from +100 dp back to
     * its resting place.
     */
    private void animationIn2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context, -100), DensityUtil.dp2px(context, 100));
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animationOut2(bottomControl);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();


    }

    private void animationOut(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", 0, DensityUtil.dp2px(context, -100));
        animator.setDuration(600);

        animator.start();
    }

    private void animationOut2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context, 100), 0);
        animator.setDuration(600);
        animator.start();


    }


    /**
     * Logs the floating window's state changes under TAG and nothing more.
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");

        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }
    };
    private static final String TAG = "FloatWindow";ImageView albumArt;


    public void showPlayerDialog() {
        // Destroys any earlier floating window first, so only one exists at a time.
        FloatWindow
                .destroy();
        View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_global_player, null);
        // Built on the application context so the window can outlive this activity's screen;
        // setDesktopShow lets it stay visible over the home screen.
        FloatWindow
                .with(getApplicationContext())
                .setView(inflate)
                .setX(0, 0.5f)
                .setY(1, 0.7f)
                .setMoveType(3, 0, 0)
                .setMoveStyle(500, new BounceInterpolator())
                .setViewStateListener(mViewStateListener)
                .setFilter(false, EnListenTextPlayingActivity.class, ExpandPlayingTestActivity.class)
                .setDesktopShow(true)
                .build();


        ImageView ivPlay = inflate.findViewById(R.id.iv_play);
        ImageView ivXuanfu1 = inflate.findViewById(R.id.iv_xuanfu1);
        ImageView ivXuanfu2 = inflate.findViewById(R.id.iv_xuanfu2);
        ImageView ivXuanfu3 = inflate.findViewById(R.id.iv_xuanfu3);
        // The icon animation is created here and started only if audio is actively playing.
        mAnimatorSet = AnimUtil.startFloatAnim(ivXuanfu1, ivXuanfu2, ivXuanfu3);

        // Sets the floating icon and the main icon to match the current state: stop icons while
        // playing, play icons when paused or not started.
        if (wlMusic.isPlaying()) {
            if (isPlaying) {
                mAnimatorSet.start();
                ivPlay.setImageResource(R.mipmap.xuanfu_stop);
                ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);
            } else {
                ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                ivPlay.setImageResource( R.mipmap.xuanfu_play);
            }
        } else {
            ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
            ivPlay.setImageResource( R.mipmap.xuanfu_play);
        }

        ivXuanfu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reopen intent carries no extras, so onResume leaves the current list and
                // playback untouched.
                Intent intent = new Intent(context, ExpandPlayingTestActivity.class);
                startActivity(intent);
            }
        });
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing notifies the launching screen (29 for the fragment, 31 with the position
                // for the introduce screen), posts study time, stops and finishes.
                if ("ExpandFragment".equals(fromActivity)) {
                    EventBus.getDefault().post(new MyEvent(29));
                }
                if ("ExpandIntroduceActivity".equals(fromActivity)) {
                    EventBus.getDefault().post(new MyEvent(31, position));
                }
                postExpandStudyInfo();
                wlMusic.stop();
                FloatWindow.destroy();
                finish();
            }
        });

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断播放状态
                if (wlMusic.isPlaying()) {
                    // Mirrors the main play button, and also pauses or starts the floating icons'
                    // animation and switches both icons.
                    if (isPlaying) {
                        wlMusic.pause();
                        if (mAnimatorSet.isRunning()){
                            mAnimatorSet.pause();
                        }
                        ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                        ivPlay.setImageResource(R.mipmap.xuanfu_play);
                    } else {
                        startAnim();
                        mAnimatorSet.start();
                        wlMusic.resume();
                        ivPlay.setImageResource(R.mipmap.xuanfu_stop);
                        ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);
                    }
                    isPlaying = !isPlaying;
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("FloatWindowExpandPlayingTestActivity---onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.e("FloatWindowExpandPlayingTestActivity---onStop");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaRecordPlayer.release();
    }


}

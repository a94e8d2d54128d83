/*
 * Plays an English listening lesson chosen from a list passed in the launching intent, shows its
 * timed transcript, and lets the user record and replay their own voice for that lesson. onResume
 * reads the list and index, fills the side-drawer menu and calls getExpandInfo. The POST result
 * arrives in onSuccess, and bindData then parses the lyric lines into mList, rebuilds the
 * transcript adapter and prepares the WlMusic player. The player's prepared, progress and
 * completion callbacks reach the views through mHandler. position indexes the lesson in mDatas and
 * currentPosition indexes the highlighted sentence in mList; the handler, click handlers and
 * callbacks all share them. Leaving while audio plays can send the task to the back and show a
 * floating ball that drives the same player and the same isPlaying flag.
 */
package com.miteren.koudai.englishmodels.enlistentext;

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
import com.miteren.koudai.englishmodels.enlistentext.adapter.EnListenTextPlayMenuAdapter;
import com.miteren.koudai.englishmodels.enlistentext.bean.EnListenTextCatelogueListBean;
import com.miteren.koudai.expandmodel.ExpandPlayingTestActivity;
import com.miteren.koudai.utils.AnimUtil;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PermissionUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.lrcview.LrcUtils;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.Screen;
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

public class EnListenTextPlayingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack {


    @BindView(R.id.title_bar)
    CustomTitleBar titleBar;
    @BindView(R.id.rd_img)
    RoundImageView rdImg;
    @BindView(R.id.albumArt)
    ImageView albumArt;
    @BindView(R.id.iv_playing)
    ImageView ivPlaying;
    @BindView(R.id.ll_play_group)
    LinearLayout llPlayGroup;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.re_voicLine)
    RelativeLayout reVoicLine;
    @BindView(R.id.playing_open)
    ImageView playingOpen;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.play_seek)
    PlayerSeekBar playSeek;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.playing_mode)
    ImageView playingMode;
    @BindView(R.id.playing_pre)
    ImageView playingPre;
    @BindView(R.id.playing_next)
    ImageView playingNext;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_drawerLayout)
    DrawerLayout rootDrawerLayout;
    @BindView(R.id.right_recyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.playing_record)
    ImageView playingRecord;
    @BindView(R.id.playing_play_record)
    ImageView playingPlayRecord;
    @BindView(R.id.playing_delete_record)
    ImageView playingDeleteRecord;
    @BindView(R.id.playing_close)
    ImageView playingClose;
    @BindView(R.id.bottom_control_two)
    LinearLayout bottomControlTwo;
    @BindView(R.id.bottom_control)
    LinearLayout bottomControl;
    @BindView(R.id.iv_playing_two)
    ImageView ivPlayingTwo;


    /**
     * Read from the "from" extra on every resume; only the value "EnListenTextActivity" makes
     * onResume load a lesson list, after which the extra is removed from the intent.
     */
    private String fromActivity;
    /**
     * Index into mDatas of the current lesson. Previous, next and sequential completion wrap it
     * around the ends of the list, and getExpandInfo reads it to pick the lesson id.
     */
    private int position;
    /**
     * Created lazily in startRecord and always released and nulled in stopRecord, so each
     * recording starts on a fresh recorder.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Overwritten by getIsSoundFile, startRecord and the delete and replay clicks, so it only
     * holds the most recently computed recording name.
     */
    private String fileName;
    private String filePath;
    /**
     * Plays back the user's recording. playRecordMP3 reuses it by calling reset before each new
     * data source.
     */
    private MediaPlayer mediaRecordPlayer = new MediaPlayer();
    /**
     * Assigned from WlMusic.getInstance() in initWlMusic; every playback path in this screen goes
     * through it.
     */
    private WlMusic wlMusic;
    List<EnListenTextCatelogueListBean.ListBean> mDatas = new ArrayList<>();
    private AVBean mAVBean;
    /**
     * Flipped by onRightClick to decide whether the right drawer is opened or closed.
     */
    private boolean isOpen;
    /**
     * Works together with wlMusic.isPlaying(). The play/pause handlers act only while the player
     * reports active, and this flag then decides whether to pause or resume. It is set true when
     * playback actually starts.
     */
    private boolean isPlaying = false;
    private double playSpeed = 1.0;
    /**
     * Seek target computed from the seek bar percentage. For example, progress 25 with a duration
     * of 200 gives 50.
     */
    private int playPosition;
    /**
     * Transcript sentences for the current lesson, rebuilt by bindData from the lesson's lyric
     * lines.
     */
    private List<ReadBean> mList = new ArrayList<>();
    /**
     * Audio path of the current lesson, kept so play() can reload the same source when the player
     * is not active.
     */
    private String mAudio;
    /**
     * Holds whichever animation was created last. startAnim and all four slide methods assign it,
     * and startAnim resumes the stored one instead of building a new rotation whenever it is
     * non-null.
     */
    private ObjectAnimator animator;
    private ReadTextAdapter mAdapter;
    /**
     * 1 replays the same lesson on completion and 2 moves to the next lesson in order, matching
     * the toasts in changePlayMode. The default is 2.
     */
    private int playMode = 2;
    /**
     * Index in mList of the highlighted sentence. bindData resets it to 0, and progress ticks or
     * taps on the transcript move it.
     */
    private int currentPosition = 0;
    private long studySecond;
    /**
     * Created on the activity's thread, so player callbacks post here to touch views. Message 1 is
     * a progress tick with a TimeBean, 2 re-enables the previous and next buttons, and 3 starts
     * playback once the source is prepared.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    TimeBean timeBean = (TimeBean) msg.obj;
                    // Integer percent of the track. At 30 s of 120 s, 30 * 100 / 120 = 25.
                    playSeek.setProgress(timeBean.getCurrSecs() * 100 / timeBean.getTotalSecs());
                    tvCurrentTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()));
                    tvTotalTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean
                            .getTotalSecs()));

                    studySecond = timeBean.getCurrSecs();
                    //当前句播放结束后高亮下一句
                    if (mCanJump && mList.size() > 0 && mList.get(currentPosition).getEndMil() / 1000 < timeBean
                            .getCurrSecs()
                            && currentPosition < mList.size() - 1) {
                        // Moves to the next sentence once the current one's end, truncated to
                        // whole seconds, is behind the playhead. For example, endMil 5700 becomes
                        // 5, so the tick at 6 s advances. The guard never moves past the last
                        // sentence and never acts when mCanJump is false.
                        currentPosition = currentPosition + 1;
                        mAdapter.setPlayPosition(currentPosition);
                        mRecyclerView.smoothScrollToPosition(currentPosition);
                    }
                    break;
                // Sent 500 ms after a previous or next click, so rapid taps cannot fire several
                // lesson loads at once.
                case 2:
                    playingNext.setClickable(true);
                    playingPre.setClickable(true);
                    break;
                // Posted by bindData's prepared listener, so start() and the icon change run on
                // this thread. The info listener is registered again with the same behaviour as
                // the one in initWlMusic.
                case 3:
                    isPlaying = true;
                    ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);
                    wlMusic.start();
                    wlMusic.setOnInfoListener(new OnInfoListener() {
                        @Override
                        public void onInfo(final TimeBean timeBean) {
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

    @Override
    protected int setLayoutResourceID() {
        // This layout supplies every view bound above, including both bottom control bars and the
        // right drawer list.
        return R.layout.activity_expand_playing_test;
    }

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

        // Locked closed so a swipe cannot open the drawer; it opens only through onRightClick's
        // openDrawer call.
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Must run before onResume loads a lesson, because bindData and the click handlers use
        // wlMusic.
        initWlMusic();
        //没有悬浮窗权限时去申请
        if (!PermissionUtil.checkFloatPermission(this))
            getOverlayPermission();

    }

    /**
     * 获取“Apps can appear on top”权限
     */
    private void getOverlayPermission() {
        // Opens the system screen where the user grants this package the draw-over-other-apps
        // permission that showPlayerDialog needs.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    private void initWlMusic() {
        // The listener reads wlMusic only when it fires, so it can be registered before the
        // singleton is fetched below. It must not fire before then.
        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs when the handler calls setProgress, so playPosition follows
                // playback as well as user drags.
                playPosition = progress * wlMusic.getDuration() / 100;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Seeks once when the drag starts and again when it ends, with different flags
                // each time.
                wlMusic.seek(playPosition, false, false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                wlMusic.seek(playPosition, true, true);
            }
        });

        // Volume 65, normal speed and pitch, no looping, output resampled to 44100 Hz, and PCM
        // data and decibel callbacks turned on.
        wlMusic = WlMusic.getInstance();
        wlMusic.setCallBackPcmData(true);
        wlMusic.setShowPCMDB(true);
        wlMusic.setPlayCircle(false);
        wlMusic.setVolume(65);
        wlMusic.setPlaySpeed(1f);
        wlMusic.setPlayPitch(1f);
        wlMusic.setConvertSampleRate(SampleRateEnum.RATE_44100);


        // Progress updates are wrapped as message 1 instead of touching views here.
        wlMusic.setOnInfoListener(new OnInfoListener() {
            @Override
            public void onInfo(final TimeBean timeBean) {
                Message message = Message.obtain();
                message.obj = timeBean;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });

        // In mode 1 the same lesson is fetched again. Otherwise position advances and wraps, so
        // with 5 lessons, position 4 becomes 0.
        wlMusic.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete() {
                if (playMode == 1) {
                    getExpandInfo();
                } else {
                    if (position == mDatas.size() - 1) {
                        position = 0;
                    } else {
                        position++;
                    }
                    Logger.e("postion = " + position);
                    getExpandInfo();
                }
            }
        });
    }

    @Override
    public void initData() {
        Logger.e("FloatWindowEnListenTextPlayingActivity---onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume reads extras through getIntent(), so the new intent must replace the stored one
        // or it would see the old extras.
        setIntent(intent);
        Logger.e("FloatWindowEnListenTextPlayingActivity---onNewIntent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("FloatWindowEnListenTextPlayingActivity---onResume");
        // This runs on every resume, not only on first start. Only an intent that carries the
        // "from" extra loads the list and the lesson at its position; the extra is then removed,
        // so later resumes keep the lesson the user moved to. The floating ball's intent carries
        // no "from" extra, so it skips the reload.
        fromActivity = getIntent().getStringExtra("from");
        Logger.e("fromActivity = " + fromActivity);
        if ("EnListenTextActivity".equals(fromActivity)) {//英语听力原文
            getIntent().removeExtra("from");
            position = getIntent().getIntExtra("position", 0);
            mDatas.clear();
            // Unchecked cast of the serializable "mDatas" extra; the extra must be present and
            // hold this bean type.
            mDatas.addAll((List<EnListenTextCatelogueListBean.ListBean>) getIntent()
                    .getSerializableExtra("mDatas"));
            bindMenuList();
            getExpandInfo();
        }
    }

    private void bindMenuList() {
        // Rebuilt whenever onResume reloads; its item clicks go to onItemClick below.
        EnListenTextPlayMenuAdapter menuAdapter = new EnListenTextPlayMenuAdapter(context, mDatas, R.layout.itam_memu_book);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(this);
    }

    private void getExpandInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        // position must be a valid index into mDatas, so the list must already be loaded.
        hashMap.put("lid", mDatas.get(position).getId() + "");
        // The reply comes back through onSuccess, which switches on this exact URL string, so both
        // copies must change together.
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/text/get_lesson_info/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        // Only when audio is actively playing and the overlay permission is granted does the task
        // move to the back with the floating ball, and playback goes on. In every other case the
        // player is stopped and the activity finishes.
        if (wlMusic.isPlaying()) {
            if (isPlaying) {
                if (PermissionUtil.checkFloatPermission(context)) {
                    moveTaskToBack(true);
                    showPlayerDialog();
                } else {
                    wlMusic.stop();
                    FloatWindow.destroy();
                    finish();
                }
            } else {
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
        // Same three-way decision as onLeftClick. Returning true consumes the back key so the
        // default finish does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wlMusic.isPlaying()) {
                if (isPlaying) {
                    if (PermissionUtil.checkFloatPermission(context)) {
                        moveTaskToBack(true);
                        showPlayerDialog();
                    } else {
                        wlMusic.stop();
                        FloatWindow.destroy();
                        finish();
                    }
                } else {
                    FloatWindow.destroy();
                    wlMusic.stop();
                    finish();
                }
            } else {
                wlMusic.stop();
                finish();
            }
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
        // The parameter hides the field, so the field is set through this. The drawer closes and
        // the chosen lesson is fetched.
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        this.position = position;
        getExpandInfo();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/text/get_lesson_info/"://获取听课文etext详细信息
                // A successful body is decrypted and parsed into mAVBean before binding. Otherwise
                // the server message is shown and the current lesson stays loaded.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取听课文lesson详细信息").e(decrypt);
                    mAVBean = GsonUtil.GsonToBean(decrypt, AVBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // Sets the replay-recording icon from whether a recording file exists under this name.
        getIsSoundFile("chineseYueduRecord" + mAVBean.getId());

        titleBar.setMiddleTitle(mAVBean.getName());
        MyBitmapUtil.display(rdImg, ShortKeyUtil.getUrl(mAVBean.getCover()));

        //先停止播放当前的音频
        if (wlMusic.isPlaying())
            wlMusic.stop();
        // The new lesson always starts highlighted at its first sentence.
        currentPosition = 0;
        mAudio = mAVBean.getAudio_path();
        //解析lrc
        List<String> pairs = mAVBean.getLrc_content();
        mList.clear();
        // For "[00:00:70]Blended medicine so far", splitting on "]" gives "[00:00:70" and the
        // text, and "]" is added back before parsing the time. Lines with nothing after "]" are
        // dropped, and if the text itself holds "]" only its first piece is kept. Each sentence
        // ends where the next lyric line starts, even when that next line is dropped. The last
        // sentence gets no end time.
        for (int i = 0; i < pairs.size(); i++) {
            ReadBean readBean = new ReadBean();
            String line = pairs.get(i);//[00:00:70]Blended medicine so far
            String[] s = line.split("]");//分离出时间及内容
            if (s.length > 1) {
                readBean.setContent(s[1]);
                readBean.setPlayTime(s[0] + "]");
                readBean.setStartMil(LrcUtils.parseTime(s[0] + "]"));//设置开始时间
                if (i + 1 < pairs.size())//获取结束时间
                    readBean.setEndMil(LrcUtils.parseTime(pairs.get(i + 1).split("]")[0] + "]"));
                mList.add(readBean);
            }
        }

        // Sentence timing counts as usable only with at least two sentences and an end time on the
        // second-to-last. Without it, both auto-advance and tap-to-seek are turned off.
        if (mList.size() < 2 || mList.get(mList.size() - 2).getEndMil() == 0) {
            mCanJump = false;
        } else {
            mCanJump = true;
        }


        //展示list
        mAdapter = new ReadTextAdapter(context, mList, R.layout.item_read_text, mAVBean.isIs_middle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // A tap seeks to that sentence only when timing is usable; otherwise it does nothing.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mCanJump) {
                    currentPosition = position;
                    play();
                }
            }
        });
        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);

        // Preparation ends in onPrepared, which posts message 3 so that start() and the play icon
        // run through the handler.
        wlMusic.setSource(ShortKeyUtil.getMp3Url(mAudio));
        wlMusic.prePared();
        wlMusic.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 播放第currentPosition个对白
     */
    private void play() {
        // If the player is active it seeks straight to the sentence start in whole seconds; 12700
        // ms becomes 12. Otherwise the lesson audio is prepared again, started and then sought to
        // the same point.
        mAdapter.setPlayPosition(currentPosition);
        mRecyclerView.smoothScrollToPosition(currentPosition);
        if (wlMusic.isPlaying()) {
            wlMusic.seek((int) mList.get(currentPosition).getStartMil() / 1000, true, true);
        } else {
            wlMusic.setSource(ShortKeyUtil.getMp3Url(mAudio));
            wlMusic.prePared();
            wlMusic.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    isPlaying = true;
                    EnListenTextPlayingActivity.this.runOnUiThread(new Runnable() {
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

    private boolean mCanJump = true;//记录能否跳转

    /**
     * The lesson audio is paused first so the two do not play over each other. The recording is
     * then prepared synchronously from its file descriptor and started. On an IOException the
     * stack trace is printed and nothing else changes.
     */
    private void playRecordMP3(File tempMp3) {
        try {
            if (wlMusic.isPlaying()) {
                wlMusic.pause();
            }

            FileInputStream fis = new FileInputStream(tempMp3);
            mediaRecordPlayer.reset();
            mediaRecordPlayer.setDataSource(fis.getFD());
            fis.close();
            mediaRecordPlayer.prepare();
            mediaRecordPlayer.start();
            mediaRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Restores the replay icon once the recording finishes.
                    playingPlayRecord.setImageResource(R.mipmap.expend_mysound);
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Recordings live under external storage in /sgs/record/<word>.m4a. The icon variant ending in
     * 2 marks that no file exists.
     */
    private void getIsSoundFile(String word) {
        fileName = word + ".m4a";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;

        File file = new File(filePath);
        if (!file.exists()) {
            playingPlayRecord.setImageResource(R.mipmap.expend_mysound2);
        } else {
            playingPlayRecord.setImageResource(R.mipmap.expend_mysound);
        }
    }


    /**
     * The record folder is created when missing, and the file is named after word. Amplitude is
     * read once, right after start, and scaled by 20 for the voice line; nothing here reads it
     * again.
     */
    public void startRecord(String word) {
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            //这里的顺序不能变
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.OutputFormat.AMR_NB);

            fileName = word + ".m4a";
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);

            mMediaRecorder.prepare();
            mMediaRecorder.start();

            int maxAmplitude = mMediaRecorder.getMaxAmplitude();
            voicLine.setVolume(maxAmplitude * 20);

        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
        }
    }

    /**
     * stop() can throw a RuntimeException, for example when almost nothing was recorded, so the
     * catch resets before releasing. Either way the field ends up null.
     */
    public void stopRecord() {
        if (mMediaRecorder != null) {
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
     * One full turn every 30 seconds at constant speed, repeating forever. A stored animator is
     * resumed instead of being rebuilt.
     */
    private void startAnim() {
        if (animator != null) {
            animator.resume();
            return;
        }
        animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0f, 360f);
        animator.setDuration(30000);//间隔时间30秒
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    @OnClick({R.id.iv_playing, R.id.playing_open, R.id.playing_mode, R.id.playing_pre, R.id.playing_next,
            R.id.playing_record, R.id.playing_delete, R.id.playing_play_record, R.id.playing_close, R
            .id.re_voicLine, R.id.iv_playing_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_playing:
            case R.id.iv_playing_two:
                // Acts only while the player reports active. Resuming also restarts the cover
                // rotation, while pausing leaves it running.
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
            case R.id.playing_open:
                // Slides bottomControl down, and when that ends slides bottomControlTwo up, which
                // swaps the visible control bar.
                animationIn(bottomControl);
                break;
            case R.id.playing_mode:
                //改变播放模式
                changePlayMode();
                break;
            case R.id.playing_pre:
                // The button is disabled and message 2 re-enables it after 500 ms. Index 0 wraps
                // to the last lesson.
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
                if (position == mDatas.size() - 1) {
                    position = 0;
                } else {
                    position++;
                }
                getExpandInfo();
                break;
            case R.id.playing_record:
                // Pauses the lesson, shows the voice line in place of the play buttons, and
                // records under the current lesson's id. A tap on the voice line stops it.
                if (wlMusic.isPlaying()) {
                    ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                    wlMusic.pause();
                }
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                startRecord("chineseYueduRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_delete:
                // Deletes the current lesson's recording if present, then refreshes the replay
                // icon.
                fileName = "chineseYueduRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
                File recordFile = new File(filePath);
                if (recordFile.exists()) {
                    recordFile.delete();
                }
                getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_play_record:
                //播放录音,先判断文件是否存在
                fileName = "chineseYueduRecord" + mDatas.get(position).getId() + ".m4a";
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    playingPlayRecord.setImageResource(R.mipmap.expend_mysound);
                    playRecordMP3(file);
                }
                break;
            case R.id.re_voicLine:
                // Stops recording, brings the play buttons back and refreshes the replay icon now
                // that a file may exist.
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                stopRecord();
                getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());
                break;
            case R.id.playing_close:
                // The reverse of the open case: bottomControlTwo slides away and bottomControl
                // then slides back to 0.
                animationIn2(bottomControlTwo);
                break;
        }
    }

    /**
     * 改变播放模式
     */
    private void changePlayMode() {
        // Toggles between 1 (single lesson loop) and 2 (in order); the icon and toast show the new
        // mode.
        playMode = playMode == 1 ? 2 : 1;
        playingMode.setImageResource(playMode == 1 ? R.mipmap.chinese_listening_lope : R.mipmap.chinese_listening_ordercycle);
        if (playMode == 1) {
            Toast.makeText(context, "单篇循环", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "顺序播放", Toast.LENGTH_SHORT).show();
        }

    }

    private void animationIn(final View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Slides view from 0 down to +100 dp over 600 ms and then starts animationOut on
        // bottomControlTwo.
        this.animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0, DensityUtil.dp2px(context, 100f)});
        this.animator.setDuration(600);
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationOut(bottomControlTwo);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        this.animator.start();
    }

    private void animationIn2(final View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Slides view from -100 dp to +100 dp over 600 ms, then brings bottomControl back through
        // animationOut2.
        this.animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{DensityUtil.dp2px(context, -100f), DensityUtil.dp2px(context, 100f)});
        this.animator.setDuration(600);
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationOut2(bottomControl);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        this.animator.start();
    }

    private void animationOut(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves view from 0 up to -100 dp over 600 ms.
        this.animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0, DensityUtil.dp2px(context, -100f)});
        this.animator.setDuration(600);
        this.animator.start();
    }

    private void animationOut2(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves view from +100 dp back to its resting offset 0 over 600 ms.
        this.animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{DensityUtil.dp2px(context, 100f), 0});
        this.animator.setDuration(600);
        this.animator.start();
    }




    private static final String TAG = "FloatWindow";
    /**
     * Only logs the floating window's events under TAG; it changes no state.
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




    /**
     * The floating ball's animation set, built again each time showPlayerDialog runs.
     */
    private AnimatorSet mAnimatorSet;


    //显示悬浮球
    public void showPlayerDialog() {
        // Destroys any earlier default float window first, so repeated calls do not stack balls.
        FloatWindow.destroy();
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_global_player, null);
        // Built on the application context so it can outlive this hidden activity. It is placed by
        // screen ratios, slides to an edge with a 500 ms bounce, is filtered off the two player
        // activities and stays visible on the home screen.
        FloatWindow
                .with(getApplicationContext())
                .setView(view)
                .setX(0,0.5f)
                .setY(Screen.height,0.7f)
                .setMoveType(MoveType.slide,0,0)
                .setMoveStyle(500, new BounceInterpolator())
                .setViewStateListener(mViewStateListener )
                .setFilter(false, EnListenTextPlayingActivity.class, ExpandPlayingTestActivity.class)
                .setDesktopShow(true)
                .build();

        ImageView ivPlay = view.findViewById(R.id.iv_play);
        final ImageView ivXuanfu1 = view.findViewById(R.id.iv_xuanfu1);
        ImageView ivXuanfu2 = view.findViewById(R.id.iv_xuanfu2);
        ImageView ivXuanfu3 = view.findViewById(R.id.iv_xuanfu3);

        mAnimatorSet = AnimUtil.startFloatAnim(ivXuanfu1,ivXuanfu2,ivXuanfu3);

        // The ball animation runs and the icons show the pause state only when audio is playing
        // and not paused.
        if (wlMusic.isPlaying()){
            if (isPlaying) {
                mAnimatorSet.start();
                ivPlay.setImageResource(R.mipmap.xuanfu_stop);
                ivPlaying.setImageResource(R.mipmap.chinese_listening_stop);
            } else {
                ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                ivPlay.setImageResource(R.mipmap.xuanfu_play);
            }
        } else {
            ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
            ivPlay.setImageResource(R.mipmap.xuanfu_play);
        }

        //点击悬浮球 跳转到界面
        ivXuanfu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnListenTextPlayingActivity.class);
                startActivity(intent);

            }
        });
        //点击关闭,destroy悬浮窗,并且停止播放
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wlMusic.stop();
                FloatWindow.destroy();
                finish();
            }
        });
        // Mirrors the main play/pause toggle and also pauses or starts the ball animation.
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wlMusic.isPlaying()){
                    if (isPlaying) {
                        wlMusic.pause();
                        if(mAnimatorSet.isRunning()){
                            mAnimatorSet.pause();
                        }
                        ivPlaying.setImageResource(R.mipmap.chinese_listening_play);
                        ((ImageView)v).setImageResource(R.mipmap.xuanfu_play);
                    } else {
                        startAnim();
                        mAnimatorSet.start();
                        wlMusic.resume();
                        ((ImageView)v).setImageResource(R.mipmap.xuanfu_stop);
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
        // Only logs. Playback is not paused here, which is what lets the floating ball keep
        // controlling it after the screen leaves.
        Logger.e("FloatWindowEnListenTextPlayingActivity---onPause");
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Only logs; the player and the recorder are left untouched when the activity stops.
        Logger.e("FloatWindowEnListenTextPlayingActivity---onStop");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases any recording still in progress when the screen is destroyed.
        stopRecord();
    }
}

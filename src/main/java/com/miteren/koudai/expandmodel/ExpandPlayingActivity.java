/*
 * Plays audio items from a list handed over in the launching intent, with a rotating cover,
 * scrolling lyrics, a seek bar, a right-side drawer listing the items, per-item voice recording
 * and playback, and a floating mini player when the screen is left while audio plays. onResume
 * reads the list and index, fills the drawer and calls getExpandInfo. onSuccess parses the reply
 * into mAVBean and calls bindData. bindData calls playSong, which prepares asynchronously;
 * onPrepared sends message 111, which starts playback and the 300 ms progress runnable. When a
 * track completes, the study time is posted and the next fetch is chosen. mDatas and position pick
 * the item for every request and file name, and the shared mediaPlayer is set to null whenever it
 * is released.
 */
package com.miteren.koudai.expandmodel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.expandmodel.adapter.ExpandPlayMenuAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MusicUtils;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.lrcview.LrcView;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 拓展包播放页面
 */
public class ExpandPlayingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener, PostCallBack {
    @BindView(R.id.pns_nav_title)
    ImageView playingPre;
    @BindView(R.id.point)
    ImageView playingPlay;
    @BindView(R.id.toolbar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView_grid)
    RecyclerView rightRecyclerView;
    @BindView(R.id.root_drawer_layout)
    DrawerLayout rootDrawerLayout;
    @BindView(R.id.pns_nav_return)
    ImageView playingMode;
    @BindView(R.id.circle_album_art)
    RoundImageView rdImg;
    @BindView(R.id.pns_optional_layer_container)
    ImageView playingNext;
    @BindView(R.id.lab_go_to_test)
    ImageView playingRecord;
    @BindView(R.id.album_art)
    ImageView albumArt;
    @BindView(R.id.seekbar_progress)
    PlayerSeekBar playSeek;
    @BindView(R.id.tv_progress)
    TextView musicDurationPlayed;
    @BindView(R.id.tv_max_duration)
    TextView musicDuration;

    @BindView(R.id.re_voic_line)
    RelativeLayout reVoicLine;
    @BindView(R.id.ll_play_group)
    LinearLayout llPlayGroup;
    @BindView(R.id.image_divider)
    VoiceLineView voicLine;
    @BindView(R.id.preview_layout)
    ImageView playingDeleteRecord;
    @BindView(R.id.progress)
    ImageView playingOpen;
    @BindView(R.id.pns_protocol_textview)
    ImageView playingPlayRecord;//录音播放
    @BindView(R.id.lrc_view)
    LrcView lrcView;

    @BindView(R.id.bottom_control)
    LinearLayout bottomControl;
    @BindView(R.id.bottom_control_two)
    LinearLayout bottomControlTwo;
    @BindView(R.id.pns_nav_go_home)
    ImageView playingClose;
    @BindView(R.id.point2)
    ImageView playingPlayTwo;
    private MediaRecorder mMediaRecorder;
    private String fileName;// 录音文件
    private String filePath;
    /**
     * mediaPlayer is created lazily by playSong and released by the back and close paths;
     * mediaRecordPlayer is created once and reused through reset for every recording playback.
     */
    private MediaPlayer mediaPlayer,mediaRecordPlayer=new MediaPlayer();
    private String fromActivity;
    List<AVBean> mDatas = new ArrayList<>();
    private AVBean mAVBean;
    /**
     * Index into mDatas for the current item; every navigation path changes it and then calls
     * getExpandInfo.
     */
    private int position;
    /**
     * Holds milliseconds from getCurrentPosition, not seconds; postExpandStudyInfo divides by
     * 1000.
     */
    private long studySecond;
    /**
     * Runs on the main thread, so it can touch views and mediaPlayer directly from delayed
     * messages.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Sent 500 ms after onPrepared; it starts playback only if nothing has started it
                // meanwhile, so a tap on play in that window doesn't restart it.
                case 111:
                    if (mediaPlayer != null) {
                        if (!mediaPlayer.isPlaying()) {
                            playingPlay.setImageResource(R.mipmap.chinese_listening_lope);
                            startAnim();
                            mediaPlayer.start();
                            handler.post(runnable);
                        }
                    }
                    break;
                // Sent 500 ms after a previous or next tap disables its button; it re-enables the
                // buttons, so repeated taps within half a second are ignored.
                case 121:
                    playingNext.setClickable(true);
                    playingPre.setClickable(true);
                    break;
            }
        }
    };
    /**
     * Progress loop: while playing, it copies the position into studySecond, the lyrics, the seek
     * bar and the elapsed label. It keeps rescheduling itself while paused and ends only when
     * mediaPlayer is null or handler.removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()){
                long time = mediaPlayer.getCurrentPosition();
                studySecond = time;
                lrcView.updateTime(time);//更新歌词选择滚动
                playSeek.setProgress((int) time);//更新进度条位置
                musicDurationPlayed.setText(MusicUtils.makeTimeString(time));
            }
            handler.postDelayed(this, 300);//每隔300毫秒更新进度条
        }
    };
    private int mode=1;//播放模式，4为列表循环
    private ObjectAnimator animator;
    private boolean isOpen;//抽屉是否打开
    private static final String TAG = "FloatWindow";

    /**
     * Callbacks for the FloatWindow library; they only log under TAG and change no state.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };
    /**
     * Logs each floating window state change and takes no other action.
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
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_my_works;
    }

    @Override
    public void initView() {
        // The status and navigation bars get fixed colours with dark status icons, and the title
        // bar is padded below the status bar.
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarColor(R.color.bg_F1F5FA)
                .navigationBarColor(com.huawei.updatesdk.R.color.upsdk_color_gray_10)
                .keyboardEnable(true).statusBarDarkFont(true)
                .init();

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        titleBar.setRootColor(getResources().getColor(R.color.bg_F1F5FA));
        // The drawer can't be swiped open, so onRightClick is the only way to open it.
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//关闭滑动打开


    }

    @Override
    public void initData() {
        Logger.e("FloatWindowonCreate");
    }
    /**
     * With onNewIntent replacing the stored intent, the onResume that follows reads the new from,
     * position and mDatas extras instead of the first launch's.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //借用onNewIntent()方法来接收传递过来的intent值
        setIntent(intent);
        Logger.e("FloatWindowonNewIntent");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("FloatWindowonResume");

        // These extras are read once per delivered intent, and the from extra is then removed; a
        // missing position defaults to 0.
        fromActivity = getIntent().getStringExtra("from");

        Logger.e("fromActivity = " + fromActivity);
        // Only this caller supplies mDatas. For any other from value, the list is left as it was
        // and no request is made.
        if ("ExpandIntroduceActivity".equals(fromActivity)){
            getIntent().removeExtra("from");
            position = getIntent().getIntExtra("position",0);
            mDatas.clear();
            // The extra must be a Serializable List of AVBean; clearing first keeps repeated
            // resumes from doubling the list.
            mDatas.addAll((List<AVBean>) getIntent().getSerializableExtra("mDatas"));
            bindMenuList();//绑定抽屉目录
            getExpandInfo();//获取拓展包详细信息

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.e("FloatWindowonPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.e("FloatWindowonStop");
    }

    /**
     * A new adapter over the shared mDatas is set on every bind; item clicks come back to
     * onItemClick with the row index.
     */
    private void bindMenuList() {
        ExpandPlayMenuAdapter menuAdapter = new ExpandPlayMenuAdapter(context, mDatas, R.layout.item_addclass);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取拓展包详细信息
     */
    private void getExpandInfo() {
        HashMap<String,String> hashMap = new HashMap<>();
        // The current item's id is sent as eid; position must be a valid index, and mDatas must
        // not be empty.
        hashMap.put("eid",""+mDatas.get(position).getId());
        OkgoUtil.getInstance().post("http://api.kidsapp.example:81/expand/info/",hashMap,this);
    }

    /**
     * 上传学习拓展包信息(学习时长)
     */
    private void postExpandStudyInfo(){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("eid",""+mDatas.get(position).getId());//此时课程id
        // The whole seconds played so far, cut down by integer division, for example 95,400 ms
        // becomes "95".
        hashMap.put("study_time",""+studySecond/1000);//已播放的秒数
        OkgoUtil.getInstance().post("http://api.kidsapp.example:81/expand/post_study_info/",hashMap,this);
    }

    @Override
    public void onLeftClick() {
        // Back policy, shared with onKeyDown: with no player, close; while playing, send the task
        // to the back and show the floating player so audio continues; when paused, stop and
        // release the player before closing.
        if (mediaPlayer == null){
            finish();
        }else if (mediaPlayer.isPlaying()){
            moveTaskToBack(true);
            showPlayerDialog();
        }else {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            FloatWindow.destroy();
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is consumed here so the default finish doesn't run; it follows the same
        // three cases as onLeftClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mediaPlayer == null){
                finish();
            }else if (mediaPlayer.isPlaying()){
                moveTaskToBack(true);
                showPlayerDialog();
            }else {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                FloatWindow.destroy();
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightClick() {
        // isOpen is a local flag flipped on each tap rather than read from the drawer, so the
        // first tap opens and the next closes.
        isOpen = !isOpen;
        if (isOpen){
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        }else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        isOpen = false;
        // The tapped row becomes the current item, which is then refetched and played from the
        // start.
        this.position = position;
        getExpandInfo();//获取拓展包详细信息
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Replies are matched by the URL string given to post, so these literals must equal the
        // ones in getExpandInfo; replies to the study-time post match no case and are ignored.
        switch (url) {
            case "http://api.kidsapp.example:81/expand/info/":
                if (BaseUtil.isSuccess(response.body())) {
                    // getDecrypt turns the body into JSON text, which GsonUtil maps onto AVBean; a
                    // reply that fails the success check only shows its message, and mAVBean is
                    // left as it was.
                    String decrypt = getDecrypt(response.body());//解码
                    Logger.t("获取拓展详细信息").e(decrypt);
                    mAVBean = GsonUtil.GsonToBean(decrypt, AVBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }

    }


    private void bindData() {

        // Refreshes the record-play icon for this item. The file name checked here is built from
        // the same prefix as the one used by the record, delete and play buttons.
        getIsSoundFile("chineseYueduRecord" + mDatas.get(position).getId());

        titleBar.setMiddleTitle(mDatas.get(position).getName());
        MyBitmapUtil.display(rdImg, ShortKeyUtil.getUrl(mDatas.get(position).getCover()));
        playSong();//播放音频
        // A blank lyrics path still calls loadLrcByUrl, with an empty string, so the previous
        // item's lyrics are replaced.
        if (mAVBean.getLrc_path() != null && !mAVBean.getLrc_path().isEmpty()) {
            lrcView.loadLrcByUrl(ShortKeyUtil.getUrl(mAVBean.getLrc_path()));
        }else {
            lrcView.loadLrcByUrl("");
        }

        // Dragging the lyrics seeks to the chosen time in milliseconds and resumes playback and
        // the progress loop if paused.
        lrcView.setDraggable(true, time -> {
            mediaPlayer.seekTo((int) time);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                handler.post(runnable);
            }
            return true;
        });
        // The seek bar's range is the track duration in milliseconds, set in onPrepared, so its
        // progress can be passed to seekTo and to the lyrics unchanged.
        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
                lrcView.updateTime(seekBar.getProgress());
            }
        });
    }

    //播放
    private void playSong() {

        // 1、重置。
        try {
            // The first play creates the player; later plays reset the same instance, which is
            // needed before setDataSource can be called again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(mAVBean.getAudio_path()));
                // 3、异步的方式装载流媒体文件。前台或后台的时候执行
                mediaPlayer.prepareAsync();
            }else {
                mediaPlayer.reset();
                // 2、设置数据源。也就是音频播放地址。
                mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(mAVBean.getAudio_path()));
                // 3、异步的方式装载流媒体文件。前台或后台的时候执行
                mediaPlayer.prepareAsync();
            }
            // 4、开始播放。注意:prepareAsync():准备（异步）；播放必须要在装载完成之后
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration is only known once preparation ends, so the bar range and total
                    // label are set here and the position shown is reset to zero.
                    playSeek.setMax(mediaPlayer.getDuration());// 设置进度条的最大值
                    musicDuration.setText(MusicUtils.makeTimeString(mediaPlayer.getDuration()));
                    playSeek.setProgress(0);//设置进度
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // Starting is left to message 111 after 500 ms rather than done here.
                    handler.sendEmptyMessageDelayed(111,500);
                }
            });

            // 5、播放完成后执行
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reports the time reached before the completion reset; playSeek shows zero,
                    // but studySecond keeps its last polled value.
                    postExpandStudyInfo();//上传学习拓展包信息(学习时长)
                    playingPlay.setImageResource(R.mipmap.chinese_gushi_ruletips);
                    playSeek.setProgress(0);
                    if (animator != null){
                        animator.pause();
                    }
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // In mode 4 the index advances and wraps, for example with 5 items position 4
                    // goes to 0 and 2 goes to 3. In any other mode the same item is fetched again
                    // and replays.
                    if (mode==4){
                        if (position+1==mDatas.size()){
                            position=0;
                            getExpandInfo();//获取拓展包详细信息
                        }else {
                            position++;
                            getExpandInfo();//获取拓展包详细信息
                        }
                    }else {
                        getExpandInfo();//获取拓展包详细信息
                    }


                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // 播放录音
    private void playRecordMP3(File tempMp3) {
        try {
            // The lesson audio is paused first, so the two players don't sound together.
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
            // The recording is opened through a file descriptor; the stream is closed once
            // setDataSource has been called.
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                mediaRecordPlayer.reset();
                mediaRecordPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // A local file is prepared synchronously, so start can follow at once; when it ends,
            // the icon goes back to the recorded state.
            mediaRecordPlayer.prepare();
            mediaRecordPlayer.start();// 播放录音
            mediaRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingPlayRecord.setImageResource(R.mipmap.e_kouyu_banner);
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }
    //判断是否已经录制了声音
    private void getIsSoundFile(String word) {
        // Also overwrites the shared fileName and filePath fields with <external
        // storage>/sgs/record/<word>.m4a.
        fileName = word+".m4a";
        filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/sgs/record/" + fileName;
        File file = new File(filePath);

        // The icon shows whether a recording exists for this key.
        if (!file.exists()){
            playingPlayRecord.setImageResource(R.mipmap.e_tblx_banner);
        }else {
            playingPlayRecord.setImageResource(R.mipmap.e_kouyu_banner);
        }
    }
    /**
     * 开始录音
     */
    public void startRecord(String word){

        // One recorder is reused until stopRecord releases it and sets it to null, after which a
        // new one is made.
        if (mMediaRecorder == null){
            mMediaRecorder = new MediaRecorder();
        }

        // MediaRecorder needs this call order: audio source, output format, encoder, output file,
        // then prepare and start; calling them out of order throws IllegalStateException.
        try {
            // 这一行必须要放在setOutputFormat之前
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录音保存的文件格式：MPEG_4
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置录音的编码：AAC
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            fileName = word+".m4a";
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                //判断是否存在该文件夹，如果不存在则创建
                destDir.mkdirs();
            }
            filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/sgs/record/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The amplitude is read once, right after start, and scaled by 20 for the voice line;
            // it isn't polled again while recording.
            int x = mMediaRecorder.getMaxAmplitude();  // 振幅
            voicLine.setVolume(x * 20 );


        } catch (IllegalStateException e) {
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
     * 停止录音
     */
    public void stopRecord(){
        // stop throws RuntimeException in some cases, such as when no audio was captured. The
        // catch resets and releases instead, so the field is null on both paths and the next
        // recording starts fresh.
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






    private void startAnim() {
        // A paused rotation resumes from its current angle instead of restarting at zero.
        if (animator != null) {
            animator.resume();
            return;
        }
        // One full turn every 30 s at constant speed, that is 12 degrees per second, repeating
        // without end.
        animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0.0f, 360.0f);
        animator.setDuration(30000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);//-1表示无限循环
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }
    @OnClick({R.id.pns_nav_return, R.id.playing_pre, R.id.playing_record, R.id.pns_nav_title, R.id.pns_optional_layer_container,
            R.id.pns_protocol_checkbox,R.id.preview_layout,R.id.progress,R.id.point,R.id.pns_protocol_textview,R.id.recyclerView_grid})

    public void onViewClicked(View view) {
        // Each case handles one button bound by @OnClick. Those using mediaPlayer skip it while
        // playSong hasn't run yet.
        switch (view.getId()) {
            case R.id.playing_pre:
                // Slides bottomControlTwo and then brings bottomControl back; see animationIn2.
                animationIn2(bottomControlTwo);
                break;
            case R.id.playing_record://删除录音
                // The delete and play recording cases build the same file name as startRecord,
                // with the chineseYueduRecord prefix and the item id, so they work on the file the
                // record button wrote.
                fileName = "chineseYueduRecord"+mDatas.get(position).getId()+".m4a";
                filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/sgs/record/" + fileName;
                File oldRecordFile = new File(filePath);
                if (oldRecordFile.exists()){
                    oldRecordFile.delete();
                }
                getIsSoundFile("chineseYueduRecord"+mDatas.get(position).getId());
                break;
            case R.id.pns_nav_return://播放模式
                // Toggles between modes 1 and 4, changing the icon each time.
                if (mode==4){
                    mode=1;
                    playingMode.setImageResource(R.mipmap.chinese_gushi_pic3);
                }else {
                    mode=4;
                    playingMode.setImageResource(R.mipmap.chinese_gushi_result_failured);
                }
                break;
            case R.id.pns_nav_title://下一首
                // Next wraps from the last index to 0; for example with 4 items, index 3 goes to
                // 0.
                playingNext.setClickable(false);
                handler.sendEmptyMessageDelayed(121,500);
                if (position==(mDatas.size()-1)){
                    position=0;
                }else {
                    position += 1;
                }
                getExpandInfo();//获取拓展包详细信息
                break;
            // Slides bottomControl down and then raises bottomControlTwo; see animationIn.
            case R.id.pns_optional_layer_container:
                animationIn(bottomControl);
                break;
            case R.id.pns_protocol_checkbox://暂停
            case R.id.point://播放
                // Play and pause share one toggle. Pausing also pauses the rotation and removes
                // the progress runnable, so progress stops updating.
                if (mediaPlayer == null) {
                    break;
                }
                if (!mediaPlayer.isPlaying()){
                    playingPlay.setImageResource(R.mipmap.chinese_listening_lope);
                    startAnim();
                    mediaPlayer.start();
                    handler.post(runnable);
                }else {
                    animator.pause();
                    playingPlay.setImageResource(R.mipmap.chinese_gushi_ruletips);
                    mediaPlayer.pause();
                    handler.removeCallbacks(runnable);

                }
                break;
            case R.id.preview_layout://上一首
                playingPre.setClickable(false);
                handler.sendEmptyMessageDelayed(121,500);
                // Previous wraps from 0 to the last index; for example with 4 items it goes to 3.
                if (position==0){
                    position=mDatas.size()-1;
                }else {
                    position -=1;
                }
               getExpandInfo();//获取拓展包详细信息


                break;
            // Pauses the lesson audio, swaps the play controls for the voice line view and starts
            // recording to this item's file.
            case R.id.progress://开始录音
                if (mediaPlayer != null && mediaPlayer.isPlaying()){
                    playingPlay.setImageResource(R.mipmap.chinese_gushi_ruletips);
                    mediaPlayer.pause();
                }
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                startRecord("chineseYueduRecord"+mDatas.get(position).getId());

                break;
            case R.id.recyclerView_grid://结束录音
                // Restores the play controls, stops the recorder and refreshes the recording icon.
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                stopRecord();
                getIsSoundFile("chineseYueduRecord"+mDatas.get(position).getId());

                break;
            case R.id.pns_protocol_textview://播放录音

                // Plays the recording only if the file exists; otherwise the tap does nothing.
                fileName = "chineseYueduRecord"+mDatas.get(position).getId()+".m4a";
                filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/sgs/record/" + fileName;
                File recordFile = new File(filePath);
                if (recordFile.exists()){

                    playingPlayRecord.setImageResource(R.mipmap.e_kouyu_banner);
                    playRecordMP3(recordFile);
                }

                break;
            default:
                break;

        }

    }
    private void animationIn(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        // Moves the view from its resting place down by 100 dp over 600 ms; when it ends,
        // animationOut moves bottomControlTwo up by 100 dp.
        animator = ObjectAnimator.ofFloat(view, "translationY", 0.0f,
                DensityUtil.dp2px(context,100));
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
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
        animator.start();
    }
    /**
     * Moves the view from 100 dp up to 100 dp down over 600 ms; when it ends, animationOut2 brings
     * bottomControl from 100 dp down back to rest. This runs the reverse of animationIn.
     */
    private void animationIn2(View view) {
        ObjectAnimator animator = new ObjectAnimator();

        animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context,-100),
                DensityUtil.dp2px(context,100));
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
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
        animator.start();
    }
    /**
     * Moves the view from rest to 100 dp above it over 600 ms.
     */
    private void animationOut(View view) {
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", 0.0f,
                DensityUtil.dp2px(context,-100));
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Moves the view from 100 dp below back to its resting place over 600 ms.
     */
    private void animationOut2(View view) {

        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(context,100), 0.0f
                );
        animator.setDuration(600);
        animator.start();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaRecordPlayer.release();
    }

    // 显示悬浮窗
    public void showPlayerDialog() {
        // Only one floating window is built; later calls show the one already there, with its
        // listeners and icons as they were.
        if (FloatWindow.get() == null) {

            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_fragment_layout, null);
            // The window is built on the application context so it can outlive this screen; it is
            // 170 by 85 dp, can be dragged and shows on the desktop, and it is excluded on
            // ExpandPlayingTestActivity.
            FloatWindow.with(getApplicationContext())
                    .setView(dialogView)
                    .setWidth(DensityUtil.dip2px(context, 170))                               //设置控件宽高
                    .setHeight(DensityUtil.dip2px(context, 85))
                    .setX(0,0.6f)                   //设置控件初始位置
                    .setY(1,0.7f)
                    .setMoveType(3, 0, 0)                               //设置控件移动模式
                    .setMoveStyle(500, new BounceInterpolator())
                    .setViewStateListener(mViewStateListener)    //监听浮窗状态
                    .setFilter(false, ExpandPlayingTestActivity.class)    //设置指定界面不允许显示浮窗
                    .setPermissionListener(mPermissionListener)         //监听权限申请结果
                    .setDesktopShow(true)                        //桌面显示
                    .build();

            ImageView ivPlay = dialogView.findViewById(R.id.iv_rank_icon);
            ImageView ivXuanfu1 = dialogView.findViewById(R.id.iv_word);

            // The starting icon follows whether the player is running when the window is built.
            if (mediaPlayer.isPlaying()){
                ivPlay.setImageResource(2131493691);
            }else {
                ivPlay.setImageResource(2131493690);
            }


            // Opens ExpandPlayingTestActivity, where the filter keeps the floating window from
            // showing.
            ivXuanfu1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Intent intent = new Intent(context, ExpandPlayingTestActivity.class);
                    startActivity(intent);

                }
            });

            // Close stops and releases the player if it exists, removes the window and finishes
            // this activity; the other paths leave the window in place.
            dialogView.findViewById(R.id.iv_composition2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "关闭", Toast.LENGTH_LONG).show();

                    if (mediaPlayer == null){
                        FloatWindow.destroy();
                        finish();
                    }else {
                        mediaPlayer.stop();//停止播放
                        mediaPlayer.release();//释放资源
                        mediaPlayer = null;
                        FloatWindow.destroy();
                        finish();
                    }

                }
            });
            // Toggles playback from the floating window and keeps both its icon and the main play
            // icon in step; the rotation and progress runnable aren't touched.
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "播放", Toast.LENGTH_LONG).show();
                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.pause();//暂停播放
                        ivPlay.setImageResource(2131493690);
                        playingPlay.setImageResource(R.mipmap.chinese_gushi_ruletips);
                    }else {
                        mediaPlayer.start();
                        ivPlay.setImageResource(2131493691);
                        playingPlay.setImageResource(R.mipmap.chinese_listening_lope);
                    }


                }
            });

        } else {
            // The window was built on an earlier call and is shown again.
            FloatWindow.get().show();
        }
    }

}

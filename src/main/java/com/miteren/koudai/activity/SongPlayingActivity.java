/*
 * 儿歌播放: started from ChildSongActivity and SongListActivity with the song list ("mDatas"),
 * the tapped "position" and its id ("cs_id"). Plays the song's audio with its scrolling lyrics
 * (LrcView), a seek bar, previous/next, a play mode (list loop or single loop) and a right-side
 * drawer listing the songs. The second control row (playing_open / playing_close) records the
 * child singing along, plays the recording back and deletes it. Built on its sibling
 * expandmodel.ExpandPlayingActivity, with the views its committed _ViewBinding names.
 */
package com.miteren.koudai.activity;

import android.animation.ObjectAnimator;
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
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.miteren.koudai.Bean.ChildSongHomeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ChildSongHomeAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.utils.MusicUtils;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.lrcview.LrcView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 儿歌播放页面
 */
public class SongPlayingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * initView and initData use these views directly, so every one of them must be non-null by the
     * time those methods run.
     */
    ImageView albumArt;
    LrcView lrcView;
    TextView musicDurationPlayed;
    PlayerSeekBar playSeek;
    TextView musicDuration;
    ImageView playingMode;
    ImageView playingPre;
    ImageView playingPlay;
    ImageView playingNext;
    LinearLayout bottomControl;
    CustomTitleBar titleBar;
    RoundImageView rdImg;
    RecyclerView rightRecyclerView;
    DrawerLayout rootDrawerLayout;
    ImageView playingPlayTwo;
    ImageView playingRecord;
    /**
     * Its image reflects whether the current song already has a recording; getIsSoundFile sets it.
     */
    ImageView playingPlayRecord;//录音播放
    ImageView playingDeleteRecord;
    ImageView playingOpen;
    ImageView playingClose;
    LinearLayout bottomControlTwo;
    LinearLayout llPlayGroup;
    RelativeLayout reVoicLine;
    VoiceLineView voicLine;

    /**
     * When a song ends, MODE_LIST moves to the next index and wraps to 0 after the last; any other
     * mode, here only MODE_SINGLE, replays the same index.
     */
    private static final int MODE_LIST = 1;//列表循环
    private static final int MODE_SINGLE = 3;//单曲循环
    /**
     * Sent 500 ms after a song is prepared; the handler starts playback only if the player exists
     * and is not already playing, so a tap on play during the delay is not doubled.
     */
    private static final int MSG_START = 111;

    /**
     * Filled once from the intent; position indexes into it and must stay in range for bindData
     * and getRecordPath.
     */
    List<ChildSongHomeBean.ListBean> mDatas = new ArrayList<>();
    private int position;
    private int mode = MODE_LIST;
    /**
     * Created lazily in playSong and reused through reset for each later song; onDestroy releases
     * it and sets it to null, and the null checks elsewhere then turn every action into a no-op.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A second player kept for the child's recording, so playing it never resets the song player;
     * it is reset before each new file.
     */
    private MediaPlayer mediaRecordPlayer = new MediaPlayer();
    /**
     * Null while not recording; startRecord creates it, and stopRecord releases it and sets it
     * back to null, so each recording gets a fresh recorder.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Built on the first startAnim and afterwards only paused and resumed, so the cover keeps its
     * angle across pauses and song changes.
     */
    private ObjectAnimator animator;
    /**
     * Flipped by onRightClick and cleared by onItemClick when a song is picked, so the next right
     * click opens the drawer again.
     */
    private boolean isOpen;//抽屉是否打开

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ignores the message once the player is gone or already playing, for example after
            // onDestroy or a manual start.
            if (msg.what == MSG_START && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                startPlay();
            }
        }
    };

    //每隔300毫秒更新歌词和进度条
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stops the loop for good once the player has been released.
            if (mediaPlayer == null) {
                return;
            }
            // While paused, the loop keeps running but changes nothing. Progress is in
            // milliseconds because setMax uses the duration, e.g. at 65000 ms the bar reads 65000
            // and the label shows the time built from it.
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(time);
                playSeek.setProgress((int) time);
                musicDurationPlayed.setText(MusicUtils.makeTimeString(time));
            }
            // Reschedules itself; playSong and pausePlay remove it, and startPlay posts it again.
            handler.postDelayed(this, 300);
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_song_playing;
    }

    @Override
    public void initView() {
        // Drawer is opened only from the title bar's right button or closed after a pick, since
        // swiping is locked below.
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightTitle("歌单");
        titleBar.setRightClickListener(this);
        //关闭滑动打开
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent; it must be a valid index into the list passed
        // with it.
        position = getIntent().getIntExtra("position", 0);
        // The extra is cast unchecked; if it is absent, mDatas stays empty and the bindData call
        // below is skipped.
        List<ChildSongHomeBean.ListBean> list = (List<ChildSongHomeBean.ListBean>) getIntent().getSerializableExtra("mDatas");
        if (list != null) {
            mDatas.addAll(list);
        }
        //抽屉里的歌单
        ChildSongHomeAdapter menuAdapter = new ChildSongHomeAdapter(context, mDatas, R.layout.item_home_child_song);
        // The drawer adapter shares mDatas, so clicks report indexes into the same list that
        // position uses.
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);

        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so dragging does not seek on every progress
                // step; the lyrics are moved to the same millisecond.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    lrcView.updateTime(seekBar.getProgress());
                }
            }
        });
        // With an empty list nothing is bound and mediaPlayer stays null, so the play and pause
        // controls do nothing.
        if (mDatas.size() > 0) {
            bindData();
        }
    }

    //显示并播放当前这首
    private void bindData() {
        // Shared by the first load, previous/next, drawer picks and song completion: it refreshes
        // the title, cover, recording icon and lyrics for the current index, then restarts
        // playback through playSong.
        ChildSongHomeBean.ListBean song = mDatas.get(position);
        titleBar.setMiddleTitle(song.getName());
        MyBitmapUtil.display(rdImg, ShortKeyUtil.getUrl(song.getCover()));
        getIsSoundFile();
        if (song.getLrc_path() != null && !song.getLrc_path().isEmpty()) {
            lrcView.loadLrcByUrl(ShortKeyUtil.getUrl(song.getLrc_path()));
        } else {
            lrcView.loadLrcByUrl("");
        }
        //拖动歌词跳到对应位置
        lrcView.setDraggable(true, new LrcView.OnPlayClickListener() {
            @Override
            public boolean onPlayClick(long time) {
                // Returning false tells the lyric view the drag was not handled while no player
                // exists.
                if (mediaPlayer == null) {
                    return false;
                }
                // Seeks to the dragged lyric time and resumes playback if it was paused, so
                // choosing a line always plays from there.
                mediaPlayer.seekTo((int) time);
                if (!mediaPlayer.isPlaying()) {
                    startPlay();
                }
                return true;
            }
        });
        playSong(song);
    }

    //播放
    private void playSong(ChildSongHomeBean.ListBean song) {
        // Stops progress updates for the previous song before the player is reset.
        handler.removeCallbacks(runnable);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // reset returns an existing player to its idle state so a new data source can be
                // set.
                mediaPlayer.reset();
            }
            // Shows the paused icon until onPrepared leads to startPlay.
            playingPlay.setImageResource(R.mipmap.chinese_gushi_ruletips);
            playSeek.setProgress(0);
            musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration is in milliseconds, matching the units of the seek bar and of
                    // getCurrentPosition.
                    playSeek.setMax(mp.getDuration());
                    musicDuration.setText(MusicUtils.makeTimeString(mp.getDuration()));
                    // Playback starts 500 ms after preparation through MSG_START rather than
                    // directly here.
                    handler.sendEmptyMessageDelayed(MSG_START, 500);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the controls, then in list mode advances with wraparound (with 5
                    // songs, index 4 becomes 0), and bindData prepares the song at the resulting
                    // index, so single mode replays the same one.
                    pausePlay();
                    playSeek.setProgress(0);
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    if (mode == MODE_LIST) {
                        position = position + 1 == mDatas.size() ? 0 : position + 1;
                    }
                    bindData();
                }
            });
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(song.getAudio_path()));
            // Returns at once; onPrepared fires later and schedules the start.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a prepared, non-null player; posting the runnable restarts the 300 ms update loop
     * that pausePlay or playSong removed.
     */
    private void startPlay() {
        playingPlay.setImageResource(R.mipmap.chinese_listening_lope);
        startAnim();
        mediaPlayer.start();
        handler.post(runnable);
    }

    /**
     * Also called from onCompletion, when the player has already stopped; the isPlaying check
     * avoids calling pause in that state.
     */
    private void pausePlay() {
        if (animator != null) {
            animator.pause();
        }
        playingPlay.setImageResource(R.mipmap.chinese_gushi_ruletips);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * One turn takes 30000 ms, i.e. 12 degrees per second, repeating with no end; later calls only
     * resume the existing animator.
     */
    private void startAnim() {
        if (animator != null) {
            animator.resume();
            return;
        }
        animator = ObjectAnimator.ofFloat(rdImg, "rotation", 0.0f, 360.0f);
        animator.setDuration(30000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

    /**
     * Dispatches every bound click by view id; the two play buttons share one branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.playing_mode://播放模式
                if (mode == MODE_SINGLE) {
                    mode = MODE_LIST;
                    playingMode.setImageResource(R.mipmap.chinese_gushi_pic3);
                } else {
                    mode = MODE_SINGLE;
                    playingMode.setImageResource(R.mipmap.chinese_gushi_result_failured);
                }
                break;
            case R.id.playing_pre://上一首
                // Wraps backward: with 5 songs, index 0 goes to 4.
                position = position == 0 ? mDatas.size() - 1 : position - 1;
                bindData();
                break;
            case R.id.playing_next://下一首
                // Wraps forward: with 5 songs, index 4 goes to 0.
                position = position == mDatas.size() - 1 ? 0 : position + 1;
                bindData();
                break;
            case R.id.playing_play://播放、暂停
            case R.id.playing_play_two:
                // No player exists before the first bindData, so the toggle is ignored then.
                if (mediaPlayer == null) {
                    break;
                }
                if (mediaPlayer.isPlaying()) {
                    pausePlay();
                } else {
                    startPlay();
                }
                break;
            case R.id.playing_open://打开录音控制
                bottomControl.setVisibility(View.GONE);
                bottomControlTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.playing_close://关闭录音控制
                bottomControlTwo.setVisibility(View.GONE);
                bottomControl.setVisibility(View.VISIBLE);
                break;
            case R.id.playing_record://开始录音
                // The song is paused first so it is not playing while the microphone records.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pausePlay();
                }
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                startRecord();
                break;
            // Tapping the voice line area ends the recording, swaps the controls back and
            // refreshes the recording icon for the file just written.
            case R.id.re_voicLine://结束录音
                llPlayGroup.setVisibility(View.VISIBLE);
                reVoicLine.setVisibility(View.GONE);
                stopRecord();
                getIsSoundFile();
                break;
            case R.id.playing_play_record://播放录音
                // Plays the recording only when a file exists for the current song.
                File recordFile = new File(getRecordPath());
                if (recordFile.exists()) {
                    playRecordMP3(recordFile);
                }
                break;
            case R.id.playing_delete://删除录音
                // Deletes the current song's recording if present, then updates the icon to match.
                File oldRecordFile = new File(getRecordPath());
                if (oldRecordFile.exists()) {
                    oldRecordFile.delete();
                }
                getIsSoundFile();
                break;
            default:
                break;
        }
    }

    //当前这首的录音文件
    private String getRecordPath() {
        // One file per song id, so a new recording of the same song overwrites the earlier one.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/sgs/record/childSongRecord" + mDatas.get(position).getId() + ".m4a";
    }

    //判断是否已经录制了声音
    private void getIsSoundFile() {
        // Picks the recording icon from whether this song's file exists; bindData, the end of a
        // recording and deletion call it.
        if (new File(getRecordPath()).exists()) {
            playingPlayRecord.setImageResource(R.mipmap.e_kouyu_banner);
        } else {
            playingPlayRecord.setImageResource(R.mipmap.e_tblx_banner);
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Reuses a recorder left over from an earlier failed start; otherwise creates a new one.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The folder is created before prepare so the output file can be opened.
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            mMediaRecorder.setOutputFile(getRecordPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            voicLine.setVolume(mMediaRecorder.getMaxAmplitude() * 20);
        } catch (IllegalStateException | IOException e) {
            Log.i("failed!", "" + e.getMessage());
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Safe to call when nothing is recording, as onDestroy does. stop throws a
        // RuntimeException when no usable audio was captured, e.g. when stopped right after
        // starting, so the recorder is then reset and released instead; either way the field
        // becomes null.
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
                mMediaRecorder.release();
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
            }
            mMediaRecorder = null;
        }
    }

    // 播放录音
    private void playRecordMP3(File tempMp3) {
        try {
            // Pauses the song so both players are not heard together.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePlay();
            }
            FileInputStream fis = new FileInputStream(tempMp3);
            // Resets the recording player so a new source can be set even after an earlier
            // playback.
            mediaRecordPlayer.reset();
            mediaRecordPlayer.setDataSource(fis.getFD());
            fis.close();
            // Prepared synchronously because the source is a local file.
            mediaRecordPlayer.prepare();
            mediaRecordPlayer.start();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The parameter shadows the field, hence this.position; the drawer closes and the picked
        // song is loaded and played.
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        isOpen = false;
        this.position = position;
        bindData();
    }

    @Override
    public void onRightClick() {
        // Opens or closes the right drawer on alternate presses of the title bar's right button.
        isOpen = !isOpen;
        if (isOpen) {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onLeftClick() {
        // Closes the screen; onDestroy then frees the players and the recorder.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        stopRecord();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaRecordPlayer.release();
        if (animator != null) {
            animator.cancel();
        }
    }
}

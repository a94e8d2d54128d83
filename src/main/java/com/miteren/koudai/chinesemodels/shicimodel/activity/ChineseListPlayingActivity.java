/*
 * What the poem player (ChineseShiCiPlayingActivity) and the reading-with-sound player
 * (ChineseYueDuPlayingActivity) share: one item of a list plays with scrolling lyrics and a seek
 * bar. The launching intent carries the whole list ("mDatas") and the tapped index ("position");
 * the right-hand drawer, opened from the title bar, lists the same items. Previous and next wrap
 * around the list, the mode button switches between replaying one item and going on through the
 * list, and an item that ends replays or goes on by that mode. The open button swaps the playing
 * controls for the recording ones: record (the voice-line panel, tapped again to stop), play the
 * recording, delete it, and close back to the playing controls. Recordings are kept per item under
 * external storage, /sgs/record/<getRecordName(item)>. The view fields are public because each
 * screen's committed _ViewBinding, in its own package, fills them.
 */
package com.miteren.koudai.chinesemodels.shicimodel.activity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.utils.MusicUtils;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.lrcview.LrcView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 语文模块列表播放页面（古诗、悦读有声共用）
 */
public abstract class ChineseListPlayingActivity<T> extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The code below uses these views without null checks, so each screen's layout and binding
     * must supply every view this class touches.
     */
    public ImageView albumArt;
    public LrcView lrcView;
    public TextView musicDurationPlayed;
    public PlayerSeekBar playSeek;
    public TextView musicDuration;
    public ImageView playingMode;
    public ImageView playingPre;
    public ImageView playingPlay;
    /**
     * setPlayIcon always sets this and playingPlay to the same image, so the playing and recording
     * controls show the same play or pause state.
     */
    public ImageView playingPlayTwo;
    public ImageView playingRecord;
    public ImageView playingPlayRecord;
    public ImageView playingDeleteRecord;
    public ImageView playingNext;
    public ImageView playingOpen;
    public ImageView playingClose;
    /**
     * The open and close cases in onViewClicked swap this row and bottomControlTwo.
     */
    public LinearLayout bottomControl;
    public LinearLayout bottomControlTwo;
    /**
     * Recording hides this group and shows reVoicLine; stopping swaps them back.
     */
    public LinearLayout llPlayGroup;
    public RelativeLayout reVoicLine;
    public VoiceLineView voicLine;
    public CustomTitleBar titleBar;
    public RoundImageView rdImg;
    public RecyclerView rightRecyclerView;
    public DrawerLayout rootDrawerLayout;

    /**
     * Filled once in initData, and the same list object is handed to the menu adapter. The
     * previous, next and completion paths wrap position within 0..size-1.
     */
    protected List<T> mDatas = new ArrayList<>();
    /**
     * 当前播放的位置
     */
    private int position;
    /**
     * 播放模式：1 单首循环，4 列表循环
     */
    private int mode = 1;
    /**
     * Created on the first playSong and then reused through reset for every later item; it is
     * released only in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Kept apart from mediaPlayer, so the paused item keeps its place while the recording plays.
     */
    private MediaPlayer mediaRecordPlayer;
    /**
     * Created in startRecord and released and nulled in stopRecord, so each recording starts from
     * a new recorder.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity, where
     * the runnable may touch views.
     */
    private Handler handler = new Handler();
    /**
     * 每300毫秒更新歌词、进度条和已播放时间
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting, so the loop ends once onDestroy has nulled the player.
            if (mediaPlayer == null) {
                return;
            }
            // While paused the view is left alone, but the loop still reposts below unless a
            // caller removes it.
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(time);
                // Progress is in milliseconds, because onPrepared sets the seek bar's maximum to
                // the duration in milliseconds.
                playSeek.setProgress((int) time);
                musicDurationPlayed.setText(MusicUtils.makeTimeString(time));
            }
            // playSong, playOrPause and pauseSong remove this before stopping or starting again,
            // so each start begins a single 300 ms chain.
            handler.postDelayed(this, 300);
        }
    };

    /**
     * 右侧目录的适配器
     */
    protected abstract BaseRecyclerAdapter<T> createMenuAdapter(List<T> datas);

    /**
     * 显示标题（和封面）
     */
    protected abstract void showTitle(T bean);

    protected abstract String getLrcPath(T bean);

    protected abstract String getAudioPath(T bean);

    /**
     * 录音文件名，如 chineseShiciRecord<id>.m4a
     */
    protected abstract String getRecordName(T bean);

    @Override
    public void initView() {
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // 目录只从标题栏打开
        rootDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        playSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger lifts, not on every progress change. It also moves the
            // lyrics at once instead of waiting up to 300 ms for the runnable.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Null until the first item has been bound.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                    lrcView.updateTime(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Defaults to the first item. The value must be a valid index into the list, because
        // bindData calls get(position) on it.
        position = getIntent().getIntExtra("position", 0);
        // An unchecked cast: the extra must be a Serializable List whose elements are the
        // subclass's T.
        List<T> list = (List<T>) getIntent().getSerializableExtra("mDatas");
        // With no list, mDatas stays empty. Nothing is bound, and onViewClicked ignores every tap.
        if (list != null) {
            mDatas.addAll(list);
        }
        BaseRecyclerAdapter<T> menuAdapter = createMenuAdapter(mDatas);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rightRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
        // bindData would throw on an empty list, because it calls mDatas.get(position).
        if (mDatas.size() > 0) {
            bindData();
        }
    }

    /**
     * 显示当前这一首（本）并播放
     */
    private void bindData() {
        T bean = mDatas.get(position);
        showTitle(bean);
        String lrcPath = getLrcPath(bean);
        // A null or empty path loads an empty string instead of building a URL through
        // ShortKeyUtil.
        if (lrcPath != null && !lrcPath.isEmpty()) {
            lrcView.loadLrcByUrl(ShortKeyUtil.getUrl(lrcPath));
        } else {
            lrcView.loadLrcByUrl("");
        }
        // Runs on every item change, so the play and delete buttons follow the new item's
        // recording file.
        showRecordStatus();
        playSong(getAudioPath(bean));
    }

    private void playSong(String audioPath) {
        // Stops the previous item's updates before the player is reset.
        handler.removeCallbacks(runnable);
        try {
            // The existing player is reset to idle, which MediaPlayer needs before setDataSource
            // can be called again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(audioPath));
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The maximum is the duration in milliseconds, the same unit the runnable
                    // feeds to setProgress.
                    playSeek.setMax(mp.getDuration());
                    musicDuration.setText(MusicUtils.makeTimeString(mp.getDuration()));
                    playSeek.setProgress(0);
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    mp.start();
                    setPlayIcon(true);
                    // The updates start only once playback has actually begun.
                    handler.post(runnable);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setPlayIcon(false);
                    playSeek.setProgress(0);
                    musicDurationPlayed.setText(MusicUtils.makeTimeString(0));
                    // 列表循环时播放下一首，单首循环时重播这一首
                    if (mode == 4) {
                        // Example: with 3 items, position 2 goes to 0 and position 1 goes to 2.
                        position = position + 1 == mDatas.size() ? 0 : position + 1;
                    }
                    // In mode 1, position is unchanged, so the same item is prepared and played
                    // again from the start.
                    bindData();
                }
            });
            // Returns at once; onPrepared then starts playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setPlayIcon(boolean playing) {
        // While playing, the buttons show the stop image, which is what a tap will do next.
        int resId = playing ? R.mipmap.chinese_listening_stop : R.mipmap.chinese_listening_play;
        playingPlay.setImageResource(resId);
        playingPlayTwo.setImageResource(resId);
    }

    /**
     * 播放或暂停
     */
    private void playOrPause() {
        // Null before the first item is bound.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(runnable);
            setPlayIcon(false);
        } else {
            // Resumes from the paused position and restarts the view updates.
            mediaPlayer.start();
            handler.post(runnable);
            setPlayIcon(true);
        }
    }

    /**
     * Unlike playOrPause, this never starts playback, so it can be called whatever the current
     * state.
     */
    private void pauseSong() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(runnable);
            setPlayIcon(false);
        }
    }

    private String getRecordPath() {
        // The file name comes from the subclass for the current item. For a poem with id 12 it
        // ends in /sgs/record/chineseShiciRecord12.m4a.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/" + getRecordName(mDatas.get(position));
    }

    /**
     * 录音按钮的状态：有录音时可播放和删除
     */
    private void showRecordStatus() {
        // Whether the file exists is the only thing that decides these buttons' state.
        boolean hasRecord = new File(getRecordPath()).exists();
        playingPlayRecord.setEnabled(hasRecord);
        playingDeleteRecord.setEnabled(hasRecord);
        // The buttons are dimmed to 0.4 alpha as well as disabled when there is no recording.
        playingPlayRecord.setAlpha(hasRecord ? 1f : 0.4f);
        playingDeleteRecord.setAlpha(hasRecord ? 1f : 0.4f);
    }

    public void onViewClicked(View view) {
        // Every case but the mode switch reads or changes the current item, so an empty list
        // ignores all taps.
        if (mDatas.size() == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.re_gread://播放模式
                // Only the values 1 and 4 are used; the mode toggles between them.
                if (mode == 1) {
                    mode = 4;
                    playingMode.setImageResource(R.mipmap.chinese_listening_ordercycle);
                    Toast.makeText(context, "顺序播放", Toast.LENGTH_SHORT).show();
                } else {
                    mode = 1;
                    playingMode.setImageResource(R.mipmap.chinese_listening_lope);
                    Toast.makeText(context, "单篇循环", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.re_one_1://上一首
                // Wraps backward. With 5 items, position 0 goes to 4.
                position = position == 0 ? mDatas.size() - 1 : position - 1;
                bindData();
                break;
            case R.id.re_icon://下一首
                // Wraps forward. With 5 items, position 4 goes to 0.
                position = position == mDatas.size() - 1 ? 0 : position + 1;
                bindData();
                break;
            // Both buttons toggle the same player, one in each control row.
            case R.id.re_integral://播放、暂停
            case R.id.re_line_chart:
                playOrPause();
                break;
            case R.id.re_img_click://打开录音
                bottomControl.setVisibility(View.GONE);
                bottomControlTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.re_clearcache://关闭录音
                bottomControlTwo.setVisibility(View.GONE);
                bottomControl.setVisibility(View.VISIBLE);
                break;
            case R.id.re_one_2://开始录音
                // Pauses the item before the microphone starts.
                pauseSong();
                reVoicLine.setVisibility(View.VISIBLE);
                llPlayGroup.setVisibility(View.GONE);
                startRecord();
                break;
            case R.id.right_re_text4://结束录音
                stopRecord();
                reVoicLine.setVisibility(View.GONE);
                llPlayGroup.setVisibility(View.VISIBLE);
                // Refreshes the buttons so the file just written enables play and delete.
                showRecordStatus();
                break;
            case R.id.re_left://播放录音
                File recordFile = new File(getRecordPath());
                if (recordFile.exists()) {
                    // Pauses the item so it does not sound together with the recording.
                    pauseSong();
                    playRecord(recordFile);
                }
                break;
            case R.id.re_four://删除录音
                File oldRecordFile = new File(getRecordPath());
                if (oldRecordFile.exists()) {
                    // The result of delete is not checked; showRecordStatus below checks the file
                    // again and shows what is actually there.
                    oldRecordFile.delete();
                }
                showRecordStatus();
                break;
        }
    }

    /**
     * Reuses a single player through reset. A synchronous prepare is used here because the file is
     * local.
     */
    private void playRecord(File file) {
        try {
            if (mediaRecordPlayer == null) {
                mediaRecordPlayer = new MediaPlayer();
            } else {
                mediaRecordPlayer.reset();
            }
            mediaRecordPlayer.setDataSource(file.getAbsolutePath());
            mediaRecordPlayer.prepare();
            mediaRecordPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Normally null here, because stopRecord nulls the recorder after releasing it.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs the source, then the format, then the encoder, all set before
            // the output file and prepare.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Makes sure the directory exists before the recorder opens its output file.
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The same path getRecordPath gives to showRecordStatus and to playback, so they find
            // this file.
            mMediaRecorder.setOutputFile(getRecordPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // The amplitude is sampled once, right after start, and scaled by 20 for the
            // voice-line view.
            voicLine.setVolume(mMediaRecorder.getMaxAmplitude() * 20);
        } catch (IllegalStateException | IOException e) {
            Log.i("failed!", "" + e.getMessage());
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        if (mMediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when it has captured no valid data,
                // for example when stop comes right after start.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                mMediaRecorder.reset();
            }
            // Released and nulled even after a failed stop, so the next startRecord always builds
            // a new recorder.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        // The parameter has the same name as the field, so the field needs this.
        this.position = position;
        bindData();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * The drawer is locked closed against swipes, so this toggle is the only way to open it.
     */
    @Override
    public void onRightClick() {
        if (rootDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            rootDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            rootDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message, which ends the update loop.
        handler.removeCallbacksAndMessages(null);
        // Finishes and releases any recording still in progress before the players are freed.
        stopRecord();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaRecordPlayer != null) {
            mediaRecordPlayer.release();
            mediaRecordPlayer = null;
        }
        super.onDestroy();
    }
}

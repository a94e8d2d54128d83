/*
 * 复习详情 of a role play or spoken challenge (the form of EnDailySpokenPerformanceReviewActivity
 * for the lines EnRolePlayActivity / TestRolePlayActivity leave in SpokenTestManager). Started with
 * "mode" (1 role A, 2 role B, 3 the whole text; the challenge's result screen also passes "SLE_id"
 * and "mPosition"), it lists the lines with the scores and word colours stored per line, shows which
 * part was read, plays a line's original audio when it is tapped and the learner's recording
 * (<external>/sgs/msc/<id>playise.wav) from the row's playback button. The title bar's right button
 * plays the lines one after the other (the examiner's original audio, the learner's recordings).
 */
package com.miteren.koudai.activity;

import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PerformanceReviewAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.manager.SpokenTestManager;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Handles the title bar's left and right buttons, row taps, and the adapter's two playback
 * callbacks: one for a tapped playback button and one for auto play.
 */
public class PerformanceReviewActivity extends BaseActivity implements CustomTitleBar.RightClickListener, CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, PerformanceReviewAdapter.onItemPlayRecordListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;

    /**
     * The only player. Every playback path stops and releases it through stopPlay before creating
     * a new one, so at most one sound plays at a time.
     */
    private MediaPlayer mediaPlayer;
    private PerformanceReviewAdapter performanceReviewAdapter;
    /**
     * Copy of the stored lines. Each line's choice and auto flags mark the selected row and the
     * row being auto-played.
     */
    private List<PrepareReadBean.ListBean> list = new ArrayList<>();
    private int mode;//模式 1:角色A, 2:角色B, 3:全文
    /**
     * Index of the line auto play is on. It is reset to 0 each time auto play is toggled.
     */
    private int defaultPosition = 0;
    /**
     * True only while the right button's sequential playback runs. A row tap or reaching the last
     * line sets it false.
     */
    private boolean isAutoPlay = false;
    /**
     * Whether the banner explaining which part was read is showing. It starts shown.
     */
    private boolean isShowBg = true;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_performance_review;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("复习详情");
        titleBar.setRightImage(R.mipmap.sds_65);
        titleBar.setRightClickListener(this);
        titleBar.setLeftClickListener(this);
        // Defaults to 3, the whole text, when the extra is missing. A value other than 1, 2 or 3
        // leaves the banner text unset.
        mode = getIntent().getIntExtra("mode", 3);

        ivArrow.setImageResource(R.mipmap.arrow2);
        llBg.setVisibility(View.VISIBLE);
        if (mode == 1) {
            tvContent1.setText("本次配音的是角色A，");
            tvContent2.setText("评分查看和录音回放仅限角色A对应的内容。");
            ivIcon.setImageResource(R.mipmap.a);
        }
        if (mode == 2) {
            tvContent1.setText("本次配音的是角色B，");
            tvContent2.setText("评分查看和录音回放仅限角色B对应的内容。");
            ivIcon.setImageResource(R.mipmap.b);
        }
        if (mode == 3) {
            tvContent1.setText("本次配音的是全文内容，");
            tvContent2.setText("全文均可查看评分和回放录音。");
            ivIcon.setImageResource(R.mipmap.all);
        }
    }

    @Override
    public void initData() {
        PrepareReadBean spokenDataBean = SpokenTestManager.getInstance().getSpokenData();
        // Nothing was read in this run of the app: there is nothing to review.
        if (spokenDataBean == null || spokenDataBean.getList() == null || spokenDataBean.getList().size() == 0) {
            finish();
            return;
        }
        // The lines are copied into a local list, and their flags are reset so that flags left by
        // an earlier screen do not carry over.
        list.addAll(spokenDataBean.getList());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(false);
            list.get(i).setAuto(false);
        }
        // The first line starts selected.
        list.get(0).setChoice(true);
        // The adapter gets the mode and the RecyclerView, and shows rows according to both.
        performanceReviewAdapter = new PerformanceReviewAdapter(context, list, R.layout.item_performan_cereview, recyclerView, mode);
        recyclerView.setAdapter(performanceReviewAdapter);
        performanceReviewAdapter.setOnItemClickListener(this);
        performanceReviewAdapter.setOnItemPlayRecordListener(this);
        // The first line's original audio starts on open, without auto play.
        playUrlMP3(list.get(0).getSound_path(), false);
    }

    @OnClick(R.id.rl_arrow)
    public void onViewClicked(View view) {
        // Tapping the arrow toggles the banner: arrow2 while it is shown, arrow1 while it is
        // hidden.
        isShowBg = !isShowBg;
        if (isShowBg) {
            ivArrow.setImageResource(R.mipmap.arrow2);
            llBg.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setImageResource(R.mipmap.arrow1);
            llBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightClick() {
        // Both starting and stopping auto play reset the position to the first line.
        defaultPosition = 0;
        isAutoPlay = !isAutoPlay;
        if (isAutoPlay) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoice(false);
                list.get(i).setAuto(false);
            }
            list.get(defaultPosition).setChoice(true);
            list.get(defaultPosition).setAuto(true);
            titleBar.setRightImage(R.mipmap.sds_66);
            performanceReviewAdapter.scollToPosition(0);
            performanceReviewAdapter.notifyDataSetChanged();
        } else {
            titleBar.setRightImage(R.mipmap.sds_65);
            // Stopping releases the current player, so whatever line is playing stops at once.
            stopPlay();
        }
    }

    @Override
    public void onLeftClick() {
        stopPlay();
        finish();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A row tap ends any auto play, restores the play icon and plays that line's original
        // audio.
        isAutoPlay = false;
        titleBar.setRightImage(R.mipmap.sds_65);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(false);
            list.get(i).setAuto(false);
        }
        list.get(position).setChoice(true);
        performanceReviewAdapter.notifyDataSetChanged();
        playUrlMP3(list.get(position).getSound_path(), false);
        // Rows from index 3 on scroll to two rows above the tap. For example, tapping row 5 passes
        // 3, so earlier lines stay in view.
        if (position >= 3) {
            performanceReviewAdapter.scollToPosition(position - 2);
        }
    }

    @Override
    public void onItemPlayRecord(ImageView img_playback, int position) {
        // A tapped playback button plays the recording once, without moving on to the next line.
        playRecord(img_playback, position, false);
    }

    /**
     * Auto play: the learner's recording of a line they read, the original audio of the others.
     */
    @Override
    public void onAutoItemPlayRecord(ImageView img_playback, int position) {
        // Mode 1 means the learner read role A, at even positions, so odd positions are the
        // examiner's; mode 2 is the reverse. In mode 1, position 3 gives 3 % 2 == 1, which is the
        // original audio. Mode 3 has no examiner lines, so every line plays the recording.
        boolean examinerLine = (mode == 1 && position % 2 == 1) || (mode == 2 && position % 2 == 0);
        if (examinerLine) {
            playUrlMP3(list.get(position).getSound_path(), true);
        } else {
            playRecord(img_playback, position, true);
        }
    }

    private void stopPlay() {
        // The null check makes repeat calls harmless. Both onLeftClick and onDestroy can reach
        // this method for the same player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays a line's original audio from the URL built by ShortKeyUtil. When auto is true, the end
     * of the sound moves to the next line through playNext.
     */
    private void playUrlMP3(String sound_path, boolean auto) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            // Preparation is asynchronous, and playback starts in the prepared listener. A failure
            // to set the source is only printed.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            if (auto) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playNext();
                    }
                });
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void playRecord(final ImageView img_playback, int position, final boolean auto) {
        // The current sound stops before the file check, so a tap on a line with no recording
        // still silences the player.
        stopPlay();
        // Recordings are stored per line id. For id 7 the path is the external storage root
        // followed by /sgs/msc/7playise.wav.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + list.get(position).getId() + "playise.wav";
        File file = new File(filePath);
        // When there is no recording, nothing plays and the icon stays unchanged.
        if (!file.exists()) {
            return;
        }
        // The play2 icon shows while the recording plays, and play1 is restored when it completes.
        img_playback.setImageResource(R.mipmap.play2);
        try {
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(file);
            // The player reads the recording through the stream's file descriptor.
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_playback.setImageResource(R.mipmap.play1);
                    // During auto play, the end of a recording also moves on to the next line.
                    if (auto) {
                        playNext();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动播放下一句；最后一句播完后结束自动播放
     */
    private void playNext() {
        // Auto play may have been switched off while a sound was playing. In that case nothing
        // advances.
        if (!isAutoPlay) {
            return;
        }
        defaultPosition++;
        // Past the last line, auto play ends and the icon is restored. With 4 lines, finishing
        // index 3 makes the position 4, which equals the size.
        if (defaultPosition == list.size()) {
            isAutoPlay = false;
            titleBar.setRightImage(R.mipmap.sds_65);
            return;
        }
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setAuto(false);
            list.get(j).setChoice(false);
        }
        list.get(defaultPosition).setChoice(true);
        list.get(defaultPosition).setAuto(true);
        // Only flags are updated and the list redrawn; this method starts no audio itself.
        performanceReviewAdapter.notifyDataSetChanged();
        if (defaultPosition >= 3) {
            performanceReviewAdapter.scollToPosition(defaultPosition - 2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the player before finishing, so no sound outlives the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPlay();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player on every exit path, including ones that skip onLeftClick and the
        // back key.
        stopPlay();
    }
}

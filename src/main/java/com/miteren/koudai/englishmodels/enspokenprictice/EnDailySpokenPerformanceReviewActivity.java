/*
 * Runs the review screen of a daily spoken dubbing exercise: it lists the sentences held by
 * SpokenTestManager in a RecyclerView and shows a banner saying which role, or the whole text, was
 * dubbed. Every playback path shares the one mediaPlayer field and calls stopPlay first, so only
 * one clip sounds at a time. Tapping a row plays that sentence's original MP3, and the adapter's
 * playback callbacks play the user's saved WAV recording. The title bar's right button starts an
 * auto-play chain: each clip's completion listener advances defaultPosition, marks the next row
 * and refreshes the adapter until the list runs out. Pressing it again, or tapping a row, ends the
 * chain. Confirming a retry or a re-preview, and destroying the screen, stop and release the clip.
 * initData relies on spokenDataBean, which initView loads.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.englishmodels.enspokenprictice.adapter.EnSpokenPerformanceReviewAdapter;
import com.miteren.koudai.manager.SpokenTestManager;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EnDailySpokenPerformanceReviewActivity extends BaseActivity implements CustomTitleBar.RightClickListener, CustomTitleBar.LeftClickListener, BaseRecyclerAdapter.OnItemClickListener, EnSpokenPerformanceReviewAdapter.onItemPlayRecordListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView recyclerView;
    TextView tvAgain;
    TextView tvNext;
    private MediaPlayer mediaPlayer;
    private EnSpokenPerformanceReviewAdapter performanceReviewAdapter;
    /**
     * Index of the row the auto-play chain is on. onRightClick resets it to 0, and completion
     * listeners raise it by one per finished clip.
     */
    private int defaultPosition = 0;
    /**
     * Toggled by the right title button and cleared by a row tap or the end of the chain. It picks
     * the icon and whether the button starts the chain or stops the clip, and a row bound while it
     * is false does not play.
     */
    boolean isAutoPlay = false;
    ImageView ivArrow;
    LinearLayout llBg;
    RelativeLayout rlArrow;
    private PrepareReadBean spokenDataBean;
    /**
     * References the same bean objects as the manager's data. The adapter gets this list object,
     * so changing a choice or auto flag and then calling notifyDataSetChanged repaints the rows.
     */
    private List<PrepareReadBean.ListBean> list = new ArrayList<PrepareReadBean.ListBean>();
    /**
     * -1 when nothing is stored. It only serves to build the preference key cleared in
     * onViewClicked.
     */
    private int mCid;
    private int mode;//模式 1:只配角色A, 2:只配角色B, 3:全文
    private boolean isShowBg = true;
    ImageView ivIcon;
    TextView tvContent1;
    TextView tvContent2;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_performance_review;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        setUpBarColor(R.id.titleBar);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setRightClickListener(this);
        titleBar.setLeftClickListener(this);


        // Falls back to 3, the whole-text mode, when the starting Intent carries no mode extra.
        mode = getIntent().getIntExtra("mode", 3);
        mCid = SharedPreferencesUtil.getInt(context, "daily_spoken_cid", -1);
        spokenDataBean = SpokenTestManager.getInstance().getSpokenData();

        ivArrow.setImageResource(R.mipmap.arrow2);
        llBg.setVisibility(View.VISIBLE);

        // The three checks are independent, so a mode outside 1..3 leaves the banner texts and
        // icon as the layout defines them.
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
        // Precondition: the data list must not be empty, because list.get(0) below would throw
        // IndexOutOfBoundsException.
        list.addAll(spokenDataBean.getList());
        // Clears flags on the shared bean objects so that no earlier highlight or auto mark
        // carries over. Only row 0 is then marked chosen.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(false);
            list.get(i).setAuto(false);
        }
        list.get(0).setChoice(true);

        performanceReviewAdapter = new EnSpokenPerformanceReviewAdapter(context, list, R.layout.item_performan_cereview, recyclerView, mode);

        recyclerView.setAdapter(performanceReviewAdapter);
        performanceReviewAdapter.setOnItemClickListener(this);
        performanceReviewAdapter.setOnItemPlayRecordListener(this);
        // Opening the screen plays the first sentence's original audio right away.
        playUrlMP3(list.get(defaultPosition).getSound_path());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                ComfirmDialog comfirmDialog = new ComfirmDialog(context, "温馨提示 \n 你确定要重新闯关吗？重新闯关后原有的闯关数据将会覆盖。", "重新闯关");
                comfirmDialog.show();
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resets the stored progress flag for this cid before leaving. For
                        // example, mCid 7 writes false under "en_spoken_900_prictice7detail". It
                        // runs only when the dialog's confirm button is pressed.
                        SharedPreferencesUtil.putBoolean(context, "en_spoken_900_prictice" + mCid + "detail", false);
                        stopPlay();
                        Intent intent = new Intent(context, EnDailySpokenChooseRoleActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_next:
                ComfirmDialog nextDialog = new ComfirmDialog(context, "温馨提示 \n 你确定要重新预习吗？重新闯关后原有的闯关数据将会覆盖。", "重新预习");
                nextDialog.show();
                nextDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferencesUtil.putBoolean(context, "en_spoken_900_prictice" + mCid + "detail", false);
                        Intent intent = new Intent(context, EnDailySpokenPricticeActivity.class);
                        // Only this path forwards the current mode. The role-choice screen above
                        // is started without it.
                        intent.putExtra("mode", mode);
                        stopPlay();
                        startActivity(intent);


                    }
                });
                break;
            case R.id.rl_arrow:
                // Each tap on the arrow flips the banner between shown (arrow2) and gone (arrow1).
                // The banner starts shown.
                isShowBg = !isShowBg;
                if (isShowBg) {
                    ivArrow.setImageResource(R.mipmap.arrow2);
                    llBg.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setImageResource(R.mipmap.arrow1);
                    llBg.setVisibility(View.GONE);
                }


                break;
        }
    }

    @Override
    public void onRightClick() {
        // Reset on both toggles, so turning auto-play back on always starts again from the first
        // row.
        defaultPosition = 0;
        isAutoPlay = !isAutoPlay;
        if (isAutoPlay) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoice(false);
                list.get(i).setAuto(false);
            }
            list.get(defaultPosition).setChoice(true);
            // The auto flag on row 0 is what the adapter gets in order to start the chain. Later
            // rows are flagged by the completion listeners.
            list.get(defaultPosition).setAuto(true);
            titleBar.setRightImage(R.mipmap.sds_66);
            performanceReviewAdapter.scollToPosition(0);
            performanceReviewAdapter.notifyDataSetChanged();

        } else {
            // Turning auto-play off swaps the icon and releases the clip that is playing, so no
            // completion listener fires to move the chain on.
            titleBar.setRightImage(R.mipmap.sds_65);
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
        // A manual tap turns auto-play off: isAutoPlay, the icon and every auto flag.
        isAutoPlay = false;
        titleBar.setRightImage(R.mipmap.sds_65);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(false);
            list.get(i).setAuto(false);

        }
        list.get(position).setChoice(true);
        performanceReviewAdapter.notifyDataSetChanged();
        playUrlMP3(list.get(position).getSound_path());

        // Keeps two rows above the chosen one in view. For example, position 5 scrolls to 3, and
        // positions 0 to 2 do not scroll.
        if (position >= 3)
            performanceReviewAdapter.scollToPosition(position - 2);


    }

    /**
     * The null check lets callers call this repeatedly. After release the player cannot be reused,
     * so the field is nulled and every play path makes a fresh instance.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Plays a sentence's original audio from the string that ShortKeyUtil.getMp3Url returns. It
     * starts in onPrepared once the asynchronous prepare finishes. On IOException the trace is
     * printed and nothing plays.
     */
    private void playUrlMP3(String sound_path) {

        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });


        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }

    }

    @Override
    public void onItemPlayRecord(final ImageView img_playback, int position) {

        stopPlay();
        // The recording is looked up by the item id on external storage. For example, id 12 gives
        // <external>/sgs/msc/en_spoken_900_prictice12playise.wav.
        String fileName = "/sgs/msc/en_spoken_900_prictice" + list.get(position).getId() + "playise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        // With no recording the method returns after stopping any current clip, and the icon is
        // left unchanged.
        if (!file.exists()) {
            return;
        }
        img_playback.setImageResource(R.mipmap.play2);
        FileInputStream fis;
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            fis = new FileInputStream(file);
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

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_playback.setImageResource(R.mipmap.play1);
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAutoItemPlayRecord(ImageView img_playback, int position) {
        // A row still marked auto that is bound again once auto-play is off plays nothing.
        if (!isAutoPlay) {
            return;
        }

        if (mode == 1) {
            if (position % 2 == 1) {
                playOrigin(list.get(position).getSound_path());

            } else {
                playRecord(img_playback, position);

            }
        }
        if (mode == 2) {
            if (position % 2 == 0) {
                playOrigin(list.get(position).getSound_path());
            } else {
                playRecord(img_playback, position);

            }
        }
        if (mode == 3) {

            playRecord(img_playback, position);

        }


    }

    /**
     * Same playback as playUrlMP3, but its completion listener drives the auto-play chain forward.
     */
    private void playOrigin(String sound_path) {

        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Moves to the next row. With 5 rows, finishing row 4 makes defaultPosition 5,
                    // which equals the size, so auto-play and its icon are turned off and the
                    // chain ends with no more flags set.
                    defaultPosition++;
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
                    // Setting auto on the next row and refreshing the adapter is what triggers
                    // that row's playback through onAutoItemPlayRecord.
                    list.get(defaultPosition).setAuto(true);
                    performanceReviewAdapter.notifyDataSetChanged();
                    if (defaultPosition >= 3)
                        performanceReviewAdapter.scollToPosition(defaultPosition - 2);


                }
            });

        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }

    }

    /**
     * Auto-play form of onItemPlayRecord. The icon switches to play2 before the file check. When
     * the file is missing, nothing plays and no completion listener is attached, so the chain does
     * not advance past this row.
     */
    private void playRecord(final ImageView img_playback, final int position) {
        stopPlay();

        img_playback.setImageResource(R.mipmap.play2);
        String fileName = "/sgs/msc/en_spoken_900_prictice" + list.get(position).getId() + "playise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        FileInputStream fis;
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            fis = new FileInputStream(file);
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

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Restores the row's play icon before the chain moves on. The rest of the
                    // listener matches the one in playOrigin.
                    img_playback.setImageResource(R.mipmap.play1);
                    defaultPosition++;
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
                    performanceReviewAdapter.notifyDataSetChanged();
                    if (defaultPosition >= 3)
                        performanceReviewAdapter.scollToPosition(defaultPosition - 2);


                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        stopPlay();
    }
}

/*
 * Shows a reading report built from the launching intent. It averages the scores of the paragraphs
 * whose results were not rejected, and it lists each paragraph with a row that plays that
 * paragraph's recorded wav file. ReadPlayAdapter calls back into convert for each row. All rows
 * share one Handler, which drives 300 ms seek-bar updates and is cleared in onDestroy. The share
 * action sends WeChat a web page link built from the ids in the hid list.
 */
package com.miteren.koudai.chinesemodels.readtext;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.readtext.adapter.ReadPlayAdapter;
import com.miteren.koudai.chinesemodels.readtext.bean.HidList;
import com.miteren.koudai.utils.MusicUtils;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.PlayerSeekBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * @Deacription 朗读报告
 */
public class ReadTextDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ReadPlayAdapter.OnConvertListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;

    TextView tvScore;
    TextView tvContent;
    RecyclerView mRecyclerView;
    RelativeLayout rlReadAgain;
    RelativeLayout rlShare;


    /**
     * These are the paragraphs from the "readBean" extra. Adapter positions index this list, and
     * its size is the divisor of the average score.
     */
    private List<ReadBean> mList;
    private String mTitle;
    /**
     * Comes from the "id" extra, with a default of 0, and names the folder that holds this text's
     * recordings.
     */
    private int mId;
    HidList mHidList;
    /**
     * Sum of total_score over the results that were not rejected.
     */
    private float totalScore;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_text_detail;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        titleBar.setLeftClickListener(this);
        // The extras must be present; a null list fails at the size() call below.
        mList = (List<ReadBean>) getIntent().getSerializableExtra("readBean");
        mHidList = (HidList) getIntent().getSerializableExtra("hidlist");
        mId = getIntent().getIntExtra("id", 0);
        mTitle = getIntent().getStringExtra("title");
        // A rejected result adds nothing to the sum but is still counted in the divisor.
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getResult().is_rejected) {
                totalScore += mList.get(i).getResult().total_score;
            }

        }
        // The cast applies to totalScore before the division, so this is integer division that
        // truncates. For example, scores of 80 and 90 plus one rejected result give 170 / 3 = 56.
        // mList must be non-empty.
        tvScore.setText(((int) totalScore / mList.size()) + "");
        tvContent.setText("你在课文《" + mTitle + "》的朗读中综合评分为");
        ReadPlayAdapter adapter = new ReadPlayAdapter(context, mList, R.layout.item_read_play);
        adapter.setOnConvertListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void initData() {

    }



    @Override
    public void onLeftClick() {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_read_again:
                Intent intent = new Intent(this, ReadTextMainActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_share:
                goShare();
                break;
        }
    }

    /**
     * Registers with WeChat through WxApiUtils, then shows a dialog whose choice decides where the
     * link is sent.
     */
    private void goShare() {
        IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {
                WXWebpageObject webpage = new WXWebpageObject();
                // The hid ids are joined by StringUtils.listToString2 and wrapped in brackets;
                // mHidList must be non-null.
                webpage.webpageUrl = "http://api.readapp.example:81/chinese/get_text_history/?hid=[" + StringUtils.listToString2(mHidList.getId_list()) + "]";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // A type of 1 sends to a chat session; any other type posts to the timeline.
                if (type == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // The transaction identifies the request in the SDK's response, and every share
                // here uses the same value.
                req.transaction = "sds";
                iwxapi.sendReq(req);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ReadBean item, int position) {
        ImageView ivPlay = holder.getView(R.id.iv_play);
        TextView tvTime = holder.getView(R.id.tv_time);
        PlayerSeekBar playSeek = holder.getView(R.id.play_seek);

        String fileName = "/sgs/msc/read/" + mId + "/" + mList.get(position).getParagraph() + "ise.wav";
        String filePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File mFile = new File(filePath);
        // A player that exists only to read the duration. It is prepared synchronously, and when
        // its listener is invoked it shows the duration and then releases the player. An
        // IOException, such as a missing file, is only printed, and the time label stays as it is.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int mediaPlayerDuration = mediaPlayer.getDuration();
                    tvTime.setText(MusicUtils.makeTimeString(mediaPlayerDuration));
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing unless the recording exists; every click releases the
                // previous player, resetting its row, and creates a new one.
                if (mFile.exists()) {
                    try {
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayIcon.setImageResource(R.mipmap.chinese_reading_report_play);
                            mPlaySeek.setProgress(0);
                        }
                        final MediaPlayer mediaPlayer = new MediaPlayer();
                        mPlayer = mediaPlayer;
                        mPlayIcon = ivPlay;
                        mPlaySeek = playSeek;
                        mediaPlayer.setDataSource(filePath);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.prepare();

                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                tvTime.setText(MusicUtils.makeTimeString(mediaPlayer.getDuration()));
                                mediaPlayer.start();
                                ivPlay.setImageResource(R.mipmap.chinese_reading_report_stop);
                                playSeek.setMax(mediaPlayer.getDuration());
                                playSeek.setProgress(0);
                                // Posts a runnable that reposts itself every 300 ms and moves the
                                // seek bar while this player is playing. It stops once this player
                                // is released or replaced, or when onDestroy clears the handler.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mediaPlayer != mPlayer) {
                                            return;
                                        }
                                        if (mediaPlayer.isPlaying()) {
                                            long time = mediaPlayer.getCurrentPosition();
                                            playSeek.setProgress((int) time);
                                        }

                                        handler.postDelayed(this, 300);
                                    }
                                });
                            }
                        });
                        // When playback finishes, the play icon comes back and the seek bar
                        // returns to 0.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ivPlay.setImageResource(R.mipmap.chinese_reading_report_play);
                                playSeek.setProgress(0);
                                if (mPlayer == mp) {
                                    mPlayer = null;
                                }
                                mp.release();
                            }
                        });
                    } catch (IOException e) {
                        // A failed load only logs; the icon and seek bar are left unchanged.
                        Log.e("播放音频失败", "");
                    }
                }
            }
        });
    }
    /**
     * Created with the activity on the main thread, so the progress runnables of every row run on
     * the UI thread.
     */
    Handler handler = new Handler();
    private MediaPlayer mPlayer;
    private ImageView mPlayIcon;
    private PlayerSeekBar mPlaySeek;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Removes every pending callback, including the self-reposting progress loops, which would
        // otherwise go on running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}

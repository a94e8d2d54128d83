/*
 * Lets a learner read a text aloud one paragraph at a time. For each paragraph the learner can
 * hear that paragraph's slice of the source audio, then record an attempt that a SpeechEvaluator
 * scores, and the results are uploaded. The intent supplies the ReadBean list, the audio URL, the
 * title, the id and is_whole. currentPosition picks the paragraph being read, and from it come the
 * recording path, the audio slice that plays and the highlighted row. Pressing next raises
 * currentPosition and uploads the previous paragraph's recording. Each successful upload adds a
 * Recite to mReciteList, and once that list is as long as mList the whole history is posted and
 * the detail screen opens.
 */
package com.miteren.koudai.chinesemodels.readtext;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.readtext.adapter.ReadTextAdapter;
import com.miteren.koudai.chinesemodels.readtext.bean.FilePath;
import com.miteren.koudai.chinesemodels.readtext.bean.HidList;
import com.miteren.koudai.chinesemodels.readtext.bean.Recite;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;

    ImageView imgOriginalSound;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;
    TextView tvScore;
    RelativeLayout reVoicLine;
    VoiceLineView voicLine;
    ImageView imgPlayRecordSound;
    ImageView imgRecordSound;
    TextView tvNext;
    LinearLayout llPlay;
    LinearLayout llPlayTexts;

    private int type = 1;
    /**
     * Index into mList of the paragraph being read. goNext raises it before uploading, so the
     * upload code reads currentPosition - 1, and a failed upload lowers it back again.
     */
    private int currentPosition = 0;
    private List<ReadBean> mList;
    private ReadTextAdapter mAdapter;

    private MediaPlayManager mManager;
    private MediaPlayer mMediaPlayer;//停听里面的媒体播放器
    private String mAudio;
    private int mId;
    private String mTitle;
    private String is_whole;

    private SpeechEvaluator mIse;

    private String mLastResult;
    private Result mResult;
    private String fileName;
    private String filePath;
    /**
     * Recording file for the current paragraph. showMySoundBtnStatus rebuilds it, and playback
     * checks it first, so pressing play before any recording does nothing.
     */
    private File mFile;
    private AnimationDrawable manimationdrawable;
    /**
     * True when currentPosition is the last paragraph. It is kept by the isLastSentence method,
     * which also sets the next button's label.
     */
    private boolean isLastSentence;

    /**
     * Carries only the delayed posts of runnable, and its messages are not acted on. onDestroy
     * clears every pending post.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);

        // Unchecked cast of the serialized paragraph list. Later code indexes it with no null or
        // empty check, so the caller must pass at least one ReadBean.
        mList = (List<ReadBean>) getIntent().getSerializableExtra("readBean");
        mAudio = getIntent().getStringExtra("audio");
        mTitle = getIntent().getStringExtra("title");
        is_whole = getIntent().getStringExtra("is_whole");
        mId = getIntent().getIntExtra("id", 0);
        titleBar.setMiddleTitle(mTitle);
        titleBar.setLeftClickListener(this);

        mManager = MediaPlayManager.getInstance(context);
        mMediaPlayer = mManager.getMediaPlayer();
        // The evaluator is created once and reused for every paragraph. setParams runs again
        // before each start so that the audio path follows currentPosition.
        mIse = SpeechEvaluator.createEvaluator(this, null);//直接创建评测对象
        isLastSentence();


        imgOriginalSound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate));
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        manimationdrawable.setOneShot(false);//设置是否只播放一次
        showMySoundBtnStatus();
        mAdapter = new ReadTextAdapter(context, mList, R.layout.item_read_text, false);
        mAdapter.setPlayPosition(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Resets the screen for a fresh attempt at the current paragraph. It builds the WAV path the
     * evaluator will write to, using the same pattern as setParams and updateFileToStatics. It
     * deletes any earlier take so the play-record button cannot replay stale audio. It also greys
     * out and disables next until onResult stores a parsed score.
     */
    private void showMySoundBtnStatus() {

        fileName = "/sgs/msc/read/" + mId + "/" + mList.get(currentPosition).getParagraph() + "ise.wav";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        mFile = new File(filePath);
        if (mFile.exists()) {
            mFile.delete();
        }
        imgPlayRecordSound.setImageResource(R.mipmap.play3);
        tvNext.setBackgroundResource(R.mipmap.btn_long_grey);
        tvNext.setEnabled(false);
    }

    /**
     * Compares currentPosition + 1 with the list size. With three paragraphs, positions 0 and 1
     * get the next-paragraph label and position 2 gets the finish label.
     */
    private void isLastSentence() {

        if (currentPosition + 1 == mList.size()) {
            tvNext.setText("完成");
            isLastSentence = true;
        } else {
            tvNext.setText("下一段");
            isLastSentence = false;
        }
    }

    /**
     * Holds one Recite per successfully uploaded paragraph, in order. When its size reaches
     * mList.size(), every paragraph is done and the history can be posted.
     */
    private List<Recite> mReciteList = new ArrayList<>();


    @Override
    public void initData() {

    }


    /**
     * Click handler for the bottom controls. Each action that starts sound calls stop first, so
     * the shared player never runs two sources at once.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.img_original_sound:
                if (mManager.isPlaying()) {
                    stop();
                } else {
                    play();
                }
                break;
            case R.id.img_play_record_sound:
                // 播放录音
                if (!mFile.exists()) {
                    return;
                }

                imgPlayRecordSound.setImageResource(R.mipmap.play2);
                // Stops the source-audio slice and its animation, because the same manager plays
                // both.
                stop();

                mManager.playFile(mFile);

                // The listener is set again on every press, and it restores the idle icon when the
                // recording finishes.
                mManager.setOnCompletionListener(new MediaPlayManager.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        imgPlayRecordSound.setImageResource(R.mipmap.play1);
                    }
                });
                break;
            case R.id.img_record_sound:
                // 去科大讯飞录音
                stop();
                goKeda();
                break;
            // Tapping the recording overlay closes it, shows the play controls again and ends the
            // evaluator's listening if it is still running.
            case R.id.re_voicLine:
                reVoicLine.setVisibility(View.GONE);
                llPlay.setVisibility(View.VISIBLE);
                llPlayTexts.setVisibility(View.VISIBLE);
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                break;
            case R.id.tv_next:
                goNext();
                break;
        }
    }

    /**
     * Halts whatever the shared manager is playing and freezes the speaker animation. The polling
     * runnable then stops by itself, because it only reposts while the player is playing.
     */
    private void stop() {
        mManager.stopAudio();
        manimationdrawable.stop();
    }

    /**
     * Advances first, then uploads the recording of the paragraph just finished, which is at
     * currentPosition - 1. Next is enabled only after onResult has stored a Result, so that
     * paragraph has a score by the time onSuccess reads it.
     */
    private void goNext() {
        currentPosition++;
        if (isLastSentence) {

            updateFileToStatics();
        } else {
            updateFileToStatics();
        }
    }

    /**
     * Final submission. It sends is_whole, the text id as tid, type 1, and mReciteList serialized
     * to JSON. The second branch of onSuccess handles the reply.
     */
    private void postReadRecord() {

        initLoading2();
        HashMap<String, String> params = new HashMap<>();

        params.put("is_whole", is_whole);
        params.put("tid", mId + "");
        params.put("type", "1");
        params.put("recite_list", GsonUtil.GsonString(mReciteList));

        OkgoUtil.getInstance().post("http://api.lessonhub.example:81/chinese/post_recite_history/", params, this);
    }

    /**
     * 录音更新
     */
    private void updateFileToStatics() {
        initLoading2();
        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "chinese_text_recite");

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // Rebuilds the path for the paragraph at currentPosition - 1, matching the ise_audio_path
        // that setParams set for that paragraph.
        String fileName = "/sgs/msc/read/" + mId + "/" + mList.get(currentPosition - 1).getParagraph() + "ise.wav";

        File file = new File(filePath + fileName);

        OkgoUtil.getInstance().post("http://api.lessonhub.example:81/universal/update_file_to_statics/", params, file, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {

            /*最先执行：录音更新*/
            case "http://api.lessonhub.example:81/universal/update_file_to_statics/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String strBody = getDecrypt(response.body());
                    FilePath path = GsonUtil.GsonToBean(strBody, FilePath.class);
                    String file_path = path.getFile_path();
                    Recite recite = new Recite();
                    recite.setAudio(file_path);
                    // The paragraph key and the score both come from the paragraph just uploaded,
                    // at currentPosition - 1.
                    recite.setParagraph(mList.get(currentPosition - 1).getParagraph());
                    // A rejected attempt counts as zero. Otherwise total_score is cast to int,
                    // which truncates, so 87.6 becomes 87.
                    if (mList.get(currentPosition - 1).getResult().is_rejected) {
                        recite.setFraction(0);
                    } else {
                        int total_score = (int) mList.get(currentPosition - 1).getResult().total_score;
                        recite.setFraction(total_score);
                    }
                    mReciteList.add(recite);
                    Logger.e("获取上传文件到资源服务器数据" + strBody);
                    // With three paragraphs, the third successful upload brings the size to 3,
                    // equal to mList.size(), so the history is posted instead of moving on.
                    if (mReciteList.size() == mList.size()) {
                        //最后一段 提交朗读背诵数据
                        postReadRecord();
                    } else {
                        // Updates the button label, highlights and scrolls to the new paragraph,
                        // and clears the old recording state.
                        isLastSentence();
                        //执行下一段
                        mAdapter.setPlayPosition(currentPosition);
                        mRecyclerView.smoothScrollToPosition(currentPosition);
                        showMySoundBtnStatus();
                    }
                } else {
                    // Undoes the increment from goNext, so pressing next again uploads the same
                    // paragraph.
                    currentPosition--;
                    BaseUtil.loadMsg(response.body());
                }
                break;

            /*最后执行：提交朗读背诵数据*/
            case "http://api.lessonhub.example:81/chinese/post_recite_history/":
                loadingDialog.dismiss();

                if (BaseUtil.isSuccess(response.body())) {
                    String strBody = getDecrypt(response.body());
                    HidList data = GsonUtil.GsonToBean(strBody, HidList.class);
                    Logger.e("获取提交朗读背诵数据" + strBody);

                    // Passes the paragraphs, which now carry their Results, along with the
                    // server's HidList to the detail screen, then closes this one.
                    Intent intent = new Intent(this, ReadTextDetailActivity.class);
                    intent.putExtra("readBean", (Serializable) mList);
                    intent.putExtra("id", mId);
                    intent.putExtra("title", mTitle);
                    intent.putExtra("hidlist", data);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops playback, cancels any running evaluation and frees the evaluator, then drops
        // pending polls so runnable cannot touch the player after the screen is gone.
        stop();

        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }

        mHandler.removeCallbacksAndMessages(null);
    }

    private void play() {
        // Starts the source audio at this paragraph's start time. Once it is prepared, the
        // listener seeks again using MediaPlayer mode 2, SEEK_CLOSEST_SYNC, and starts polling for
        // the end of the slice.
        mManager.playMP3Url(mAudio, mList.get(currentPosition).getStartMil());
        mManager.setOnPrepareListener(new MediaPlayManager.OnPrepareListener() {
            @Override
            public void onPrepare() {
                // Calling stop before start resets the animation to its first frame.
                manimationdrawable.stop();
                manimationdrawable.start();
                mMediaPlayer.seekTo(mList.get(currentPosition).getStartMil(), 2);
                mHandler.postDelayed(runnable, 0);
            }
        });
    }

    /**
     * Polls once per second while the player runs, comparing whole seconds. For example, endMil
     * 12500 gives 12, so playback stops at the first poll where the position has reached 12000 ms.
     * An endMil of zero or less lets the audio play on, and once the player stops nothing reposts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer.isPlaying()) {
                int currentTime = mMediaPlayer.getCurrentPosition() / 1000;
                Logger.e("mMediaPlayer.getDuration()===" + mMediaPlayer.getDuration() + "mManager.mMediaPlayer.endmil===" + mList.get(currentPosition).getEndMil() / 1000 + "currentTime===" + currentTime);
                if (mList.get(currentPosition).getEndMil() > 0 && mList.get(currentPosition).getEndMil() / 1000 <= (currentTime)) {
                    stop();
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Swaps the play controls for the recording overlay, sets up the evaluator for this paragraph
     * and starts scoring the paragraph's text against what the microphone hears.
     */
    private void goKeda() {

        reVoicLine.setVisibility(View.VISIBLE);

        llPlay.setVisibility(View.GONE);
        llPlayTexts.setVisibility(View.GONE);
        setParams(mId, currentPosition);
        mIse.startEvaluating(mList.get(currentPosition).getContent(), null, new EvaluatorListener() {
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
            public void onResult(EvaluatorResult result, boolean isLast) {
                // Only the final chunk is parsed. Its XML becomes a Result stored on the current
                // ReadBean, and the upload step later reads the score from there.
                if (isLast) {
                    mLastResult = "" + result.getResultString();
                    if (!TextUtils.isEmpty(mLastResult)) {
                        XmlResultParser resultParser = new XmlResultParser();
                        mResult = resultParser.parse(mLastResult);
                        // If parsing returns null, next stays disabled and this paragraph cannot
                        // be submitted.
                        if (mResult != null) {
                            imgPlayRecordSound.setImageResource(R.mipmap.play1);
                            tvNext.setBackgroundResource(R.mipmap.btn_long_yellow);
                            tvNext.setEnabled(true);
                            mList.get(currentPosition).setResult(mResult);
                            Logger.t("科大讯飞结果解析").e(mResult.toString());
                            tvScore.setText(
                                    "total_score=" + mResult.total_score
                                            + "\naccuracy_score=" + mResult.accuracy_score
                                            + "\n流畅度=" + mResult.fluency_score
                                            + "\n完整度=" + mResult.integrity_score + "\n");
                        }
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
     * Sets up Chinese sentence reading with UTF-8 text and a complete result. The recording is
     * saved as WAV at the same per-paragraph path that showMySoundBtnStatus checks and
     * updateFileToStatics uploads.
     */
    private void setParams(int id, int currentPosition) {
        mIse.setParameter("language", "zh_cn");
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", "10000");
        mIse.setParameter("vad_eos", "8000");
        mIse.setParameter("speech_timeout", "-1");
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter("audio_format", "wav");
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/read/" + id + "/" + mList.get(currentPosition).getParagraph() + "ise.wav");
    }

    public void dealContent(TextView mTvForm, String conetnt) {
        if (conetnt.startsWith("@@") || conetnt.startsWith("&&") || (conetnt.startsWith("##"))) {
            //标题
            mTvForm.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            mTvForm.setText(conetnt.replace("@@", "").replace("&&", "").replace("##", ""));

        } else {
            //文章内容
            mTvForm.setGravity(Gravity.CENTER_VERTICAL);
            mTvForm.setText("　　" + conetnt);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

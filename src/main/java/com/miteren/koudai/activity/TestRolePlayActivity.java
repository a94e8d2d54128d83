/*
 * The spoken challenge (口语闯关) of one lesson: the test form of EnRolePlayActivity, on the same
 * layout and binding. Started with "sle_id" (the lesson), "mode" (the lesson's mode) and
 * "mPosition" (its place in the unit's lesson list), as TestPolePlayRerultNewActivity restarts it.
 * It loads the lesson's lines (PrepareReadBean, kept in SpokenTestManager for the review screen),
 * then runs rounds after a three-second countdown each: a dialogue lesson (mode 1) is read as role A
 * (the even lines, the examiner plays the odd ones), then as role B, then in full; any other lesson
 * is read once in full. The learner's lines are evaluated by the speech evaluator and their
 * recordings uploaded; the examiner's are played. Each round's average goes to
 * "SP_TEST_ROLE_PLAY" + sle_id + "A" / "B" / "ALL", the elapsed seconds to "... currentTime", and the
 * per-line scores and word colours under the keys PerformanceReviewAdapter reads. At the end it
 * opens TestPolePlayRerultNewActivity with the collected results.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EnglishSpokenPostResultBean;
import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.Bean.SentenceBean;
import com.miteren.koudai.Bean.WordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SpokenAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.readtext.bean.FilePath;
import com.miteren.koudai.manager.SpokenTestManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.NoSlideRecycleview;
import com.miteren.koudai.widget.PauseDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.realm.Realm;
import io.realm.RealmList;

/**
 * 口语闯关
 */
public class TestRolePlayActivity extends BaseActivity implements PostCallBack, MediaPlayer.OnCompletionListener, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.countdownre_root)
    RelativeLayout countdownreRoot;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.spoken_recyclerView)
    NoSlideRecycleview spokenRecyclerView;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.img_voicLine)
    ImageView imgVoicLine;
    @BindView(R.id.re_buttom)
    RelativeLayout reButtom;

    /**
     * Endpoint for the lesson's lines. onSuccess tells the two responses apart by comparing the
     * tag with this constant and URL_UPLOAD, so each request must be posted with the same
     * constant.
     */
    private static final String URL_LESSON_INFO = "http://api.service.example:81/english/spoken/get_lesson_info/";
    /**
     * Endpoint that receives each recorded learner line. Its successful response carries the
     * stored file path that goes into filePaths and result_list.
     */
    private static final String URL_UPLOAD = "http://api.audio-host.example:81/universal/update_file_to_statics/";

    /**
     * 每一轮的口语样式（SpokenAdapter 的 type）和保存平均分的 key 后缀：
     * 对话课（mode 1）依次 A 角色、B 角色、全文；其他课只有全文
     */
    private int[] roundTypes;
    /**
     * Runs in parallel with roundTypes: the same round index picks the adapter type and the suffix
     * of the preference key for that round's average.
     */
    private String[] roundKeys;
    /**
     * Index into roundTypes and roundKeys. Only finishRound advances it, so it stays between 0 and
     * roundTypes.length - 1.
     */
    private int round = 0;

    private int sle_id;
    private int mode;
    /**
     * Not used for playback; it is only handed on to the result screen and to a restarted run.
     */
    private int mPosition;
    /**
     * Appended to every examiner audio URL in playMP3Url.
     */
    private String shotKey;
    /**
     * Kept so that finishRound can store it back in SpokenTestManager with the list that now
     * carries each line's evaluation result.
     */
    private PrepareReadBean spokenData;
    /**
     * The lesson's lines in reading order. position indexes into this list, and onResult attaches
     * each learner line's parsed Result to its entry.
     */
    List<PrepareReadBean.ListBean> mDatas = new ArrayList<>();
    private SpokenAdapter spokenAdapter;
    private SpeechEvaluator mIse;
    private MediaPlayer mediaPlayer;
    private Realm mRealm;
    // 当前句子
    int position = 0;
    /**
     * Countdown value shown on screen. It is set to 3 in startRound and decremented after each
     * tick, and message 1002 starts the round once it reaches 0.
     */
    int countDownText;
    // 本轮累计总分、本轮学生朗读的句子数
    private int tatolPoint = 0;
    private int readCount = 0;
    /**
     * Score of the learner's most recent line: the evaluator's total_score times 20, rounded, or 0
     * when the reading is rejected. For example, 4.3 gives 86. enSpokenPostResult(String) reads it
     * after the upload returns.
     */
    private int aFloat;
    /**
     * Integrity, accuracy and fluency sub-scores of the most recent line, each scaled by 20 and
     * rounded in the same way as aFloat.
     */
    private int mWanzhengPoint, mZhunquegPoint, mLiuchangPoint;
    /**
     * Seconds elapsed, counted by message 99 across every round and countdown. It is saved under
     * "SP_TEST_ROLE_PLAY" + sle_id + "currentTime".
     */
    private int currentTime = 0;
    /**
     * Translation flag toggled from the title bar's right button. startRound copies it onto every
     * line so the new adapter starts in the same state.
     */
    boolean isshowChinese;
    /**
     * One entry per finished line, in reading order across all rounds. Examiner lines carry only
     * the id. A learner line gets scores and audio path, but only when its upload succeeds.
     */
    private List<EnglishSpokenPostResultBean> result_list = new ArrayList<>();
    /**
     * Server paths of the uploaded recordings. If it is still empty when the last round ends, the
     * result screen is skipped.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    /**
     * Drives the whole run through message codes: 1002 is a countdown tick, 1000 ends the round,
     * 10003 moves on after a learner line, and 99 is the one-second timer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1002:
                    // Countdown finished: the list appears and the first line starts. The
                    // title-bar listeners are set here, so pause and translation taps do nothing
                    // until the first countdown is over.
                    if (countDownText == 0) {
                        countdownreRoot.setVisibility(View.GONE);
                        spokenRecyclerView.setVisibility(View.VISIBLE);
                        position = 0;
                        changeRoleStatus();
                        titleBar.setLeftClickListener(TestRolePlayActivity.this);
                        titleBar.setRightClickListener(TestRolePlayActivity.this);
                        return;
                    }
                    // Shows the current number with a one-second fade-in and a tick sound, then
                    // schedules the next tick. Starting from 3, the screen shows 3, 2 and 1 a
                    // second apart, and the fourth tick, with the value 0, starts the round.
                    countdownreRoot.setVisibility(View.VISIBLE);
                    countdownreRoot.setAlpha(0.8f);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(1000);
                    tvCountDown.setText("" + countDownText);
                    tvCountDown.startAnimation(alphaAnimation);
                    playAsset("speaklimit.mp3");
                    mHandler.sendEmptyMessageDelayed(1002, 1000);
                    countDownText--;
                    break;
                // Sent by changeRoleStatus one second after position passes the last line.
                case 1000:
                    finishRound();
                    break;
                // Sent after a learner line, either from the upload response or from an evaluator
                // error. It hides the recording bar, scrolls to the next line and starts it.
                case 10003:
                    reButtom.setVisibility(View.GONE);
                    position++;
                    spokenAdapter.scollToPosition(position);
                    changeRoleStatus();
                    break;
                // Self-rescheduling timer. It stops only when message 99 is removed: on pause, at
                // the end of the last round and in onDestroy.
                case 99:
                    currentTime++;
                    mHandler.sendEmptyMessageDelayed(99, 1000);
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_role_play;
    }

    @Override
    public void initView() {
        // The title-bar listeners stay null until the first countdown ends. The evaluator and the
        // Realm instance created here are released in onDestroy.
        setUpBarColor(R.id.titleBar, R.color.blue);
        barLayout.setBackgroundResource(R.color.blue);
        titleBar.setLeftClickListener(null);
        titleBar.setRightClickListener(null);
        spokenRecyclerView.setVisibility(View.GONE);
        mIse = SpeechEvaluator.createEvaluator(this, null);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initData() {
        sle_id = getIntent().getIntExtra("sle_id", -1);
        // Any mode other than 1, including the default 2 when the extra is missing, gives a single
        // full-text round.
        mode = getIntent().getIntExtra("mode", 2);
        mPosition = getIntent().getIntExtra("mPosition", -1);
        shotKey = ShortKeyUtil.getShotKey();
        if (mode == 1) {
            // Dialogue rounds: adapter type 2 is role A, type 1 is role B and type 3 is the full
            // dialogue, saved under A, B and ALL.
            roundTypes = new int[]{2, 1, 3};
            roundKeys = new String[]{"A", "B", "ALL"};
        } else {
            roundTypes = new int[]{3};
            roundKeys = new String[]{"ALL"};
        }
        // The loading dialog is dismissed when the lesson response arrives in onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", "" + sle_id);
        OkgoUtil.getInstance().post(URL_LESSON_INFO, hashMap, this);
    }

    /**
     * 开始一轮：换成本轮的口语样式，倒计时后从第一句开始
     */
    private void startRound() {
        // A new adapter is built each round because the type is fixed in its constructor. For the
        // second round of a dialogue lesson, the screen shows role B and "2/3".
        int type = roundTypes[round];
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsshowchinese(isshowChinese);
        }
        spokenAdapter = new SpokenAdapter(context, mDatas, type, R.layout.item_spoken, spokenRecyclerView);
        spokenRecyclerView.setAdapter(spokenAdapter);
        spokenRecyclerView.setVisibility(View.GONE);
        if (type == 2) {
            tvType.setText("你将独立完成A角色朗读");
            titleBar.setMiddleTitle("角色A扮演");
        } else if (type == 1) {
            tvType.setText("你将独立完成B角色朗读");
            titleBar.setMiddleTitle("角色B扮演");
        } else {
            tvType.setText("你将独立完成对话朗读");
            titleBar.setMiddleTitle("对话朗读");
        }
        tvMode.setText((round + 1) + "/" + roundTypes.length);
        // The per-round totals and position are reset here, so each round's average counts only
        // that round's learner lines.
        tatolPoint = 0;
        readCount = 0;
        position = 0;
        countDownText = 3;
        // The first tick arrives a second later. From then on, message 1002 keeps itself going
        // until the count reaches 0.
        mHandler.sendEmptyMessageDelayed(1002, 1000);
    }

    /**
     * 一轮读完：保存本轮平均分，进入下一轮或结束闯关
     */
    private void finishRound() {
        // Integer average of the learner lines scored this round. For example, 86, 74 and 90 give
        // 250 / 3 = 83. A round with no scored line saves 0 rather than dividing by zero.
        int average = readCount == 0 ? 0 : tatolPoint / readCount;
        Logger.t("平均分").e(roundKeys[round] + average);
        // For lesson 12 in the role A round, the key is "SP_TEST_ROLE_PLAY12A".
        SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + roundKeys[round], average);
        if (round < roundTypes.length - 1) {
            round++;
            startRound();
            return;
        }
        // Last round: the timer stops, so currentTime is final before it is saved.
        mHandler.removeMessages(99);
        SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", true);
        SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "currentTime", currentTime);
        // Stores the lines again, now with their evaluation results, so the review screen can show
        // them.
        spokenData.setList(mDatas);
        SpokenTestManager.getInstance().savaSpokenData(spokenData);
        // No recording was uploaded in any round, so there is nothing to review. The activity
        // closes with a toast.
        if (filePaths.size() == 0) {
            ToastUtil.showToast(context, "语音识别错误请重新尝试");
            finish();
            return;
        }
        // The result screen receives the same lesson extras together with the per-line results and
        // the uploaded audio paths.
        Intent intent = new Intent(context, TestPolePlayRerultNewActivity.class);
        intent.putExtra("sle_id", sle_id);
        intent.putExtra("mode", mode);
        intent.putExtra("mPosition", mPosition);
        intent.putExtra("RequestResult", true);
        intent.putExtra("result_list", (Serializable) result_list);
        intent.putExtra("audio_list", filePaths);
        startActivity(intent);
        mHandler.removeMessages(1002);
        finish();
    }

    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // The evaluator's volume is multiplied by 5 to drive the voice line widget.
            voicLine.setVolume(i * 5);
        }

        @Override
        public void onBeginOfSpeech() {
            // The recording bar appears once speech is detected. Message 10003 hides it again when
            // moving on.
            reButtom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final result is handled. Intermediate callbacks are ignored.
            if (!b) {
                return;
            }
            String resultString = evaluatorResult.getResultString();
            // Same path that setParams gave the evaluator for this line id, so the file uploaded
            // is the one just recorded. The upload is sent before the result is checked, and its
            // response is what advances to the next line.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + mDatas.get(position).getId() + "playise.wav";
            updateFileToStatics(filePath);
            // With an empty result string, the recording is still uploaded and the line still
            // advances, but it adds nothing to the round's total or count.
            if (TextUtils.isEmpty(resultString)) {
                return;
            }
            Result mResult = new XmlResultParser().parse(resultString);
            // A rejected reading scores 0 but still counts in readCount, so it lowers the round
            // average.
            if (mResult.is_rejected) {
                aFloat = 0;
            } else {
                aFloat = Math.round(mResult.total_score * 20);
            }
            tatolPoint += aFloat;
            readCount++;
            mDatas.get(position).setmResult(mResult);
            mWanzhengPoint = Math.round(mResult.integrity_score * 20);
            mZhunquegPoint = Math.round(mResult.accuracy_score * 20);
            mLiuchangPoint = Math.round(mResult.fluency_score * 20);
            // Per-line scores are stored under the line id, so a line read again in a later round
            // overwrites the earlier values.
            int id = mDatas.get(position).getId();
            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + id + "wanzhengPoint", mWanzhengPoint);
            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + id + "zhunquegPoint", mZhunquegPoint);
            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + id + "liuchangPoint", mLiuchangPoint);
            SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + id, aFloat);
            // 单词分色，复习详情（PerformanceReviewAdapter）按同一个 key 读取
            if (mResult.sentences != null && mResult.sentences.size() > 0) {
                // fromIndex only moves forward, so each word is searched after the previous match.
                // For the content "Good morning.", "Good" gets 0 to 5 and "morning" is then found
                // from 5, giving 5 to 13.
                int fromIndex = 0;
                final SentenceBean sentenceBean = new SentenceBean();
                RealmList<WordBean> wordBeans = new RealmList<>();
                for (int k = 0; k < mResult.sentences.size(); k++) {
                    for (int m = 0; m < mResult.sentences.get(k).words.size(); m++) {
                        float score = mResult.sentences.get(k).words.get(m).total_score;
                        String textColor;
                        // Each word gets one of three colours by its score: 3.5 and above, 2.5 up
                        // to 3.5, or below 2.5.
                        if (score >= 3.5) {
                            textColor = "#69B056";
                        } else if (score >= 2.5) {
                            textColor = "#08b0ff";
                        } else {
                            textColor = "#FC4A4A";
                        }
                        String word = mResult.sentences.get(k).words.get(m).content;
                        int startIndex = mResult.content.toLowerCase().indexOf(word.toLowerCase(), fromIndex);
                        // A word not found in the content gets no colour entry, and fromIndex
                        // stays where it was.
                        if (startIndex == -1) {
                            continue;
                        }
                        // The span takes one extra character after the word, clamped to the
                        // content length, so the last word does not run past the end.
                        int endIndex = Math.min(startIndex + word.length() + 1, mResult.content.length());
                        fromIndex = endIndex;
                        WordBean wordBean = new WordBean();
                        wordBean.realmSet$startIndex(startIndex);
                        wordBean.realmSet$endIndex(endIndex);
                        wordBean.realmSet$textColor(textColor);
                        wordBean.realmSet$global_index(mResult.sentences.get(k).words.get(m).global_index);
                        wordBeans.add(wordBean);
                    }
                }
                sentenceBean.setKey("SP_TEST_SPOKEN_GENDU" + "sentence" + id);
                sentenceBean.setWords(wordBeans);
                // The coloured words are written in an asynchronous transaction, so the UI thread
                // does not wait for Realm.
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(sentenceBean);
                    }
                });
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // On an evaluator error the line is skipped after 200 ms. It gets no score, no upload
            // and no result_list entry.
            mHandler.sendEmptyMessageDelayed(10003, 200);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * 读当前句：学生的句子评测，考官的句子播放原音
     */
    private void changeRoleStatus() {
        // position has run past the last line, so the round ends one second later.
        if (position == mDatas.size()) {
            mHandler.sendEmptyMessageDelayed(1000, 1000);
            return;
        }
        int type = roundTypes[round];
        // The learner reads every line in type 3, the even positions (0, 2, 4 …) in type 2 and the
        // odd positions in type 1. For a four-line dialogue in the role B round, the learner reads
        // positions 1 and 3 and the examiner reads 0 and 2.
        boolean isMine = type == 3 || (type == 2 && position % 2 == 0) || (type == 1 && position % 2 == 1);
        if (isMine) {
            setParams(mDatas.get(position).getId());
            // The result reaches onResult, which uploads the recording. The upload response then
            // posts 10003 to go on.
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            // Examiner line: its id-only entry is recorded first, then its audio plays, and
            // onCompletion moves on when playback ends.
            enSpokenPostResult();
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }
        // Redraws the list so the adapter reflects the current line.
        spokenAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_voicLine)
    public void onViewClicked() {
        // Tapping the voice line ends the recording early, and the evaluator then delivers its
        // result as usual.
        mIse.stopEvaluating();
    }

    /**
     * The response comes back to onSuccess under the URL_UPLOAD tag.
     */
    private void updateFileToStatics(String filePath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "english_spoken");
        OkgoUtil.getInstance().post(URL_UPLOAD, params, new File(filePath), this);
    }

    /**
     * Builds a learner line's entry from the scores left by the latest onResult, together with the
     * path the server returned.
     */
    private void enSpokenPostResult(String filePath) {
        EnglishSpokenPostResultBean bean = new EnglishSpokenPostResultBean();
        bean.setId(mDatas.get(position).getId());
        bean.setFraction(aFloat);
        bean.setAccuracy(mZhunquegPoint);
        bean.setFluency(mLiuchangPoint);
        bean.setIntegrity(mWanzhengPoint);
        bean.setAudio(filePath);
        result_list.add(bean);
    }

    /**
     * 考官读的句子：只记 id
     */
    private void enSpokenPostResult() {
        EnglishSpokenPostResultBean bean = new EnglishSpokenPostResultBean();
        bean.setId(mDatas.get(position).getId());
        result_list.add(bean);
    }

    /**
     * Called for both requests. The tag decides whether this is the lesson load or an upload
     * response.
     */
    @Override
    public void onSuccess(Response<String> response, String tag) {
        switch (tag) {
            case URL_LESSON_INFO:
                loadingDialog.dismiss();
                // A failed lesson request shows the server message and leaves the screen without
                // starting any round.
                if (!BaseUtil.isSuccess(response.body())) {
                    BaseUtil.loadMsg(response.body());
                    return;
                }
                spokenData = GsonUtil.GsonToBean(getDecrypt(response.body()), PrepareReadBean.class);
                if (spokenData == null || spokenData.getList() == null || spokenData.getList().size() == 0) {
                    finish();
                    return;
                }
                mDatas.clear();
                mDatas.addAll(spokenData.getList());
                // Saved once here, before any reading, then saved again by finishRound with the
                // evaluation results.
                SpokenTestManager.getInstance().savaSpokenData(spokenData);
                // The elapsed-time timer starts once, when the lesson loads, and keeps running
                // through all rounds and countdowns.
                mHandler.sendEmptyMessageDelayed(99, 1000);
                startRound();
                break;
            case URL_UPLOAD:
                // A failed upload still moves on to the next line, but the line gets no audio path
                // and no result entry.
                if (!BaseUtil.isSuccess(response.body())) {
                    BaseUtil.loadMsg(response.body());
                    mHandler.sendEmptyMessageDelayed(10003, 200);
                    return;
                }
                FilePath filePathBean = GsonUtil.GsonToBean(getDecrypt(response.body()), FilePath.class);
                filePaths.add(filePathBean.getFile_path());
                enSpokenPostResult(filePathBean.getFile_path());
                mHandler.sendEmptyMessageDelayed(10003, 200);
                break;
        }
    }

    /**
     * Only one examiner player exists at a time; the previous one is stopped first. Playback
     * starts when asynchronous preparation finishes. If setting the source throws, onCompletion is
     * called directly so the round still moves past the line.
     */
    private void playMP3Url(String tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The audio URL is built from the line's sound path followed by shotKey.
            mediaPlayer.setDataSource("http://static.audio-host.example/" + tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            onCompletion(null);
        }
    }

    /**
     * Each countdown tick gets its own player, released when it finishes. These players are not
     * kept in mediaPlayer, so stopPlay does not stop them.
     */
    private void playAsset(String file) {
        try {
            AssetManager am = getAssets();
            AssetFileDescriptor fileDescriptor = am.openFd(file);
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor can be closed once setDataSource has returned, because MediaPlayer
            // holds its own reference to the data.
            fileDescriptor.close();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPlay() {
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Used only for examiner lines, and also called directly when their audio fails to load. It
     * advances exactly as message 10003 does.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        position++;
        spokenAdapter.scollToPosition(position);
        changeRoleStatus();
    }

    /**
     * Sets up sentence reading in US English with UTF-8 text. The begin and end silence timeouts
     * are 5000 ms and 1800 ms, with no overall speech timeout. The recording is saved as WAV under
     * the line id.
     */
    private void setParams(int id) {
        mIse.setParameter(SpeechConstant.LANGUAGE, "en_us");
        mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_sentence");
        mIse.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
        mIse.setParameter(SpeechConstant.VAD_BOS, "5000");
        mIse.setParameter(SpeechConstant.VAD_EOS, "1800");
        mIse.setParameter(SpeechConstant.KEY_SPEECH_TIMEOUT, "-1");
        mIse.setParameter(SpeechConstant.RESULT_LEVEL, "complete");
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIse.setParameter(SpeechConstant.ISE_AUDIO_PATH, Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + id + "playise.wav");
    }

    @Override
    public void onLeftClick() {
        // Cancelling means no result arrives for the line being read, so it is read again when the
        // learner continues.
        if (mIse.isEvaluating()) {
            mIse.cancel();
        }
        mHandler.removeMessages(99);
        stopPlay();
        // At most one of these messages can be pending, and they are checked in this order. It is
        // removed now and posted again one second after the learner continues.
        final int pendingWhat = mHandler.hasMessages(1000) ? 1000 : mHandler.hasMessages(10003) ? 10003 : mHandler.hasMessages(1002) ? 1002 : 0;
        if (pendingWhat != 0) {
            mHandler.removeMessages(pendingWhat);
        }
        final PauseDialog pauseDialog = new PauseDialog(context);
        pauseDialog.show();
        pauseDialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                mHandler.sendEmptyMessageDelayed(99, 1000);
                if (pendingWhat != 0) {
                    mHandler.sendEmptyMessageDelayed(pendingWhat, 1000);
                } else {
                    int type = roundTypes[round];
                    if (!(type == 3 || (type == 2 && position % 2 == 0) || (type == 1 && position % 2 == 1))) {
                        // 考官的句子重新播放，去掉刚才记下的 id
                        result_list.remove(result_list.size() - 1);
                    }
                    changeRoleStatus();
                }
            }
        });
        pauseDialog.setFinishClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                // Clearing every message stops the timer and any pending step before the activity
                // closes.
                mHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
        pauseDialog.setRestartClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                mHandler.removeCallbacksAndMessages(null);
                finish();
                // The restart launches a new instance with the same extras, so all rounds, scores
                // and timers start from zero.
                Intent intent = new Intent(context, TestRolePlayActivity.class);
                intent.putExtra("sle_id", sle_id);
                intent.putExtra("mode", mode);
                intent.putExtra("mPosition", mPosition);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRightClick() {
        // Flips the translation display on every line and updates the button text to match.
        isshowChinese = !isshowChinese;
        titleBar.setRightTitle(isshowChinese ? "隐藏翻译" : "显示翻译");
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsshowchinese(isshowChinese);
        }
        spokenAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the examiner audio, drops every pending message, then cancels and destroys the
        // evaluator and closes Realm.
        stopPlay();
        mHandler.removeCallbacksAndMessages(null);
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        mRealm.close();
    }
}

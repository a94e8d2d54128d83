/*
 * Runs a timed role-play reading exercise: after a three-second countdown it steps through the
 * dialogue sentences in order. Depending on the mode, the user reads sentence A, sentence B or
 * every sentence. User turns are scored by the speech evaluator, and the recording is uploaded.
 * The examiner's recorded audio plays on the other turns. A Handler drives the countdown, the
 * per-second timer, the step to the next sentence and the final summary. The field position is
 * shared by all of these callbacks and always names the sentence currently in play. When position
 * reaches the end of the list, the average score is saved and the result screen is opened.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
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
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.NoSlideRecycleview;
import com.miteren.koudai.widget.PauseDialog;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own upload callback, audio-completion listener and title-bar listener. Each of these
 * paths ends by moving position forward and calling changeRoleStatus again.
 */
public class EnDailySpokenRolePlayActivity extends BaseActivity implements PostCallBack,
        MediaPlayer.OnCompletionListener, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {
    /**
     * Running sum of the 0–100 sentence scores the user has earned. The summary handler divides it
     * by the number of sentences the user actually read.
     */
    int tatolPoint = 0;
    private int apoint = 0;
    private int bpoint = 0;
    private int alLpoint = 0;
    NoSlideRecycleview spokenRecyclerView;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    /**
     * Index into mDatas of the sentence in play. It is reset to 0 when the countdown ends, and it
     * equals mDatas.size() once every sentence is done.
     */
    int position = 0;
    private SpeechEvaluator mIse;
    private int mode;//1：A与考官 2：B与考官 3：A 和 B
    int spokenType = 1;//口语样式
    private SpokenAdapter spokenAdapter;
    private MediaPlayer mediaPlayer;//A或者B角色朗读的mp3
    private String mLastResult;
    private PrepareReadBean spokenData;
    List<PrepareReadBean.ListBean> mDatas = new ArrayList<PrepareReadBean.ListBean>();
    int countDownText;//倒计时
    TextView tvCountDown;
    RelativeLayout countdownreRoot;
    private String shotKey;
    private int currentTime = 0;//正在做题的计时时间
    /**
     * One entry is appended per sentence, in order. User turns hold their scores and the uploaded
     * audio path; examiner turns hold only the sentence id. The list is passed whole to the result
     * screen.
     */
    private List<EnglishSpokenPostResultBean> result_list = new ArrayList<>();
    private List<File> files = new ArrayList<>();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Summary step. The sum is divided by the count of user-read sentences for the
                // mode, using integer division; for example, 250 points over 3 sentences gives 83.
                case 1000:
                    if (mode == 1) {
                        int Asize = 0;
                        // Mode 1 has the user read the even indices, so its count is n/2 rounded
                        // up. Five sentences give 3 A turns.
                        if (mDatas.size() % 2 == 0) {
                            Asize = mDatas.size() / 2;
                        } else {
                            Asize = (mDatas.size() + 1) / 2;
                        }
                        alLpoint = tatolPoint / Asize;
                    }
                    if (mode == 2) {
                        // Mode 2 has the user read the odd indices, so its count is n/2 rounded
                        // down. Five sentences give 2 B turns.
                        int Bsize = 0;
                        if (mDatas.size() % 2 == 0) {
                            Bsize = mDatas.size() / 2;
                        } else {
                            Bsize = (mDatas.size() - 1) / 2;
                        }
                        alLpoint = tatolPoint / Bsize;
                    }
                    if (mode == 3) {
                        alLpoint = tatolPoint / mDatas.size();
                    }
                    Logger.t("平均分").e(alLpoint + "");
                    // The keys are built from the course id read in initData, so each course keeps
                    // its own average, detail flag and elapsed time.
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mCid + "ALL", alLpoint);
                    SharedPreferencesUtil.putBoolean(context, "en_spoken_900_prictice" + mCid + "detail", true);
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mCid + "currentTime", currentTime);
                    // Writes the list, which now carries each sentence's evaluator result, back to
                    // the shared manager so the result screen can read it.
                    spokenData.setList(mDatas);
                    SpokenTestManager.getInstance().savaSpokenData(spokenData);
                    Intent it = new Intent(context, EnDailySpokenRolePlayResultActivity.class);
                    it.putExtra("mode", mode);
                    it.putExtra("RequestResult", true);
                    it.putExtra("result_list", (Serializable) result_list);
                    it.putExtra("fraction", alLpoint);
                    Logger.e("=====result_list----->" + GsonUtil.GsonString(result_list));
                    Logger.e("=====audio_list----->" + GsonUtil.GsonString(filePaths));
                    startActivity(it);
                    // Pending countdown and timer messages are cleared so nothing keeps firing
                    // after finish.
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(99);
                    finish();
                    break;
                case 1002:
                    // Countdown tick. Each tick fades in the current number, plays a short asset
                    // sound, and schedules itself one second later. Starting from 3, the ticks
                    // show 3, 2, 1, and the fourth tick starts the exercise.
                    if (countDownText == 0) {
                        countdownreRoot.setVisibility(View.GONE);
                        spokenRecyclerView.setVisibility(View.VISIBLE);
                        position = 0;
                        changeRoleStatus();
                        mHandler.sendEmptyMessageDelayed(99, 1000);
                        // Title-bar clicks are only wired up here, after the countdown. Until
                        // then, initView leaves them null so pause and translate cannot interrupt
                        // the countdown.
                        titleBar.setLeftClickListener(EnDailySpokenRolePlayActivity.this);
                        titleBar.setRightClickListener(EnDailySpokenRolePlayActivity.this);
                    } else {
                        countdownreRoot.setVisibility(View.VISIBLE);
                        countdownreRoot.setAlpha(0.8f);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setDuration(1000);
                        tvCountDown.setText(countDownText + "");
                        tvCountDown.startAnimation(alphaAnimation);
                        playAsset("speaklimit.mp3");
                        mHandler.sendEmptyMessageDelayed(1002, 1000);
                        countDownText--;
                    }
                    break;
                // Posted after a user recording has uploaded. It hides the recording bar and moves
                // on to the next sentence.
                case 10003:
                    reButtom.setVisibility(View.GONE);
                    position++;
                    spokenAdapter.scollToPosition(position);
                    changeRoleStatus();
                    break;
                // Elapsed-time ticker that re-posts itself every second. It starts when the
                // countdown ends and stops while the pause dialog is shown.
                case 99:
                    currentTime++;
                    mHandler.sendEmptyMessageDelayed(99, 1000);
                    break;
            }
        }
    };
    /**
     * Sub-scores of the sentence just evaluated. onResult sets them, and onSuccess reads them
     * later when the upload finishes, so they must still describe the same sentence.
     */
    private int mWanzhengPoint;
    private int mZhunquegPoint;
    private int mLiuchangPoint;
    /**
     * Overall 0–100 score of the most recent user sentence, reused when the result bean is built.
     */
    private int aFloat;
    private int mCid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_role_play;
    }

    private Realm mRealm;

    @Override
    public void initView() {
        // Starts the three-step countdown. The first tick is delayed one second.
        countDownText = 3;
        setUpBarColor(R.id.titleBar, R.color.blue);
        barLayout.setBackgroundResource(R.color.blue);
        titleBar.setLeftClickListener(null);
        titleBar.setRightClickListener(null);
        mIse = SpeechEvaluator.createEvaluator(this, null);
        mHandler.sendEmptyMessageDelayed(1002, 1000);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initData() {
        // The course id defaults to -1 when it was never stored; it is only used to build
        // preference keys.
        mCid = SharedPreferencesUtil.getInt(context, "daily_spoken_cid", -1);
        mode = getIntent().getIntExtra("mode", 3);
        shotKey = ShortKeyUtil.getShotKey();
        mDatas.clear();
        spokenData = SpokenTestManager.getInstance().getSpokenData();
        // There is nothing to practise without the shared sentence data, so the countdown queued
        // in initView is dropped and the screen closes at once.
        if (spokenData == null) {
            mHandler.removeMessages(1002);
            finish();
            return;
        }
        mDatas.addAll(spokenData.getList());
        // Every sentence starts with its translation hidden, matching the initial isshowChinese
        // value of false.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsshowchinese(false);
        }
        initRoleInfo();
    }

    /**
     * Picks the adapter style and the header texts for the mode: mode 1 uses style 2, mode 2 uses
     * style 1, and mode 3 uses style 3. The list stays hidden until the countdown ends.
     */
    private void initRoleInfo() {
        spokenRecyclerView.setVisibility(View.GONE);
        if (mode == 1) {
            spokenType = 2;
            spokenAdapter = new SpokenAdapter(context, mDatas, spokenType, R.layout.item_spoken, spokenRecyclerView);
            tvType.setText("你将独立完成A角色朗读");
            titleBar.setMiddleTitle("角色A扮演");
        }
        if (mode == 2) {
            spokenType = 1;
            spokenAdapter = new SpokenAdapter(context, mDatas, spokenType, R.layout.item_spoken, spokenRecyclerView);
            tvType.setText("你将独立完成B角色朗读");
            titleBar.setMiddleTitle("角色B扮演");
        }
        if (mode == 3) {
            spokenType = 3;
            spokenAdapter = new SpokenAdapter(context, mDatas, spokenType, R.layout.item_spoken, spokenRecyclerView);
            tvType.setText("你将独立完成对话朗读");
            titleBar.setMiddleTitle("对话朗读");
        }
        spokenRecyclerView.setAdapter(spokenAdapter);
    }

    /**
     * A开始朗读时考官朗读B
     */
    private void initA() {
        // In this mode the user reads the even indices (0, 2, 4…). The odd indices play the
        // examiner's audio, and onCompletion then advances.
        if (position % 2 == 0) {
            this.setParams(mDatas.get(position).getId());
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            // Examiner turns still get a placeholder entry, so result_list keeps one entry per
            // sentence, in order.
            enSpokenPostResult();
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }
        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * B开始朗读时考官朗读A
     */
    private void initB() {
        // Mirror of initA: the user reads the odd indices, and the even indices play the
        // examiner's audio.
        if (position % 2 == 1) {
            this.setParams(mDatas.get(position).getId());
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            enSpokenPostResult();
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }
        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * 对话朗读，每一句都由用户朗读
     */
    private void initAll() {
        // Every sentence is a user turn, so advancing always waits on evaluation and then the
        // upload.
        this.setParams(mDatas.get(position).getId());
        mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * 中途停止朗读按钮的点击事件
     */
    public void onViewClicked() {
        // Ends the current recording early and clears the recording flag.
        mIse.stopEvaluating();
        ischeck = false;
    }

    RelativeLayout reButtom;
    ImageView imgVoicLine;
    VoiceLineView voicLine;
    TextView tvType;
    TextView tvMode;

    /**
     * Receives evaluator callbacks for the sentence at position. Only the final result is acted
     * on.
     */
    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            voicLine.setVolume(i * 5);
        }

        @Override
        public void onBeginOfSpeech() {
            // Shows the recording bar once speech is detected; the 10003 step hides it again.
            ischeck = true;
            reButtom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
            // Partial results are ignored; scoring needs the complete result.
            if (!isLast) {
                return;
            }
            String result = evaluatorResult.getResultString();
            mLastResult = result + "";
            // Rebuilds the same path that setParams gave the evaluator for this sentence id, so
            // the uploaded file is the one just recorded.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs" + "/msc" + "/en_spoken_900_prictice" + mDatas.get(position).getId() + "playise.wav";
            // The upload is started before parsing. Its success callback is what advances
            // position, so the scoring below runs while position still names this sentence.
            updateFileToStatics(filePath);
            if (!TextUtils.isEmpty(mLastResult)) {
                XmlResultParser resultParser = new XmlResultParser();
                Result  mResult = resultParser.parse(mLastResult);
                Logger.t("科大讯飞结果解析").e(mResult.toString());
                // A rejected reading scores 0 and still counts as one of the user's turns in the
                // average.
                if (mResult.is_rejected) {
                    aFloat = 0;
                } else {
                    // The evaluator score is scaled by 20 and rounded; for example, 4.2 becomes
                    // 84.
                    aFloat = Math.round(mResult.total_score * 20);
                }
                tatolPoint += aFloat;
                if (position < mDatas.size()) {
                    mDatas.get(position).setmResult(mResult);
                    mWanzhengPoint = Math.round(mResult.integrity_score * 20);
                    mZhunquegPoint = Math.round(mResult.accuracy_score * 20);
                    mLiuchangPoint = Math.round(mResult.fluency_score * 20);
                    Logger.e("EnRolePlayActivity + position = " + position);
                    // Each sub-score is stored under the sentence id, so a later session can show
                    // per-sentence detail.
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mDatas.get(position).getId() + "wanzhengPoint", mWanzhengPoint);
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mDatas.get(position).getId() + "zhunquegPoint", mZhunquegPoint);
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mDatas.get(position).getId() + "liuchangPoint", mLiuchangPoint);
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mDatas.get(position).getId(), aFloat);
                    if (mResult.sentences != null && mResult.sentences.size() > 0) {
                        // Search start in the lowercased sentence text. It moves past each matched
                        // word so that repeated words map to their later occurrences.
                        int lastentIndex = 0;
                        final SentenceBean sentenceBean = new SentenceBean();
                        RealmList<WordBean> words = new RealmList<>();
                        for (int i = 0; i < mResult.sentences.size(); i++) {
                            for (int j = 0; j < mResult.sentences.get(i).words.size(); j++) {
                                int startIndex = -1;
                                String textColor;
                                // Word colour bands: 3.5 and above is green, 2.5 up to 3.5 is
                                // blue, and anything lower is red.
                                if (mResult.sentences.get(i).words.get(j).total_score >= 3.5) {
                                    textColor = "#69B056";//绿色
                                } else if (mResult.sentences.get(i).words.get(j).total_score >= 2.5 && mResult.sentences.get(i).words.get(j).total_score < 3.5) {
                                    textColor = "#08b0ff";//蓝色
                                } else {
                                    textColor = "#FC4A4A";//红色
                                }
                                // The match ignores case. A word that is not found from
                                // lastentIndex gets no colour entry and does not move the search
                                // start.
                                startIndex = mResult.content.toLowerCase().indexOf(mResult.sentences.get(i).words.get(j).content.toLowerCase(), lastentIndex);
                                if (startIndex != -1) {
                                    // The end index includes one extra character past the word,
                                    // if there is one. For the text "hi there", "hi" spans 0 to 3,
                                    // and the next search starts at 3 and finds "there" at 3,
                                    // ending at the text's length, 8.
                                    int endIndex = Math.min(startIndex + mResult.sentences.get(i).words.get(j).content.length() + 1, mResult.content.length());
                                    lastentIndex = endIndex;
                                    int global_index = mResult.sentences.get(i).words.get(j).global_index;
                                    Logger.e("======" + mResult.sentences.get(i).words.get(j).content + "----->textColor=" + textColor + "----->startIndex=" + startIndex + "----->endIndex=" + endIndex + "----->global_index=" + global_index);
                                    WordBean wordBean = new WordBean();
                                    wordBean.realmSet$startIndex(startIndex);
                                    wordBean.realmSet$endIndex(endIndex);
                                    wordBean.realmSet$textColor(textColor);
                                    wordBean.realmSet$global_index(global_index);
                                    words.add(wordBean);
                                }
                            }
                        }
                        // The key is derived from the sentence id, so copyToRealmOrUpdate replaces
                        // an earlier attempt at the same sentence.
                        sentenceBean.setKey("en_spoken_900_pricticesentence" + mDatas.get(position).getId());
                        sentenceBean.setWords(words);
                        // The Realm write runs asynchronously, off the UI thread; sentenceBean is
                        // final so the transaction can capture it.
                        mRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(sentenceBean);
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            ToastUtil.showToast(context, speechError.getErrorDescription());
            enSpokenPostResult();
            reButtom.setVisibility(View.GONE);
            position++;
            spokenAdapter.scollToPosition(position);
            changeRoleStatus();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
    private boolean ischeck;

    /**
     * A或者B角色发生变化
     */
    private void changeRoleStatus() {
        // One past the last sentence means all turns are done, so the summary is posted after one
        // second. Otherwise the current sentence is dispatched by mode.
        if (position == mDatas.size()) {
            mHandler.sendEmptyMessageDelayed(1000, 1000);
        } else {
            switch (mode) {
                case 1:
                    initA();
                    break;
                case 2:
                    initB();
                    break;
                case 3:
                    initAll();
                    break;
            }
        }
    }

    /**
     * 上传录音文件，获取上传后的音频路径
     *
     * @param filePath
     */
    private void updateFileToStatics(String filePath) {
        // Sends the wav at filePath as a multipart upload, with this activity as the callback.
        // onSuccess matches the reply by the same URL string.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "english_spoken");
        File file = new File(filePath);
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/universal/update_file_to_statics/", params, file, this);
    }

    /**
     * 记录一句的评测结果
     *
     * @param wanzhengPoint
     * @param zhunquegPoint
     * @param liuchangPoint
     */
    private void enSpokenPostResult(int wanzhengPoint, int zhunquegPoint, int liuchangPoint, String filePath) {
        // All three branches fill the same fields. The bean pairs the sub-scores passed in with
        // the shared overall score aFloat and the uploaded audio path.
        EnglishSpokenPostResultBean bean = new EnglishSpokenPostResultBean();
        if (mode == 1) {//A角色
            bean.setId(mDatas.get(position).getId());
            bean.setFraction(aFloat);
            bean.setAccuracy(zhunquegPoint);
            bean.setFluency(liuchangPoint);
            bean.setIntegrity(wanzhengPoint);
        } else if (mode == 2) {
            bean.setId(mDatas.get(position).getId());
            bean.setFraction(aFloat);
            bean.setAccuracy(zhunquegPoint);
            bean.setFluency(liuchangPoint);
            bean.setIntegrity(wanzhengPoint);
        } else {
            bean.setId(mDatas.get(position).getId());
            bean.setFraction(aFloat);
            bean.setAccuracy(zhunquegPoint);
            bean.setFluency(liuchangPoint);
            bean.setIntegrity(wanzhengPoint);
        }
        bean.setAudio(filePath);
        result_list.add(bean);

    }

    /**
     * Placeholder for an examiner turn: only the sentence id is set.
     */
    private void enSpokenPostResult() {
        EnglishSpokenPostResultBean bean = new EnglishSpokenPostResultBean();
        bean.setId(mDatas.get(position).getId());
        result_list.add(bean);
    }

    /**
     * Server paths of the uploaded recordings, collected in the order the uploads succeed and
     * logged at the summary step.
     */
    private List<String> filePaths = new ArrayList<>();

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.learning-app.example:81/universal/update_file_to_statics/":
                // On success, the reply is decrypted and read as a file path. The sentence result
                // is then recorded, and the 10003 step moves on. A non-success reply shows the
                // message, records the result without audio and moves on too.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    FilePath filePath = GsonUtil.GsonToBean(decrypt, FilePath.class);
                    String file_path = filePath.getFile_path();
                    filePaths.add(file_path);
                    // The sub-scores are read from the fields at reply time, so they describe the
                    // sentence whose recording was just uploaded.
                    enSpokenPostResult(mWanzhengPoint, mZhunquegPoint, mLiuchangPoint, file_path);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(10003, 200);
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                    enSpokenPostResult(mWanzhengPoint, mZhunquegPoint, mLiuchangPoint, null);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(10003, 200);
                    }
                }
                break;
        }
    }

    /**
     * mp3Url不为空的情况下播放
     */
    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            // Any earlier examiner player is stopped and released before a new one is created, so
            // only one role clip is held at a time.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The remote address is built from the sentence's sound path with the short key
            // appended.
            mediaPlayer.setDataSource("http://static.learning-app.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            // prepareAsync returns at once, and playback starts only in onPrepared. Registering
            // the listener after that call still works because preparation completes
            // asynchronously.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // Completion of the examiner clip is what moves the dialogue to the next sentence.
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            onCompletion(null);
        }
    }

    private void playAsset(String name) {
        LogUtil.getInstense().e("=====播放：" + name);
        try {
            AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd(name);
            // Uses a local player rather than the mediaPlayer field, so the countdown sound never
            // replaces or stops the examiner audio managed by stopPlay.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no examiner clip is held. Clearing the field afterwards keeps a second
     * call from touching a released player.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A或者B朗读完成时调用
     *
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Advances past the examiner's sentence, scrolls the list to it and starts the next turn.
        position++;
        spokenAdapter.scollToPosition(position);
        changeRoleStatus();
    }

    /**
     * Configures the evaluator for one English sentence. The recording is saved as a wav at a path
     * keyed by the sentence id, which onResult later uploads.
     */
    private void setParams(int id) {
        mIse.setParameter("language", "en_us");
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", "5000");
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter("audio_format", "wav");
        String evaluatorPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs" + "/msc" + "/en_spoken_900_prictice" + id + "playise.wav";
        mIse.setParameter("ise_audio_path", evaluatorPath);
    }

    @Override
    public void onLeftClick() {
        showListDialog();
    }

    /**
     * 做题中的继续暂停的点击事件，还有重新做题
     */
    private void showListDialog() {
        // Pausing first aborts any recording in progress, halts the elapsed-time ticker, stops
        // the examiner audio and holds back a pending step.
        if (mIse.isEvaluating()) {
            mIse.cancel();
        }
        mHandler.removeMessages(99);
        stopPlay();
        final int pendingWhat = mHandler.hasMessages(1000) ? 1000 : mHandler.hasMessages(10003) ? 10003 : 0;
        if (pendingWhat != 0) {
            mHandler.removeMessages(pendingWhat);
        }
        final PauseDialog pauseDialog = new PauseDialog(context);
        pauseDialog.show();
        pauseDialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseDialog.dismiss();
                // Continue restarts the ticker and sends the held step again, or replays the
                // current sentence from its start, whether that is a recording or examiner audio.
                mHandler.sendEmptyMessageDelayed(99, 1000);
                if (pendingWhat != 0) {
                    mHandler.sendEmptyMessageDelayed(pendingWhat, 1000);
                } else {
                    if (result_list.size() > position) {
                        result_list.remove(position);
                    }
                    changeRoleStatus();
                }
            }
        });
        pauseDialog.setFinishClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseDialog.dismiss();
                stopPlay();
                // The handler's pending steps are removed and the handler dropped before closing
                // the screen.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                finish();
            }
        });
        pauseDialog.setRestartClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseDialog.dismiss();
                stopPlay();
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                finish();
                // Restart relaunches this screen with the same mode, which runs the countdown
                // again from sentence 0.
                Intent intent = new Intent(context, EnDailySpokenRolePlayActivity.class);
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        });

    }

    boolean isshowChinese = false;

    @Override
    public void onRightClick() {
        // Toggles the translations and switches the button label between its two texts.
        isshowChinese = !isshowChinese;
        if (isshowChinese) {
            titleBar.setRightTitle("隐藏翻译");
        } else {
            titleBar.setRightTitle("显示翻译");
        }
        // The flag is applied to every sentence and the whole list is redrawn.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsshowchinese(isshowChinese);
        }
        spokenAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        if (mRealm != null) {
            mRealm.close();
        }
    }
}

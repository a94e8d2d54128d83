/*
 * Runs a timed English role-play dialogue in which the learner reads some lines aloud and the
 * other lines are played from the network. After a three-second countdown, the current `position`
 * moves through `mDatas`. Each line is either recorded and scored by the speech evaluator or
 * played with a `MediaPlayer`. A scored line advances only after its recording uploads
 * successfully, and a played line advances when playback completes. The main Handler sequences all
 * of this. When `position` reaches the list size, the Handler averages the scores, stores them,
 * and opens the result screen with the collected per-line results.
 */
package com.miteren.koudai.englishmodels.enroleplay;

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

import butterknife.BindView;
import butterknife.OnClick;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 英文口语角色扮演
 */
public class EnRolePlayActivity extends BaseActivity implements PostCallBack, MediaPlayer.OnCompletionListener, CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.spoken_recyclerView)
    NoSlideRecycleview spokenRecyclerView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.imgVoicLine)
    ImageView imgVoicLine;
    @BindView(R.id.voicLine)
    VoiceLineView voicLine;
    @BindView(R.id.re_buttom)
    RelativeLayout reButtom;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.countdownre_root)
    RelativeLayout countdownreRoot;
    /**
     * Score of the most recently evaluated line: `total_score` times 20, rounded, or 0 when the
     * result is rejected. The four-argument `enSpokenPostResult` reads it after the upload
     * finishes.
     */
    private int aFloat;
    /**
     * Set true when speech begins and false when the stop button is pressed.
     */
    private boolean ischeck;
    private String mLastResult;
    // 评测句子
    private PrepareReadBean spokenData;
    // 累计总分
    int tatolPoint = 0;
    private int apoint = 0;
    private int bpoint = 0;
    /**
     * Integer average score computed in message 1000; it is saved to preferences and passed to the
     * result screen as "fraction".
     */
    private int alLpoint = 0;
    /**
     * Sub-scores of the latest evaluated line, each scaled by 20 and rounded; they are held until
     * the upload callback copies them into `result_list`.
     */
    private int mWanzhengPoint, mZhunquegPoint, mLiuchangPoint;

    // 当前句子播放的第几个
    int position = 0;
    // 语音评测输入的类型
    int spokenType = 1;
    // 练习类型 1:角色A扮演 2:角色B扮演 3:对话朗读
    private int mode;
    private int mLid;
    /**
     * Seconds left in the start countdown; `initView` sets it to 3 and message 1002 decrements it.
     */
    int countDownText;
    private MediaPlayer mediaPlayer;
    private String shotKey;
    private SpokenAdapter spokenAdapter;
    List<PrepareReadBean.ListBean> mDatas = new ArrayList<>();
    private SpeechEvaluator mIse;
    boolean isshowChinese;
    /**
     * Elapsed seconds, incremented by message 99 and saved when the session ends.
     */
    private int currentTime = 0;

    /**
     * One entry per line in reading order: full scores for evaluated lines, and only the id for
     * played lines. It is sent to the result screen.
     */
    private List<EnglishSpokenPostResultBean> result_list = new ArrayList<>();
    private List<File> files = new ArrayList<>();
    /**
     * Server paths of the uploaded recordings. If this list is empty at the end, the session
     * finishes with an error toast instead of opening the result screen.
     */
    private List<String> filePaths = new ArrayList<>();
    private Realm mRealm;

    /**
     * Drives the session: 1002 runs the countdown, 1000 finishes the session, 10003 advances after
     * an upload, and 99 is a self-reposting one-second timer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1002:
                    if (countDownText == 0) {
                        countdownreRoot.setVisibility(View.GONE);
                        spokenRecyclerView.setVisibility(View.VISIBLE);
                        position = 0;
                        changeRoleStatus();
                        mHandler.sendEmptyMessageDelayed(99, 1000);
                        titleBar.setLeftClickListener(EnRolePlayActivity.this);
                        titleBar.setRightClickListener(EnRolePlayActivity.this);
                        return;
                    }
                    countdownreRoot.setVisibility(View.VISIBLE);
                    countdownreRoot.setAlpha(0.8f);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(1000);
                    // Shows 3, then 2, then 1, once per second, each fading in with a sound,
                    // before the counter reaches 0 on the next message.
                    tvCountDown.setText("" + countDownText);
                    tvCountDown.startAnimation(alphaAnimation);
                    playAsset("speaklimit.mp3");
                    mHandler.sendEmptyMessageDelayed(1002, 1000);
                    countDownText--;
                    break;
                case 1000:
                    // Mode 1 reads the even positions, so the learner's count is n/2 rounded up:
                    // with 5 lines, A reads 0, 2 and 4, so the sum is divided by 3.
                    if (mode == 1) {
                        int Asize;
                        if (mDatas.size() % 2 == 0) {
                            Asize = mDatas.size() / 2;
                        } else {
                            Asize = (mDatas.size() + 1) / 2;
                        }
                        alLpoint = tatolPoint / Asize;
                    }
                    // Mode 2 reads the odd positions, so the learner's count is n/2 rounded down:
                    // with 5 lines, B reads 1 and 3, so the sum is divided by 2.
                    if (mode == 2) {
                        int Bsize;
                        if (mDatas.size() % 2 == 0) {
                            Bsize = mDatas.size() / 2;
                        } else {
                            Bsize = (mDatas.size() - 1) / 2;
                        }
                        alLpoint = tatolPoint / Bsize;
                    }
                    // Mode 3 reads every line. All three averages use integer division, so
                    // fractions are dropped.
                    if (mode == 3) {
                        alLpoint = tatolPoint / mDatas.size();
                    }
                    Logger.t("平均分").e(alLpoint + "");
                    // Preference keys combine the lesson id from `initData` with a suffix, storing
                    // the average, a completion flag, and the elapsed time.
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mLid + "ALL", alLpoint);
                    SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + mLid + "detail", true);
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mLid + "currentTime", currentTime);
                    // Writes the lines, now carrying their evaluator results, back to the shared
                    // manager before leaving.
                    spokenData.setList(mDatas);
                    SpokenTestManager.getInstance().savaSpokenData(spokenData);


                    if (filePaths.size() == 0) {
                        ToastUtil.showToast(context, "语音识别错误请重新尝试");
                        finish();
                        return;
                    }
                    Intent intent = new Intent(context, EnRolePlayResultActivity.class);
                    intent.putExtra("mode", mode);
                    intent.putExtra("RequestResult", true);
                    intent.putExtra("result_list", (Serializable) result_list);
                    intent.putExtra("fraction", alLpoint);
                    Logger.e("=====result_list----->" + GsonUtil.GsonString(result_list));
                    Logger.e("=====audio_list----->" + GsonUtil.GsonString(filePaths));
                    startActivity(intent);
                    // Pending countdown and timer messages are removed before `finish` so they
                    // don't fire on the closed screen.
                    mHandler.removeMessages(1002);
                    mHandler.removeMessages(99);
                    finish();
                    break;
                case 10003:
                    // Reached 200 ms after an upload: hides the stop bar, then moves to the next
                    // line and starts it.
                    reButtom.setVisibility(View.GONE);
                    position++;
                    spokenAdapter.scollToPosition(position);
                    changeRoleStatus();
                    break;
                case 99:
                    // Reposts itself every second, so it counts until removed by pausing or
                    // finishing.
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
        // Three countdown ticks, spaced one second apart, precede the first line.
        countDownText = 3;
        setUpBarColor(R.id.titleBar, R.color.blue);
        barLayout.setBackgroundResource(R.color.blue);
        // Listeners stay null until the countdown ends, when message 1002 attaches them.
        titleBar.setLeftClickListener(null);
        titleBar.setRightClickListener(null);
        // 使用SpeechEvaluator 进行口语评测
        mIse = SpeechEvaluator.createEvaluator(this, null);
        mHandler.sendEmptyMessageDelayed(1002, 1000);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initData() {
        // Lesson id used in the session-level preference keys; it is -1 when not stored.
        mLid = SharedPreferencesUtil.getInt(context, "spoken_challenge_lid", -1);
        // Mode 1 is role A, mode 2 is role B, and mode 3, the default, is the full dialogue.
        mode = getIntent().getIntExtra("mode", 3);
        shotKey = ShortKeyUtil.getShotKey();
        mDatas.clear();
        spokenData = SpokenTestManager.getInstance().getSpokenData();
        // Without prepared data from the manager there is nothing to read, so the screen closes.
        if (spokenData == null) {
            finish();
            return;
        }
        mDatas.addAll(spokenData.getList());
        for (int i = 0; i < mDatas.size(); i++) {
            // Every line starts with its translation hidden; `onRightClick` toggles them all
            // together.
            mDatas.get(i).setIsshowchinese(false);
        }
        initRoleInfo();
    }

    /**
     * Picks the adapter's display type and the title texts for the mode. Mode 1 maps to type 2 and
     * mode 2 to type 1. The list stays hidden until the countdown ends.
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
     * Receives the evaluator's callbacks for the line currently being recorded.
     */
    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Volume is multiplied by 5 before it reaches the waveform view.
            voicLine.setVolume(i * 5);
        }

        @Override
        public void onBeginOfSpeech() {
            ischeck = true;
            // Shows the bottom bar holding the stop button once the learner starts speaking.
            reButtom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean b) {
            // Only the final result is handled; intermediate callbacks are ignored.
            if (b) {
                String resultString = evaluatorResult.getResultString();
                mLastResult = "" + resultString;
                // Must match the `ISE_AUDIO_PATH` that `setParams` set for this line's id, because
                // this is the recording that gets uploaded.
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + mDatas.get(position).getId() + "playise.wav";
                /*================== 调用请求接口 ==================*/
                updateFileToStatics(filePath);
                // 将结果转化为bean类
                if (!TextUtils.isEmpty(mLastResult)) {
                    XmlResultParser resultParser = new XmlResultParser();
                    Result mResult = resultParser.parse(mLastResult);
                    Logger.t("科大讯飞结果解析").e(mResult.toString());
                    if (mResult.is_rejected) {
                        aFloat = 0;
                    } else {
                        // For example, a `total_score` of 4.2 becomes round(84.0) = 84.
                        aFloat = Math.round(mResult.total_score * 20);
                    }
                    tatolPoint += aFloat;
                    if (position < mDatas.size()) {
                        mDatas.get(position).setmResult(mResult);
                        mWanzhengPoint = Math.round(mResult.integrity_score * 20);
                        mZhunquegPoint = Math.round(mResult.accuracy_score * 20);
                        mLiuchangPoint = Math.round(mResult.fluency_score * 20);
                        Logger.e("EnRolePlayActivity" + " + position = " + position);
                        // Sub-scores and the total are stored per line id in preferences.
                        SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId() + "wanzhengPoint", mWanzhengPoint);
                        SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId() + "zhunquegPoint", mZhunquegPoint);
                        SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId() + "liuchangPoint", mLiuchangPoint);
                        SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mDatas.get(position).getId(), aFloat);
                        // Builds one colored span per evaluated word so the line can be redrawn
                        // with per-word coloring from Realm.
                        if (mResult.sentences != null && mResult.sentences.size() > 0) {
                            int fromIndex = 0;
                            SentenceBean sentenceBean = new SentenceBean();
                            RealmList<WordBean> wordBeans = new RealmList<>();
                            for (int k = 0; k < mResult.sentences.size(); k++) {
                                for (int m = 0; m < mResult.sentences.get(k).words.size(); m++) {
                                    String textColor = "";
                                    // Words scoring 3.5 or more get the first color, 2.5 up to 3.5
                                    // the second, and anything lower the third.
                                    if (mResult.sentences.get(k).words.get(m).total_score >= 3.5) {
                                        textColor = "#69B056";
                                    } else if (mResult.sentences.get(k).words.get(m).total_score >= 2.5 && mResult.sentences.get(k).words.get(m).total_score < 3.5) {
                                        textColor = "#08b0ff";
                                    } else {
                                        textColor = "#FC4A4A";
                                    }
                                    int startIndex = 0;
                                    // The case-insensitive search starts after the previous match,
                                    // so repeated words map to successive occurrences; a word not
                                    // found is skipped.
                                    startIndex = mResult.content.toLowerCase().indexOf(mResult.sentences.get(k).words.get(m).content.toLowerCase(), fromIndex);
                                    if (startIndex == -1) {
                                        continue;
                                    }
                                    int endIndex = Math.min(startIndex + mResult.sentences.get(k).words.get(m).content.length() + 1, mResult.content.length());
                                    fromIndex = endIndex;
                                    int global_index = mResult.sentences.get(k).words.get(m).global_index;
                                    Logger.e("======" + mResult.sentences.get(k).words.get(m).content + "----->textColor=" + textColor + "----->startIndex=" + startIndex + "----->endIndex=" + endIndex + "----->global_index=" + global_index);
                                    WordBean wordBean = new WordBean();
                                    wordBean.realmSet$startIndex(startIndex);
                                    wordBean.realmSet$endIndex(endIndex);
                                    wordBean.realmSet$textColor(textColor);
                                    wordBean.realmSet$global_index(global_index);
                                    wordBeans.add(wordBean);
                                }
                            }
                            // The Realm key is built from the line id, so copyToRealmOrUpdate
                            // replaces any earlier word list for the same line.
                            sentenceBean.setKey("SP_TEST_SPOKEN_GENDU" + "sentence" + mDatas.get(position).getId());
                            sentenceBean.setWords(wordBeans);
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

    /**
     * Role A: the learner reads even positions, which are evaluated, while odd positions record an
     * id-only result and play the recorded audio.
     */
    private void initA() {
        if (position % 2 == 0) {
            setParams(mDatas.get(position).getId());
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            enSpokenPostResult();
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }
        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * Role B: the reverse of `initA`; the learner reads odd positions and even positions are
     * played.
     */
    private void initB() {
        if (position % 2 == 1) {
            setParams(mDatas.get(position).getId());
            mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        } else {
            enSpokenPostResult();
            reButtom.setVisibility(View.GONE);
            playMP3Url(mDatas.get(position).getSound_path());
        }
        spokenAdapter.notifyDataSetChanged();
    }

    /**
     * Dialogue mode: every line is evaluated, and advancing always goes through the upload
     * callback.
     */
    private void initAll() {
        setParams(mDatas.get(position).getId());
        mIse.startEvaluating(mDatas.get(position).getSentence(), null, evaluatorListener);
        spokenAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.bt_stop)
    public void onViewClicked() {
        // Stopping ends recording early; the final result still arrives through `onResult`, which
        // uploads and advances.
        mIse.stopEvaluating();
        ischeck = false;
    }

    /**
     * Single entry point for starting the line at `position`. Reaching the list size schedules the
     * end-of-session message after one second instead.
     */
    private void changeRoleStatus() {
        if (position == mDatas.size()) {
            mHandler.sendEmptyMessageDelayed(1000, 1000);
            return;
        }
        switch (mode) {
            case 1://角色A扮演
                initA();
                break;
            case 2://角色B扮演
                initB();
                break;
            case 3://对话朗读
                initAll();
                break;
        }
    }

    /**
     * 将口语中录音上传
     */
    private void updateFileToStatics(String filePath) {
        String url = "http://api.audio-host.example:81/universal/update_file_to_statics/";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "english_spoken");//保存在录音服务器的哪个文件夹
        File file = new File(filePath);
        OkgoUtil.getInstance().post(url, params, file, this);
    }

    /**
     * 口语提交结果
     *
     * @param wanzhengPoint
     * @param zhunquegPoint
     * @param liuchangPoint
     * @param filePath
     */
    private void enSpokenPostResult(int wanzhengPoint, int zhunquegPoint, int liuchangPoint, String filePath) {
        EnglishSpokenPostResultBean englishSpokenPostResultBean = new EnglishSpokenPostResultBean();
        englishSpokenPostResultBean.setId(mDatas.get(position).getId());
        englishSpokenPostResultBean.setFraction(aFloat);
        englishSpokenPostResultBean.setAccuracy(zhunquegPoint);
        englishSpokenPostResultBean.setFluency(liuchangPoint);
        englishSpokenPostResultBean.setIntegrity(wanzhengPoint);
        englishSpokenPostResultBean.setAudio(filePath);
        result_list.add(englishSpokenPostResultBean);
    }

    /**
     * Entry for a line the learner didn't read; it carries only the id so `result_list` stays
     * aligned with the dialogue order.
     */
    private void enSpokenPostResult() {
        EnglishSpokenPostResultBean englishSpokenPostResultBean = new EnglishSpokenPostResultBean();
        englishSpokenPostResultBean.setId(mDatas.get(position).getId());
        result_list.add(englishSpokenPostResultBean);
    }

    @Override
    public void onSuccess(Response<String> response, String tag) {
        switch (tag) {
            case "http://api.audio-host.example:81/universal/update_file_to_statics/":
                // A failed response shows its message, keeps an id-only entry for the line and
                // moves on.
                if (!BaseUtil.isSuccess(response.body())) {
                    BaseUtil.loadMsg(response.body());
                    enSpokenPostResult();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(10003, 200);
                    }
                    return;
                }
                // The body is decrypted before being parsed as the file-path bean.
                String body = getDecrypt(response.body());
                FilePath filePathBean = GsonUtil.GsonToBean(body, FilePath.class);
                String filePath = filePathBean.getFile_path();
                filePaths.add(filePath);
                enSpokenPostResult(mWanzhengPoint, mZhunquegPoint, mLiuchangPoint, filePath);
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(10003, 200);
                }
                break;
        }
    }

    /**
     * 播放mp3文件
     */
    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The remote address is a fixed prefix, the line's sound path, and the short key from
            // `initData`.
            mediaPlayer.setDataSource("http://static.audio-host.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            onCompletion(null);
        }
    }

    /**
     * 播放本地文件
     */
    private void playAsset(String file) {
        LogUtil.getInstense().e("=====播放：" + file);
        try {
            AssetManager am = getAssets();//获得该应用的AssetManager
            AssetFileDescriptor fileDescriptor = am.openFd(file);
            final MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Releases the partner-line player and clears the field, so a later call does nothing.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After a played line ends, moves to and starts the next one.
        position++;
        spokenAdapter.scollToPosition(position);
        changeRoleStatus();
    }

    /**
     * 参数设置
     *
     * @param id 评测句子的 id，用于录音文件名
     */
    private void setParams(int id) {
        // 设置语言
        mIse.setParameter(SpeechConstant.LANGUAGE, "en_us");
        //  设置测评题型
        mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_sentence");
        // 设置字符编码格式
        mIse.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
        // 设置开始录音端点检测（前端点检测）时间
        mIse.setParameter(SpeechConstant.VAD_BOS, "5000");
        // 设置结束录音端点检测（后端点检测）时间
        mIse.setParameter(SpeechConstant.VAD_EOS, "1800");
        // 设置语音录音允许最长时长
        mIse.setParameter(SpeechConstant.KEY_SPEECH_TIMEOUT, "-1");
        // 设置结果返回模式
        mIse.setParameter(SpeechConstant.RESULT_LEVEL, "complete");
        //设置数据格式
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Recording path per line id, read back in `onResult` for the upload.
        mIse.setParameter(SpeechConstant.ISE_AUDIO_PATH, Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + id + "playise.wav");

    }

    @Override
    public void onLeftClick() {
        showListDialog();
    }

    private void showListDialog() {
        // Pausing stops recording, the timer, playback and a pending step. Cancel then sends that
        // step again, or restarts the current line from the beginning through `changeRoleStatus`.
        if (mIse.isEvaluating()) {
            mIse.cancel();
        }
        mHandler.removeMessages(99);
        stopPlay();
        final int pendingWhat = mHandler.hasMessages(1000) ? 1000 : mHandler.hasMessages(10003) ? 10003 : 0;
        if (pendingWhat != 0) {
            mHandler.removeMessages(pendingWhat);
        }
        PauseDialog pauseDialog = new PauseDialog(context);
        pauseDialog.show();
        pauseDialog.setCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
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
            public void onClick(View view) {
                pauseDialog.dismiss();
                stopPlay();
                // The handler field is cleared before finishing in both the quit and restart
                // paths.
                mHandler = null;
                finish();
            }
        });
        pauseDialog.setRestartClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                stopPlay();
                mHandler = null;
                finish();
                // Restart opens a fresh screen with the same mode, which runs the countdown again
                // from the manager's data.
                Intent intent = new Intent(context, EnRolePlayActivity.class);
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRightClick() {
        // Toggles translation for all lines together and updates the button text to the opposite
        // action.
        isshowChinese = !isshowChinese;
        if (isshowChinese) {
            titleBar.setRightTitle("隐藏翻译");
        } else {
            titleBar.setRightTitle("显示翻译");
        }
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

/*
 * Runs an English word-pronunciation challenge: it downloads a word list for a tid, has the speech
 * evaluator score the learner reading each word, uploads each saved recording, and posts the
 * collected scores. Control moves through network callbacks in onSuccess, all keyed by URL.
 * GET_INFO fills mListBean and shows the first word. Each upload success records the previous
 * word's scores and then either shows the next word or, once every word is recorded, posts the
 * history. currentPosition is shared by all of these steps, and goNext must advance it before
 * uploading, because the upload code reads the item at currentPosition - 1.
 */
package com.miteren.koudai.englishmodels.enspellchallenge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.readtext.bean.FilePath;
import com.miteren.koudai.englishmodels.enspellchallenge.adapter.SpellStarAdapter;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.SpellBean;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.SpellListBean;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.WordSpellUploadBean;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.WordSpellUploadListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.AnimUtil;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own PostCallBack, so every request below reports back to onSuccess. The request URL
 * is the only thing that tells the responses apart.
 */
public class EnSpellActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    /**
     * These constants double as switch labels in onSuccess, so each request must be posted with
     * exactly the matching constant.
     */
    private static final String SPELL_GET_INFO = "http://api.app.example:81/english/word/spell/get_info/";
    private static final String SPELL_POST_HISTORY = "http://api.app.example:81/english/word/spell/post_history/";
    private static final String UPDATE_FILE_TO_STATICS = "http://api.app.example:81/universal/update_file_to_statics/";

    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.voic_line)
    VoiceLineView voicLine;
    @BindView(R.id.re_voicLine)
    RelativeLayout reVoicLine;
    /**
     * Read from the intent extra "tid", which defaults to -1. It is sent with both the info
     * request and the history request, and it keys the completion preference.
     */
    private int mTid;
    /**
     * Index of the word on screen. After goNext it points one past the word whose recording is
     * being uploaded.
     */
    private int currentPosition = 0;
    /**
     * Set only by isLastSentence(). It is true when currentPosition is the final index of
     * totalCount.
     */
    private boolean isLastSentence;
    private int totalCount;
    private SpellListBean mListBean;
    /**
     * Seconds spent answering, counted up by mHandler while the screen is resumed. It is sent as
     * "second" in the history post.
     */
    private int currentTime = 0;
    private WordSpellUploadListBean mWordSpellUploadListBean;
    /**
     * Receives one entry per uploaded recording, in word order. Its size reaching the list size is
     * what triggers the final post.
     */
    private List<WordSpellUploadBean> mPostList = new ArrayList<>();
    private MediaPlayManager mPlayManager;
    /**
     * Makes the "tap blank area to continue" toast appear only after the first score of 3 or more
     * stars.
     */
    private boolean isFirst = true;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_spell;
    }

    @Override
    public void initView() {
        mTid = getIntent().getIntExtra("tid", -1);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        // The evaluator is created here but only configured per word, in setParams, just before
        // each startEvaluating.
        mIse = SpeechEvaluator.createEvaluator(this, null);
    }

    @Override
    public void initData() {
        initLoading2();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("tid", mTid + "");
        OkgoUtil.getInstance().post(SPELL_GET_INFO, maps, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Resets the screen for the current word. It deletes any earlier recording at that word's path
     * so a stale file is not uploaded, and it greys out and disables the commit button until a new
     * evaluation result arrives.
     */
    private void showMySoundBtnStatus() { //录音按钮状态
        // Same path as the ise_audio_path set in setParams and the file read in
        // updateFileToStatics. All three must stay in step, or the upload will miss the recording.
        fileName = "/sgs/msc/spell/" + mListBean.getList().get(currentPosition).getWord() + "ise.wav";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        mFile = new File(filePath);
        if (mFile.exists()) {
            mFile.delete();
        }
        tvCommit.setBackgroundResource(R.mipmap.btn_long_grey);
        tvCommit.setEnabled(false);
    }

    private void initIndexPage(int position) {
        // Shows a 1-based index. For position 2 of 5 the text is 第3/5题 and the progress is
        // (3/5)*100 = 60.
        tvPageIndex.setText("第" + (position + 1) + "/" + totalCount + "题");
        progressBar.setMax(100);
        progressBar.setProgress((int) ((double) (position + 1) / totalCount * 100));
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The shared loading dialog is dismissed in each branch, and a failed response only shows
        // the server message through BaseUtil.loadMsg.
        switch (url) {
            case SPELL_GET_INFO://获取拼读小测关信息
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取拼读闯关详细信息:").e(decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, SpellListBean.class);
                    // An empty challenge closes the screen before bindData runs, so no other
                    // method ever sees an empty list.
                    if (mListBean.getTotal() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case SPELL_POST_HISTORY://提交拼读小测记录
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("提交拼读闯关记录" + decrypt);
                    mWordSpellUploadListBean = GsonUtil.GsonToBean(decrypt, WordSpellUploadListBean.class);
                    // Stores the tid under a key that embeds the tid, marking this challenge as
                    // done. The stored value is the tid itself.
                    SharedPreferencesUtil.putInt(context, "english_word_spell" + mTid, mTid);// 拼读闯关完成记录
                    Intent intent = new Intent(context, EnSpellTestResultActivity.class);
                    intent.putExtra("listBean", mWordSpellUploadListBean);
                    intent.putExtra("tid", mTid);
                    startActivity(intent);
                    finish();
                    // The event is posted after finish(), so subscribers elsewhere can react to
                    // the completed challenge.
                    EventBus.getDefault().post(new MyEvent(49));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // This branch handles the word just left: goNext already incremented currentPosition,
            // so every read here uses currentPosition - 1.
            case UPDATE_FILE_TO_STATICS://上传录音文件到资源服务器
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取上传文件到资源服务器数据" + decrypt);
                    FilePath bean = GsonUtil.GsonToBean(decrypt, FilePath.class);
                    String filePath = bean.getFile_path();
                    WordSpellUploadBean upLoadBean = new WordSpellUploadBean();
                    upLoadBean.setAudio_path(filePath);
                    if (mListBean.getList().get(currentPosition - 1).getResult().is_rejected) {
                        upLoadBean.setFraction(0);//is_reject true 表示无效，0分，is_reject false：有效
                    } else {
                        // Converts the evaluator score to a whole number by multiplying by 20 and
                        // truncating. For example, total_score 3.46 gives 69. A rejected reading
                        // is forced to 0 instead.
                        upLoadBean.setFraction((int) (mListBean.getList().get(currentPosition - 1).getResult().total_score * 20));
                    }
                    upLoadBean.setId(mListBean.getList().get(currentPosition - 1).getId());
                    // The accuracy, fluency and integrity scores are scaled by 20 the same way.
                    // Unlike the total, they are not zeroed when the result is rejected.
                    upLoadBean.setAccuracy((int) (mListBean.getList().get(currentPosition - 1).getResult().accuracy_score * 20));
                    upLoadBean.setFluency((int) (mListBean.getList().get(currentPosition - 1).getResult().fluency_score * 20));
                    upLoadBean.setIntegrity((int) (mListBean.getList().get(currentPosition - 1).getResult().integrity_score * 20));
                    mPostList.add(upLoadBean);
                    // Finishes once one upload per list item has been collected. Otherwise it
                    // refreshes the button label, clears the next word's old recording, and shows
                    // that word and its index.
                    if (mPostList.size() == mListBean.getList().size()) {
                        postSpellRecord();
                    } else {
                        isLastSentence();
                        showMySoundBtnStatus();
                        tvWord.setText(mListBean.getList().get(currentPosition).getWord());
                        initIndexPage(currentPosition);
                    }
                } else {
                    currentPosition--;
                    BaseUtil.loadMsg(response.body());
                }
        }
    }

    /**
     * 闯关默认展示第一个单词
     */
    private void bindData() {
        tvWord.setText(mListBean.getList().get(currentPosition).getWord());
        // totalCount comes from the server's total, while the end test in onSuccess uses the list
        // size. The labels and the finish point rely on the two being equal.
        totalCount = mListBean.getTotal();
        // totalCount must be set before this call, because isLastSentence compares against it.
        isLastSentence();//判断是否最后一个句子
        showMySoundBtnStatus();
        initIndexPage(currentPosition);
    }

    @OnClick({R.id.img_record_sound, R.id.tv_commit, R.id.re_voicLine})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //发音
            case R.id.img_record_sound:
                goKeda();
                break;
            //提交/下一个
            case R.id.tv_commit:
                goNext();
                break;
            //隐藏声线
            case R.id.re_voicLine:
                reVoicLine.setVisibility(View.GONE);
                llPlay.setVisibility(View.VISIBLE);
                // Tapping the voice-line overlay cancels a running evaluation. In that case
                // onResult may never deliver a final result, so the commit button stays disabled.
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                break;
        }
    }

    /**
     * Evaluator state shared between goKeda, its listener, and the recording-path helpers.
     */
    private SpeechEvaluator mIse;
    private String filePath;
    private File mFile;
    private String fileName;
    private Result mResult;
    private String mLastResult;

    /**
     * 召唤科大讯飞
     */
    private void goKeda() {
        if (mListBean == null) {
            return;
        }
        reVoicLine.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.GONE);
        // Parameters, including the save path for this word's audio, must be set before
        // startEvaluating for them to apply to this recording.
        setParams(currentPosition);
        mIse.startEvaluating(mListBean.getList().get(currentPosition).getWord(), null, new EvaluatorListener() {
            @Override
            public void onResult(EvaluatorResult result, boolean isLast) {
                // Only the final callback is parsed. Partial results are ignored.
                if (isLast) {
                    String str = result.getResultString();
                    mLastResult = str + "";
                    if (!TextUtils.isEmpty(mLastResult)) {
                        XmlResultParser resultParser = new XmlResultParser();
                        mResult = resultParser.parse(mLastResult);
                        if (mResult != null) {
                            tvCommit.setBackgroundResource(R.mipmap.btn_long_yellow);
                            tvCommit.setEnabled(true);
                            // Attaches the parsed Result to the list item. The upload branch of
                            // onSuccess later reads it back from there, so a word skipped without
                            // a result would have no Result at that point.
                            mListBean.getList().get(currentPosition).setResult(mResult);
                            Logger.t("科大讯飞结果解析").e(mResult.toString());
                            tvScore.setText("total_score=" + mResult.total_score + "\naccuracy_score="
                                    + mResult.accuracy_score + "\n流畅度=" + mResult.fluency_score + "\n完整度=" + mResult.integrity_score + "\n");
                            // The same fraction formula as the upload branch. It picks the star
                            // count: 0 gives 0 stars, 1–30 gives 1, 31–60 gives 2, 61–75 gives 3,
                            // 76–85 gives 4, and above 85 gives 5. For example, total_score 4.0
                            // gives 80, which is 4 stars.
                            int fraction;
                            if (mResult.is_rejected) {
                                fraction = 0;//is_reject true 表示无效，0分，is_reject false：有效
                            } else {
                                fraction = (int) (mResult.total_score * 20);
                            }
                            // Below 61 the popup offers "again" and "next" and the word stays on
                            // screen. The learner may retry, and the new result replaces the
                            // stored one.
                            if (fraction == 0) {
                                showStarsPop(0);
                                mPlayManager.playAsset("ohoh.mp3");
                            }
                            if (fraction > 0 && fraction <= 30) {
                                showStarsPop(1);
                                mPlayManager.playAsset("ohoh.mp3");
                            }
                            if (fraction > 30 && fraction <= 60) {
                                showStarsPop(2);
                                mPlayManager.playAsset("ohoh.mp3");
                            }
                            // From 3 stars up, the listener advances on its own through goNext,
                            // which starts the upload while the popup is still shown.
                            if (fraction > 60 && fraction <= 75) {
                                showStarsPop(3);
                                mPlayManager.playAsset("good.mp3");
                                if (isFirst) {
                                    ToastUtil.showToast(context, "点击空白处效果消失进入下一题");
                                    isFirst = false;
                                }
                                goNext();
                            }
                            if (fraction > 75 && fraction <= 85) {
                                showStarsPop(4);
                                mPlayManager.playAsset("great.mp3");
                                if (isFirst) {
                                    ToastUtil.showToast(context, "点击空白处效果消失进入下一题");
                                    isFirst = false;
                                }
                                goNext();
                            }
                            if (fraction > 85) {
                                showStarsPop(5);
                                mPlayManager.playAsset("excellent.mp3");
                                if (isFirst) {
                                    ToastUtil.showToast(context, "点击空白处效果消失进入下一题");
                                    isFirst = false;
                                }
                                goNext();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(SpeechError error) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }

            //开始录音
            public void onBeginOfSpeech() {

            }

            //结束录音
            public void onEndOfSpeech() {

            }

            public void onVolumeChanged(int volume, byte[] data) {
            }

        });

    }

    /**
     * Configures the evaluator for English read_sentence scoring with complete result detail, and
     * sets silence timeouts of 5000 ms before speech and 1800 ms after it. It also saves a WAV
     * file at the per-word path for the word at position, which is the file updateFileToStatics
     * later uploads.
     */
    private void setParams(int position) {
        // 设置参数
        mIse.setParameter("language", "en_us");
        // 设置评测题type
        mIse.setParameter("category", "read_sentence");
        // 设置文本编码格式
        mIse.setParameter("text_encoding", "utf-8");
        // 设置前端点静音超时时间，即用户多长时间不说话则当做超时处理
        mIse.setParameter("vad_bos", "5000");
        // 设置后端点静音超时时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音，范围{0~10000}
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        //level= complete（完整打分）, word（词级别打分）,syll（音素级别打分）
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        //设置音频保存格式
        mIse.setParameter("audio_format", "wav");
        // 设置音频保存路径，保存音频格式仅支持pcm、wav。
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/sgs/msc/spell/" + mListBean.getList().get(position).getWord() + "ise.wav");
    }


    /**
     * The increment must come before the upload, because updateFileToStatics and the upload
     * success branch address the word at currentPosition - 1. Both branches send the same upload,
     * and the finish decision is made later from mPostList's size.
     */
    private void goNext() {
        currentPosition++;
        if (isLastSentence) {
            updateFileToStatics();//最后一题不跳转，直接提交数据完成
        } else {
            updateFileToStatics();//上传文件到资源服务器，设置下一题显示
        }
    }

    //上传文件到资源服务器
    private void updateFileToStatics() {
        initLoading2();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "english_spell");
        // Rebuilds the recording path of the word just answered. Its name must match the
        // ise_audio_path given to the evaluator.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/sgs/msc/spell/" + mListBean.getList().get(currentPosition - 1).getWord() + "ise.wav";
        File file = new File(filePath);
        OkgoUtil.getInstance().post(UPDATE_FILE_TO_STATICS, maps, file, this);
    }

    //提交更新数据
    private void postSpellRecord() {
        // Sends the whole session at once: the tid, the elapsed seconds, and the upload list
        // serialized to JSON under result_list.
        initLoading2();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("tid", mTid + "");
        maps.put("second", currentTime + "");
        maps.put("result_list", GsonUtil.GsonString(mPostList));
        OkgoUtil.getInstance().post(SPELL_POST_HISTORY, maps, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing any pending tick first ensures a single timer chain, so currentTime cannot
        // advance twice per second after repeated resumes.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the count while the screen is not visible, so time spent away is not added to the
        // answer time.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        super.onDestroy();//取消注册事件总线接收
        EventBus.getDefault().unregister(this);
    }

    // 每秒累计答题用时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick schedules the next one, which gives one increment per second until onPause
            // removes the messages.
            if (msg.what == 1) {
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    //判断是否是最后一个句子
    private void isLastSentence() {
        // Updates both the button text and the isLastSentence flag from the current position. For
        // example, with totalCount 5, position 4 shows 提交 and positions 0–3 show 下一个.
        if (currentPosition + 1 == totalCount) {
            tvCommit.setText("提交");
            isLastSentence = true;
        } else {
            tvCommit.setText("下一个");
            isLastSentence = false;
        }
    }

    //展示星星进度pop
    private void showStarsPop(int level) {
        // One empty string per star. The adapter only uses the list length to draw that many
        // stars.
        List<String> starList = new ArrayList<>();
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_en_spell_five_stars, null);
        // Shown centred over the root layout with a dimmed background. A touch outside closes it,
        // which is how it closes for 3 or more stars, since both buttons are then hidden.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        ImageView ivTitle = contentView.findViewById(R.id.iv_title);
        ImageView ivLightBg = contentView.findViewById(R.id.iv_light_bg);
        ImageView ivSpellBg = contentView.findViewById(R.id.iv_spell_bg);
        TextView tvAgain = contentView.findViewById(R.id.tv_again);
        TextView tvNext = contentView.findViewById(R.id.tv_next);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Scores of 0 to 2 stars get the grey "try again" styling and visible buttons. Titles for
        // 3, 4 and 5 stars are chosen below, and level 0 still draws no stars.
        if (level < 3) {
            tvAgain.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            ivLightBg.setBackgroundResource(R.mipmap.spell_halo_grey);
            ivSpellBg.setBackgroundResource(R.mipmap.spell_pop_greybg);
            ivTitle.setBackgroundResource(R.mipmap.spell_tryagain);
        } else {
            tvAgain.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.INVISIBLE);
            ivLightBg.setBackgroundResource(R.mipmap.spell_halo);
            ivSpellBg.setBackgroundResource(R.mipmap.spell_pop_redbg);
        }
        for (int i = 0; i < level; i++) {
            starList.add("");
        }
        if (level == 3) {
            ivTitle.setBackgroundResource(R.mipmap.spell_good);
        }
        if (level == 4) {
            ivTitle.setBackgroundResource(R.mipmap.spell_great);
        }
        if (level == 5) {
            ivTitle.setBackgroundResource(R.mipmap.spell_excellent);
        }
        SpellStarAdapter adapter = new SpellStarAdapter(context, starList, R.layout.item_spell_star);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Spins the halo one full turn over 30 seconds and shakes the title, purely for display.
        AnimUtil.startRotationAnim(ivLightBg, 360, 30000);
        AnimUtil.startShakeByPropertyAnim(ivTitle, 1, 1, 10, 3000L);
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without goNext keeps the same word, so the learner can record again.
                customPopWindow.dissmiss();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts the low score as it stands. goNext uploads the current recording, and
                // its stored Result gives the fraction (0 if rejected).
                customPopWindow.dissmiss();
                goNext();
            }
        });
    }


}

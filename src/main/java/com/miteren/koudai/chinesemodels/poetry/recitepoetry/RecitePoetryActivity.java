/*
 * Lets the user recite one poem from memory and scores the attempt. On start it loads the poem's
 * details by the id from the intent and shows them. Tapping the record icon first asks the server
 * whether recitation is allowed; if so, it hides the text, starts the speech evaluator on the poem
 * and opens a 180-second countdown popup. A final evaluator result is parsed for its total score,
 * which is uploaded with the recorded audio file, and the server's finish flag picks the success
 * or fail popup. All three network replies arrive in onSuccess and are told apart by their request
 * URL.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean.RecitePoetryBean;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean.ReciteResultBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.ArcCircleView;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Receives its own title-bar back clicks and every network reply through the two implemented
 * callbacks.
 */
public class RecitePoetryActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_record_sound)
    ImageView imgRecordSound;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.iv_isfinish)
    ImageView ivIsfinish;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.layoutBase)
    LinearLayout layoutBase;
    private ReciteResultBean mResultBean;
    private RecitePoetryBean mRecitePoetryBean;
    /**
     * Poem id from the launching intent, or 0 if the extra is missing; it keys every request and
     * the audio path.
     */
    private int mId;
    private String fileName;
    private CustomPopWindow mCustomPopWindow;
    private ArcCircleView mArcCircleView;
    private CustomPopWindow mSuccessPopWindow;
    private CustomPopWindow mFailPopWindow;
    /**
     * Seconds left on the countdown; reset to 180 each time the countdown popup opens.
     */
    private int countdownTime = 180;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to the
     * main thread's looper and the runnable may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Ticks once a second: it draws the current value, then decrements. Starting at 180, the first
     * run shows 180 and leaves 179; the 180th run shows 1 and reaches 0. It then stops the
     * evaluator if it is still running, closes the popup and does not repost, so 0 is never drawn.
     */
    Runnable mRunnable = new Runnable() {

        @Override

        public void run() {
            mArcCircleView.setTime(countdownTime, 180);
            countdownTime--;
            if (countdownTime == 0) {
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                mCustomPopWindow.dissmiss();
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Created once in initView and destroyed in onDestroy; goKeda sets its parameters again before
     * every attempt.
     */
    private SpeechEvaluator mIse;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_recite_poetry;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(RecitePoetryActivity.this);
        mId = getIntent().getIntExtra("id", 0);
        mIse = SpeechEvaluator.createEvaluator(this, null);
        fileName = "/sgs/msc/recite/" + mId + "/ise.wav";
        // Must stay equal to the ise_audio_path that setParams gives the evaluator, because
        // CommitPoetryReciteRecord uploads the recording from this path.
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
    }

    @Override
    public void initData() {
        initLoading2();
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a decimal string; isCanRecite sends the same pid and subject pair.
        map.put("pid", mId + "");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.poetry-app.example:81/chinese/poetry/get_info/", map, this);
    }

    /**
     * Called from the record icon. The recitation starts only after this request's successful
     * reply is handled in onSuccess.
     */
    public void isCanRecite() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", mId + "");
        map.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.poetry-app.example:81/chinese/poetry/get_recite_poetry/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dispatches on the exact URL passed to post, so a URL changed in a request must also be
        // changed in its case label; a reply whose URL matches no case is ignored.
        switch (url) {
            case "http://api.poetry-app.example:81/chinese/poetry/get_info/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.e("获取单个古诗词详细信息" + body);
                    mRecitePoetryBean = GsonUtil.GsonToBean(body, RecitePoetryBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.poetry-app.example:81/chinese/poetry/get_recite_poetry/":
                // Without the poem details there is no text to evaluate and no title for the
                // countdown, so a tap before get_info succeeds does nothing.
                if (mRecitePoetryBean == null) {
                    break;
                }
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.e("查询当前古诗词能否背诵" + body);
                    // Hiding the poem text makes the attempt from memory; the text is shown again
                    // when a final result or an error arrives.
                    rlContent.setVisibility(View.INVISIBLE);
                    // The evaluator starts before the countdown opens; the result, error and
                    // finish paths stop both together.
                    goKeda();
                    showPoetryReciteCountDownPow();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.poetry-app.example:81/chinese/poetry/post_recite_history/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String body = getDecrypt(response.body());
                    Logger.e("获取提交古诗词背诵记录" + body);
                    mResultBean = GsonUtil.GsonToBean(body, ReciteResultBean.class);
                    // The server's is_finish flag alone decides the outcome and whether the
                    // finished badge is shown.
                    if (mResultBean.isIs_finish()) {
                        showSuccessPop();
                        ivIsfinish.setVisibility(View.VISIBLE);
                    } else {
                        showFailPop();
                        ivIsfinish.setVisibility(View.INVISIBLE);
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        tvTitle.setText(mRecitePoetryBean.getTitle());
        // With dynasty "D" and author "A" the label reads "D·A"; with an empty dynasty only the
        // author is shown.
        if (StringUtils.isEmpty(mRecitePoetryBean.getDynasty())) {
            tvAuthor.setText(mRecitePoetryBean.getAuthor());
        } else {
            tvAuthor.setText(mRecitePoetryBean.getDynasty() + "·" + mRecitePoetryBean.getAuthor());
        }
        tvContent.setText(mRecitePoetryBean.getContent());
    }

    @OnClick(R.id.img_record_sound)
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_record_sound) {
            isCanRecite();
        }
    }

    /**
     * Builds a new popup each time and stores it in mCustomPopWindow, which the timer, the finish
     * button and the evaluator callbacks all dismiss. Outside touches do not close it, so it ends
     * only through the finish button, the timer reaching zero or an evaluator callback.
     */
    private void showPoetryReciteCountDownPow() {
        countdownTime = 180;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recite_poetry_count_down, null);
        mArcCircleView = contentView.findViewById(R.id.arcCircleView);
        TextView tvFinishRecite = contentView.findViewById(R.id.tv_finish_recite);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        mArcCircleView.setWidth(DensityUtil.dp2px(context, 120));
        mArcCircleView.setTextColor(Color.BLACK);
        mArcCircleView.setInnerStrokeWidth(DensityUtil.dp2px(context, 5));
        mArcCircleView.setStrokeWidth(DensityUtil.dp2px(context, 5));
        mArcCircleView.setProgressColor(Color.parseColor("#FFAE00"));
        tvTitle.setText(mRecitePoetryBean.getTitle() + "背诵倒计时");
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        // Finishing early stops the evaluator, whose final result then triggers scoring and
        // upload; it also cancels the pending timer tick.
        tvFinishRecite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
                mCustomPopWindow.dissmiss();
                mHandler.removeCallbacks(mRunnable);
            }
        });
        // post, not postDelayed, so the first tick draws 180 at once.
        mHandler.post(mRunnable);
    }

    /**
     * Leaving through this popup posts MyEvent(22) to the default EventBus and closes the
     * activity.
     */
    private void showSuccessPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recite_poetry_success, null);
        TextView tvIknow = contentView.findViewById(R.id.tv_iknow);
        mSuccessPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        tvIknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSuccessPopWindow.dissmiss();
                EventBus.getDefault().post(new MyEvent(22));
                finish();
            }
        });

    }

    /**
     * Posts the same event as the success popup but keeps the activity open, so the user can tap
     * the record icon again.
     */
    private void showFailPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_recite_poetry_fail, null);
        TextView tvIknow = contentView.findViewById(R.id.tv_iknow);
        TextView tv_again = contentView.findViewById(R.id.tv_again);
        mFailPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        tvIknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MyEvent(22));
                mFailPopWindow.dissmiss();
            }
        });
    }

    /**
     * Uploads the whole-number score as fraction and the recording under the form field audio. The
     * reply is handled in onSuccess's post_recite_history case, which dismisses the loading dialog
     * opened here.
     */
    public void CommitPoetryReciteRecord() {
        initLoading2();
        HashMap<String, String> post = new HashMap<>();
        post.put("pid", mId + "");
        post.put("fraction", mTotal_score + "");
        File file = new File(filePath);
        OkgoUtil.getInstance().post("http://api.poetry-app.example:81/chinese/poetry/post_recite_history/", post, "audio", file, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks keeps a pending tick from running after the activity is gone.
        mIse.destroy();
        mHandler.removeCallbacks(mRunnable);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    private Result mResult;
    private String mLastResult;
    private String filePath;
    /**
     * Score from the last final evaluator result, truncated toward zero: 87.6 becomes 87.
     */
    private int mTotal_score;

    /**
     * Parameters are set before startEvaluating so this attempt records to the path the upload
     * reads. The reference text is the title, author and content joined with no separators.
     */
    private void goKeda() {
        setParams(mId);
        mIse.startEvaluating(mRecitePoetryBean.getTitle() + mRecitePoetryBean.getAuthor() + mRecitePoetryBean.getContent(), null, new EvaluatorListener() {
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
            public void onResult(EvaluatorResult evaluatorResult, boolean b) {
                // Only the final result, with the flag true, is handled. An empty result string or
                // a null parse leaves the countdown running until it times out or the user
                // finishes it.
                if (b) {
                    String resultString = evaluatorResult.getResultString();
                    mLastResult = resultString + "";
                    if (!TextUtils.isEmpty(mLastResult)) {
                        XmlResultParser resultParser = new XmlResultParser();
                        mResult = resultParser.parse(mLastResult);
                        if (mResult != null) {
                            Logger.t("科大讯飞结果解析").e(mResult.toString());
                            mTotal_score = (int) mResult.total_score;
                            if (mCustomPopWindow != null) {
                                mCustomPopWindow.dissmiss();
                                mHandler.removeCallbacks(mRunnable);
                            }
                            rlContent.setVisibility(View.VISIBLE);
                            CommitPoetryReciteRecord();
                        }
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                // Does the same cleanup as a successful result but submits nothing, and shows the
                // error's plain description as a toast.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                mHandler.removeCallbacks(mRunnable);
                rlContent.setVisibility(View.VISIBLE);
                if (speechError != null) {
                    Toast.makeText(context, speechError.getPlainDescription(true), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * Every value is passed as a string. The audio path is rebuilt from id here, separately from
     * filePath in initView, so the two must be kept matching.
     */
    private void setParams(int id) {
        // 设置评测语言
        mIse.setParameter( "language", "zh_cn");
        // 设置需要评测的类型
        mIse.setParameter( "category", "read_sentence");
        mIse.setParameter( "text_encoding", "utf-8");
        mIse.setParameter( "vad_bos", "10000");
        mIse.setParameter( "vad_eos", "8000");
        mIse.setParameter( "speech_timeout", "-1");
        mIse.setParameter( "result_level", "complete");
        mIse.setParameter( "aue", "opus");
        mIse.setParameter( "plev", "0");
        mIse.setParameter( "audio_format", "wav");
        mIse.setParameter( "ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/recite/" + id + "/ise.wav");
    }
}

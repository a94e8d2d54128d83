/*
 * Runs one level of a handwriting word challenge. It loads the level's word list from the server,
 * then for each word plays its audio and shows its pinyin. The user writes on the grid, and the
 * strokes are posted for recognition. The recognized character is compared with the expected word,
 * and the right or wrong result is shown and stored on that word's entry. After a 2-second pause
 * the next word appears. After the last word, the result screen opens with the whole list.
 * currentWordIndex, mWordBeanList and order are shared by the network callback, click handler and
 * event handler. EventBus events from the result screen reload this level or advance to the next
 * one.
 */
package com.miteren.koudai.chinesemodels.wordchallenge;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.hanziwritemodel.widget.GridPaintView;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeBean;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeWordBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MainAcitivty 主页面
 */
public class WordChallengeMainAcitivity extends BaseActivity implements PostCallBack, CancelAdapt, MediaPlayManager.OnCompletionListener, CustomTitleBar.LeftClickListener {


    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.mPaintView)
    GridPaintView mPaintView;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_false)
    ImageView ivFalse;
    /**
     * Holds the parsed level response; mWordBeanList is its word list. Each entry later also
     * carries the user's stroke path and a right/wrong flag, which the result screen uploads.
     */
    private ChallengeWordBean mWordBean;
    private List<ChallengeWordBean.ListBean> mWordBeanList;
    /**
     * Index of the word being written. getWordInfo resets it to 0, and only the delayed runnable
     * in showNextWord advances it.
     */
    private int currentWordIndex = 0;
    private MediaPlayManager mManager;
    private AnimationDrawable mIvSoundDrawable;
    private String mBookId;
    private Handler mHandler = new Handler();
    /**
     * Zero-based level index. It is sent as the order parameter and also used to index list;
     * onEvent increments it when moving to an unlocked next level.
     */
    private int order;
    private int mId;
    /**
     * Level list passed in by the caller. It is read only in onEvent, to check whether a next
     * level exists and whether it is unlocked, so event type 21 needs it non-null.
     */
    private List<ChallengeBean.ListBean> list;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_read_word_challenge_main;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so that the retry and next-level events
        // posted by the result screen reach this instance.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        order = getIntent().getIntExtra("order", 0);
        mId = getIntent().getIntExtra("id", 0);
        list = (List<ChallengeBean.ListBean>) getIntent().getSerializableExtra("list");
        mBookId = SharedPreferencesUtil.getString(context, "chinese_home_book_id", "");
        mManager = MediaPlayManager.getInstance(context);
        mManager.setOnCompletionListener(this);
        // The cast requires the layout to give ivSound an AnimationDrawable. It is started on a
        // sound click and stopped in onCompletion when playback ends.
        mIvSoundDrawable = (AnimationDrawable) ivSound.getDrawable();
    }

    @Override
    public void initData() {
        getWordInfo(order);
    }

    /**
     * 获取单个字词内容
     */
    private void getWordInfo(int order) {
        // Reset before every load, so a retried or next level starts at the first word;
        // bindWordBean relies on the index being 0.
        currentWordIndex=0;
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subject", "cn");
        hashMap.put("tid", mBookId);
        hashMap.put("order", order + "");
        // The reply arrives in onSuccess, which dispatches on the URL string, so this URL must
        // match its case label exactly.
        OkgoUtil.getInstance().post("http://api.lessonhub.example:81/chinese/word_through/get_info/", hashMap, this);
    }


    /**
     * 获取手写后判断结果
     */
    private void getMyWriteWord(String wordStr) {
        // Called only from the commit click with the serialized stroke points; the reply carries
        // the recognized character.
        initLoading();
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", wordStr);
        mhashMap.put("subject", "cn");
        OkgoUtil.getInstance().post("http://api.lessonhub.example:81/chinese/word/word_distinguish/", mhashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessonhub.example:81/chinese/word_through/get_info/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String word = getDecrypt(response.body());
                    Logger.e("获取单个字词闯关信息" + word);
                    // Parsing happens only after the success check, so a failed load leaves the
                    // previous word list in place.
                    mWordBean = GsonUtil.GsonToBean(word, ChallengeWordBean.class);
                    bindWordBean();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessonhub.example:81/chinese/word/word_distinguish/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String word = AesUtils.getDecrypt(response.body());
                    Logger.e("返回轨迹结果===" + word);
                    // The decrypted body is a JSON string literal holding the recognized
                    // character, so it is parsed as String to strip the quotes.
                    String word1 = GsonUtil.GsonToBean(word, String.class);
                    //和本地 word 校验
                    if (mWordBeanList.get(currentWordIndex).getWord().equals(word1)) {
                        mManager.playAsset("word_gread.mp3");
                        showView(true);
                        mWordBeanList.get(currentWordIndex).setTrue(true);
                    } else {
                        showView(false);
                        mManager.playAsset("word_wrong.mp3");
                        mWordBeanList.get(currentWordIndex).setTrue(false);
                    }
                    //显示校验成功的 word
                    tvAnswer.setText(mWordBeanList.get(currentWordIndex).getWord());

                    //最后一个字，提交成功后开始跳页面
                    if (currentWordIndex == mWordBeanList.size() - 1) {
                        btnCommit.setEnabled(true);
                        //跳转到上传页面
                        Intent intent = new Intent(this, WordChallengeResultAcitivity.class);
                        intent.putExtra("wordbeans", (Serializable) mWordBeanList);
                        intent.putExtra("id", mId);
                        intent.putExtra("order", order);
                        startActivity(intent);
                    } else {
                        // Otherwise the commit button stays disabled until the delayed next word
                        // is shown.
                        showNextWord();
                    }
                } else {
                    // If the server reports failure, the button is re-enabled so the same drawing
                    // can be submitted again.
                    btnCommit.setEnabled(true);
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }


    }

    /**
     * 出现下一个字
     */
    private void showNextWord() {
        // The 2-second delay keeps the answer and the sliding icon visible before the grid is
        // cleared for the next word.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //延迟之后写下一个字
                currentWordIndex++;
                mManager.playMP3Url(mWordBeanList.get(currentWordIndex).getAudio());
                tvPageIndex.setText("第" + (currentWordIndex + 1) + "/" + mWordBeanList.size() + "个字");
                progressBar.setMax(100);
                // Percent of the level reached, truncated by the int cast: at index 2 of 7 words,
                // 3 / 7 × 100 = 42.8, shown as 42.
                progressBar.setProgress((int) ((double) (currentWordIndex + 1) / mWordBeanList.size() * 100));
                mPaintView.reset();
                tvAnswer.setText("");
                tvPinyin.setText(mWordBeanList.get(currentWordIndex).getPinyin());
                btnCommit.setEnabled(true);
            }
        }, 2000L);
    }

    /**
     * Slides the tick icon, or the cross icon when isTrue is false, 168 dp to the left over 500
     * ms. After it holds for 1500 ms it slides back to offset 0 over another 500 ms.
     */
    public void showView(boolean isTrue) {
        ObjectAnimator mAnimator;
        if (isTrue) {
            mAnimator = ObjectAnimator.ofFloat(ivRight, "translationX", DensityUtil.dp2px(context, -168.0F));
        } else {
            mAnimator = ObjectAnimator.ofFloat(ivFalse, "translationX", DensityUtil.dp2px(context, -168.0F));
        }
        mAnimator.setDuration(500);
        mAnimator.start();
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //停留一段时间后图标移回原位
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator mAnimator;
                        if (isTrue) {
                            mAnimator = ObjectAnimator.ofFloat(ivRight, "translationX", DensityUtil.dp2px(context, 0.0F));
                        } else {
                            mAnimator = ObjectAnimator.ofFloat(ivFalse, "translationX", DensityUtil.dp2px(context, 0.0F));
                        }
                        mAnimator.setDuration(500);
                        mAnimator.start();
                    }
                }, 1500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Shows the first word of a freshly loaded level. currentWordIndex is 0 here, so reading
     * pinyin from index 0 matches the audio played.
     */
    private void bindWordBean() {
        mPaintView.reset();
        tvAnswer.setText("");
        mWordBeanList = mWordBean.getList();
        mManager.playMP3Url(mWordBeanList.get(currentWordIndex).getAudio());
        tvPinyin.setText(mWordBeanList.get(0).getPinyin());
        tvPageIndex.setText("第" + (currentWordIndex + 1) + "/" + mWordBeanList.size() + "个字");
        progressBar.setMax(100);
        progressBar.setProgress((int) ((double) (currentWordIndex + 1) / mWordBeanList.size() * 100));
    }

    @OnClick({R.id.iv_sound, R.id.btn_clear, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sound:
                mManager.stopAudio();
                // Stopping first makes a repeated tap restart the word's audio from the beginning;
                // the speaker animation ends in onCompletion.
                mManager.playMP3Url(mWordBeanList.get(currentWordIndex).getAudio());
                mIvSoundDrawable.start();
                break;
            case R.id.btn_clear:
                mPaintView.reset();
                break;
            case R.id.btn_commit:
                //提交结果到服务器
                if (!mPaintView.isEmpty()) {
                    btnCommit.setEnabled(false);
                    mWordBeanList.get(currentWordIndex).setWord_path(mPaintView.returnPoints().toString());
                    //获取用户的手写的 word
                    getMyWriteWord(mPaintView.returnPoints().toString());

                }
        }
    }

    @Override
    public void onCompletion() {
        mIvSoundDrawable.stop();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Type 20 reloads the current level and type 21 tries to move on; both reload the word list
     * and reset to the first word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        //重新闯关
        Logger.e("========重新闯关=========");
        if (event.getType() == 20) {
            getWordInfo(order);
        }
        //下一关
        Logger.e("========下一关=========");
        if (event.getType() == 21) {
            //全局根据 is_unlock 控制进入下一关或者以会员弹窗
            if (order < list.size() - 1) {
                if (list.get(order + 1).isIs_unlock()) {
                    order += 1;
                    getWordInfo(order);
                } else {
                    getWordInfo(order);
                    showVipDialog();
                }
            } else {
                ToastUtil.showTextToast("已经是最后一关了");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending next-word and icon-return runnables so they do not run against a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        mManager.stopAudio();
        EventBus.getDefault().unregister(this);
    }

    /**
     * vip弹窗
     */
    private void showVipDialog() {
        VipDialog vipDialog = new VipDialog(context);
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }
}

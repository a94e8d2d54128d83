/*
 * The word self-test: loads its word questions (english/word/test/get_info) and pages them, one
 * EnWordSelf1Fragment (type 1, look at the word and choose the picture) or EnWordSelf2Fragment
 * (type 2, listen and choose the picture) each. The question views answer through MyEvent: 40
 * carries the EnPostResultBean of an answer, 39 whether it was right (shown with the right/wrong
 * icon and sound, then the next question follows), 41 asks to play the question's word again.
 * After the last answer the answers and seconds spent are posted (english/word/test/post_history)
 * and the report that comes back opens in EnWordSelfReportActivity.
 */
package com.miteren.koudai.englishmodels.enwordselftest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.enwordselftest.bean.EnWordSelfReportResultBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class EnWordSelfTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, PostCallBack {

    private static final String GET_INFO = "http://api.study-app.example:81/english/word/test/get_info/";
    private static final String POST_HISTORY = "http://api.study-app.example:81/english/word/test/post_history/";

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.iv_false)
    ImageView ivFalse;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private int currentItem = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<EnPostResultBean> result_list = new ArrayList<>();
    private EnWordPricticeBean mBean;
    private MediaPlayManager mPlayManager;
    private int currentTime = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setMiddleTitle("词汇量测试");
        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        initLoading();
        OkgoUtil.getInstance().post(GET_INFO, new HashMap<String, String>(), this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        loadingDialog.dismiss();
        switch (url) {
            case GET_INFO:
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e("单词自测====" + s);
                    mBean = GsonUtil.GsonToBean(s, EnWordPricticeBean.class);
                    if (mBean.getList() == null || mBean.getList().size() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case POST_HISTORY:
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e("单词自测报告====" + s);
                    EnWordSelfReportResultBean resultBean = GsonUtil.GsonToBean(s, EnWordSelfReportResultBean.class);
                    Intent intent = new Intent(context, EnWordSelfReportActivity.class);
                    intent.putExtra("mResultBean", resultBean);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        List<EnWordPricticeBean.ListBean> list = mBean.getList();
        for (int i = 0; i < list.size(); i++) {
            boolean isLast = i == list.size() - 1;
            if (list.get(i).getType() == 2) {
                mFragments.add(EnWordSelf2Fragment.getInstance(list.get(i), isLast, false));
            } else {
                mFragments.add(EnWordSelf1Fragment.getInstance(list.get(i), isLast, false));
            }
        }
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(this);
        initIndexPage(currentItem);
        playQuestionSound();
    }

    private void initIndexPage(int index) {
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        progressBar.setProgress((int) (((double) (index + 1)) / ((double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(index);
    }

    private void playQuestionSound() {
        EnWordPricticeBean.ListBean bean = mBean.getList().get(currentItem);
        if (bean.getType() == 2) {
            mPlayManager.playMP3Url(bean.getSound_path());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        switch (myEvent.getType()) {
            case 40://作答结果
                result_list.add((EnPostResultBean) myEvent.getData());
                break;
            case 39://是否答对
                boolean isTrue = (Boolean) myEvent.getData();
                showView(isTrue);
                mPlayManager.playAsset(isTrue ? "word_gread.mp3" : "word_wrong.mp3");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goNext();
                    }
                }, 1500);
                break;
            case 41://再听一遍
                mPlayManager.playMP3Url(mBean.getList().get(currentItem).getSound_path());
                break;
        }
    }

    private void goNext() {
        if (isFinishing()) {
            return;
        }
        if (currentItem + 1 < mFragments.size()) {
            currentItem++;
            initIndexPage(currentItem);
            return;
        }
        initLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("second", currentTime + "");
        hashMap.put("result_list", result_list);
        OkgoUtil.getInstance().postObject(POST_HISTORY, hashMap, this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        currentItem = i;
        initIndexPage(currentItem);
        playQuestionSound();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        mPlayManager.stopAudio();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                currentTime = currentTime + 1;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    private void showView(boolean isTrue) {
        final ImageView view = isTrue ? ivRight : ivFalse;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(context, -168.0F));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator back = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(context, 0.0F));
                        back.setDuration(500);
                        back.start();
                    }
                }, 1500);
            }
        });
        objectAnimator.start();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

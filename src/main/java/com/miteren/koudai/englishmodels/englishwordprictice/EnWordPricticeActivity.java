/*
 * Word practice of the current English unit (english_home_book_unit_id), started from the English
 * home. It loads the unit's word questions (english/word/practice/get_info) and pages them, one
 * EnWordPrictice1Fragment (type 1, look at the word and choose the picture) or
 * EnWordPrictice2Fragment (type 2, listen and choose the picture) each. The fragments grade each
 * answer through showView/playAsset and add their EnPostResultBean to getResult_list; an
 * EventBusBean moves to the next page, an EventListenAgainBean plays the question's word again and
 * an EventGoNextBean posts the answers and the seconds spent (english/word/practice/post_history),
 * after which the result (right answers of all) is shown and the screen closes.
 */
package com.miteren.koudai.englishmodels.englishwordprictice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.englishwordprictice.fragment.EnWordPrictice1Fragment;
import com.miteren.koudai.englishmodels.englishwordprictice.fragment.EnWordPrictice2Fragment;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class EnWordPricticeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, PostCallBack {

    private static final String GET_INFO = "http://api.wordapp.example:81/english/word/practice/get_info/";
    private static final String POST_HISTORY = "http://api.wordapp.example:81/english/word/practice/post_history/";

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
    private int mUnitId;

    public List<EnPostResultBean> getResult_list() {
        return result_list;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        mUnitId = SharedPreferencesUtil.getInt(context, "english_home_book_unit_id", 0);
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("u_id", mUnitId + "");
        OkgoUtil.getInstance().post(GET_INFO, map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        loadingDialog.dismiss();
        switch (url) {
            case GET_INFO:
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e("单词练习====" + s);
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
                    showResult();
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
                mFragments.add(EnWordPrictice2Fragment.getInstance(list.get(i), isLast, false));
            } else {
                mFragments.add(EnWordPrictice1Fragment.getInstance(list.get(i), isLast, false));
            }
        }
        titleBar.setMiddleTitle(mBean.getName());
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

    /**
     * 听音选图的题目自动播放单词读音
     */
    private void playQuestionSound() {
        EnWordPricticeBean.ListBean bean = mBean.getList().get(currentItem);
        if (bean.getType() == 2) {
            mPlayManager.playMP3Url(bean.getSound_path());
        }
    }

    private void showResult() {
        int right = 0;
        for (EnPostResultBean bean : result_list) {
            if (bean.isIs_true()) {
                right++;
            }
        }
        final ComfirmDialog dialog = new ComfirmDialog(context, "练习完成\n答对" + right + "题，共" + result_list.size() + "题");
        dialog.show();
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextPage(EventBusBean eventBusBean) {
        if (currentItem + 1 == mFragments.size()) {
            return;
        }
        currentItem = currentItem + 1;
        initIndexPage(currentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenAgain(EventListenAgainBean bean) {
        mPlayManager.playMP3Url(mBean.getList().get(currentItem).getSound_path());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean eventGoNextBean) {
        initLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("u_id", mUnitId + "");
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
        mHandler.removeMessages(1);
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

    public void playAsset(String temp) {
        mPlayManager.playAsset(temp);
    }

    /**
     * 对错图标从右侧滑入 1.5 秒后滑回
     */
    public void showView(final boolean isTrue) {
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

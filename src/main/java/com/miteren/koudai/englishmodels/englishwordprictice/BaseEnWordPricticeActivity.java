/*
 * Runs a word quiz screen for its subclasses: initView registers with EventBus and gets the shared
 * player, then initData posts the question request, and onSuccess tells that reply from the later
 * answer reply by comparing the callback url with the two urls given to the constructor. Once
 * questions arrive, bindData builds one page per question, wires the pager and plays the first
 * question's sound; paging by swipe or by nextPage keeps currentItem, the counter, the progress
 * bar and the sound in step. Pages fill result_list through getResult_list, and a subclass calls
 * postResults to send it together with currentTime, the seconds counted while the screen was
 * resumed.
 */
package com.miteren.koudai.englishmodels.englishwordprictice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 单词练习和单词自测共用的部分：取单词题目（getInfoUrl），每题一页（看词选图或听音选图），
 * 听音选图的题目自动播放单词读音，计时，答完后提交答案和用时（postHistoryUrl）。
 * 子类给出请求参数、各题型的页面、翻页/交卷的时机和提交后的结果。
 */
public abstract class BaseEnWordPricticeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, PostCallBack {

    //各子类的_ViewBinding（可能在别的包）直接给这些字段赋值，所以是public
    @BindView(R.id.titleBar)
    public CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    public TextView tvPageIndex;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.bar_layout)
    public RelativeLayout barLayout;
    @BindView(R.id.iv_false)
    public ImageView ivFalse;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Both urls also identify replies in onSuccess, so a subclass must pass two different strings;
     * if they were equal, every reply would take the question branch.
     */
    private final String getInfoUrl;
    private final String postHistoryUrl;
    private final String infoLog;

    /**
     * Index of the shown page, kept equal to the pager's page by nextPage and onPageSelected.
     */
    private int currentItem = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Pages add one entry per answered question through getResult_list, and postResults sends it
     * whole; nothing here clears it.
     */
    private List<EnPostResultBean> result_list = new ArrayList<>();
    private EnWordPricticeBean mBean;
    private MediaPlayManager mPlayManager;
    /**
     * Seconds on this screen, one per tick of mHandler; it only grows while the activity is
     * resumed.
     */
    private int currentTime = 0;

    /**
     * @param getInfoUrl     取题目的接口
     * @param postHistoryUrl 提交答案的接口
     * @param infoLog        取到题目时的日志
     */
    protected BaseEnWordPricticeActivity(String getInfoUrl, String postHistoryUrl, String infoLog) {
        this.getInfoUrl = getInfoUrl;
        this.postHistoryUrl = postHistoryUrl;
        this.infoLog = infoLog;
    }

    /**
     * 取题目和提交答案时都带的参数
     */
    protected abstract void putParams(Map<String, ? super String> params);

    /**
     * 该题的页面（type 2 听音选图，其余看词选图）
     */
    protected abstract Fragment newFragment(EnWordPricticeBean.ListBean bean, boolean isLast);

    /**
     * 答案提交成功
     */
    protected abstract void onPosted(Response<String> response);

    /**
     * 题目取到、页面加好之后（如设置标题）
     */
    protected void onQuestionsLoaded(EnWordPricticeBean bean) {
    }

    /**
     * Returns the field itself, so entries the pages add are exactly what postResults sends.
     */
    public List<EnPostResultBean> getResult_list() {
        return result_list;
    }

    /**
     * Lets subclasses post delayed work on the same handler as the timer; messages with what 1 are
     * the timer's tick and must not be used.
     */
    protected Handler getHandler() {
        return mHandler;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy, so subclass @Subscribe methods receive events
        // only between the two.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // The player is needed before any question loads, because bindData plays the first sound
        // right away.
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        // Shows the loading dialog that onSuccess dismisses on either reply.
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        // The subclass's parameters, such as a unit id, go into both requests; the Map<String, ?
        // super String> type accepts this String map and the Object map of postResults alike.
        putParams(map);
        OkgoUtil.getInstance().post(getInfoUrl, map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed before the url check, so a failed reply also removes the dialog.
        loadingDialog.dismiss();
        if (url.equals(getInfoUrl)) {
            if (BaseUtil.isSuccess(response.body())) {
                String s = getDecrypt(response.body());
                Logger.e(infoLog + s);
                mBean = GsonUtil.GsonToBean(s, EnWordPricticeBean.class);
                // A missing or empty question list closes the screen with a toast before any page
                // is built, so bindData can rely on at least one question.
                if (mBean.getList() == null || mBean.getList().size() == 0) {
                    finish();
                    ToastUtil.showTextToast("暂无数据");
                    return;
                }
                bindData();
            } else {
                BaseUtil.loadMsg(response.body());
            }
        } else if (url.equals(postHistoryUrl)) {
            // Only a success reply reaches the subclass; a failed post leaves the screen open and
            // shows loadMsg's message.
            if (BaseUtil.isSuccess(response.body())) {
                onPosted(response);
            } else {
                BaseUtil.loadMsg(response.body());
            }
        }
    }

    private void bindData() {
        List<EnWordPricticeBean.ListBean> list = mBean.getList();
        for (int i = 0; i < list.size(); i++) {
            // Only the final index gets true; for example, with 5 questions only i = 4 does.
            boolean isLast = i == list.size() - 1;
            mFragments.add(newFragment(list.get(i), isLast));
        }
        // Runs after every page exists but before the adapter is set, so a subclass can use the
        // bean, for instance for a title.
        onQuestionsLoaded(mBean);
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        // The limit equals the page count, so every question page stays created and keeps its
        // state while the user moves back and forth.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(this);
        // currentItem is still 0 here, so the counter starts at 1/N.
        initIndexPage(currentItem);
        // The pager already sits on page 0, so selecting it again starts no page change, and the
        // first question's sound is played here directly.
        playQuestionSound();
    }

    private void initIndexPage(int index) {
        // Shows a 1-based counter; for example, index 2 of 5 pages shows 3/5.
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        // Pages reached as a percent, computed in double and truncated: index 0 of 3 gives 33, and
        // index 2 of 3 gives 100.
        progressBar.setProgress((int) (((double) (index + 1)) / ((double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(index);
    }

    /**
     * 听音选图的题目自动播放单词读音
     */
    private void playQuestionSound() {
        EnWordPricticeBean.ListBean bean = mBean.getList().get(currentItem);
        // Only type 2 questions play on their own; the others stay silent until listenAgain is
        // called.
        if (bean.getType() == 2) {
            mPlayManager.playMP3Url(bean.getSound_path());
        }
    }

    /**
     * 翻到下一题；已是最后一题时返回false
     */
    protected boolean nextPage() {
        // On the last page nothing moves, and false tells the caller to finish instead; with 3
        // pages, the call at index 2 returns false.
        if (currentItem + 1 < mFragments.size()) {
            currentItem++;
            initIndexPage(currentItem);
            return true;
        }
        return false;
    }

    /**
     * 再听一遍当前题的单词
     */
    protected void listenAgain() {
        // Plays the current question's sound path whatever its type.
        mPlayManager.playMP3Url(mBean.getList().get(currentItem).getSound_path());
    }

    /**
     * 提交答案和用时
     */
    protected void postResults() {
        // The loading dialog covers the post until onSuccess dismisses it.
        initLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        putParams(hashMap);
        // The timer keeps running, so the seconds sent are those counted at the moment of posting,
        // sent as a string.
        hashMap.put("second", currentTime + "");
        // The list of result beans goes in as an object value, which the String-only map of
        // initData could not hold, so postObject sends this map.
        hashMap.put("result_list", result_list);
        OkgoUtil.getInstance().postObject(postHistoryUrl, hashMap, this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Swipes and the page change made by nextPage both land here, so currentItem follows the
        // pager in either case.
        currentItem = i;
        initIndexPage(currentItem);
        // Every newly selected type 2 page plays its sound, including when the user swipes back to
        // one.
        playQuestionSound();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The queued tick is removed first, so resuming never leaves two ticks running, which
        // would count two seconds per second.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the tick while paused keeps time in the background out of currentTime.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(1);
        // Stops any word still playing so it does not continue after the screen is gone.
        mPlayManager.stopAudio();
    }

    /**
     * Created with the activity on the main thread; it runs the one-second tick as message 1 and
     * also the delayed slide-back in showView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                currentTime = currentTime + 1;
                // Each tick queues the next one, so counting goes on until onPause or onDestroy
                // removes message 1.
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
        // ivRight slides in for a right answer and ivFalse for a wrong one.
        final ImageView view = isTrue ? ivRight : ivFalse;
        // Moves the icon 168 dp left of its laid-out place over 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(context, -168.0F));
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The wait starts when the slide-in ends, so the icon stays fully out for 1.5 s,
                // about 2.5 s from start to return.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting translationX back to 0 returns the icon to its laid-out place in
                        // another 500 ms.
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
        // Back in the title bar closes the screen without posting any answers.
        finish();
    }
}

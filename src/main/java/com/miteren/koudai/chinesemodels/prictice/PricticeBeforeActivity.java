/*
 * Runs a timed practice quiz for the lesson whose id is stored in shared preferences. initData
 * posts a request for the questions, and onSuccess decodes the reply into a ChineseBeforeBean.
 * bindData turns that bean into one fragment per question and pages them in a ViewPager. EventBus
 * events drive the flow: an EventBusBean advances one page, and an EventGoNextBean posts the
 * collected answers and elapsed seconds. When that post succeeds, ChineseTestResultActivity is
 * opened and this screen closes. While the activity is resumed, a Handler loop adds one second per
 * tick to currentTime, and that counter is what the submission reports.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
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
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.ComprehensionFragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore0Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore13Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore14Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore15Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore16Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore17Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore18Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore19Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore20Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore21Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore22Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore23Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore8Fragment;
import com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore9Fragment;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the title-bar back click, page-change callbacks, the network callback and audio
 * completion, so this one object receives every event the quiz screen reacts to.
 */
public class PricticeBeforeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, PostCallBack, MediaPlayManager.OnCompletionListener, CancelAdapt {

    ConstraintLayout layoutBase;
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
    /**
     * Index of the page now shown; it is kept in step by onPageSelected and by the next-page
     * event.
     */
    private int currentItem = 0;
    /**
     * Pages in display order: all topic pages first, then all comprehension pages; the adapter
     * reads this same list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MediaPlayManager mPlayManager;
    /**
     * Answers collected through getResult_list; the whole list is sent with the submission and
     * then passed to the result screen.
     */
    private List<PostResultBean> result_list = new ArrayList<>();
    private ChineseBeforeBean mChineseBeforeBean;
    /**
     * Seconds counted by the Handler loop while the screen is in the foreground.
     */
    private int currentTime = 0;
    /**
     * Never assigned in this class, so every fragment receives its default value of false.
     */
    private boolean isparsing;

    private int lastID;

    public List<PostResultBean> getResult_list() {
        return result_list;
    }

    public View getLayoutBaseView() {
        return layoutBase;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }


    @Override
    public void initView() {
        // Registers for the EventBus subscriptions below; the registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // The manager instance that playMP3Url, playAsset and onDestroy all use; this activity is
        // set as its completion listener.
        mPlayManager = MediaPlayManager.getInstance(context);
        mPlayManager.setOnCompletionListener(this);
    }

    private int lessonID;

    @Override
    public void initData() {
        // Falls back to -1 when no lesson id is stored; the value is sent as a string in both
        // requests.
        lessonID = SharedPreferencesUtil.getInt(context, "chinese_home_book_lesson_id", -1);
        initLoading();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("subject", "cn");
        hashMap.put("lid", lessonID + "");
        hashMap.put("type", "1");
        // The loading dialog opened just before this call is dismissed in onSuccess, which tells
        // the two requests apart by their URL.
        OkgoUtil.getInstance().post("http://api.study-app.example:81/chinese/test/get_topic/", hashMap, this);
    }

    /**
     * Builds the page for topic number position from its topic_type; any type not listed adds no
     * page, so the page count can be lower than the topic count.
     */
    private void addFragmentForType(int position, int type, boolean islast) {
        switch (type) {
            case 0:
                mFragments.add(PricticeBefore0Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 8:
                mFragments.add(PricticeBefore8Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 9:
                mFragments.add(PricticeBefore9Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 13:
                mFragments.add(PricticeBefore13Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 14:
                mFragments.add(PricticeBefore14Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 15:
                mFragments.add(PricticeBefore15Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 16:
                mFragments.add(PricticeBefore16Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 17:
                mFragments.add(PricticeBefore17Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 18:
                mFragments.add(PricticeBefore18Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 19:
                mFragments.add(PricticeBefore19Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 20:
                mFragments.add(PricticeBefore20Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 21:
                mFragments.add(PricticeBefore21Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 22:
                mFragments.add(PricticeBefore22Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
            case 23:
                mFragments.add(PricticeBefore23Fragment.getInstance(mChineseBeforeBean.getTopic_list().get(position), islast, isparsing));
                break;
        }
    }

    /**
     * Appends a page for the comprehension item at position; the last argument is always 0 here.
     */
    private void addComprehensionFragment(int position, boolean islast) {
        mFragments.add(ComprehensionFragment.getInstance(mChineseBeforeBean.getComprehension_list().get(position), islast, isparsing, 0));
    }

    /**
     * Updates the "n/total" label and the progress bar, then moves the pager. For example, index 1
     * with 4 pages shows "2/4" and progress (2/4)*100 = 50.
     */
    private void initIndexPage(int index) {
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        progressBar.setProgress((int) (((double) (index + 1)) / ((double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps currentItem and the indicator in step when the user swipes between pages.
     */
    @Override
    public void onPageSelected(int i) {
        currentItem = i;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void refreshCount() {

    }


    //====================EventBus=====================

    /**
     * 这是EventBus的处理事件的方法，
     * 第一个参数是事件bean，为必须项。
     * 第二个参数为指定在主线程中运行。
     *
     * @param eventBusBean 事件Bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(final EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        // On the last page the event is ignored, so the index never passes the end of mFragments.
        if (currentItem + 1 == mFragments.size()) {
            return;
        }
        currentItem = currentItem + 1;
        // setCurrentItem inside initIndexPage also triggers onPageSelected, which stores the same
        // index again.
        initIndexPage(currentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(final EventGoNextBean eventBusBean) {
        Logger.e("========go结果=========");
        initLoading();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("subject", "cn");
        hashMap.put("lid", lessonID + "");
        hashMap.put("second", currentTime + "");
        hashMap.put("type", "1");
        // The list object is put into the map whole, so postObject is used rather than the
        // string-map post.
        hashMap.put("result_list", result_list);
        OkgoUtil.getInstance().postObject("http://api.study-app.example:81/chinese/test/post_history/", hashMap, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Removing any pending tick before scheduling a new one keeps only one loop running, so a
        // resume after a pause cannot double the counting rate.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the loop, so time spent in the background is not added to currentTime.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView and also stops any audio still playing.
        EventBus.getDefault().unregister(this);
        mPlayManager.stopAudio();
        mPlayManager.setOnCompletionListener(null);
        result_list.clear();
        result_list = null;
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.study-app.example:81/chinese/test/get_topic/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e(" 课前练习====" + s);
                    mChineseBeforeBean = GsonUtil.GsonToBean(s, ChineseBeforeBean.class);
                    // A reply with number 0 closes the screen with a toast instead of building an
                    // empty pager.
                    if (mChineseBeforeBean.getNumber() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData(mChineseBeforeBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.study-app.example:81/chinese/test/post_history/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String s = getDecrypt(response.body());
                    Logger.e(" 提交语文测试结果====" + s);
                    mChineseBeforeBean = GsonUtil.GsonToBean(s, ChineseBeforeBean.class);
                    // Records under a preference key ending in lessonID that this lesson's quiz
                    // was submitted.
                    SharedPreferencesUtil.putInt(context, "三个三教研组TESTCHINESE_BEFOREid" + lessonID, lessonID);
                    Intent intent = new Intent(context, ChineseTestResultActivity.class);
                    // The bean is replaced by the submission reply before it is passed on,
                    // together with the answers, type 1 and the lesson id.
                    intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                    intent.putExtra("result_list", (Serializable) result_list);
                    intent.putExtra("type", 1);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData(ChineseBeforeBean chineseBeforeBean) {

        // Chooses among three layouts so that exactly one page gets islast = true. For example,
        // with 3 topics and 2 comprehension items there are 5 pages, and only the fifth is marked
        // last. With topics only, the last topic is marked instead.
        if (chineseBeforeBean.getTopic_list().size() > 0 && chineseBeforeBean.getComprehension_list().size() == 0) {
            for (int i = 0; i < chineseBeforeBean.getTopic_list().size(); i++) {
                if (i == chineseBeforeBean.getTopic_list().size() - 1) {
                    addFragmentForType(i, chineseBeforeBean.getTopic_list().get(i).getTopic_type(), true);
                } else {
                    addFragmentForType(i, chineseBeforeBean.getTopic_list().get(i).getTopic_type(), false);
                }
            }
        } else if (chineseBeforeBean.getTopic_list().size() > 0 && chineseBeforeBean.getComprehension_list().size() > 0) {
            // When comprehension items follow the topics, no topic page is marked last.
            for (int i = 0; i < chineseBeforeBean.getTopic_list().size(); i++) {
                addFragmentForType(i, chineseBeforeBean.getTopic_list().get(i).getTopic_type(), false);
            }
            for (int i = 0; i < chineseBeforeBean.getComprehension_list().size(); i++) {
                if (i == chineseBeforeBean.getComprehension_list().size() - 1) {
                    addComprehensionFragment(i, true);
                } else {
                    addComprehensionFragment(i, false);
                }
            }
        } else if (chineseBeforeBean.getTopic_list().size() == 0 && chineseBeforeBean.getComprehension_list().size() > 0) {
            for (int i = 0; i < chineseBeforeBean.getComprehension_list().size(); i++) {
                if (i == chineseBeforeBean.getComprehension_list().size() - 1) {
                    addComprehensionFragment(i, true);
                } else {
                    addComprehensionFragment(i, false);
                }
            }
        }

        BasePagerAdapter pricticeBeforeAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        // currentItem is still 0 on first load, so the indicator starts at "1/total".
        initIndexPage(currentItem);
        mViewPager.addOnPageChangeListener(this);
        // Setting the offscreen limit to the page count keeps every page's fragment attached as
        // the user swipes, instead of destroying distant pages.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(pricticeBeforeAdapter);
        titleBar.setMiddleTitle(chineseBeforeBean.getName());
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Each tick adds one second and reschedules itself after
            // 1000 ms, and removeMessages(1) in onPause is what ends the loop.
            if (msg.what == 1) {
                refreshCount();
                currentTime = currentTime + 1;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Plays remote audio through the shared manager; public so that code holding this activity can
     * use it.
     */
    public void playMP3Url(String temp) {
        mPlayManager.playMP3Url(temp);
    }

    /**
     * Same as playMP3Url, but for a file bundled in the app's assets.
     */
    public void playAsset(String temp) {
        mPlayManager.playAsset(temp);
    }

    @Override
    public void onCompletion() {

    }

    /**
     * Briefly shows the right or wrong icon: the chosen image slides 168 dp to the left over 500
     * ms, stays there for 1.5 s, then slides back to 0 over another 500 ms.
     */
    public void showView(boolean isTrue) {
        ObjectAnimator objectAnimator = null;
        if (isTrue) {
            objectAnimator = ObjectAnimator.ofFloat(ivRight, "translationX", DensityUtil.dp2px(context, -168.0F));
        } else {
            objectAnimator = ObjectAnimator.ofFloat(ivFalse, "translationX", DensityUtil.dp2px(context, -168.0F));
        }
        objectAnimator.setDuration(500);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Posting through mHandler delays the return slide until 1500 ms after the outward
                // slide ends.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator objectAnimator2 = null;
                        if (isTrue) {
                            objectAnimator2 = ObjectAnimator.ofFloat(ivRight, "translationX", DensityUtil.dp2px(context, 0.0F));
                        } else {
                            objectAnimator2 = ObjectAnimator.ofFloat(ivFalse, "translationX", DensityUtil.dp2px(context, 0.0F));
                        }
                        objectAnimator2.setDuration(500);
                        objectAnimator2.start();
                    }
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}

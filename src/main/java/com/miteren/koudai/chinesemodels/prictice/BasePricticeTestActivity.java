/*
 * Runs a timed Chinese exercise. initData restores any saved page and time and posts the topic
 * request, and onSuccess builds one subclass page per question into the pager while a Handler adds
 * a second to the time each second the screen is resumed. The answer card first broadcasts
 * MyEvent(10), so the shared card list is updated before it is shown, then lets the user jump to a
 * question or submit. Submitting requires every card cell to be finished. It clears result_list,
 * broadcasts MyEvent(11) and posts that list with the time, and a successful reply clears the
 * saved progress and opens the subclass's result screen. Leaving early broadcasts MyEvent(12) and
 * stores the page and time under keys built from KEY and the lesson id.
 */
package com.miteren.koudai.chinesemodels.prictice;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.AnswerCardAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.BasePagerAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 语文做题页面（课后练习/单元测试、写作训练）共用的部分。题目页面不带提交按钮：答题卡（标题栏右侧）显示各题是否完成，
 * 交卷时收集各题答案提交，中途退出时各题答案存到Realm，当前题号和用时存到SharedPreferences，下次进入时接着做。
 * 子类给出题目id、请求参数、各题型的题目页面和交卷后的结果页面。
 */
public abstract class BasePricticeTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, ViewPager.OnPageChangeListener, PostCallBack, CancelAdapt {

    //各子类的_ViewBinding（可能在别的包）直接给这些字段赋值，所以是public
    @BindView(R.id.layout_base)
    public ConstraintLayout layoutBase;
    @BindView(R.id.titleBar)
    public CustomTitleBar titleBar;
    @BindView(R.id.tv_page_index)
    public TextView tvPageIndex;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.bar_layout)
    public RelativeLayout barLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * The prefix of the progress keys. With lesson 42 the keys are KEY + 42 + "ITEM" and KEY + 42
     * + "TIME", so each lesson id keeps its own page and time, and the keys depend only on this
     * prefix and that id.
     */
    protected static final String KEY = "三个三教研组TESTCHINESE_AFTER";

    /**
     * topicUrl and historyUrl also tell the two replies apart in onSuccess, so they must differ.
     */
    private final String topicUrl;
    private final String historyUrl;
    private final String topicLog;
    private final String historyLog;

    private int currentItem = 0;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Sent as "result_list" on submit. It is cleared just before MyEvent(11), so a second submit
     * after a failed one does not post the earlier answers again.
     */
    private List<PostResultBean> result_list = new ArrayList<>();
    /**
     * 答题卡：每题一格，题目页面收到MyEvent(10)时更新是否完成
     */
    private List<ChineseTopicBean> mChineseTopicBeans = new ArrayList<>();
    /**
     * Set from the topic reply and then replaced by the submit reply, which is the bean the result
     * screen receives.
     */
    private ChineseBeforeBean mChineseBeforeBean;
    private MediaPlayManager mPlayManager;
    /**
     * Built on the first onRightClick and then reused, with its adapter, for the life of the
     * screen.
     */
    private CustomPopWindow mCardPopWindow;
    private AnswerCardAdapter mCardAdapter;
    /**
     * Restored from the saved progress, where a negative value becomes 0. Ticks only while the
     * screen is resumed.
     */
    private int currentTime = 0; //用时（秒）
    /**
     * Read once in initData and used in every progress key, so it is set before any progress is
     * read or saved.
     */
    private int lessonID;

    /**
     * @param topicUrl   取题目的接口
     * @param historyUrl 交卷的接口
     * @param topicLog   取到题目时的日志
     * @param historyLog 交卷成功时的日志
     */
    protected BasePricticeTestActivity(String topicUrl, String historyUrl, String topicLog, String historyLog) {
        // The fields are final, so each screen class is tied to one topic request and one submit
        // request for its whole life.
        this.topicUrl = topicUrl;
        this.historyUrl = historyUrl;
        this.topicLog = topicLog;
        this.historyLog = historyLog;
    }

    /**
     * 从Intent等取题目id（initData时调用一次）
     */
    protected abstract int readLessonID();

    /**
     * 取题目和交卷时都带的参数（题目id等）
     */
    protected abstract void putLessonParams(Map<String, ? super String> params);

    /**
     * 该题型的题目页面，没有这种题型时返回null
     */
    protected abstract Fragment newTopicFragment(OldTopicBean topic, boolean isLast, int questNumber);

    protected abstract Fragment newComprehensionFragment(OldComprehensionBean comprehension, boolean isLast, int questNumber);

    /**
     * 交卷成功：记录已做过
     */
    protected abstract void markDone();

    /**
     * 交卷成功后打开的结果页面（"mChineseBeforeBean"和"lessonID"由这里加上）
     */
    protected abstract Intent newResultIntent();

    /**
     * Returns the live list, not a copy. Whatever is in it when commit posts, which is after the
     * clear and after MyEvent(11), is what gets sent.
     */
    public List<PostResultBean> getResult_list() {
        return result_list;
    }

    /**
     * The live card list. The finish flags set on its items are what the card shows and what
     * commit checks.
     */
    public List<ChineseTopicBean> getChineseTopicBeans() {
        return mChineseTopicBeans;
    }

    public int getLessonID() {
        return lessonID;
    }

    /**
     * The root layout, also the anchor the answer card popup is shown at.
     */
    public View getLayoutBaseView() {
        return layoutBase;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prictice_before;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightTitle("答题卡");
        titleBar.setRightClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        // Read first, since the progress keys below depend on it.
        lessonID = readLessonID();
        //上次没做完的，接着上次的题号和用时
        int lastItem = SharedPreferencesUtil.getInt(context, KEY + lessonID + "ITEM", -1);
        if (lastItem != -1) {
            currentItem = lastItem;
            // Max with 0 because a successful submit also writes -1 into the TIME key: a saved -1
            // becomes 0 seconds.
            currentTime = Math.max(SharedPreferencesUtil.getInt(context, KEY + lessonID + "TIME", 0), 0);
        }
        // Shows the loading dialog that onSuccess dismisses.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // putLessonParams takes Map<String, ? super String>, so the same method fills this String
        // map and the Object map in commit.
        putLessonParams(hashMap);
        OkgoUtil.getInstance().post(topicUrl, hashMap, this);
    }

    private void bindData() {
        List<OldTopicBean> topic_list = mChineseBeforeBean.getTopic_list();
        int comprehensionSize = mChineseBeforeBean.getComprehension_list() == null ? 0 : mChineseBeforeBean.getComprehension_list().size();
        int total = topic_list.size() + comprehensionSize;
        // 题号从1开始，阅读理解接在题目后面
        for (int i = 0; i < topic_list.size(); i++) {
            // The number is the count of pages built so far plus one, so skipped topics leave no
            // gap: with topics A, B and C where B gets no page, A is 1 and C is 2.
            Fragment fragment = newTopicFragment(topic_list.get(i), i + 1 == total, mFragments.size() + 1);
            if (fragment != null) {
                mFragments.add(fragment);
            }
        }
        for (int i = 0; i < comprehensionSize; i++) {
            // Comprehension numbers carry on from the topic pages: after 3 topic pages, two
            // comprehensions get 4 and 5.
            int questNumber = mFragments.size() + 1;
            // The last comprehension is always the one marked last, whatever the topics were.
            mFragments.add(newComprehensionFragment(mChineseBeforeBean.getComprehension_list().get(i), i + 1 == comprehensionSize, questNumber));
        }
        // One card cell per page actually built, numbered 1 to n, so the card matches the pager
        // and not the raw question lists.
        for (int i = 0; i < mFragments.size(); i++) {
            ChineseTopicBean chineseTopicBean = new ChineseTopicBean();
            chineseTopicBean.setPosition(i + 1);
            mChineseTopicBeans.add(chineseTopicBean);
        }
        // A saved page past the end, such as 6 when only 5 pages were built, starts over at the
        // first page.
        if (currentItem >= mFragments.size()) {
            currentItem = 0;
        }
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.addOnPageChangeListener(this);
        // Keeps every page created and attached however far it is from the current one, so each
        // page is still present when the events are broadcast.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(adapter);
        initIndexPage(currentItem);
        titleBar.setMiddleTitle(mChineseBeforeBean.getName());
    }

    private void initIndexPage(int index) {
        tvPageIndex.setText((index + 1) + "/" + mFragments.size());
        progressBar.setMax(100);
        // Example: index 2 of 8 pages gives 3 / 8 * 100 = 37.5, which is cut to 37.
        progressBar.setProgress((int) (((double) (index + 1)) / ((double) mFragments.size()) * 100));
        mViewPager.setCurrentItem(index);
    }

    /**
     * 答题卡：先让各题更新是否完成，再显示，点题号跳到该题，交卷提交
     */
    @Override
    public void onRightClick() {
        // Before the topic reply builds pages there is nothing to show or submit.
        if (mFragments.size() == 0) {
            return;
        }
        // Sent before the card is refreshed below, so flags changed while the event is handled are
        // the ones shown.
        EventBus.getDefault().post(new MyEvent(10));
        if (mCardPopWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_en_reading_prictice_choose_level, null);
            mCardPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(false)
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .create();
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            tvConfirm.setText("交卷");
            mCardAdapter = new AnswerCardAdapter(context, mChineseTopicBeans, R.layout.adapter_circle);
            // Five question numbers per row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(mCardAdapter);
            mCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // The tapped cell's position is the page index, and initIndexPage moves the
                    // pager there.
                    mCardPopWindow.dissmiss();
                    currentItem = position;
                    initIndexPage(currentItem);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCardPopWindow.dissmiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup stays open when commit finds an unfinished question.
                    commit();
                }
            });
        }
        mCardAdapter.notifyDataSetChanged();
        mCardPopWindow.showAtLocation(layoutBase, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 交卷：所有题目都完成才提交
     */
    private void commit() {
        // Asks for the finish flags again right before they are checked.
        EventBus.getDefault().post(new MyEvent(10));
        for (int i = 0; i < mChineseTopicBeans.size(); i++) {
            // Stops at the first unfinished cell and refreshes the card, so the open questions
            // show while the popup stays up.
            if (!mChineseTopicBeans.get(i).isFinish()) {
                mCardAdapter.notifyDataSetChanged();
                ToastUtil.showTextToast("请先完成所有题目");
                return;
            }
        }
        mCardPopWindow.dissmiss();
        result_list.clear();
        // Because the list was just cleared, it holds only the answers gathered for this attempt
        // when it is posted.
        EventBus.getDefault().post(new MyEvent(11));
        initLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        putLessonParams(hashMap);
        // The time in whole seconds as text, for example "95".
        hashMap.put("second", currentTime + "");
        hashMap.put("result_list", result_list);
        // postObject rather than post, because the map holds a list and not only strings.
        OkgoUtil.getInstance().postObject(historyUrl, hashMap, this);
    }

    /**
     * 中途退出：保存各题答案、当前题号和用时
     */
    @Override
    public void onLeftClick() {
        // Nothing is saved when no pages were built, for example when the user leaves before the
        // topic reply arrives.
        if (mFragments.size() > 0) {
            EventBus.getDefault().post(new MyEvent(12));
            // initData reads these back on the next visit to the same lesson id.
            SharedPreferencesUtil.putInt(context, KEY + lessonID + "ITEM", currentItem);
            SharedPreferencesUtil.putInt(context, KEY + lessonID + "TIME", currentTime);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same save path as the title bar's left button.
        onLeftClick();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed for either reply before the body is checked.
        loadingDialog.dismiss();
        // The request URL tells which reply this is.
        if (url.equals(topicUrl)) {
            if (BaseUtil.isSuccess(response.body())) {
                String s = getDecrypt(response.body());
                Logger.e(topicLog + s);
                mChineseBeforeBean = GsonUtil.GsonToBean(s, ChineseBeforeBean.class);
                // A count of 0 closes the screen before any page is built, so leaving saves
                // nothing.
                if (mChineseBeforeBean.getNumber() == 0) {
                    finish();
                    ToastUtil.showTextToast("暂无数据");
                    return;
                }
                bindData();
            } else {
                BaseUtil.loadMsg(response.body());
            }
        } else if (url.equals(historyUrl)) {
            if (BaseUtil.isSuccess(response.body())) {
                String s = getDecrypt(response.body());
                Logger.e(historyLog + s);
                mChineseBeforeBean = GsonUtil.GsonToBean(s, ChineseBeforeBean.class);
                //记录已做过，清除中途退出的进度
                markDone();
                // -1 in both keys marks the lesson as having nothing to resume, which initData
                // checks through the ITEM key.
                SharedPreferencesUtil.putInt(context, KEY + lessonID + "ITEM", -1);
                SharedPreferencesUtil.putInt(context, KEY + lessonID + "TIME", -1);
                // The subclass builds the intent, and the bean and lesson id are added here, so
                // every result screen receives both.
                Intent intent = newResultIntent();
                intent.putExtra("mChineseBeforeBean", mChineseBeforeBean);
                intent.putExtra("lessonID", lessonID);
                startActivity(intent);
                // Finishing after the start means going back from the result screen does not
                // return to this exercise.
                finish();
            } else {
                BaseUtil.loadMsg(response.body());
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps currentItem in step with the pager, so the page saved on leaving is the one that
        // was shown.
        currentItem = i;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Plays audio for the pages through the one MediaPlayManager, which onDestroy stops.
     */
    public void playMP3Url(String temp) {
        mPlayManager.playMP3Url(temp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before sending means a second onResume never leaves two ticks queued, which
        // would count two seconds for each real one.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clock while the screen is not in front.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick, so the chain of delays ends with the screen.
        mHandler.removeMessages(1);
        mPlayManager.stopAudio();
    }

    /**
     * Created on the thread that builds the activity and uses that thread's looper. Each message 1
     * adds a second and queues the next one a second later, so the timer is a chain of one-second
     * delays.
     */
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
}

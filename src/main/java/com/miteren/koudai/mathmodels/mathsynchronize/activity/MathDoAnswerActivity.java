/*
 * Runs a timed math test for one lesson. It fetches the question list from the server and builds
 * one view-pager page per question. It collects each answer reported over EventBus and, when a
 * finish event arrives, posts all answers with the elapsed seconds. When the user confirms
 * leaving, progress (page index, elapsed time and the answered id/answer/correctness lists) is
 * saved to SharedPreferences under keys built from the lesson id, and bindData restores it on the
 * next visit; a successful submission resets those keys and opens the result screen. A Handler
 * ticks once per second while the activity is resumed to drive the timer in the title bar.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoAnswerBean;
import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.PostResultIsTrueIntBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.DoAnswerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.MathSingleTest_0Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.MathSingleTest_11Fragment;
import com.miteren.koudai.mathmodels.mathsynchronize.fragment.MathSingleTest_12Fragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the page-change listener so that swiping updates the current index, title and
 * progress bar the same way the next-page event does.
 */
public class MathDoAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ViewPager.OnPageChangeListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.v_viewpager)
    MyViewPager vViewpager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;

    /**
     * Zero-based index of the page shown; set by swipes, next-page events and restored progress.
     */
    private int currentItem = 0;
    /**
     * Elapsed seconds, raised by one per timer tick; sent as "second" on submit and saved on exit.
     */
    private int currentTime = 0;
    /**
     * TestID, TestAnswer and IsTrue are parallel string lists with one entry per answered question
     * at the same index; these are what get persisted, while result_list holds the same answers as
     * beans for submission.
     */
    private List<String> TestID = new ArrayList<>();
    private List<String> TestAnswer = new ArrayList<>();
    private List<String> IsTrue = new ArrayList<>();
    /**
     * Defaults to -1 when the intent has no extra; it is part of every preference key used here.
     */
    private int lessonID;
    private String mName;
    private DoAnswerBean mMathDoAnswerBean;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Message 1 is the timer tick: each tick shows currentTime, then increments it and re-posts
     * itself one second later. For example, starting from 0, the first tick after one second
     * displays 0 and leaves the count at 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                refreshCount();
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_do_answer;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        EventBus.getDefault().register(this);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        lessonID = getIntent().getIntExtra("lessonID", -1);
        mName = getIntent().getStringExtra("name");
        TestID.clear();
        TestAnswer.clear();
        IsTrue.clear();
        initLoading();
        // The response arrives asynchronously in onSuccess, because this activity is passed as the
        // PostCallBack.
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", "" + lessonID);
        map.put("subject", "math");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/math/test/get_info/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://api.learnapp.example:81/math/test/get_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学测试题目List===" + decrypt);
                    mMathDoAnswerBean = GsonUtil.GsonToBean(decrypt, DoAnswerBean.class);
                    // An empty test closes the screen at once and shows a no-data toast instead of
                    // building pages.
                    if (mMathDoAnswerBean.getTotal() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.learnapp.example:81/math/test/post_history/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("提交结果===" + decrypt);
                    DoAnswerResultBean bean = GsonUtil.GsonToBean(decrypt, DoAnswerResultBean.class);
                    //清空缓存数据
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, lessonID);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", -1);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", -1);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", null);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ISTRUE", null);

                    // Opens the result screen with the same lesson id and name, then finishes so
                    // Back does not return to the finished test.
                    Intent intent = new Intent(context, MathTestResultActivity.class);
                    intent.putExtra("lessonID", lessonID);
                    intent.putExtra("name", mName);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Answer beans (id, answer, is_true), serialized to JSON as result_list on submit.
     */
    private List<PostResultIsTrueIntBean> result_list = new ArrayList();

    /**
     * Restores saved progress before creating pages, so currentItem is already set when
     * initIndexPage moves the pager.
     */
    private void bindData() {

        int sp_item_position = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + lessonID + "ITEM", -1);
        int sp_time = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + lessonID + "TIME", -1);
        List<String> POSITION_ID = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", null);
        List<String> POSITION_ANSWER = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
        List<String> POSITION_ISTRUE = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + lessonID + "POSITION_ISTRUE", null);
        // Position and time are restored only if both were saved; otherwise the test starts at
        // page 0 and 0 seconds.
        if (sp_item_position != -1 && sp_time != -1) {
            currentTime = sp_time;
            currentItem = sp_item_position;
        }
        // Rebuilds a bean from each index of the saved lists, parsing id and correctness as ints.
        // For example, ids ["12","15"], answers ["A","B"] and flags ["1","0"] give (12,"A",1) and
        // (15,"B",0), and the string lists are refilled so later events recognise ids already
        // answered.
        if (POSITION_ID != null && POSITION_ANSWER != null) {
            Logger.t("存list-POSITION_ID").e("" + POSITION_ID);
            Logger.t("存list-POSITION_ANSWER").e("" + POSITION_ANSWER);
            for (int i = 0; i < POSITION_ID.size(); i++) {
                PostResultIsTrueIntBean intBean = new PostResultIsTrueIntBean();
                intBean.setId(Integer.parseInt(POSITION_ID.get(i)));
                intBean.setResult(POSITION_ANSWER.get(i));
                intBean.setIs_true(Integer.parseInt(POSITION_ISTRUE.get(i)));
                Logger.t("存result_list").e(intBean.getId() + "  " + intBean.getResult() + "  " + intBean.getIs_true() + "  ");
                result_list.add(intBean);
            }
            TestID.addAll(POSITION_ID);
            TestAnswer.addAll(POSITION_ANSWER);
            IsTrue.addAll(POSITION_ISTRUE);
        }
        // The id of the final topic must be read before the fragments are built, because
        // addFragmentForType passes it to every page.
        lastID = mMathDoAnswerBean.getList().get(mMathDoAnswerBean.getList().size() - 1).getId();
        // Pages are added in list order; a topic of a type without a page is left out, so the
        // pages can be fewer than the topics.
        for (int i = 0; i < mMathDoAnswerBean.getList().size(); i++) {
            addFragmentForType(i, mMathDoAnswerBean.getList().get(i).getTopic_type());
        }
        DoAnswerAdapter adapter = new DoAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(adapter);
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);
    }

    private int lastID;

    /**
     * The topic type picks the page class (11, 12 or 0); any other type adds no page, which leaves
     * mFragments shorter than the topic list.
     */
    private void addFragmentForType(int i, int topic_type) {

        switch (topic_type) {
            case 11:
                mFragments.add(MathSingleTest_11Fragment.getInstance(mMathDoAnswerBean.getList().get(i), lastID));
                break;
            case 12:
                mFragments.add(MathSingleTest_12Fragment.getInstance(mMathDoAnswerBean.getList().get(i), lastID));
                break;
            case 0:
                mFragments.add(MathSingleTest_0Fragment.getInstance(mMathDoAnswerBean.getList().get(i), lastID));
                break;
        }
    }

    /**
     * The title divides by the server total, while the label and progress divide by the page
     * count. For example, index 2 of 8 pages shows 3/8, and progress (3/8)*100 = 37.5 truncates to
     * 37.
     */
    private void initIndexPage(int currentItem) {
        titleBar.setMiddleTitle(mName + "(" + (currentItem + 1) + "/" + mMathDoAnswerBean.getTotal() + ")");
        // Once the listener is registered, changing the page here also fires onPageSelected, which
        // calls back into this method with the same index.
        vViewpager.setCurrentItem(currentItem);
        tvPageIndex.setText("第" + (currentItem + 1) + "/" + mFragments.size() + "题");

        progressBar.setMax(100);
        progressBar.setProgress((int) (((double) (currentItem + 1) / (double) mFragments.size()) * 100));
    }

    /**
     * Advances one page per EventBusBean and does nothing when already on the last page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean bean) {
        Logger.e("========下一页=========");
        if (currentItem + 1 == mFragments.size()) {
            return;
        }
        currentItem = currentItem + 1;
        initIndexPage(currentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopicTest(EventTestresultBean result) {
        try {
            int index = TestID.indexOf(String.valueOf(result.id));
            if (index != -1) {
                TestAnswer.set(index, result.answer);
                IsTrue.set(index, "" + result.is_true);
                result_list.get(index).setResult(result.answer);
                result_list.get(index).setIs_true(result.is_true);
            } else {
                PostResultIsTrueIntBean intBean = new PostResultIsTrueIntBean();
                intBean.setId(result.id);
                intBean.setIs_true(result.is_true);
                intBean.setResult(result.answer);
                result_list.add(intBean);

                TestAnswer.add(result.answer);
                TestID.add(result.id + "");
                IsTrue.add(result.is_true + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean bean) {
        Logger.e("========go结果=========");

        List<String> list2 = new ArrayList<>();
        list2.add(null);
        list2.add("");
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("lid", lessonID + "");
        map.put("second", currentTime + "");
        map.put("result_list", GsonUtil.GsonString(result_list));
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/math/test/post_history/", map, this);
    }

    /**
     * Converts the elapsed seconds through TimeUtils into the minutes form shown on the right of
     * the title bar.
     */
    private void refreshCount() {
        String dateString = TimeUtils.secToTime(currentTime);
        titleBar.setRightTitle(TimeUtils.getMinutesTime(dateString));
    }

    @Override
    public void onLeftClick() {
        //提示是否退出答题
        ComfirmDialog dialog = new ComfirmDialog(context, "是否退出答题");
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //记录上次的状态
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", TestID);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", TestAnswer);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ISTRUE", IsTrue);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentItem in step with swipes, so saved progress and the next-page event start
        // from the page on screen.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing pending ticks first keeps a single tick chain, so repeated resumes cannot make
        // the clock run faster.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the tick chain, so time spent paused is not counted.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so answer and navigation events are no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        TestAnswer.clear();
        TestAnswer = null;
        TestID.clear();
        TestID = null;
        IsTrue.clear();
        IsTrue = null;
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key gets the same confirm-and-save flow as the title bar's left button;
        // returning true consumes the key, so the screen stays open unless the user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ComfirmDialog dialog = new ComfirmDialog(context, "是否退出答题");
            dialog.setComfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
                    SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", TestID);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", TestAnswer);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ISTRUE", IsTrue);
                    finish();
                }
            });
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

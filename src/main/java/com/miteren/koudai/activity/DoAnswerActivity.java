/*
 * Runs a timed test for one lesson: it fetches the question list for the lesson id passed in the
 * intent, builds one pager page per question according to its topic type, and counts elapsed
 * seconds into the title bar. Question fragments talk back through EventBus: answers go into three
 * parallel string lists plus result_list, a next event advances the page, and a go-next event
 * submits the lesson id, elapsed seconds and results. Confirming exit saves page, time and answers
 * to shared preferences keyed by lesson id, so bindData can resume later. A successful submission
 * resets those entries and opens the result screen. Question audio is streamed through one
 * MediaPlayer, which is always released before a new one is created.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoAnswerBean;
import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.PostResultIsTrueIntBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.DoAnswerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.doanwser.CompletionTest_02Fragment;
import com.miteren.koudai.fragment.doanwser.ListenChoiceTest_07Fragment;
import com.miteren.koudai.fragment.doanwser.ListenCompletion_10Fragment;
import com.miteren.koudai.fragment.doanwser.ListenSortTest_06Fragment;
import com.miteren.koudai.fragment.doanwser.LookImgCompletionTest_04Fragment;
import com.miteren.koudai.fragment.doanwser.LookImgSingle_11Fragment;
import com.miteren.koudai.fragment.doanwser.LookWiringTest_05Fragment;
import com.miteren.koudai.fragment.doanwser.MakeSentencesTest_08Fragment;
import com.miteren.koudai.fragment.doanwser.MoreCompletionTest_03Fragment;
import com.miteren.koudai.fragment.doanwser.MultipleTest_01Fragment;
import com.miteren.koudai.fragment.doanwser.SingleTest_0Fragment;
import com.miteren.koudai.fragment.doanwser.WordLineWord_09Fragment;
import com.miteren.koudai.manager.DoAnswerManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoAnswerActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PostCallBack, CustomTitleBar.LeftClickListener {
    private MediaPlayer mediaPlayer;
    CustomTitleBar titleBar;
    MyViewPager vViewpager;

    /**
     * Index of the page on screen; it is also the resume position saved on exit and the question
     * whose audio plays or replays.
     */
    private int currentItem = 0;
    /**
     * Elapsed seconds, raised once per handler tick and sent as "second" on submit; restored from
     * preferences when a saved session exists.
     */
    private int currentTime = 0;
    /**
     * TestID, TestAnswer and IsTrue are parallel lists in which one index is one answered
     * question; they are what gets saved on exit, and bindData rebuilds result_list from them.
     */
    private List<String> TestID = new ArrayList<>();
    private List<String> TestAnswer = new ArrayList<>();
    private List<String> IsTrue = new ArrayList<>();
    private int lessonID;
    private DoAnswerBean doAnswerBean;
    private int lastID;
    private String shotKey;

    /**
     * Message 1 drives the clock: each tick shows currentTime, then increments it and re-posts
     * itself after 1000 ms, so it runs until onPause removes message 1. At currentTime 65 the
     * title shows the value for 65 and the counter becomes 66.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                refreshCount();
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        };
    };

    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Answer beans serialized to JSON in onGoNext; filled both from restored preferences and from
     * answer events.
     */
    private List<PostResultIsTrueIntBean> result_list = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_do_answer;
    }

    @Override
    public void initData() {
        // Defaults to -1 when the extra is missing; that value is still used in the request and in
        // every preference key.
        lessonID = getIntent().getIntExtra("lessonID", -1);
        TestID.clear();
        TestAnswer.clear();
        IsTrue.clear();


        // Appended to every streamed audio path in playMP3Url.
        shotKey = ShortKeyUtil.getShotKey();
        Logger.t("临时授权图片").e(shotKey);

        // The reply arrives in onSuccess, which picks the handling branch by request URL, then
        // parses the list and calls bindData.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("lid", lessonID + "");
        OkgoUtil.getInstance().post(
                "http://api.lessons.example:81/english/test/get_info/", params, this);
    }

    /**
     * Precondition: doAnswerBean is set and its list is non-empty; onSuccess guarantees both
     * before calling.
     */
    private void bindData() {
        int sp_item_position = SharedPreferencesUtil.getInt(context,
                "三个三教研组TEST" + lessonID + "ITEM", -1);
        int sp_time = SharedPreferencesUtil.getInt(context,
                "三个三教研组TEST" + lessonID + "TIME", -1);
        List<String> POSITION_ID = SharedPreferencesUtil.getList(context,
                "三个三教研组TEST" + lessonID + "POSITION_ID", null);
        List<String> POSITION_ANSWER = SharedPreferencesUtil.getList(context,
                "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
        List<String> POSITION_ISTRUE = SharedPreferencesUtil.getList(context,
                "三个三教研组TEST" + lessonID + "POSITION_ISTRUE", null);
        // Resumes only when both page and time were saved; after a submission both are reset to
        // -1, so the test starts at page 0 and 0 seconds.
        if (sp_item_position != -1 && sp_time != -1) {
            currentTime = sp_time;
            currentItem = sp_item_position;
        }
        // The saved lists must be the same length and hold numeric ids and flags, since each index
        // is parsed into one bean.
        if (POSITION_ID != null && POSITION_ANSWER != null) {
            Logger.t("存list-POSITION_ID").e("" + POSITION_ID);
            Logger.t("存list-POSITION_ANSWER").e("" + POSITION_ANSWER);
            for (int i = 0; i < POSITION_ID.size(); i++) {
                PostResultIsTrueIntBean bean = new PostResultIsTrueIntBean();
                bean.setId(Integer.parseInt(POSITION_ID.get(i)));
                bean.setResult(POSITION_ANSWER.get(i));
                bean.setIs_true(Integer.parseInt(POSITION_ISTRUE.get(i)));
                Logger.t("存result_list").e(bean.getId() + "  " + bean.getResult() + "  " + bean.getIs_true() + "  ");
                result_list.add(bean);
            }
            TestID.addAll(POSITION_ID);
            TestAnswer.addAll(POSITION_ANSWER);
            IsTrue.addAll(POSITION_ISTRUE);
        }
        // Id of the last question, passed to every fragment.
        lastID = doAnswerBean.getList().get(doAnswerBean.getList().size() - 1).getId();
        // Pages are added in list order, so page index equals question index as long as every
        // topic_type is between 0 and 11.
        for (int i = 0; i < doAnswerBean.getList().size(); i++) {
            addFragmentForType(i, doAnswerBean.getList().get(i).getTopic_type());
        }
        DoAnswerAdapter doAnswerAdapter = new DoAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(doAnswerAdapter);

        // The restored page is selected before the change listener is attached, so this jump does
        // not go through onPageSelected.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);

        // Auto-plays the first audio file of the opening question, if it has any.
        if (!doAnswerBean.getList().get(currentItem).getFile_list().isEmpty()) {
            playMP3Url(doAnswerBean.getList().get(currentItem).getFile_list().get(0));
        }
    }

    /**
     * Stops any audio, then titles the bar with the first question's title and the position;
     * currentItem 2 of 10 questions gives "(3/10)".
     */
    private void initIndexPage(int currentItem) {
        stopplay();
        titleBar.setMiddleTitle(doAnswerBean.getList().get(0).getTitle() +
                "(" + (currentItem + 1) + "/" + doAnswerBean.getList().size() + ")");


        vViewpager.setCurrentItem(currentItem);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps a single tick chain; without it, each resume would add another
        // chain and the clock would count too fast.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Converts seconds with secToTime, then formats that string with getMinutesTime for the right
     * side of the title bar.
     */
    private void refreshCount() {
        String dateString = TimeUtils.secToTime(currentTime);
        titleBar.setRightTitle(TimeUtils.getMinutesTime(dateString));
    }

    /**
     * Maps topic_type to the fragment class for that kind of question; each fragment receives its
     * question bean and lastID. Other types add nothing.
     */
    private void addFragmentForType(int i, int topic_type) {
        switch (topic_type) {
            case 0:
                mFragments.add(SingleTest_0Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 1:
                mFragments.add(MultipleTest_01Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 2:
                mFragments.add(CompletionTest_02Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 3:
                mFragments.add(MoreCompletionTest_03Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 4:
                mFragments.add(LookImgCompletionTest_04Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 5:
                mFragments.add(LookWiringTest_05Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 6:
                mFragments.add(ListenSortTest_06Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 7:
                mFragments.add(ListenChoiceTest_07Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 8:
                mFragments.add(MakeSentencesTest_08Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 9:
                mFragments.add(WordLineWord_09Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 10:
                mFragments.add(ListenCompletion_10Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
            case 11:
                mFragments.add(LookImgSingle_11Fragment.getInstance(doAnswerBean.getList().get(i), lastID));
                break;
        }
    }


    @Override
    public void initView() {
        // Registered here so the fragments' events reach this activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Moves to the next question when any fragment posts an EventBusBean; on the last page it does
     * nothing. Audio auto-plays unless the question has topic type 9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        if (currentItem + 1 == doAnswerBean.getList().size()) {
            return;
        }
        currentItem++;
        initIndexPage(currentItem);
        if (!doAnswerBean.getList().get(currentItem).getFile_list().isEmpty() && doAnswerBean.getList().get(currentItem).getTopic_type() != 9) {
            playMP3Url(doAnswerBean.getList().get(currentItem).getFile_list().get(0));
        }
    }

    /**
     * 记录答题结果，已作答过的题目更新答案与对错
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetErrorTest(EventTestresultBean eventTestresultBean) {
        try {
            // Ids are kept as strings, so the lookup converts the event id the same way.
            int index = TestID.indexOf(String.valueOf(eventTestresultBean.id));
            if (index != -1) {
                TestAnswer.set(index, eventTestresultBean.answer);
                IsTrue.set(index, "" + eventTestresultBean.is_true);
                result_list.get(index).setResult(eventTestresultBean.answer);
                result_list.get(index).setIs_true(eventTestresultBean.is_true);
            } else {
                PostResultIsTrueIntBean bean = new PostResultIsTrueIntBean();
                bean.setId(eventTestresultBean.id);
                bean.setIs_true(eventTestresultBean.is_true);
                bean.setResult(eventTestresultBean.answer);
                result_list.add(bean);
                TestAnswer.add(eventTestresultBean.answer);
                TestID.add("" + eventTestresultBean.id);
                IsTrue.add("" + eventTestresultBean.is_true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交测试结果
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean eventGoNextBean) {
        Logger.e("========go结果=========");

        List<String> list = new ArrayList<>();
        list.add(null);
        list.add("");

        initLoading();
        HashMap<String, String> params = new HashMap<>();

        params.put("lid", lessonID + "");

        params.put("second", currentTime + "");
        // Sends every collected id, answer and correctness flag as one JSON string.
        params.put("result_list", GsonUtil.GsonString(result_list));

        OkgoUtil.getInstance().post(
                "http://api.lessons.example:81/english/test/post_history/", params, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean EventListenAgainBean) {
        Logger.e("========再次播放=========");
        // Replays the first audio file of the current question; it requires that question to have
        // at least one file.
        playMP3Url(doAnswerBean.getList().get(currentItem).getFile_list().get(0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clock and audio in the background; onResume restarts ticking from the same
        // currentTime, so time away is not counted.
        mHandler.removeMessages(1);
        stopplay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping also updates currentItem, so the next event, replay and saved position follow
        // the page the user is on.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Plays a local file through its file descriptor; like playMP3Url, it replaces any current
     * player.
     */
    private void playMP3(File tempMp3) {
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            // Prepares off the UI thread; playback begins only in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    private void playMP3Url(String tempMp3) {
        try {
            stopplay();
            mediaPlayer = new MediaPlayer();
            // The stream address is the static host plus the question's file path plus shotKey.
            mediaPlayer.setDataSource("http://static.lessons.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }


    /**
     * Releases and clears the player so the next play builds a fresh one; runtime errors during
     * release are ignored.
     */
    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
        }
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Closes the dialog opened by initLoading for either request.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/test/get_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("测试题目List===" + decrypt);
                    doAnswerBean = GsonUtil.GsonToBean(decrypt, DoAnswerBean.class);
                    // With no questions the screen closes at once, because bindData needs at least
                    // one question.
                    if (doAnswerBean.getList().size() == 0) {
                        finish();
                        ToastUtil.showTextToast("暂无数据");
                        return;
                    }
                    // Keeps the parsed questions in DoAnswerManager, where other screens can read
                    // them.
                    DoAnswerManager.getInstance().savaDoAnswerData(doAnswerBean);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/english/test/post_history/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {

                    String decrypt = getDecrypt(response.body());
                    Logger.e("提交结果===" + decrypt);
                    // Notifies other subscribers that the test was submitted.
                    EventBus.getDefault().post(new MyEvent(48));
                    DoAnswerResultBean doAnswerResultBean = GsonUtil.GsonToBean(decrypt, DoAnswerResultBean.class);

                    // Stores the lesson id under the lesson's own key and resets page, time and
                    // the answer lists, so the next visit starts fresh.
                    SharedPreferencesUtil.putInt(
                            context, "三个三教研组TEST" + lessonID, lessonID);
                    SharedPreferencesUtil.putInt(
                            context, "三个三教研组TEST" + lessonID + "ITEM", -1);
                    SharedPreferencesUtil.putInt(
                            context, "三个三教研组TEST" + lessonID + "TIME", -1);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID",
                            null);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID +
                            "POSITION_ANSWER", null);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID +
                            "POSITION_ISTRUE", null);
                    // The result screen receives the same lesson id.
                    Intent intent = new Intent(context, TestResultActivity.class);
                    intent.putExtra("lessonID", lessonID);
                    startActivity(intent);
                    finish();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        // Exit only happens after confirmation; confirming saves the page, time and the three
        // answer lists, the same way as the back key.
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否退出答题");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtil.putInt(
                        context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
                SharedPreferencesUtil.putInt(
                        context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID",
                        TestID);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID +
                        "POSITION_ANSWER", TestAnswer);
                SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID +
                        "POSITION_ISTRUE", IsTrue);
                finish();
            }
        });
        comfirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The lists are nulled after unregistering, so no later answer event can reach them.
        TestAnswer.clear();
        TestAnswer = null;
        TestID.clear();
        TestID = null;
        IsTrue.clear();
        IsTrue = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the confirm dialog; other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否退出答题");
            comfirmDialog.setComfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtil.putInt(
                            context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
                    SharedPreferencesUtil.putInt(
                            context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID",
                            TestID);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID +
                            "POSITION_ANSWER", TestAnswer);
                    SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID +
                            "POSITION_ISTRUE", IsTrue);
                    finish();
                }
            });
            comfirmDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

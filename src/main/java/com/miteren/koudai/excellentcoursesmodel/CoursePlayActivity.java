/*
 * Plays one course video described by an AVBean from the intent, starting where the learner
 * stopped and pausing to ask quiz questions at set seconds. initView picks the start offset.
 * initData requests the question list, sets the screen orientation and builds the player. The
 * progress listener keeps currentPlaySec current and, once mDoAnswerBean has arrived, opens a
 * question dialog when playback reaches a question's second. The back key, the back button and the
 * end of playback open pop-ups; their exit button posts the current second to the server and
 * closes the screen, and onSuccess handles server replies by request URL.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.Bean.DoAnswerBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.dialog.ExcellentCoursesDialog;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

public class CoursePlayActivity extends BaseActivity implements PostCallBack, CancelAdapt {

    /**
     * Assigned by the view-binding class; its start button serves as the play/pause toggle for
     * every pause and resume in this screen.
     */
    StandardGSYVideoPlayer detailPlayer;
    ConstraintLayout layoutBase;
    private GSYVideoOptionBuilder gsyVideoOption;
    private OrientationUtils orientationUtils;
    private boolean isPause, isPlay;
    private ExcellentCoursesDialog mDialog;
    /**
     * Playback position in whole seconds, refreshed by the progress listener and sent as
     * study_time when the learner exits.
     */
    private int currentPlaySec;
    /**
     * Message code that closes the question dialog and clicks the start button so the paused video
     * carries on.
     */
    private static final int CLOSE_POP_CONTINE = 1;
    /**
     * Stays null until the topic request succeeds, so no question can appear before the reply
     * arrives.
     */
    private DoAnswerBean mDoAnswerBean;
    private AVBean mBean;
    /**
     * Seek offset in milliseconds given to the player through setSeekOnStart.
     */
    private int startPlaySec;

    @Override
    protected int setLayoutResourceID() {
        // requestWindowFeature has effect only before the content view is set; the forced
        // landscape here may later be replaced by setPlayOrientation for vertical videos.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏标题栏和状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_playing;
    }

    @Override
    public void initView() {
        // The caller must pass an AVBean under "bean"; the code below uses it without a null
        // check.
        mBean = (AVBean) getIntent().getSerializableExtra("bean");
        // More than 95% watched restarts from 0, otherwise resumes at study_time converted to ms.
        // The ratio uses integer division: 96 of 100 gives 96 and restarts, 959 of 1000 gives 95
        // and resumes at 959000 ms. A duration of 0 skips the ratio and resumes.
        if (mBean.getDuration() > 0 && mBean.getStudy_time() * 100 / mBean.getDuration() > 95) {
            startPlaySec = 0;
        } else {
            startPlaySec = mBean.getStudy_time() * 1000;
        }
    }

    @Override
    public void initData() {
        // The request runs asynchronously, so the player starts before the questions are known.
        getCourseTopic();
        //设置播放方向
        setPlayOrientation();
        //初始化播放器
        initPlayer();
    }

    private void setPlayOrientation() {
        if (mBean.isIs_vertical()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * On CLOSE_POP_CONTINE it dismisses the dialog held in mDialog and clicks the start button,
     * which resumes the video that was paused when the dialog opened.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLOSE_POP_CONTINE) {
                mDialog.dismiss();
                detailPlayer.getStartButton().performClick();
            }
        }
    };

    /**
     * Each call builds a new dialog and overwrites mDialog. Taps outside do not close it, so its
     * close callback is how playback resumes.
     */
    private void showTopicDialog(TopicBean listBean) {
        mDialog = new ExcellentCoursesDialog(context, R.style.BottomDialog, listBean);
        mDialog.setOncallback(new ExcellentCoursesDialog.onCallbackListener() {
            @Override
            public void onCloseClick() {
                mHandler.sendEmptyMessage(CLOSE_POP_CONTINE);
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default finish, so leaving by the back key always goes through
        // the exit pop-up that posts progress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitPop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives an empty string rather than null when no path is set; otherwise the path goes through
     * ShortKeyUtil.getUrl.
     */
    private String getVideoUrl() {
        if (!StringUtils.isEmpty(mBean.getVideo_path())) {
            return ShortKeyUtil.getUrl(mBean.getVideo_path());
        } else {
            return "";
        }


    }

    private String getVideoTitle() {
        if (!StringUtils.isEmpty(mBean.getName())) {
            return mBean.getName();
        } else {
            return "";
        }
    }

    @Override
    protected void onPause() {
        // The player is paused before the base class handles the pause.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orientationUtils is still null if initPlayer never ran, hence the check.
        detailPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Sends the course id and currentPlaySec in seconds. The reply reaches onSuccess, though both
     * exit paths call finish right after this call.
     */
    private void postStudyInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", mBean.getId() + "");
        params.put("study_time", currentPlaySec + "");
        OkgoUtil.getInstance().post("http://api.coursesapp.example:81/source/post_read_info/", params, this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatch uses exact URL strings, so these cases must match the ones used in
        // getCourseTopic and postStudyInfo character for character; any other URL is ignored.
        switch (httpUrl) {
            case "http://api.coursesapp.example:81/source/get_course_topic/":
                if (BaseUtil.isSuccess(response.body())) {
                    //回调成功取数据
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取精品课下题目信息" + decrypt);
                    // Replaces any earlier question list; each question's is_finish_play starts
                    // from the server's value.
                    mDoAnswerBean = GsonUtil.GsonToBean(decrypt, DoAnswerBean.class);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.coursesapp.example:81/source/post_read_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    //回调成功取数据
                    String decrypt = getDecrypt(response.body());
                    Logger.e("提交学习精品课信息" + decrypt);
                    // Broadcasts event code 26 on the default EventBus once the study time is
                    // accepted.
                    EventBus.getDefault().post(new MyEvent(26));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void initPlayer() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        GSYVideoManager.instance().enableRawPlay(getApplicationContext());

        //初始化旋转方向控制
        orientationUtils = new OrientationUtils(this, detailPlayer);
        // Sensor rotation stays off; orientation is fixed by setPlayOrientation.
        orientationUtils.setEnable(false);

        //设置播放器配置
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Seeks to startPlaySec on start, plays without caching and sets the URL and title from
        // mBean.
        gsyVideoOption
                .setSeekOnStart(startPlaySec)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(getVideoUrl())
                .setCacheWithPlay(false)
                .setVideoTitle(getVideoTitle())
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress,
                                           int currentPosition, int duration) {
                        Logger.e("GSYVideoProgressListener ==========> progress = " + progress
                                + "   secProgress ="
                                + secProgress + "    currentPosition =" + currentPosition + "   duration =" + duration);
                        // Milliseconds become whole seconds, for example 12999 gives 12. The
                        // listener fires several times within one second, so only the
                        // is_finish_play flag keeps a question from opening again.
                        currentPlaySec = currentPosition / 1000;
                        if (mDoAnswerBean != null && mDoAnswerBean.getList() != null && mDoAnswerBean.getList().size() > 0) {
                            for (int i = 0; i < mDoAnswerBean.getList().size(); i++) {
                                // A question matches only when a progress callback lands in
                                // exactly its second and it has not been shown yet.
                                if (mDoAnswerBean.getList().get(i).getSecond() == currentPlaySec && !mDoAnswerBean.getList().get(i).isIs_finish_play()) {
                                    showTopicDialog(mDoAnswerBean.getList().get(i));
                                    // Clicking start while playing pauses the video under the
                                    // dialog; marking the question finished means it opens at most
                                    // once in this activity.
                                    detailPlayer.getStartButton().performClick();
                                    mDoAnswerBean.getList().get(i).setIs_finish_play(true);
                                }
                            }
                        }

                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // At the end of playback the finish pop-up offers exit or study again.
                        showFinishPop();
                        Logger.t("进度").e("播放结束");
                    }
                }).build(detailPlayer);

        // The fullscreen button is hidden because orientation comes from the bean.
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);


        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitPop();
            }
        });

        // Starts playback at once; the player seeks to startPlaySec on start.
        detailPlayer.getStartButton().performClick();
    }

    private void showExitPop() {
        // The start button toggles, so it is clicked only while playing; clicking in any other
        // state would start playback instead of pausing it.
        if (detailPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            detailPlayer.getStartButton().performClick();
        }
        // Inflated without a parent because the pop-up window supplies its own container.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_exit_course, null);
        // A tap outside closes the pop-up without running either handler, so the video stays
        // paused.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        TextView tvExit = contentView.findViewById(R.id.tv_exit);
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is posted before finish so the current second is reported on the way
                // out.
                postStudyInfo();
                customPopWindow.dissmiss();
                finish();
            }
        });
        TextView tv_continue = contentView.findViewById(R.id.tv_continue);
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks start to resume; if the video was already paused before the pop-up
                // opened, this starts it.
                detailPlayer.getStartButton().performClick();
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Same layout flow as the exit pop-up but centred with a 50, 50 offset.
     */
    private void showFinishPop() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_finish_course, null);
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 50, 50);

        TextView tvExit = contentView.findViewById(R.id.tv_exit);
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postStudyInfo();
                customPopWindow.dissmiss();
                finish();
            }
        });
        TextView tvStudyAgain = contentView.findViewById(R.id.tv_study_again);
        tvStudyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks start, which the player handles from its completed state.
                detailPlayer.getStartButton().performClick();
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Requests the question list for this course; the reply fills mDoAnswerBean in onSuccess.
     */
    private void getCourseTopic() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", mBean.getId() + "");
        OkgoUtil.getInstance().post("http://api.coursesapp.example:81/source/get_course_topic/", params, this);
    }
}

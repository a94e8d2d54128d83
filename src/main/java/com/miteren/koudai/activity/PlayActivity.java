/*
 * Plays one course video in landscape fullscreen, resumes it from the stored study time and
 * reports how far the user got. initView reads the course item from the "bean" extra and chooses
 * the start offset. initData then configures the GSY player with that offset, a progress listener
 * that keeps currentPlaySec current, and prepare and completion callbacks, and starts playback by
 * simulating a tap on start. Completion, the on-screen back button and the hardware back key each
 * call postStudyInfo and then finish. onSuccess posts MyEvent(26) on EventBus once the server
 * accepts the report.
 */
package com.miteren.koudai.activity;

import android.content.pm.ActivityInfo;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PlayActivity extends BaseActivity implements PostCallBack {
    StandardGSYVideoPlayer detailPlayer;
    ConstraintLayout layoutBase;
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    private ExcCoursesInfo.CatalogBean.ListBean mBean;
    /**
     * Playback position in whole seconds, updated by the progress listener; a currentPosition of
     * 65300 ms gives 65.
     */
    private int currentPlaySec;
    /**
     * Start offset in milliseconds passed to setSeekOnStart; 0 means play from the beginning.
     */
    private int startPlaySec;

    @Override
    protected int setLayoutResourceID() {
        // Android accepts requestWindowFeature only before content is set, so this must run before
        // the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
        return R.layout.activity_new_word_book;
    }

    @Override
    public void initView() {
        mBean = (ExcCoursesInfo.CatalogBean.ListBean) (getIntent().getSerializableExtra("bean"));
        // Integer percentage of the video already studied. With study_time 96 and duration 100, 96
        // > 95, so playback restarts at 0. With 50 and 100 it gives 50, so playback resumes at 50
        // * 1000 = 50000 ms. The duration > 0 check avoids dividing by zero; with duration 0,
        // playback resumes from study_time.
        if (mBean.getDuration() > 0 && mBean.getStudy_time() * 100 / mBean.getDuration() > 95) {//超过了总时长的95%
            startPlaySec = 0;
        } else {
            startPlaySec = mBean.getStudy_time() * 1000;
        }
    }

    @Override
    public void initData() {
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        GSYVideoManager.instance().enableRawPlay(getApplicationContext());
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不需要屏幕旋转
        orientationUtils.setEnable(false);

        gsyVideoOption = new GSYVideoOptionBuilder();
        // Reads startPlaySec and mBean, so initView must have run before initData.
        gsyVideoOption.setSeekOnStart(startPlaySec)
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
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Logger.e("GSYVideoProgressListener ==========>" + " progress = " + progress + "   secProgress =" + secProgress + "    currentPosition =" + currentPosition + "   duration =" + duration);
                        // Converts the millisecond position to seconds, the unit postStudyInfo
                        // sends as study_time.
                        currentPlaySec = currentPosition / 1000;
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
                        // The report is sent before finish, using the last position seen by the
                        // progress listener.
                        postStudyInfo();
                        finish();
                        Logger.t("进度").e("播放结束");
                    }
                }).build(detailPlayer);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postStudyInfo();
                finish();
            }
        });
        // Simulates a tap on the start button so playback begins without user input.
        detailPlayer.getStartButton().performClick();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听物理按键（手机自带）
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回键
            postStudyInfo();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String getVideoUrl() {
        // An empty or missing path yields an empty URL; ShortKeyUtil.getUrl is only called for a
        // non-empty path.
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
        // orientationUtils is still null if initData never ran, hence the check.
        detailPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 提交课程学习情况
     */
    private void postStudyInfo() {
        HashMap<String, String> map = new HashMap<>();
        // cid is the course item's id and study_time is whole seconds from currentPlaySec.
        map.put("cid", mBean.getId() + "");
        map.put("study_time", currentPlaySec + "");
        OkgoUtil.getInstance().post("http://api.learnapp.example:81/source/post_read_info/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are told apart by request URL; only the study-report reply is handled here.
        switch (httpUrl) {
            case "http://api.learnapp.example:81/source/post_read_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonData = getDecrypt(response.body());
                    Logger.e("提交学习精品课信息" + jsonData);
                    // Notifies EventBus subscribers with MyEvent(26) only after the server has
                    // accepted the report.
                    EventBus.getDefault().post(new MyEvent(26));
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}

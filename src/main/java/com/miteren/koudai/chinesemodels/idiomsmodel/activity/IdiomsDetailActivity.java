/*
 * Shows one idiom's details. The id from the Intent is posted to the detail endpoint. In the
 * reply, the sound, video and image paths are rewritten through ShortKeyUtil.getMp3Url, and the
 * bean goes to IdiomsJS and to loadChengYuDetail in a local HTML page in the WebView. A video path
 * makes the GSY player visible and starts it; otherwise the player is hidden. getSearchData runs
 * an idiom search and replaces this screen with a new detail screen for the first match. The
 * lifecycle methods pause and resume the player, turn JavaScript off on stop and back on at
 * resume, and free the WebView and player on destroy.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailBean;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.miteren.koudai.chinesemodels.idiomsmodel.js.IdiomsJS;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class IdiomsDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    @BindView(R.id.tv_choose_role)
    CustomTitleBar titleBar;
    @BindView(R.id.bottom)
    RelativeLayout barLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.edittext_pin)
    StandardGSYVideoPlayer detailPlayer;
    /**
     * Set true once the video is prepared.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Stays null unless the reply has a video path, which is why the back and destroy handlers
     * check it for null.
     */
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    private IdiomsJS mIdiomsJS;
    /**
     * -1 when the Intent carries no "id" extra; it is still sent, as "-1".
     */
    private int mId;
    private IdiomsDetailBean mIdiomsDetailBean;
    private IdiomsDetailsBean mIdiomsDetailsBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_look_video_do_topic_detail;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.tv_choose_role, R.color.bright_green);

        // The bridge is created before initWebView because that method registers it on the page.
        mIdiomsJS = new IdiomsJS(this, IdiomsDetailActivity.this);
        initWebView(mIdiomsJS);
    }

    /**
     * The reply reaches the search case of onSuccess, which opens the first match.
     */
    public void getSearchData(String content) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/chinese/idiom/search/", hashMap, this);
    }

    @Override
    public void initData() {
        mId = getIntent().getIntExtra("id", -1);
        // The loading dialog shown here is dismissed at the start of onSuccess.
        initLoading();
        HashMap<String, String> mhashMap = new HashMap<>();
        // The id is sent as text, so 12 becomes "12".
        mhashMap.put("iid", mId + "");
        OkgoUtil.getInstance().post("http://api.edu-service.example:81/chinese/get_idiom/", mhashMap, IdiomsDetailActivity.this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed first for every reply, including search replies.
        loadingDialog.dismiss();
        switch (url) {
            case "http://api.edu-service.example:81/chinese/get_idiom/":
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonString = getDecrypt(response.body());
                    mIdiomsDetailBean = GsonUtil.GsonToBean(jsonString, IdiomsDetailBean.class);
                    // Each path is rewritten only when it is present and non-empty, so the bean
                    // the page receives holds the converted value or the original null or empty
                    // one.
                    if (mIdiomsDetailBean.getSound_path() != null && !mIdiomsDetailBean.getSound_path().isEmpty()) {
                        mIdiomsDetailBean.setSound_path(ShortKeyUtil.getMp3Url(mIdiomsDetailBean.getSound_path()));
                    }
                    // The player shows and starts only for a non-empty video path; otherwise it
                    // stays hidden and initPlayer never runs.
                    if (mIdiomsDetailBean.getVideo_path() != null && !mIdiomsDetailBean.getVideo_path().isEmpty()) {
                        detailPlayer.setVisibility(View.VISIBLE);
                        mIdiomsDetailBean.setVideo_path(ShortKeyUtil.getMp3Url(mIdiomsDetailBean.getVideo_path()));
                        initPlayer(mIdiomsDetailBean.getVideo_path());
                    } else {
                        detailPlayer.setVisibility(View.GONE);
                    }
                    if (mIdiomsDetailBean.getImage_path() != null && !mIdiomsDetailBean.getImage_path().isEmpty()) {
                        mIdiomsDetailBean.setImage_path(ShortKeyUtil.getMp3Url(mIdiomsDetailBean.getImage_path()));
                    }
                    // The bridge gets the same converted bean that is rendered into the page.
                    mIdiomsJS.setIdiomsDetailBean(mIdiomsDetailBean);
                    bindData(mIdiomsDetailBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.edu-service.example:81/chinese/idiom/search/":
                if (BaseUtil.isSuccess(response.body())) {
                    String jsonString = getDecrypt(response.body());
                    mIdiomsDetailsBean = GsonUtil.GsonToBean(jsonString, IdiomsDetailsBean.class);
                    if (mIdiomsDetailsBean.getList() != null && mIdiomsDetailsBean.getList().size() > 0) {
                        // Only the first match is used; an empty or null list does nothing and
                        // leaves this screen open.
                        int id = mIdiomsDetailsBean.getList().get(0).getId();
                        Intent intent = new Intent(context, IdiomsDetailActivity.class);
                        intent.putExtra("id", id);
                        // The new screen is started and this one finished, so Back does not return
                        // to the old idiom.
                        startActivity(intent);
                        finish();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer(String video_url) {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // The player is configured here: raw playback enabled, orientation handling attached and
        // the system player engine chosen, all before the options are built.
        GSYVideoManager.instance().enableRawPlay(getApplicationContext());
        // Rotation starts disabled; onPrepared turns it on once playback has begun.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不能点击
        orientationUtils.setEnable(false);
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Auto-rotate and landscape lock are off, and playback does not cache; the callbacks below
        // control rotation and restore portrait on exiting fullscreen.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(video_url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables rotation and unlocking enables it again.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);
        // Simulates a tap on start so the video begins playing as soon as it is set up.
        detailPlayer.getStartButton().performClick();
        // Replaces the default fullscreen action: the screen is rotated first, then the player
        // enters window fullscreen.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar,第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(IdiomsDetailActivity.this, true, true);
            }
        });
    }

    private void bindData(IdiomsDetailBean idiomsDetailBean) {
        // The bean is serialized once outside the Runnable and put straight into the script as an
        // object literal, for example loadChengYuDetail({...}).
        final String gsonString = GsonUtil.GsonString(idiomsDetailBean);
        // Posting queues the script to run on the WebView's thread after any pending work.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript needs API 19; on older devices nothing is rendered.
                if (Build.VERSION.SDK_INT >= 19) {
                    mWebView.evaluateJavascript("loadChengYuDetail(" + gsonString + ")", null);
                }
            }
        });
    }

    /**
     * 初始化webView
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(IdiomsJS mJsCall) {
        // Loads the local page that defines loadChengYuDetail, then enables JavaScript and
        // wide-viewport scaling with zoom but no zoom buttons.
        mWebView.loadUrl("file:///android_asset/html/chengyu.html");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//开启JS
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setBuiltInZoomControls(true);// 支持缩放
        settings.setDisplayZoomControls(false);// 不显示放大缩小的按钮
        // The page reaches the bridge under the name "JsCall".
        mWebView.addJavascriptInterface(mJsCall, "JsCall");
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; if the player was in window fullscreen, leaving it uses up
        // the back press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The video is paused before the superclass pause runs.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
        if (mWebView != null) {
            // Turns JavaScript back on after onStop disabled it; the null check skips this once
            // onDestroy has cleared the WebView.
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            // JavaScript stays off while the screen is not visible.
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception in WebView teardown is swallowed, so the superclass destroy, player
        // release and listener cleanup below still run.
        try {
            if (mWebView != null) {
                // The WebView is removed from its parent before destroy(), then the field is
                // nulled so the null checks in onResume and onStop skip it.
                ViewGroup view = (ViewGroup) mWebView.getParent();
                if (view != null)
                    view.removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
        }

        super.onDestroy();
        // The player is released after the superclass destroy; the orientation listener is
        // released only if a video was set up.
        detailPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onLeftClick() {
        finish();
    }
}

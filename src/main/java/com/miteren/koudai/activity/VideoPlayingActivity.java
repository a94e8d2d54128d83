/*
 * 视频播放: started with the video's "ID" and "name" (MathVideoPlayActivity,
 * LookVideoDoTopicListActivity). Loads the video's chapters, plays them in the player at the top
 * and shows the chapter list (VideoListFragment, which calls setVideoUrl when an open chapter is
 * tapped) and the synopsis (VideoDetailFragment) under it. A chapter played to the end is posted
 * as an EventBusBean with its index, which marks it as read in the list.
 */
package com.miteren.koudai.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.VideoPlayingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.video.VideoDetailFragment;
import com.miteren.koudai.fragment.video.VideoListFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads one video's chapters and plays them in the player at the top. The two tabs below, chapter
 * list and synopsis, are filled once the chapter request returns.
 */
public class VideoPlayingActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tl_tablayout)
    SlidingTabLayout tlTablayout;
    @BindView(R.id.vpager)
    ViewPager vpager;

    private int mId;
    private VideoPlayingBean videoPlayingBean;
    //正在播放的章节
    private int currentPosition;
    private boolean isPlay;
    /**
     * Screen rotation is turned off in initView, and the listener is released in onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Same order as mTitles: index 0 is the chapter list and index 1 is the synopsis.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "目录", "简介"
    };

    /**
     * Pages and titles are served by the same index. getCount reads mFragments, so the fragments
     * must be added before the adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_video_playing;
    }

    @Override
    public void initView() {
        // The id is sent to the chapter request, with -1 if the extra is missing. The name becomes
        // the title.
        mId = getIntent().getIntExtra("ID", -1);
        String name = getIntent().getStringExtra("name");

        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setRootColor(getResources().getColor(R.color.white));
        titleBar.setLeftImage(R.mipmap.sgs_119);
        titleBar.setMiddleTextColor(Color.parseColor("#37394B"));
        titleBar.setMiddleTitle(name);
        titleBar.setLeftClickListener(this);

        GSYVideoManager.instance().enableRawPlay(getApplicationContext());
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不需要屏幕旋转
        orientationUtils.setEnable(false);
        // The player keeps its title visible but hides the back and fullscreen buttons, so it
        // always plays inline.
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", mId + "");
        // The response comes back to onSuccess with this URL as its tag.
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/excellent/get_video_info/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            // This case string has to match the URL posted in initData.
            case "http://api.mathapp.example:81/excellent/get_video_info/":
                loadingDialog.dismiss();
                // On success the body is decrypted, parsed and bound to the tabs. On failure only
                // the server message is shown, and no tabs are created.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("视频章节" + decrypt);
                    videoPlayingBean = GsonUtil.GsonToBean(decrypt, VideoPlayingBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    //绑定数据
    private void bindData() {
        // The chapter list gets every chapter, and the synopsis tab gets the description text.
        mFragments.add(VideoListFragment.getInstance(videoPlayingBean.getList()));
        mFragments.add(VideoDetailFragment.getInstance(videoPlayingBean.getSynopsis()));
        vpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tlTablayout.setViewPager(vpager);
        //目录默认选中第一章
        setVideoUrl(0);
    }

    /**
     * 播放第position章
     */
    public void setVideoUrl(int position) {
        // Stored before the player is rebuilt, so onAutoComplete posts the chapter that was
        // playing. For example, setVideoUrl(2) posts index 2 when that chapter ends. The position
        // must be within the chapter list, and bindData starts with 0, so the list needs at least
        // one chapter.
        currentPosition = position;
        VideoPlayingBean.ListBean bean = videoPlayingBean.getList().get(position);
        // A chapter without a video path is given an empty URL. Otherwise ShortKeyUtil builds the
        // URL from the path.
        String url = StringUtils.isEmpty(bean.getVideo_path()) ? "" : ShortKeyUtil.getUrl(bean.getVideo_path());
        // Each call rebuilds the player options for the chosen chapter: touch gestures on, no
        // automatic rotation or landscape lock, no caching. Its callback replaces the previous
        // chapter's.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(bean.getName())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        //看完的章节在目录里标为已看
                        EventBus.getDefault().post(EventBusBean.getInstance(currentPosition));
                    }
                }).build(detailPlayer);
        detailPlayer.startPlayLogic();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onPause() {
        // Playback pauses and resumes with the activity.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released when the activity is destroyed, and so is the orientation
        // listener.
        detailPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}

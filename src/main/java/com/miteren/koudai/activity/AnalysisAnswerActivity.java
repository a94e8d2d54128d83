/*
 * Shows the answer-analysis screen: one page per topic of the result held by
 * DoAnswerResultManager, paged in a ViewPager, with audio for the current topic played from its
 * first file. initData builds the fragments by topic type, opens the page passed as "position" and
 * may start audio. Page changes, the previous and next buttons and the play-again event all work
 * through currentItem, initIndexPage and playMP3Url. At most one MediaPlayer is alive at a time,
 * because every play first calls stopPlay; audio also stops on pause and on every page change. The
 * activity is registered with EventBus from initView until onDestroy.
 */
package com.miteren.koudai.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisAnswerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.fragment.analysis.Analysis_01Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_02Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_03Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_04Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_05Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_06Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_07Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_08Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_09Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_0Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_10Fragment;
import com.miteren.koudai.fragment.analysis.Analysis_11Fragment;
import com.miteren.koudai.manager.DoAnswerResultManager;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.AnalysisBottomDialog;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.IOException;
import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 解析界面
 *
 */
public class AnalysisAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CancelAdapt {

    CustomTitleBar titleBar;
    private DoAnswerResultBean doAnswerResultData;
    /**
     * Pages in the same order as the topic list, handed to the adapter in initData.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast, imgNext;
    /**
     * Index of the shown topic, kept in step with the pager by onPageSelected and the buttons, and
     * read by onAgainPlay.
     */
    private int currentItem = 0;
    /**
     * The single live player, or null when nothing plays; it is created only in playMP3Url and
     * released only in stopPlay.
     */
    private MediaPlayer mediaPlayer;
    /**
     * shotKey is appended to every audio file name; stringhtml holds the current topic's parsing
     * path for the analysis dialog.
     */
    private String shotKey, stringhtml;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_analysis_answer;
    }

    @Override
    public void initData() {
        // -1 marks a missing extra, so the screen then opens at the first topic.
        int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            currentItem = position;
        }
        shotKey = ShortKeyUtil.getShotKey();
        doAnswerResultData = DoAnswerResultManager.getInstance().getDoAnswerResultData();
        // One fragment per topic, each built from the same result object the manager holds.
        for (int i = 0; i < doAnswerResultData.getTopic_list().size(); i++) {
            int topic_type = doAnswerResultData.getTopic_list().get(i).getTopic_type();
            addFragmentForType(i, topic_type);
        }
        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        loadingDialog.dismiss();
        // Title and page are set before the page listener is added, so this first setCurrentItem
        // does not go through onPageSelected.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);
        // Audio starts on open only when the topic has files and its type is not 9; for example, a
        // type-9 topic with a recording stays silent until a button or the play-again event starts
        // it.
        if (!doAnswerResultData.getTopic_list().get(currentItem).getFile_list().isEmpty() && doAnswerResultData.getTopic_list().get(currentItem).getTopic_type() != 9) {
            playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getFile_list().get(0));
        }
    }

    //根据返回题的类型，添加相应的Fragment
    private void addFragmentForType(int i, int topic_type) {
        // Types 0 to 11 each map to their own fragment class, which receives the topic and the
        // whole result; any other type adds no page.
        switch (topic_type) {
            case 0:
                mFragments.add(Analysis_0Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 1:
                mFragments.add(Analysis_01Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 2:
                mFragments.add(Analysis_02Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 3:
                mFragments.add(Analysis_03Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 4:
                mFragments.add(Analysis_04Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 5:
                mFragments.add(Analysis_05Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 6:
                mFragments.add(Analysis_06Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 7:
                mFragments.add(Analysis_07Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 8:
                mFragments.add(Analysis_08Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 9:
                mFragments.add(Analysis_09Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 10:
                mFragments.add(Analysis_10Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            case 11:
                mFragments.add(Analysis_11Fragment.getInstance(doAnswerResultData.getTopic_list().get(i), doAnswerResultData));
                break;
            default:
                break;
        }
    }

    //初始化头部填充内容
    private void initIndexPage(int item) {
        // Stops the previous topic's audio before switching. Title example: item 2 of 10 topics
        // gives 解析(3/10).
        stopPlay();
        titleBar.setMiddleTitle("解析" + "(" + (item + 1) + "/" + doAnswerResultData.getTopic_list().size() + ")");
        vViewpager.setCurrentItem(item);
        // Cached so the analysis dialog opened from tv_analysis shows the current topic's parsing.
        stringhtml = doAnswerResultData.getTopic_list().get(item).getParsing_path();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onAgainPlay receives events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar);
        initLoading();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reached both from swipes and from setCurrentItem in the buttons. It stops audio but
        // starts none, so a swipe leaves the new page silent.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定初始化ButterKnife框架
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:
                // Opens a bottom dialog with the parsing path cached by initIndexPage.
                AnalysisBottomDialog analysisBottomDialog = new AnalysisBottomDialog(stringhtml);
                analysisBottomDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.img_last:
                // At the first topic (currentItem 0) there is nothing before it, so the click is
                // ignored.
                if (currentItem - 1 == -1) {
                    return;
                }
                stopPlay();
                currentItem--;
                // This fires onPageSelected, which also stops audio and updates the title, before
                // the new topic's audio starts below.
                vViewpager.setCurrentItem(currentItem);
                if (!doAnswerResultData.getTopic_list().get(currentItem).getFile_list().isEmpty()) {
                    playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getFile_list().get(0));
                }
                break;
            case R.id.img_next:
                // With 5 topics the last index is 4; 4 + 1 == 5, so the click is ignored.
                if (currentItem + 1 == doAnswerResultData.getTopic_list().size()) {
                    return;
                }
                currentItem++;
                stopPlay();
                vViewpager.setCurrentItem(currentItem);
                if (!doAnswerResultData.getTopic_list().get(currentItem).getFile_list().isEmpty()) {
                    playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getFile_list().get(0));
                }
                break;
        }
    }

    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            // Releases any previous player so that only one plays at a time.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The source is a fixed base, then the file name, then shotKey.
            mediaPlayer.setDataSource("http://static.media.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3 + shotKey);
            // Prepares without blocking the caller; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        }
    }

    public void stopPlay() {
        try {
            if (mediaPlayer != null) {
                // release frees the player; nulling it lets the next playMP3Url build a new one.
                // Any RuntimeException here is ignored.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps audio from playing while the screen is in the background.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; it replays the first file of the current topic from the start
     * by building a new player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean bean) {
        Logger.e("========再次播放=========");
        playMP3Url(doAnswerResultData.getTopic_list().get(currentItem).getFile_list().get(0));
    }
}

/*
 * Shows a read-only walkthrough of a finished special test, one pager page per topic, and plays
 * each topic's audio. initData takes the stored test result from SpecialDoAnswerResultManager and
 * builds one fragment per topic according to its type. It then selects the first page and may
 * start that topic's first audio clip. Paging happens by swiping or by the last/next buttons. Both
 * keep currentItem in step with the pager, and initIndexPage refreshes the title and the parsing
 * text while stopping playback. A single MediaPlayer field is shared by playMP3Url, stopPlay,
 * onPause and the EventBus replay handler.
 */
package com.miteren.koudai.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.SpecialTestResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisAnswerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_01Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_02Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_03Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_04Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_05Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_06Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_07Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_08Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_09Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_0Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_10Fragment;
import com.miteren.koudai.fragment.special.analysis.SpecialAnalysis_11Fragment;
import com.miteren.koudai.manager.SpecialDoAnswerResultManager;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.AnalysisBottomDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own pager and title bar. CancelAdapt leaves the activity out of the autosize
 * library's screen adaptation.
 */
public class SpecialAnalysisActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CustomTitleBar.LeftClickListener, CancelAdapt {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.v_viewpager)
    MyViewPager vViewpager;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.img_last)
    ImageView imgLast;
    @BindView(R.id.img_next)
    ImageView imgNext;
    /**
     * The finished test whose topic list every method indexes with currentItem.
     */
    private SpecialTestResultBean specialDoAnswerResult;
    /**
     * Index of the topic on screen. The button guards keep it within 0 to size-1, and
     * onPageSelected copies swipes into it.
     */
    private int currentItem = 0;
    /**
     * Holds one fragment per topic, in topic order, so a page index equals a topic index as long
     * as every type is in 0 to 11.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Parsing text of the current topic. initIndexPage refreshes it and the analysis dialog shows
     * it.
     */
    private String stringhtml;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_special_analysis;
    }

    @Override
    public void initData() {
        // Expects the manager to already hold a result with at least one topic. The later
        // get(currentItem) with currentItem 0 needs that.
        specialDoAnswerResult = SpecialDoAnswerResultManager.getInstance().getSpecialDoAnswerResult();
        for (int i = 0; i < specialDoAnswerResult.getTopic_list().size(); i++) {
            // 添加所有题型对应的Fragment
            addFragmentForType(i, specialDoAnswerResult.getTopic_list().get(i).getTopic_type().getType());
        }
        // The adapter is created only after the loop, so it sees every page at once.
        AnalysisAnswerAdapter analysisAnswerAdapter = new AnalysisAnswerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        loadingDialog.dismiss();
        // The initial page is selected before the listener is added, so this first selection never
        // goes through onPageSelected.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);
        // Auto-plays at start only when the first topic has audio and its type is not 9. Only the
        // first file path is ever played.
        if (!(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path()).isEmpty() && specialDoAnswerResult.getTopic_list().get(currentItem).getTopic_type().getType() != 9) {
            playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
        }
    }

    private void initIndexPage(int currentItem) {
        // Stops any audio left from the previous page. Starting the new page's audio is up to the
        // callers, not this method.
        stopPlay();
        // For example, index 2 of 5 topics produces a title counter of 3/5.
        titleBar.setMiddleTitle("解析(" + (currentItem + 1) + "/" + specialDoAnswerResult.getTopic_list().size() + ")");
        vViewpager.setCurrentItem(currentItem);
        stringhtml = specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getParsing();

    }

    /**
     * 添加所有题型对应的Fragment
     */
    private void addFragmentForType(int i, int type) {
        // A type outside 0 to 11 matches no case and adds no page.
        switch (type) {
            case 0:
                mFragments.add(SpecialAnalysis_0Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 1:
                mFragments.add(SpecialAnalysis_01Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 2:
                mFragments.add(SpecialAnalysis_02Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 3:
                mFragments.add(SpecialAnalysis_03Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 4:
                mFragments.add(SpecialAnalysis_04Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 5:
                mFragments.add(SpecialAnalysis_05Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 6:
                mFragments.add(SpecialAnalysis_06Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 7:
                mFragments.add(SpecialAnalysis_07Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 8:
                mFragments.add(SpecialAnalysis_08Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 9:
                mFragments.add(SpecialAnalysis_09Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 10:
                mFragments.add(SpecialAnalysis_10Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
            case 11:
                mFragments.add(SpecialAnalysis_11Fragment.getInstance(specialDoAnswerResult.getTopic_list().get(i), specialDoAnswerResult));
                break;
        }
    }

    /**
     * At most one player exists at a time. It is replaced for every clip and is null after
     * stopPlay.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Turns the stored path into a URL through ShortKeyUtil.getMp3Url and prepares it
     * asynchronously, so loading does not block the main thread. The player starts from
     * onPrepared.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    SpecialAnalysisActivity.this.mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            // On a failed setDataSource the new player stays assigned but never starts; the next
            // stopPlay releases it.
            e.toString();
            e.printStackTrace();
        }
    }


    /**
     * Safe to call repeatedly, since the null check makes extra calls do nothing. Any
     * RuntimeException from release is swallowed, and the field stays non-null in that case.
     */
    public void stopPlay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
        }
    }

    @Override
    public void initView() {
        // Registered here so onAgainPlay can receive events. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        setUpBarColor(R.id.titleBar);
        // Creates the loadingDialog that initData dismisses once the pages are built.
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs on a swipe and whenever setCurrentItem moves to a different index. It copies the
        // index and refreshes the page state, including stopping playback.
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick({R.id.tv_analysis, R.id.img_last, R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:
                // Shows the parsing text of whichever page was last set up by initIndexPage.
                AnalysisBottomDialog analysisBottomDialog = new AnalysisBottomDialog(stringhtml);
                analysisBottomDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.img_last:
                // At index 0 there is no previous page, so the click is ignored.
                if (currentItem - 1 == -1) {
                    return;
                }
                stopPlay();
                currentItem--;
                // Moving the pager fires onPageSelected, which stops playback and refreshes the
                // title. The clip is therefore started only after this call. Type 9 is not skipped
                // here.
                vViewpager.setCurrentItem(currentItem);
                if (!(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path()).isEmpty()) {
                    playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
                }
                break;
            case R.id.img_next:
                // With 5 topics and currentItem at 4, 4 + 1 equals 5, so the click is ignored on
                // the last page.
                if (currentItem + 1 == specialDoAnswerResult.getTopic_list().size()) {
                    return;
                }
                // The order of the increment and stopPlay does not matter, because stopPlay does
                // not read currentItem.
                currentItem++;
                stopPlay();
                vViewpager.setCurrentItem(currentItem);
                if (!(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path()).isEmpty()) {
                    playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground, and nothing restarts it on resume.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered, so no more events reach this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean EventListenAgainBean) {
        Logger.e("========再次播放=========");
        playMP3Url(specialDoAnswerResult.getTopic_list().get(currentItem).getContent().getFile_path().get(0));
    }

}

/*
 * Shows the error questions held by ErrorQuestionManager as a swipeable pager of analysis pages,
 * one fragment per question, opening at the "position" extra. Navigation can come from swipes
 * (onPageSelected), the previous/next buttons (onViewClicked) or EventBus events. Each path keeps
 * currentItem, the title counter and stringhtml in step with the pager. Audio for the current
 * question streams from the first entry of its file_list through the single mediaPlayer field,
 * which stopPlay releases before each new playback and on pause. A delete posts the question id;
 * onSuccess then broadcasts the position and removes the page locally, finishing when no questions
 * remain.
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

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventDeleteForPositionBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseFragmentPagerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.fragment.errorqueation.Error_01Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_02Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_03Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_04Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_05Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_06Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_07Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_08Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_09Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_0Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_10Fragment;
import com.miteren.koudai.fragment.errorqueation.Error_11Fragment;
import com.miteren.koudai.manager.ErrorQuestionManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.AnalysisBottomDialog;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.MyViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 错题解析
 */
public class ErrorAnalysisActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ViewPager.OnPageChangeListener, CustomTitleBar.RightClickListener, PostCallBack, CancelAdapt {
    CustomTitleBar titleBar;
    MyViewPager vViewpager;
    TextView tvAnalysis;
    ImageView imgLast;
    ImageView imgNext;
    /**
     * Copied from the manager in initData. Page i shows mDatas.get(i) only while every topic_type
     * is between 0 and 11, because addFragmentForType adds no fragment for other values.
     */
    private List<TopicBean> mDatas;
    /**
     * Parsing path of the current question, handed to AnalysisBottomDialog when the analysis text
     * is tapped; refreshed by initIndexPage and after a delete.
     */
    private String stringhtml;
    /**
     * Shared index into mDatas and the pager; every navigation path and the delete handler update
     * it.
     */
    private int currentItem = 0;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * At most one player exists at a time; the field is null once stopPlay has released it.
     */
    private MediaPlayer mediaPlayer;  //播放音频
    private BaseFragmentPagerAdapter analysisAnswerAdapter;
    /**
     * Appended to every audio URL built in playMP3Url; fetched once per screen.
     */
    private String shotKey;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_error_analysis;
    }

    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        // -1 means the extra is absent, so the screen stays on the first question; position 3, for
        // example, opens the fourth question.
        int position = getIntent().getIntExtra("position", -1);
        if (position != -1) {
            currentItem = position;
        }
        shotKey = ShortKeyUtil.getShotKey();
        // The rest of this method reads mDatas.get(currentItem), so it expects the list saved by
        // the list screen to be non-empty and to contain the passed position.
        mDatas.addAll(ErrorQuestionManager.getInstance().getDoAnswerResultData());
        for (int i = 0; i < mDatas.size(); i++) {
            int topic_type = mDatas.get(i).getTopic_type();
            addFragmentForType(i, topic_type);
        }
        analysisAnswerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vViewpager.setAdapter(analysisAnswerAdapter);
        // The data is already in memory and no request is made, so the loading dialog prepared in
        // initView can be closed at once.
        loadingDialog.dismiss();
        // Runs before the page listener is added, so this first jump does not also go through
        // onPageSelected.
        initIndexPage(currentItem);
        vViewpager.addOnPageChangeListener(this);
        // Only this starting question plays automatically here; later pages start audio from the
        // button and event handlers.
        if (!mDatas.get(currentItem).getFile_list().isEmpty()) {
            ////播放音频
            playMP3Url(mDatas.get(currentItem).getFile_list().get(0));
        }
    }

    /**
     * Stops audio, updates the title, moves the pager and caches the parsing path, but never
     * starts playback; callers do that after it returns. Index 2 of 10 questions gives the title
     * "解析(3/10)".
     */
    private void initIndexPage(int currentItem) {
        //停止播放声音
        stopPlay();
        titleBar.setMiddleTitle("解析(" + (currentItem + 1) + "/" + mDatas.size() + ")");
        vViewpager.setCurrentItem(currentItem);
        stringhtml = mDatas.get(currentItem).getParsing_path();
    }

    /**
     * Picks the fragment class matching topic_type 0 to 11 and gives it both its own question and
     * the whole list. Any other type adds nothing, which shifts later pages against mDatas.
     */
    private void addFragmentForType(int i, int topic_type) {
        switch (topic_type) {
            case 0:
                mFragments.add(Error_0Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 1:
                mFragments.add(Error_01Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 2:
                mFragments.add(Error_02Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 3:
                mFragments.add(Error_03Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 4:
                mFragments.add(Error_04Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 5:
                mFragments.add(Error_05Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 6:
                mFragments.add(Error_06Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 7:
                mFragments.add(Error_07Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 8:
                mFragments.add(Error_08Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 9:
                mFragments.add(Error_09Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 10:
                mFragments.add(Error_10Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            case 11:
                mFragments.add(Error_11Fragment.getInstance(mDatas.get(i), mDatas));
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so onAgainPlay and onGetStickyEvent only
        // receive events while this activity exists.
        EventBus.getDefault().register(this);
        // Fills titleBar and the other view fields through ErrorAnalysisActivity_ViewBinding; the
        // listener calls that follow need them set.
        ButterKnife.bind(this);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        setUpBarColor(R.id.titleBar);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio stops whenever the screen leaves the foreground and does not resume when it
        // returns.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 播放音频
     *
     * @param tempMp3
     */
    private void playMP3(File tempMp3) {
        Logger.e("播放音频");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Streams a question's audio from a fixed host plus the file path plus shotKey. Any earlier
     * player is released first. Playback starts only when the asynchronous prepare completes, and
     * an IOException from setDataSource leaves nothing playing.
     */
    private void playMP3Url(String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://static.app-files.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        try {
            if (mediaPlayer != null) {
                /*****释放掉初始化的播放器*****/
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException ex) {

        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Wired to the three views by the generated binding. Each move calls setCurrentItem, which
     * reaches onPageSelected and stops audio and refreshes the title. The playMP3Url call that
     * follows is therefore the playback left running.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_last:
                // Already on the first question, so there is nothing earlier to show.
                if (currentItem - 1 == -1) {
                    return;
                }
                stopPlay();
                currentItem--;
                vViewpager.setCurrentItem(currentItem);
                if (!mDatas.get(currentItem).getFile_list().isEmpty()) {
                    playMP3Url(mDatas.get(currentItem).getFile_list().get(0));
                }
                break;
            case R.id.img_next:
                if (currentItem + 1 == mDatas.size()) {
                    return;
                }
                currentItem++;
                stopPlay();
                vViewpager.setCurrentItem(currentItem);
                // Unlike the previous button and the next-page event, this path does not auto-play
                // questions whose topic_type is 9.
                if (!mDatas.get(currentItem).getFile_list().isEmpty() && mDatas.get(currentItem).getTopic_type() != 9) {
                    playMP3Url(mDatas.get(currentItem).getFile_list().get(0));
                }
                break;
            case R.id.tv_analysis:
                // Shows the parsing of whichever question stringhtml was last set for.
                AnalysisBottomDialog dialog = new AnalysisBottomDialog(stringhtml);
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reached by swipes and by every setCurrentItem call. It refreshes title and parsing path but
     * starts no audio.
     */
    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        initIndexPage(currentItem);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 再次播放音频
     *
     * @param EventListenAgainBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgainPlay(EventListenAgainBean EventListenAgainBean) {
        Logger.e("========再次播放=========");
        //播放音频
        playMP3Url(mDatas.get(currentItem).getFile_list().get(0));
    }

    //删除错题
    @Override
    public void onRightClick() {
        ComfirmDialog comfirmDialog = new ComfirmDialog(context, "是否删除");
        comfirmDialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("tid", mDatas.get(currentItem).getId() + "");
                OkgoUtil.getInstance().post("http://api.app-server.example:81/english/del_error_topic/", hashMap, ErrorAnalysisActivity.this);
                comfirmDialog.dismiss();
            }
        });
        comfirmDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        Logger.e("========下一页=========");
        if (currentItem + 1 == mDatas.size()) {
            return;
        }
        currentItem++;
        initIndexPage(currentItem);
        if (!mDatas.get(currentItem).getFile_list().isEmpty()) {
            playMP3Url(mDatas.get(currentItem).getFile_list().get(0));
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (!BaseUtil.isSuccess(response.body())) {
            BaseUtil.loadMsg(response.body());
            return;
        }
        EventBus.getDefault().post(EventDeleteForPositionBean.getInstance(currentItem));
        analysisAnswerAdapter.removeFragment(mFragments.get(currentItem));
        mDatas.remove(currentItem);
        analysisAnswerAdapter.notifyDataSetChanged();
        // 删除的是最后一题时退回到前一题
        if (currentItem >= mDatas.size() && currentItem > 0) {
            currentItem--;
        }
        titleBar.setMiddleTitle("解析(" + (currentItem + 1) + "/" + mDatas.size() + ")");
        // Deleting the only question leaves currentItem at 0 and an empty list, so the screen
        // closes before any mDatas.get call.
        if (mDatas.size() == 0) {
            finish();
            return;
        }
        if (!mDatas.get(currentItem).getFile_list().isEmpty()) {
            playMP3Url(mDatas.get(currentItem).getFile_list().get(0));
        }
        // Updated here directly because this path does not go through initIndexPage.
        stringhtml = mDatas.get(currentItem).getParsing_path();
    }

}

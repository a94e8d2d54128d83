/*
 * Plays the selected words aloud one after another for a parent-led dictation and lets each word
 * be added to or removed from the strange-word list on the server. initView takes the words,
 * repeat count and interval from the intent, then showPopWindow waits for the layout to be
 * measured and shows a countdown; when its animation ends, onAnimFinish sends the first 1111
 * message. Message 1111 drives all playback on the main thread: each message plays the current
 * word or advances, then schedules the next, until the last word is done and the result screen
 * opens. number and currentPotision are the progress state that item taps, the play button and the
 * handler all reset or read.
 */
package com.miteren.koudai.englishmodels.englishdictationprictice;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.englishdictationprictice.adapter.EnglishDictationWordParentAdapter;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CountDownPop;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EnglishDictationPricticeParentActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, EnglishDictationWordParentAdapter.OnAddOrRemoveClickListener, PostCallBack, MediaPlayManager.OnCompletionListener, View.OnClickListener, CountDownPop.OnAnimFinishListener {


    public static final int CLOSE_ADD_POP = 1;
    public static final int CLOSE_REMOVE_POP = 2;
    private static final String ADD_WORD = "http://api.dictation.example:81/english/strange_word/add_word/";
    private static final String DEL_WORD = "http://api.dictation.example:81/english/strange_word/del_word/";
    RecyclerView mRecyclerView;
    TextView tvLessonName;
    TextView tvWordCount;
    ImageView ivPlay;
    TextView tvPlay;
    RelativeLayout rlPlay;
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    ConstraintLayout layoutBase;
    CustomPopWindow addPopWindow;
    CustomPopWindow removePopWindow;
    private EnglishDictationWordParentAdapter mAdapter;
    private String name;
    private List<WordUnitBean.ListBean> mList;
    private int playCount;
    private int playTimeInterval;
    private String mFrom;
    private int number = 0;//记录当前单词的播放次数
    private int currentPotision = 0;//当前播放的位置

    /**
     * 1关闭添加弹窗，2关闭移除弹窗，1111播放当前单词或进入下一个单词
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each 1111 step reschedules itself, so a single pending 1111 keeps the loop alive;
            // every caller that restarts playback removes pending 1111 messages first or starts
            // from a stopped state.
            switch (msg.what) {
                case CLOSE_ADD_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
                case CLOSE_REMOVE_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
                case 1111:
                    number++;
                    // Example with playCount 2: successive messages set number to 1 and 2 and play
                    // the word each time; the third makes it 3, which resets it to 0 and moves on.
                    if (number > playCount) {
                        number = 0;
                        // At the last word nothing is rescheduled, so playback stops after opening
                        // the result screen with the full list.
                        if (currentPotision == mList.size() - 1) {

                            Intent intent = new Intent(EnglishDictationPricticeParentActivity.this, EnglishDictationPricticeParentResultActivity.class);
                            intent.putExtra("mList", (Serializable) mList);
                            intent.putExtra("from", mFrom);
                            startActivity(intent);
                            //默写结束
                            return;
                        }
                        // Queued before the index moves, but it runs on this same thread 500 ms
                        // later, so it already sees the advanced position.
                        mHandler.sendEmptyMessageDelayed(1111, 500);
                        currentPotision++;
                        setCurrentSelect();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mMediaPlayManager.playMP3Url(mList.get(currentPotision).getSound_path());
                        // playTimeInterval is in seconds; 5 gives a 5000 ms gap counted from when
                        // this play starts.
                        mHandler.sendEmptyMessageDelayed(1111, playTimeInterval * 1000);
                    }
                    break;
            }
        }
    };
    private MediaPlayManager mMediaPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_dictation_prictice_parent;
    }


    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        name = SharedPreferencesUtil.getString(context, "english_home_book_unit_name", "");
        // The list must hold at least one word, since setCurrentSelect below reads index
        // currentPotision, which starts at 0.
        mList = (List<WordUnitBean.ListBean>) getIntent().getSerializableExtra("mList");
        mFrom = getIntent().getStringExtra("from");
        // Defaults match the main screen's own defaults: one play per word and five seconds
        // between plays.
        playCount = getIntent().getIntExtra("playCount", 1);
        playTimeInterval = getIntent().getIntExtra("playTimeInterval", 5);
        titleBar.setLeftClickListener(this);
        rlPlay.setOnClickListener(this);


        //初始化播放相关
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        // Completion only logs; moving between plays and words is timed by the handler, not by the
        // end of the audio.
        mMediaPlayManager.setOnCompletionListener(this);
        setCurrentSelect();
        mAdapter = new EnglishDictationWordParentAdapter(context, mList, R.layout.item_english_dictation_word_parent);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Jumping to a tapped word restarts its play count at 0, and removing the pending
                // 1111 first keeps two loops from running at once.
                number = 0;
                currentPotision = position;
                setCurrentSelect();
                mHandler.removeMessages(1111);
                mHandler.sendEmptyMessageDelayed(1111, 0);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnAddOrRemoveClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        tvLessonName.setText(name);
        tvWordCount.setText("共" + mList.size() + "单词");
        // Shows the pause icon from the start because playback begins on its own after the
        // countdown.
        ivPlay.setBackgroundResource(R.mipmap.chinese_reading_stopicon);

        showPopWindow();
    }


    /**
     * Leaves exactly one item with select true, the one at currentPotision, for the adapter to
     * highlight.
     */
    private void setCurrentSelect() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        mList.get(currentPotision).setSelect(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void addOrRemove(WordUnitBean.ListBean item, int position) {
        // The word's current is_strange flag decides the request, so repeated successful taps
        // alternate between add and remove.
        if (item.isIs_strange()) {
            pendingRemoveItems.add(item);
            removeErrorWord(item.getId());
        } else {
            pendingAddItems.add(item);
            addErrorWord(item.getId());
        }
    }

    private void showAddPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add_tip, null);
        // Kept in a field so the CLOSE_ADD_POP message can dismiss it later.
        addPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f) // 控制亮度
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
    }

    private void showRemovePop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_remove_tip, null);
        removePopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f) // 控制亮度
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
    }

    List<String> mIdList = new ArrayList<>();
    private LinkedList<WordUnitBean.ListBean> pendingAddItems = new LinkedList<>();
    private LinkedList<WordUnitBean.ListBean> pendingRemoveItems = new LinkedList<>();

    private void addErrorWord(int id) {
        // The shared list is cleared so each request carries just one id, sent as a string inside
        // the list serialized under wid_list.
        mIdList.clear();
        mIdList.add(id + "");
        HashMap<String, String> params = new HashMap<>();
        params.put("wid_list", GsonUtil.GsonString(mIdList));
        OkgoUtil.getInstance().post(ADD_WORD, params, this);
    }

    private void removeErrorWord(int id) {
        mIdList.clear();
        mIdList.add(id + "");
        HashMap<String, String> params = new HashMap<>();
        params.put("wid_list", GsonUtil.GsonString(mIdList));
        OkgoUtil.getInstance().post(DEL_WORD, params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case ADD_WORD://选中单词->加入生字本
                WordUnitBean.ListBean addItem = pendingAddItems.poll();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取添加文字到生字本" + decrypt);
                    addItem.setIs_strange(true);
                    mAdapter.notifyDataSetChanged();
                    showAddPop();
                    // The tip closes itself 2000 ms later through the handler's CLOSE_ADD_POP
                    // case.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(CLOSE_ADD_POP, addPopWindow), 2000);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case DEL_WORD://移除生字本
                WordUnitBean.ListBean removeItem = pendingRemoveItems.poll();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取从生字库中移除文字" + decrypt);
                    removeItem.setIs_strange(false);
                    mAdapter.notifyDataSetChanged();
                    showRemovePop();

                    // Same timing as the add tip, closed by the CLOSE_REMOVE_POP case.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(CLOSE_REMOVE_POP, removePopWindow), 2000);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending message and runnable on this handler, so no playback
        // step, popup close or countdown retry runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayManager.stopAudio();
    }

    @Override
    public void onCompletion() {
        Logger.e("======播放完成");
    }

    @Override
    public void onClick(View v) {
        // Pausing removes the pending 1111 so the loop stops; resuming resets number, so the
        // current word restarts from its first play rather than continuing its count.
        if (mMediaPlayManager.isPlaying() || mHandler.hasMessages(1111)) {//正在播放当前的点击移除所有
            mHandler.removeMessages(1111);
            tvPlay.setText("播放");
            ivPlay.setBackgroundResource(R.mipmap.chinese_reading_playicon);
            mMediaPlayManager.stopAudio();
        } else {
            number = 0;
            tvPlay.setText("暂停");
            ivPlay.setBackgroundResource(R.mipmap.chinese_reading_stopicon);
            mHandler.sendEmptyMessageDelayed(1111, 0);
        }
    }


    /**
     * Retry delay in milliseconds used while waiting for the layout to get a size.
     */
    private int detchTime = 5;

    private void showPopWindow() {
        final CountDownPop countDownPop = new CountDownPop(context);
        countDownPop.setOnAnimFinishListener(this);
        Runnable showPopWindowRunnable = new Runnable() {
            @Override
            public void run() {
                // Before layout the width and height are 0; the popup is shown only once both are
                // positive, otherwise the runnable re-posts itself after detchTime.
                if (layoutBase != null && layoutBase.getWidth() > 0 && layoutBase.getHeight() > 0) {
                    countDownPop.showAtLocation(layoutBase,
                            Gravity.CENTER, 0, 0);
                    mHandler.removeCallbacks(this);
                } else {
                    mHandler.postDelayed(this, detchTime);
                }

            }
        };
        mHandler.post(showPopWindowRunnable);//避免view的高宽为0，导致在屏幕的左上角显示popuwindow
    }

    @Override
    public void onAnimFinish() {
        // Starts playback with no delay once the countdown animation ends, beginning at the word
        // in currentPotision.
        mHandler.sendEmptyMessageDelayed(1111, 0);
    }
}

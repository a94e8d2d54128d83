/*
 * Runs a timed dictation over words passed in by the previous screen, playing each word's audio
 * aloud and letting the user add words to or remove them from a strange-word book on the server.
 * Once the layout is measured, a countdown popup is shown, and when its animation ends
 * onAnimFinish posts the first playback tick. Each tick on mHandler either plays the current word
 * or advances to the next; after the last word the result screen opens with the whole list. Row
 * taps, the play button and the add/remove control all share the same state: number,
 * currentPotision and the current-select flags on mList.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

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
import com.miteren.koudai.Bean.DictationWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.dictationprictice.adapter.DictationWordParentAdapter;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CountDownPop;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DictationPricticeParentActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, DictationWordParentAdapter.OnAddOrRemoveClickListener, PostCallBack, MediaPlayManager.OnCompletionListener, View.OnClickListener, CountDownPop.OnAnimFinishListener {
    RecyclerView mRecyclerView;
    TextView tvPlay;
    ImageView ivPlay;
    RelativeLayout rlPlay;
    CustomTitleBar titleBar;
    TextView tvLessonName;
    TextView tvWordCount;
    ConstraintLayout layoutBase;
    RelativeLayout barLayout;

    /**
     * Words received in the 'mList' extra; setCurrentSelect indexes into it, so the list must be
     * non-empty, which the main screen checks before launching.
     */
    private List<DictationWordBean> mList;
    private DictationWordParentAdapter mAdapter;
    private MediaPlayManager mMediaPlayManager;
    /**
     * Counts ticks for the current word: values 1 to playCount mean play again, and a value above
     * playCount moves on and resets it to 0.
     */
    private int number = 0;
    private int playCount;
    private String name;
    private int playTimeInterval;
    private int playType;
    private String mFrom;
    private int currentPotision = 0;
    /**
     * Word of the request whose reply onSuccess is handling; that request's own callback sets it
     * just before handing the reply on.
     */
    private DictationWordBean mChangingWord;
    CustomPopWindow addPopWindow;
    CustomPopWindow removePopWindow;
    public static final int CLOSE_ADD_POP = 1;
    public static final int CLOSE_REMOVE_POP = 2;
    /**
     * Message codes: CLOSE_ADD_POP and CLOSE_REMOVE_POP close the tip popups two seconds after
     * they open, and 1111 is the playback tick. The layout-retry Runnable is also posted here, so
     * onDestroy's removeCallbacksAndMessages clears all of them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLOSE_ADD_POP:
                case CLOSE_REMOVE_POP:
                    ((CustomPopWindow) msg.obj).dissmiss();
                    break;
                case 1111:
                    // With playCount 2 and interval 5: ticks 1 and 2 each play the audio and
                    // schedule the next tick 5000 ms later. Tick 3 makes number 3 > 2, so it
                    // resets to 0 and, unless this was the last word, moves the selection on and
                    // ticks again after 500 ms.
                    number++;
                    if (number > playCount) {
                        number = 0;
                        // On the last word no further tick is queued, so the loop ends when the
                        // result screen opens with the list, including any strange-word flags
                        // changed during the session.
                        if (currentPotision == mList.size() - 1) {
                            Intent intent = new Intent(DictationPricticeParentActivity.this, DictationPricticeParentResultActivity.class);
                            intent.putExtra("mList", (Serializable) mList);
                            intent.putExtra("from", mFrom);
                            startActivity(intent);
                        } else {
                            mHandler.sendEmptyMessageDelayed(1111, 500);
                            currentPotision++;
                            setCurrentSelect();
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mMediaPlayManager.playMP3Url(mList.get(currentPotision).getAudio());
                        mHandler.sendEmptyMessageDelayed(1111, playTimeInterval * 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_prictice_parent;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        barLayout.setBackgroundResource(R.color.white);
        mList = (List<DictationWordBean>) getIntent().getSerializableExtra("mList");
        mFrom = getIntent().getStringExtra("from");
        name = getIntent().getStringExtra("name");
        // Extras fall back to one play per word, a five-second interval and type 1 when absent.
        playCount = getIntent().getIntExtra("playCount", 1);
        playTimeInterval = getIntent().getIntExtra("playTimeInterval", 5);
        playType = getIntent().getIntExtra("playType", 1);
        titleBar.setLeftClickListener(this);
        rlPlay.setOnClickListener(this);
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        mMediaPlayManager.setOnCompletionListener(this);
        setCurrentSelect();
        mAdapter = new DictationWordParentAdapter(context, mList, R.layout.item_dictation_word_parent);
        // Tapping a row restarts playback from that word: the tick count is reset, any pending
        // tick is removed so two loops never run together, and a new tick is sent at once.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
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
        tvWordCount.setText("共" + mList.size() + "字");
        // The pause icon shows from the start because playback begins automatically once the
        // countdown popup finishes.
        ivPlay.setBackgroundResource(R.mipmap.chinese_reading_stopicon);
        showPopWindow();
    }

    /**
     * Clears the current flag on every word and sets it only at currentPotision, so exactly one
     * row is highlighted; currentPotision must be a valid index.
     */
    private void setCurrentSelect() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCurrent_is_select(false);
        }
        mList.get(currentPotision).setCurrent_is_select(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void addOrRemove(DictationWordBean item, int position) {
        if (item.isIs_strange()) {
            removeErrorWord(item);
        } else {
            addErrorWord(item);
        }
    }

    private void showAddPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add_tip, null);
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

    private void addErrorWord(DictationWordBean item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wid", item.getId() + "");
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/strange_word/add_word/", params, callBackFor(item));
    }

    /**
     * Removal takes a list, so the single id is wrapped and sent as a JSON array through GsonUtil,
     * e.g. id 42 becomes [42] under 'wid_list'.
     */
    private void removeErrorWord(DictationWordBean item) {
        List<Integer> errorId = new ArrayList<>();
        errorId.add(item.getId());
        HashMap<String, String> params = new HashMap<>();
        params.put("wid_list", GsonUtil.GsonString(errorId));
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/strange_word/del_word/", params, callBackFor(item));
    }

    /**
     * Hands a reply on to onSuccess with the word its request was sent for.
     */
    private PostCallBack callBackFor(final DictationWordBean item) {
        return new PostCallBack() {
            @Override
            public void onSuccess(Response<String> response, String httpUrl) {
                mChangingWord = item;
                DictationPricticeParentActivity.this.onSuccess(response, httpUrl);
            }
        };
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.app.example:81/chinese/strange_word/add_word/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取添加文字到生字本" + decrypt);
                    mChangingWord.setIs_strange(true);
                    mAdapter.notifyDataSetChanged();
                    showAddPop();
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(CLOSE_ADD_POP, addPopWindow), 2000);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/chinese/strange_word/del_word/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取从生字库中移除文字" + decrypt);
                    mChangingWord.setIs_strange(false);
                    mAdapter.notifyDataSetChanged();
                    showRemovePop();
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
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayManager.stopAudio();
    }

    @Override
    public void onCompletion() {
        Logger.e("======播放完成");
    }


    @Override
    public void onClick(View v) {
        if (mMediaPlayManager.isPlaying() || mHandler.hasMessages(1111)) {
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
     * The countdown popup needs a measured anchor, so the Runnable reposts itself every detchTime
     * ms until layoutBase has a non-zero size, and only then shows the popup.
     */
    private void showPopWindow() {
        CountDownPop countDownPop = new CountDownPop(context);
        countDownPop.setOnAnimFinishListener(this);
        Runnable showPopWindowRunnable = new Runnable() {
            @Override
            public void run() {
                if (layoutBase != null && layoutBase.getWidth() > 0 && layoutBase.getHeight() > 0) {
                    countDownPop.showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
                    mHandler.removeCallbacks(this);
                } else {
                    /* 没有测量出来高宽则延时 detchTime 毫秒后重试 */
                    mHandler.postDelayed(this, detchTime);
                }
            }
        };
        mHandler.post(showPopWindowRunnable);
    }

    private int detchTime = 5;

    @Override
    public void onAnimFinish() {
        mHandler.sendEmptyMessageDelayed(1111, 0);
    }
}

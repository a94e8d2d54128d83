/*
 * Shows the words of one unit in a list fetched by a POST carrying the unit id, and plays their
 * sound files one after another in an endless loop. initData sends the request, onSuccess decodes
 * the reply into mDatas, and bindData attaches the adapter and hands the list to WordPlayManger.
 * Playback runs through a single MediaPlayer: playUrlMP3 prepares a track, and its completion
 * listener either replays the same word until playCount is reached or advances currentPosition,
 * wrapping to the first word after the last. The title-bar popup sets playCount, and the switch
 * flips a per-word flag tied to showing the Chinese text.
 */
package com.miteren.koudai.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.WordUnitListAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.manager.WordPlayManger;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTextView;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RecycleViewDivider;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单元单词列表，支持循环播放
 */
public class WordUnitListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.RightClickListener , CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Words of the unit in display order; currentPosition indexes into it, and the same list is
     * passed to the adapter and to WordPlayManger.
     */
    List<WordUnitBean.ListBean> mDatas = new ArrayList<>();
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    private WordUnitListAdapter wordUnitAdapter;
    /**
     * One player reused for every word; created in initView and stopped and released in onDestroy.
     */
    private MediaPlayer mMediaPlayer;

    @BindView(R.id.tv_rightTitle)
    CustomTextView tvRightTitle;
    private CustomPopWindow mCustomPopWindow;
    private TextView mTvCount3;
    private TextView mTvCount2;
    private TextView mTvCount1;
    /**
     * How many times each word plays before moving on; the popup sets it to 1, 2 or 3.
     */
    private int playCount = 1;
    /**
     * Completions of the current word so far, compared with playCount; reset to 0 when the play
     * button starts a word, when playback advances, and when playCount changes.
     */
    private int currentPlayCount = 0;
    private int currentPosition = 0;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.switch_m)
    Switch mSwitch;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_unit_list;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the intent lacks the extra; sent as a string form value.
        int u_id = getIntent().getIntExtra("u_id", 0);
        String name = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(name);
        initLoading();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("u_id", "" + u_id);
        // This activity is the PostCallBack, so the reply arrives in onSuccess, which matches it
        // by this same URL string.
        OkgoUtil.getInstance().post("http://api.wordbook.example:81/english/word/get_unit_word/", hashMap, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        mSwitch.setOnCheckedChangeListener(this);
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.tv_play})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_play:
                // Nothing to play before the list has loaded or when the unit has no words.
                if (mDatas.size() == 0) {
                    return;
                }
                // The player is stopped rather than paused, so pressing again restarts the word at
                // currentPosition from the beginning with a fresh repeat count.
                if (mMediaPlayer.isPlaying() || "暂停".equals(tvPlay.getText().toString())) {
                    mMediaPlayer.reset();
                    tvPlay.setText("播放");
                }else {
                    ChangeSelectBgColor(currentPosition);
                    currentPlayCount = 0;
                    tvPlay.setText("暂停");
                    playUrlMP3(mDatas.get(currentPosition).getSound_path());
                }
                break;
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the URL is checked, so it closes for any reply routed here.
        loadingDialog.dismiss();
        switch (httpUrl) {
            case "http://api.wordbook.example:81/english/word/get_unit_word/":
                // Only a body flagged as successful is decrypted and parsed; otherwise the raw
                // body goes to BaseUtil.loadMsg.
                if (BaseUtil.isSuccess(response.body())) {
                    String dataJson = getDecrypt(response.body());
                    Logger.e("获取单元下单词：" + dataJson);
                    WordUnitBean wordUnitBean = GsonUtil.GsonToBean(dataJson, WordUnitBean.class);
                    // Appends the unit's words, then bindData builds the list view from them.
                    mDatas.addAll(wordUnitBean.getList());
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Runs once per successful reply, creating the adapter over mDatas and registering this
        // activity for item taps.
        wordUnitAdapter = new WordUnitListAdapter(MyApplication.getContext(), mDatas, R.layout.item_unit_list_word);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(wordUnitAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(), LinearLayoutManager.VERTICAL
                , 2, getResources().getColor(R.color.text_666666)));
        wordUnitAdapter.setOnItemClickListener(this);
        WordPlayManger.getInstance().saveWordlistDetailBeans2(mDatas);
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A tap makes the word current and plays it at once; the completion listener then carries
        // the loop on from this word.
        currentPosition = position;
        currentPlayCount = 0;
        ChangeSelectBgColor(currentPosition);
        playUrlMP3(mDatas.get(currentPosition).getSound_path());
    }

    /**
     * position是哪个位置就变色
     *
     * @param position
     */
    public void ChangeSelectBgColor(int position) {
        // Leaves exactly one word selected; a position outside 0 to size minus 1 clears every
        // selection.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == position) {
                mDatas.get(i).setSelect(true);
            } else {
                mDatas.get(i).setSelect(false);
            }
        }
        //更新
        wordUnitAdapter.notifyDataSetChanged();
    }

    /**
     * 播放
     *
     * @param sound_path
     */
    private void playUrlMP3(String sound_path) {
        try {
            // Stop and reset bring the shared player back before a new data source is set, so the
            // previous word is cut off.
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            // Returns at once; the track starts only in onPrepared, which also shows the pause
            // label.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    tvPlay.setText("暂停");
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Example with playCount 2 and six words, current word 4: the first completion
                    // makes the count 1 and replays word 4; the second makes it 2, resets it to 0
                    // and moves to word 5; after word 5, the last, playback wraps to word 0 and
                    // continues until stopped.
                    currentPlayCount++;
                    if (playCount == currentPlayCount) {
                        currentPlayCount = 0;//计数清零
                        if (currentPosition == mDatas.size() - 1) {//播放到最后一个就重新播放第一个
                            currentPosition = 0;
                        } else {
                            currentPosition = currentPosition + 1;
                        }
                        ChangeSelectBgColor(currentPosition);
                        playUrlMP3(mDatas.get(currentPosition).getSound_path());
                    } else {
                        playUrlMP3(mDatas.get(currentPosition).getSound_path());
                    }
                    Logger.e("WordUnitListActivity 第" + currentPosition + "条播放完成");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            tvPlay.setText("播放");
        }
    }

    /**
     * 播放次数设置弹窗
     */
    @Override
    public void onRightClick() {
        // The popup and its three count views are built on the first open and reused; later opens
        // just show it again under tvRightTitle.
        if (mCustomPopWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_word_list_count, null);// 获取popView
            mTvCount1 = contentView.findViewById(R.id.tv_play_count_1);
            mTvCount2 = contentView.findViewById(R.id.tv_play_count_2);
            mTvCount3 = contentView.findViewById(R.id.tv_play_count_3);
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setOutsideTouchable(true)
                    .enableOutsideTouchableDissmiss(true)
                    .setView(contentView)
                    .enableBackgroundDark(false)
                    .create().showAsDropDown(tvRightTitle);
        }
        else {
            mCustomPopWindow.showAsDropDown(tvRightTitle);
        }

        // Listeners are reattached on every open, replacing the earlier ones. Each option
        // highlights itself, updates the title, closes the popup and resets the counter; for
        // example, picking 3 while a word plays gives that play plus two more before moving on.
        mTvCount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCount1.setTextColor(Color.parseColor("#FFD000"));
                mTvCount2.setTextColor(Color.parseColor("#FFFFFF"));
                mTvCount3.setTextColor(Color.parseColor("#FFFFFF"));
                tvRightTitle.setText("播放1次");
                mCustomPopWindow.dissmiss();
                playCount = 1;
                currentPlayCount = 0;

            }
        });
        mTvCount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCount1.setTextColor(Color.parseColor("#FFFFFF"));
                mTvCount2.setTextColor(Color.parseColor("#FFD000"));
                mTvCount3.setTextColor(Color.parseColor("#FFFFFF"));
                tvRightTitle.setText("播放2次");
                mCustomPopWindow.dissmiss();
                playCount = 2;
                currentPlayCount = 0;

            }
        });
        mTvCount3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCount1.setTextColor(Color.parseColor("#FFFFFF"));
                mTvCount2.setTextColor(Color.parseColor("#FFFFFF"));
                mTvCount3.setTextColor(Color.parseColor("#FFD000"));
                tvRightTitle.setText("播放3次");
                mCustomPopWindow.dissmiss();
                playCount = 3;
                currentPlayCount = 0;
            }
        });
    }
    private boolean isShow;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets is_select on every word, a flag separate from select, which marks the highlighted
        // row; the label flips between the hide and show Chinese texts.
        if (isChecked){
            tvSwitch.setText("隐藏中文");
            for (int i=0;i<mDatas.size();i++){
                mDatas.get(i).setIs_select(true);
            }
        }else {
            tvSwitch.setText("显示中文");
            for (int i=0;i<mDatas.size();i++){
                mDatas.get(i).setIs_select(false);
            }
        }
        // The switch can change before the list loads; then mDatas is empty, the loops do nothing
        // and there is no adapter to refresh.
        if (wordUnitAdapter==null){
            return;
        }
        wordUnitAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources; mMediaPlayer must not be used after this.
        mMediaPlayer.stop();
        mMediaPlayer.release();
    }

    private MediaPlayManager mPlayManager;

    /**
     * Message code handled by mHandler.
     */
    public static final int START_PLAY = 1;

    /**
     * On START_PLAY, marks playback as running and shows the pause label on the play button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_PLAY:
                    isPlaying = true;
                    tvPlay.setText("暂停");
                    break;
            }

        }
    };

    private boolean isPlaying = false;
}

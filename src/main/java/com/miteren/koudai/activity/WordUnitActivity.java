/*
 * Shows the words of one unit in a list and launches the study and dictation screens from it.
 * initData posts the unit id taken from the launching Intent; onSuccess decrypts and parses the
 * reply into mDatas, reorders it by scores stored on the device, then bindData builds the adapter.
 * The title bar's right button and each row's image toggle the words' is_select flags, and a row
 * tap opens WordDetailListActivity at that position. EventBus links this screen to others: a
 * sticky event hands the list to WordDictationActivity, and a MyEvent of type 48 triggers a
 * re-sort. The audio helpers keep one shared MediaPlayer in a field.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.WordUnitAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.callback.onItemChildListener;
import com.miteren.koudai.manager.WordPlayManger;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.ByteDataUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RecycleViewDivider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordUnitActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, onItemChildListener, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.RightClickListener {
    /**
     * The one list shared by the adapter, the sort and WordPlayManger; sortWordsByScore reorders
     * it in place with clear and addAll, so every holder of this reference sees the new order.
     */
    List<WordUnitBean.ListBean> mDatas = new ArrayList<>();
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.buttom_word_listen_tv)
    TextView buttomWordListenTv;
    @BindView(R.id.buttom_word_study_tv)
    TextView buttomWordStudyTv;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    private WordUnitAdapter wordUnitAdapter;
    /**
     * Starts false, so the first right-button click marks every word as selected.
     */
    private boolean isShow;
    /**
     * Null until playback starts and again after stopPlay; onItemClick reads it to ignore taps
     * while audio is playing.
     */
    private MediaPlayer mediaPlayer;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_unit;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; without it onEvent never receives MyEvent.
        EventBus.getDefault().register(this);
        // Falls back to 0 when the extra is missing; the value is sent as a string parameter
        // either way.
        int u_id = getIntent().getIntExtra("u_id", 0);
        String name = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(name);
        // The loading dialog opened here is closed at the start of onSuccess.
        initLoading();
        Map<String, String> map = new HashMap<>();
        map.put("u_id", u_id + "");
        OkgoUtil.getInstance().post("http://api.wordapp.example:81/english/word/get_unit_word/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buttom_word_listen_tv, R.id.buttom_word_study_tv})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.buttom_word_listen_tv://默写
                intent = new Intent(context, WordDictationActivity.class);
                // A sticky post stays stored in EventBus, so WordDictationActivity, which starts
                // after this call, can still pick up the current mDatas when it subscribes.
                EventBus.getDefault().postSticky(EventBusBean.getInstance(mDatas));
                break;
            case R.id.buttom_word_study_tv://学习
                intent = new Intent(context, WordDetailListActivity.class);
                // The study button opens the detail list without a position and with the WORD_AUTO
                // flag set.
                intent.putExtra("WORD_AUTO", true);
                break;
        }
        if (intent != null)
            startActivity(intent);

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Dismissed before checking the result, so the dialog closes on both the success and the
        // error branch.
        loadingDialog.dismiss();
        // Callbacks are dispatched by request URL; only the unit-word request is handled and any
        // other URL is ignored.
        switch (url) {
            case "http://api.wordapp.example:81/english/word/get_unit_word/"://获取单元下单词
                if (BaseUtil.isSuccess(response.body())) {
                    // The success check runs on the raw body; only the decrypted text is parsed
                    // into WordUnitBean.
                    String snook = getDecrypt(response.body());
                    Logger.e("获取单元下单词：" + snook);

                    WordUnitBean wordUnitBean = GsonUtil.GsonToBean(snook, WordUnitBean.class);
                    mDatas.addAll(wordUnitBean.getList());
                    // Sorting before bindData means the adapter and WordPlayManger get the final
                    // order, so the row positions passed to WordDetailListActivity match that
                    // order.
                    sortWordsByScore();
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindData() {
        wordUnitAdapter = new WordUnitAdapter(MyApplication.getContext(), mDatas, R.layout.item_list_word);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(wordUnitAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                MyApplication.getContext(), LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.text_666666)));
        wordUnitAdapter.setOnItemChildListener(this);
        wordUnitAdapter.setOnItemClickListener(this);

        // Hands the sorted list to WordPlayManger in the same order the row positions refer to.
        WordPlayManger.getInstance().saveWordlistDetailBeans2(mDatas);
    }

    @Override
    public void OnImgListener(int position) {
        // Flips is_select for one row only, then redraws the whole list.
        if (mDatas.get(position).isIs_select()) {
            mDatas.get(position).setIs_select(false);
        } else {
            mDatas.get(position).setIs_select(true);
        }
        wordUnitAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnPlayListener(int position) {
        LogUtil.getInstense().e("跳转下一页");
        Intent intent = new Intent(MyApplication.getContext(), WordDetailListActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // While a player is running, row taps do nothing instead of opening the detail screen.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        Intent intent = new Intent(MyApplication.getContext(), WordDetailListActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * On a new thread, builds an OSS client from STS credentials read from SharedPreferences
     * (empty strings when absent), downloads the object at sound_path, reads the whole body into
     * memory, writes it out through ByteDataUtil.ByteToMP3 under name and plays the file.
     */
    private void initVoiceOSS(final String sound_path, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(MyApplication.getContext(), "AccessKeySecret", ""), SharedPreferencesUtil.getString(MyApplication.getContext(), "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15000); // 连接超时，15秒
                conf.setSocketTimeout(15000); // socket超时，15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
                OSS oss = new OSSClient(MyApplication.getContext(), endpoint, credentialProvider, conf);

                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The buffer is sized from the reported content length, cast to int.
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        // A single read may return fewer bytes than requested, so each call writes
                        // at offset readCount and asks only for the bytes still missing; for
                        // example, with length 1000 and a first read of 600, the next call asks
                        // for 400 at offset 600.
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {

                    }
                });
            }
        }).start();
    }

    private void playMP3(File tempMp3) {
        try {
            // prepareAsync returns at once; playback begins only when the onPrepared callback
            // starts the player.
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Starts the player held in the field rather than the callback's argument.
                    WordUnitActivity.this.mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }

    }

    /**
     * 播放MP3链接地址的音频文件
     *
     * @param sound_path
     */
    private void playUrlMP3(String sound_path) {
        try {
            // Any previous player is stopped and released first, so the field only ever holds one
            // live player.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            // The playable address is built from sound_path by ShortKeyUtil.getMp3Url.
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    WordUnitActivity.this.mediaPlayer.start();
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }

    }

    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field lets the check in onItemClick pass again.
            mediaPlayer = null;
        }
    }

    @Override
    public void onRightClick() {
        if (wordUnitAdapter == null) return;
        // The flag is flipped once, and the same value is then applied to every word; with an
        // empty list the right title keeps its old text.
        isShow = !isShow;
        for (int i = 0; i < mDatas.size(); i++) {
            if (isShow) {
                mDatas.get(i).setIs_select(true);
                titleBar.setRightTitle("隐藏");
            } else {
                mDatas.get(i).setIs_select(false);
                titleBar.setRightTitle("显示");
            }
        }
        wordUnitAdapter.notifyDataSetChanged();
    }

    /**
     * 接收EventBus传过来的事件
     *
     * @param myEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {//接收的消息内容myEvent
        // Only events of type 48 are handled: the list is re-sorted from the stored scores and
        // passed to the adapter again.
        if (myEvent.getType() == 48) {
            sortWordsByScore();
            wordUnitAdapter.setData(mDatas);
        }
    }

    /**
     * 将最近学习的词汇  按照分数从低到高排序  未学习的词汇 直接排在最前面（该排序是本地排序，并不影响后台数据）
     */
    private void sortWordsByScore() {
        List<WordUnitBean.ListBean> unReadWords = new ArrayList<WordUnitBean.ListBean>();
        List<WordUnitBean.ListBean> readWords = new ArrayList<WordUnitBean.ListBean>();
        for (int i = 0; i < mDatas.size(); i++) {
            // Scores are stored under "WordPint" plus the word id; the default -1 marks a word
            // that has never been scored.
            int wordPoint = SharedPreferencesUtil.getInt(context, "WordPint" + mDatas.get(i).getId(), -1);
            if (wordPoint == -1) {
                unReadWords.add(mDatas.get(i));
            } else {
                mDatas.get(i).setScore(wordPoint);
                readWords.add(mDatas.get(i));
            }
        }

        // Ascending by score, and Collections.sort is stable, so equal scores keep their fetched
        // order; for example, ids 1 (score 80), 2 (no score) and 3 (score 40) end up as 2, 3, 1.
        Collections.sort(readWords, new Comparator<WordUnitBean.ListBean>() {//进行比较
            @Override
            public int compare(WordUnitBean.ListBean lhs, WordUnitBean.ListBean rhs) {
                if (lhs.getScore() > rhs.getScore()) {
                    return 1;
                } else if (lhs.getScore() == rhs.getScore()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        // The list is rebuilt in place, with unscored words in their original order first and
        // scored words after them.
        mDatas.clear();
        mDatas.addAll(unReadWords);
        mDatas.addAll(readWords);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops this closed screen from receiving MyEvent.
        EventBus.getDefault().unregister(this);
    }

}

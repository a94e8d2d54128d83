/*
 * Shows the result of one word test. It posts the wh_id from its intent, decodes the reply into a
 * ParentsWordResultBean, then animates the score, shows the elapsed time, picks a pass or fail
 * image and lists the tested words in a two-column grid. Tapping a word that has a sound path
 * plays it. At most one MediaPlayer exists at a time, because stopplay releases the previous one
 * first. mDatas is the list shared by the adapter and the click handler.
 */
package com.miteren.koudai.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ParentsWordResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ParentWordResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.widget.CircleProgressView;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    private MediaPlayer mediaPlayer;
    CustomTitleBar titleBar;
    CircleProgressView myProgressBar;
    TextView tvTime;
    TextView tvStatus;
    ImageView imgRight;
    RecyclerView recyclerview;
    List<ParentsWordResultBean.WordListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_result;
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which is still posted as wh_id=0.
        int wh_id = getIntent().getIntExtra("wh_id", 0);
        HashMap<String, String> param = new HashMap<>();
        param.put("wh_id", "" + wh_id);
        OkgoUtil.getInstance().post("http://api.learning.example:81/e/get_word_history_info/", param, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        stopplay();
        super.onDestroy();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // A rejected body is passed to BaseUtil.loadMsg and nothing on the screen is bound.
        if (BaseUtil.isSuccess(response.body())) {
            String jiemi = getDecrypt(response.body());
            Logger.t("单词测试记录").e(jiemi);
            ParentsWordResultBean parentsWordResultBean = GsonUtil.GsonToBean(jiemi, ParentsWordResultBean.class);
            bindData(parentsWordResultBean);
            } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData(ParentsWordResultBean parentsWordResultBean) {
        myProgressBar.setShowTick(false);
        // The score drives both the ring animation, which runs over 2000 ms, and the pass check
        // below.
        myProgressBar.showAnimation(parentsWordResultBean.getFraction(), 2000);
        // Words are appended, so a second successful reply would add its words after the first
        // set.
        mDatas.addAll(parentsWordResultBean.getWord_list());
        initTime(parentsWordResultBean.getTime());
        // 70 is the pass mark. A fraction of 70 shows the success text and image, while 69 keeps
        // the layout's status text and shows the other image.
        if (parentsWordResultBean.getFraction() >= 70) {
            tvStatus.setText("恭喜你，闯关成功");
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        bindList();
    }

    private void bindList() {
        ParentWordResultAdapter parentWordResultAdapter=new ParentWordResultAdapter(context,mDatas,R.layout.item_word_result_parent);
        recyclerview.setLayoutManager(new GridLayoutManager(context,2));
        recyclerview.setAdapter(parentWordResultAdapter);
        // The position indexes mDatas, the same list handed to the adapter, so the tapped cell and
        // its entry match.
        parentWordResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Entries with a null or empty sound path are ignored and nothing plays.
                if (mDatas.get(position).getSound_path() != null && !mDatas.get(position).getSound_path().isEmpty()) {
                    playMP3Url(mDatas.get(position).getSound_path());
                }
            }
        });
    }

    private void initTime(int time) {
        // The time is in seconds. TimeUtils turns it into a time string and then into the minutes
        // text that is shown.
        String times = TimeUtils.secToTime(time);
        tvTime.setText(TimeUtils.getMinutesTime(times));
    }

    private void playMP3Url(String url) {
        try {
            // Releasing the old player first stops any word still playing before the next one
            // starts.
            stopplay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(url));
            // Preparation runs asynchronously, and playback starts only in onPrepared.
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

    /**
     * Does nothing when no player exists. A RuntimeException from release is swallowed, and in
     * that case the field is not cleared.
     */
    public void stopplay() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (RuntimeException e) {
        }
    }
}

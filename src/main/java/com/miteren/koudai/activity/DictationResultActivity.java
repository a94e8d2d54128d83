/*
 * Shows the outcome of a dictation round: a circular score, the time taken, the number of wrong
 * words and a two-column grid of those words, with a pass or fail sound. The result arrives as a
 * sticky DictationResultBean on the EventBus while the activity is registered between onStart and
 * onStop. Handling it computes the score, fills the views and posts the round's history to the
 * server. The user can tick wrong words in the grid and send the ticked ids as new vocabulary.
 * Both posts report back through onSuccess, which tells them apart by request URL.
 */
package com.miteren.koudai.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DictationResultBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.DictationResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CircleProgressView;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DictationResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.my_progressBar)
    CircleProgressView myProgressBar;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_wrong_num)
    TextView tvWrongNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.result_recyclerView)
    RecyclerView resultRecyclerView;
    @BindView(R.id.tv_addwrong)
    Button tvAddwrong;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.buttom_try_again)
    TextView buttomTryAgain;
    @BindView(R.id.buttom_next)
    TextView buttomNext;

    /**
     * Reused buffer of word ids for the add-words request; it is cleared before each collection.
     */
    List<Integer> addNewWord = new ArrayList<>();
    /**
     * Holds the same ListBean objects as the event's word_list, and the grid adapter receives this
     * very list, so ticking a word changes the is_check flag that the add-words click later reads.
     */
    private List<WordUnitBean.ListBean> ErrorWord_list;
    private DictationResultAdapter dictationResultAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

        // Any id extra other than -1 hides both bottom buttons; without the extra, getIntExtra
        // returns the default -1 and they stay visible.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            buttomTryAgain.setVisibility(View.GONE);
            buttomNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buttom_next, R.id.buttom_try_again, R.id.tv_addwrong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttom_next:
                ToastUtil.showTextToast("暂不支持");
                break;
            case R.id.buttom_try_again:
                finish();

                break;
            case R.id.tv_addwrong:
                // Only words whose is_check flag is set are collected; when none are ticked,
                // nothing is sent.
                addNewWord.clear();
                for (int i_error = 0; i_error < ErrorWord_list.size(); i_error++) {
                    if (ErrorWord_list.get(i_error).isIs_check()) {
                        addNewWord.add(ErrorWord_list.get(i_error).getId());
                    }
                }
                if (addNewWord.size() == 0) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // The ids are sent in the list's toString form, so ids 12 and 15 become "[12,
                // 15]".
                map.put("wid_list", addNewWord.toString());
                // The reply comes back in onSuccess with this same URL string, which is how it is
                // matched there.
                OkgoUtil.getInstance().post("http://api.wordapp.example:81/english/strange_word/add_word/", map, DictationResultActivity.this);

                break;
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }


    boolean isDouble;
    private boolean isHandled;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetResultnEvent(DictationResultBean event) {
        // Toggle so that only every other delivery of the event is handled
        isDouble = !isDouble;
        // isDouble starts false, so the first delivery sets it true and proceeds, the second sets
        // it false and returns, and any later delivery is ignored once the round has been handled.
        if (!isDouble || isHandled) {
            return;
        }
        isHandled = true;
        LogUtil.getInstense().e("===========" + event.word_list.size() + "===========" + event.currentTime + "===========" + event.rightNum);
        ErrorWord_list = new ArrayList<>();
        // Score is the truncated percentage of right words: 3 right of 4 gives 0.75 and 75, while
        // 2 of 3 gives 0.666 and 66. With an empty word_list and rightNum 0, the float division is
        // NaN, and casting NaN to int yields 0.
        float i = (float) event.rightNum / event.word_list.size();
        int score = (int) (i * 100);
        LogUtil.getInstense().e("score:" + score);
        myProgressBar.setShowTick(false);
        myProgressBar.showAnimation(score, 2000);
        initTime(event.currentTime);
        ErrorWord_list.clear();
        for (int i_error = 0; i_error < event.word_list.size(); i_error++) {
            if (!event.word_list.get(i_error).isIs_right()) {
                ErrorWord_list.add(event.word_list.get(i_error));
            }
        }
        tvWrongNum.setText("听写错" + ErrorWord_list.size() + "词");
        // 70 is the pass mark: a score of 75 shows the success text and the empty panel, while 66
        // shows the grid of wrong words.
        if (score >= 70) {
            playAsset("word_pass.mp3");
            tvStatus.setText("恭喜你，闯关成功");
            resultRecyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            imgRight.setImageResource(R.mipmap.sds_31);
        } else {
            playAsset("word_fail.mp3");
            resultRecyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        // When every word was right, the grid is never built and no history is posted.
        if (ErrorWord_list.size() == 0) {
            return;
        }
        initRecyclerView(ErrorWord_list);

        HashMap<String, String> map = new HashMap<>();
        // Falls back to "0" when no unit id has been saved.
        map.put("u_id", SharedPreferencesUtil.getString(context, "WORD_UNIT_ID", "0"));
        map.put("time", event.currentTime + "");
        map.put("error_word_id", GsonUtil.GsonString(ErrorWord_list));
        map.put("use_word_id_list", GsonUtil.GsonString(event.word_list));
        OkgoUtil.getInstance().post("http://api.wordapp.example:81/e/post_word_history/", map, DictationResultActivity.this);

    }


    /**
     * The item click toggles is_check on the clicked word and redraws the whole grid. The list
     * passed in is the same ErrorWord_list that the add-words click scans.
     */
    private void initRecyclerView(final List<WordUnitBean.ListBean> word_list) {
        dictationResultAdapter = new DictationResultAdapter(context, word_list, R.layout.item_list_word_dictation);
        resultRecyclerView.setAdapter(dictationResultAdapter);
        resultRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        dictationResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (word_list.get(position).isIs_check()) {
                    word_list.get(position).setIs_check(false);
                } else {
                    word_list.get(position).isIs_strange();
                    word_list.get(position).setIs_check(true);
                }
                dictationResultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initTime(int currentTime) {
        // currentTime is passed through TimeUtils.secToTime and then reduced by getMinutesTime
        // before display.
        String convertTimeFormat = TimeUtils.secToTime(currentTime);
        tvTime.setText(TimeUtils.getMinutesTime(convertTimeFormat));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky DictationResultBean at once on the main
        // thread. Unregistering in onStop stops delivery while the screen is hidden, and the next
        // onStart delivers the sticky event again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Plays a file from the app's assets; the descriptor's offset and length pick the file out of
     * the packaged assets. A missing asset throws IOException, which is only printed, so no sound
     * plays.
     */
    private void playAsset(String filePath) {
        LogUtil.getInstense().e("=====播放：" + filePath);
        try {

            AssetFileDescriptor fileDescriptor
                    = getAssets().openFd(filePath);
            final MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(
                    fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepareAsync();

            // Start is deferred to this callback because prepareAsync returns before the player is
            // ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        String successBean = response.body();
        // BaseUtil.isSuccess judges the response body; on failure the body goes to loadMsg
        // instead, and on success URLs not listed below are ignored.
        if (BaseUtil.isSuccess(successBean)) {
            switch (httpUrl) {
                case "http://api.wordapp.example:81/english/strange_word/add_word/":
                    ToastUtil.showTextToast("添加成功");
                    break;
                case "http://api.wordapp.example:81/e/post_word_history/":
                    Logger.t("上传单词测试记录").e("成功");
                    break;
            }
        } else {
            BaseUtil.loadMsg(successBean);
        }
    }
}

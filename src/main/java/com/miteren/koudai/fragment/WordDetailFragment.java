/*
 * Shows one vocabulary word's detail page: the word, its translation and phonetic, an example
 * sentence with the word highlighted, an optional picture, stored pronunciation scores, and
 * buttons to play the sentence audio and toggle the word in the strange-word list. The word bean
 * arrives through getInstance and is restored from the arguments in onCreateView if the field is
 * empty; onResume then fills the views through bindData. EventBus is registered in onStart and
 * unregistered in onStop, and it delivers score refreshes and a sticky event that briefly swaps
 * the visible panel. Toggle clicks update the view at once and post to the server, and the reply
 * comes back through onSuccess.
 */
package com.miteren.koudai.fragment;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordDetailFragment extends BaseFragment implements PostCallBack {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_tvShow)
    TextView llTvShow;
    @BindView(R.id.ll_word_show)
    LinearLayout llWordShow;

    @BindView(R.id.tv_name_english)
    TextView tvNameEnglish;
    @BindView(R.id.tv_name_chinese)
    TextView tvNameChinese;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.img_example_play)
    ImageView imgExamplePlay;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_example_chinese)
    TextView tv_example_chinese;
    @BindView(R.id.img_background)
    RadiusImageView imgBackground;


    /**
     * Set directly by getInstance and also saved in the arguments. bindData and the click handler
     * dereference it without a null check, so it must be present by onResume.
     */
    private WordUnitBean.ListBean wordListBean;
    private MediaPlayer mediaPlayer;
    /**
     * Query suffix carrying the access id and key read from ACache; it is rebuilt in each onStart
     * and appended to every audio URL.
     */
    private String shotKey;
    Unbinder unbinder;
    /**
     * Only message 777 does anything: it ends the sticky-event banner by hiding llTvShow and
     * showing the word panel again. Pending messages are cleared in onDestroyView, so this never
     * touches unbound views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 333:
                    break;
                case 444:
                    break;
                case 777:
                    llTvShow.setVisibility(View.GONE);
                    llWordShow.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };
    /**
     * Reused buffer holding just the clicked word's id; its toString, e.g. "[42]" for id 42, is
     * the wid_list value posted to the server.
     */
    List<Integer> addWord = new ArrayList<>();

    /**
     * Sticky, so an event posted before registration in onStart is still delivered. The text
     * banner is shown for 1500 ms, then message 777 restores the word panel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean eventBusBean) {
        llTvShow.setVisibility(View.VISIBLE);
        llWordShow.setVisibility(View.GONE);
        mHandler.sendEmptyMessageDelayed(777, 1500);
    }

    /**
     * 收到Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Type 33 triggers a reread of the stored scores into the three labels.
        switch (event.getType()) {
            case 33:
                showScore();
                break;
        }
    }

    /**
     * Reads the three scores saved under keys made of a prefix plus the word id, defaulting to 0,
     * so a word never scored shows 0% in each label. Nothing happens while no word is set.
     */
    private void showScore() {
        if (wordListBean != null) {
            int integrity = SharedPreferencesUtil.getInt(getContext(), "integrity" + wordListBean.getId(), 0);
            int fluency = SharedPreferencesUtil.getInt(getContext(), "fluency" + wordListBean.getId(), 0);
            int accuracy = SharedPreferencesUtil.getInt(getContext(), "accuracy" + wordListBean.getId(), 0);
            tvLeft.setText(integrity + "%");
            tvCenter.setText(fluency + "%");
            tvRight.setText(accuracy + "%");
        }
    }

    /**
     * Keeps the bean both in the field, for immediate use, and as a Serializable argument, which
     * survives when the system recreates the fragment with an empty field.
     */
    public static WordDetailFragment getInstance(WordUnitBean.ListBean wordListBean) {
        WordDetailFragment wordDetailFragment = new WordDetailFragment();
        wordDetailFragment.wordListBean=wordListBean;
        Bundle args = new Bundle();
        args.putSerializable("wordListBean", wordListBean);
        wordDetailFragment.setArguments(args);
        return wordDetailFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_detail, container, false);     //找到fragment模板
        unbinder = ButterKnife.bind(this, view);
        // Falls back to the arguments only when the field is empty, as after recreation.
        if (wordListBean == null && getArguments() != null) {
            wordListBean = (WordUnitBean.ListBean) getArguments().getSerializable("wordListBean");
        }

        showScore();

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events reach the fragment only while it
        // is started.
        EventBus.getDefault().register(this);
        shotKey = "?id=" + ACache.get(getContext()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getContext()).getAsString("Static_AccessKeySecret");
    }

    @Override
    public void onResume() {
        super.onResume();
        bindData();
    }

    /**
     * Redraws every view from wordListBean; it runs on every onResume, so the views are refilled
     * each time the page returns to the foreground.
     */
    private void bindData() {

        if (wordListBean.isIs_strange()) {
            imgAdd.setImageResource(R.mipmap.wordread_add_succed);
            llAdd.setBackgroundColor(Color.parseColor("#FF5656"));
            tvAdd.setText("已加生词本");
            tvAdd.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            imgAdd.setImageResource(R.mipmap.wordread_add);
            llAdd.setBackgroundColor(Color.parseColor("#15FF5656"));
            tvAdd.setText("加入生词本");
            tvAdd.setTextColor(Color.parseColor("#FF5656"));
        }

        tvNameEnglish.setText(wordListBean.getWord() + "");
        tvNameChinese.setText(wordListBean.getChinese() + "");
        tvRead.setText(wordListBean.getPhonetic() + "");
        tvExample.setText(changeText(wordListBean.getSentence(), wordListBean.getWord()));
        tv_example_chinese.setText("翻译：" + wordListBean.getSentence_chinese());

        // The picture is shown only for a non-blank path, loaded from the URL ShortKeyUtil builds;
        // otherwise the view is removed from the layout.
        if (!StringUtils.isBlank(String.valueOf(wordListBean.getImage_path()))) {
            imgBackground.setVisibility(View.VISIBLE);
            MyBitmapUtil.display(imgBackground, ShortKeyUtil.getUrl(String.valueOf(wordListBean.getImage_path())));
        } else {
            imgBackground.setVisibility(View.GONE);
        }

    }

    // 在例句中将单词（或以"..."、"="分隔的词组部分）标成蓝色
    private CharSequence changeText(String content, String redTag) {
        // An empty or null sentence yields empty text. Three tag forms are tried in order: a
        // phrase split by "...", a tag containing "=", and a plain word.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Example: tag "take...off" gives left "take" and right "off". Every case-insensitive
        // occurrence of each is colored, so "Take your coat off." gets "Take" and "off" in blue.
        if(redTag.contains("...")){
            String left_substring = redTag.substring(0, redTag.indexOf("..."));
            String right_substring = redTag.substring(left_substring.length() + 3, redTag.length());
            Logger.e("====截取成功====" + left_substring + "=====" + right_substring);
            if (left_substring != "") {
                SpannableStringBuilder result1 = new SpannableStringBuilder(content);
                for (int i = 0; i < content.length(); i++) {
                    //true忽略大小写
                    if (content.regionMatches(true, i, left_substring, 0, left_substring.length())) {
                        result1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), i, i + left_substring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                // result2 starts as a copy of result1, keeping its spans, then adds the spans for
                // the right part.
                SpannableStringBuilder result2 = new SpannableStringBuilder(result1);
                for (int i = 0; i < result1.length(); i++) {
                    //true忽略大小写
                    if (result1.toString().regionMatches(true, i, right_substring, 0, right_substring.length())) {
                        result2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), i, i + right_substring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                return result2;
            }
        }
        // Only the part before the first "=" is highlighted; e.g. "run=sprint" colors each "run"
        // found in the sentence.
        if (redTag.contains("=")) {
            String left_substring = redTag.substring(0, redTag.indexOf("="));
            if (left_substring != "") {
                SpannableStringBuilder result1 = new SpannableStringBuilder(content);
                for (int i = 0; i < content.length(); i++) {
                    //true忽略大小写
                    if (content.regionMatches(true, i, left_substring, 0, left_substring.length())) {
                        result1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), i, i + left_substring.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                return result1;
            }
        }

        // A plain word matches only when followed by a space, comma, period, ! or ?, which keeps
        // it from matching the start of a longer word such as "cats"; the span includes that
        // trailing character. Example: tag "cat" in "The Cat, sat" colors "Cat," from index 4 to
        // 8.
        List<String> mDatas = new ArrayList<>();
        mDatas.add(redTag + " ");
        mDatas.add(redTag + ",");
        mDatas.add(redTag + ".");
        mDatas.add(redTag + "!");
        mDatas.add(redTag + "?");
        SpannableStringBuilder result = new SpannableStringBuilder(content);
        for (int j = 0; j < mDatas.size(); j++) {
            for (int i = 0; i < content.length(); i++) {
                //当选择文字样式时 第二个参数应为true 否则当首单词为需要选择的文字 则Android系统无法识别
                if (content.regionMatches(true, i, mDatas.get(j), 0, mDatas.get(j).length())) {
                    result.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), i, i + mDatas.get(j).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return result;
    }

    private void playMP3Url(final String tempMp3) {
        Logger.e("playMP3playMP3");
        try {
            // Releases any earlier player first, so a second tap restarts the sentence instead of
            // overlapping it.
            stopPlay(); //停止播放

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://static.wordapp.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3);
            // Preparation runs asynchronously and playback starts from the listener once the
            // stream is ready, so this method returns before any sound plays.
            mediaPlayer.prepareAsync(); // prepare自动播放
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
     * Releases and drops the current player. It does nothing when there is no player, and a
     * RuntimeException from release is swallowed.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending 777 message so it cannot reach views that unbind is about to clear;
        // audio is stopped before the bindings go.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopPlay();
        unbinder.unbind();
    }

    @OnClick({R.id.img_example_play, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_example_play:
            {
                playMP3Url(wordListBean.getSentence_sound_path());
                break;
            }
            case R.id.ll_add: {
                // The toggle flips the bean flag and the button look right away, then posts the
                // add or remove request; the reply arrives in onSuccess, matched by URL.
                addWord.clear();
                addWord.add(wordListBean.getId());
                if (wordListBean.isIs_strange()) {
                    wordListBean.setIs_strange(false);
                    imgAdd.setImageResource(R.mipmap.wordread_add);
                    llAdd.setBackgroundColor(Color.parseColor("#15FF5656"));
                    tvAdd.setText("加入生词本");
                    tvAdd.setTextColor(Color.parseColor("#FF5656"));
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("wid_list", addWord.toString());
                    OkgoUtil.getInstance().post("http://api.wordapp.example:81/english/strange_word/del_word/", hashMap, this);
                } else {
                    wordListBean.setIs_strange(true);
                    imgAdd.setImageResource(R.mipmap.wordread_add_succed);
                    llAdd.setBackgroundColor(Color.parseColor("#FF5656"));
                    tvAdd.setText("已加生词本");
                    tvAdd.setTextColor(Color.parseColor("#FFFFFF"));
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("wid_list", addWord.toString());
                    OkgoUtil.getInstance().post("http://api.wordapp.example:81/english/strange_word/add_word/", hashMap, this);
                }
                break;
            }
        }
    }

    private String decrypt;

    @Override
    public void onStop() {
        // Unregistering before super.onStop pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The URL passed to post is echoed back here and picks the toast. A response that BaseUtil
        // does not judge successful goes to loadMsg instead.
        if (BaseUtil.isSuccess(response.body())) {
            switch (url) {
                case "http://api.wordapp.example:81/english/strange_word/add_word/":
                    decrypt = getDecrypt(response.body());
                    ToastUtil.showTextToast("添加成功");
                    break;
                case "http://api.wordapp.example:81/english/strange_word/del_word/":
                    decrypt = getDecrypt(response.body());
                    ToastUtil.showTextToast("移除成功");
                    break;
            }
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

}

/*
 * Runs a spoken-English practice screen: it posts the catalog id from the intent, turns the
 * decrypted reply into a list of sentences, restores saved scores, and shows them in a
 * RecyclerView where exactly one row is expanded. The expanded row can play the reference audio,
 * record the learner reading the sentence through SpeechEvaluator, and play that recording back.
 * Each evaluation result is parsed from XML and attached to its row, and the next bind turns it
 * into percentages and a score. Those numbers go to SharedPreferences, and per-word colouring goes
 * to Realm. All playback shares one mediaPlayer field that stopPlay releases before any new player
 * is created, and mDatas, islu and the selection flags tie the bind code to the click handlers.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.Bean.SentenceBean;
import com.miteren.koudai.Bean.WordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.PrepareReadAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.SpokenTestManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.ByteDataUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringFormatUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnSpokenPricticeActivity extends BaseActivity implements
        CustomTitleBar.LeftClickListener, PostCallBack, PrepareReadAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener, MediaPlayer.OnCompletionListener, CustomTitleBar.RightClickListener {
    CustomTitleBar titleBar;
    RecyclerView readRecyclerview;
    TextView tvGo;
    LinearLayout llGo;
    TextView tvGoodsWorks;
    LinearLayout layoutBase;
    RelativeLayout barLayout;

    /**
     * Rows of the current catalog; onSuccess fills it and onConvert and the click handlers read
     * and update it by adapter position.
     */
    List<PrepareReadBean.ListBean> mDatas;
    private PrepareReadAdapter prepareReadAdapter;
    /**
     * The single active player; every play path calls stopPlay first, so at most one instance is
     * alive and unreleased.
     */
    private MediaPlayer mediaPlayer;
    private int mPosition;
    /**
     * Reassigned on every row bind and on every original-sound click, so handlers act on whichever
     * drawable it holds at the moment they run.
     */
    private AnimationDrawable manimationdrawable;
    /**
     * Set to true once an evaluation result arrives and reset by onItemClick; it decides whether
     * the selected row's animation is stopped or started on bind.
     */
    private boolean islu=false;
    private boolean is_record;
    /**
     * 科大讯飞语音评测
     */
    // 语音评测对象
    private SpeechEvaluator mIse;
    private String mLastResult;
    /**
     * Last computed 0–100 score; onConvert overwrites it on every bind that has an evaluation
     * result.
     */
    private int aFloat;
    /**
     * Catalog id from the intent, or -1 when the extra is missing; initData sends it as a string.
     */
    private int mCid;
    private String mName;
    private Result mResult;
    private int sle_id;
    private int mode;

    /**
     * Created lazily on the first high-score re-record and reused afterwards, so its message never
     * changes.
     */
    private ComfirmDialog comfirmDialog;

    /**
     * Holds the volume view of the row bound most recently.
     */
    private VoiceLineView voicLine;

    /**
     * Opened in initView and used by onConvert for both reading and writing saved word colouring.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_biyibi;
    }

    @Override
    public void initView() {
        llGo.setVisibility(View.GONE);
        barLayout.setBackgroundResource(com.huawei.updatesdk.R.color.upsdk_color_gray_10);
        setUpBarColor(R.id.tv5, com.huawei.updatesdk.R.color.upsdk_color_gray_10);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        // mCid must be read here before initData builds its request, otherwise the request carries
        // the field's default value.
        mCid = getIntent().getIntExtra("cid", -1);
        mName = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(mName);
        // The second argument is null, so no init listener is attached.
        mIse = SpeechEvaluator.createEvaluator(this, null);
        initLoading();
        readRecyclerview.setHasFixedSize(true);
        readRecyclerview.setNestedScrollingEnabled(false);
        // The Realm instance must exist before the adapter's first bind, because onConvert queries
        // it for every row.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initData() {
        mDatas = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", mCid + "");
        // The reply arrives in onSuccess, which matches on this same URL string; both literals
        // must be changed together.
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/english/spoken/commonly/get_catalog_info/", hashMap, this);

    }

    //科大讯飞语音评测需要的动态参数类
    private void setParams(int id) {
        mIse.setParameter("language", "en_us");
        mIse.setParameter("category", "read_sentence");
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", "5000");
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter("audio_format", "wav");
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/" + id + "ise.wav");
    }

    @Override
    public void onLeftClick() {
        // Releases any playing audio before the activity closes.
        stopPlay();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same handling as the title bar's left button, and the event is
        // consumed so the default back behaviour does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPlay();
            finish();//这里写物理返回键的操作
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.learning-app.example:81/english/spoken/commonly/get_catalog_info/":
                // The loading dialog is dismissed before the success check, so it also closes when
                // the server reports a failure.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取目录详细信息").e(decrypt);
                    PrepareReadBean prepareReadBean = GsonUtil.GsonToBean(decrypt, PrepareReadBean.class);
                    SpokenTestManager.getInstance().savaSpokenData(prepareReadBean);

                    // The parsed list is appended rather than replacing mDatas, so a second
                    // successful reply would add its rows after the first set.
                    mDatas.addAll(prepareReadBean.getList());

                    // Saved scores must be merged in before bindData builds the adapter, or the
                    // first bind shows every row as unscored.
                    initChoice();

                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Clears the selection flag on every row and copies back any locally saved scores. Keys are
     * the prefix plus the row id plus a suffix; for id 12 the total score lives under
     * en_spoken_900_prictice12ITEM. A stored -1, which is also the default, means nothing was
     * saved, so the row keeps its server value. onItemClick reuses this method to drop the
     * previous selection.
     */
    private void initChoice() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setChoice(false);

            int item = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "ITEM", -1);
            int wanzhengPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "wanzhengPoint", -1);
            int zhunquegPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "zhunquegPoint", -1);
            int liuchangPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "liuchangPoint", -1);
            if (item != -1) {
                mDatas.get(i).setScore(item);
            }
            if (wanzhengPoint != -1) {
                mDatas.get(i).setWanzhengPoint(wanzhengPoint);
            }
            if (zhunquegPoint != -1) {
                mDatas.get(i).setZhunquegPoint(zhunquegPoint);
            }
            if (liuchangPoint != -1) {
                mDatas.get(i).setLiuchangPoint(liuchangPoint);
            }
        }
    }

    private void bindData() {
        // With an empty list no adapter is created and prepareReadAdapter stays null.
        if(mDatas.size()==0){
            return;
        }
        // The first row starts out selected, and its reference audio starts playing at once.
        mDatas.get(0).setChoice(true);
        prepareReadAdapter = new PrepareReadAdapter(context, mDatas, R.layout.item_read_play);
        readRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        readRecyclerview.setAdapter(prepareReadAdapter);
        prepareReadAdapter.setOnConvertCallBack(this);
        prepareReadAdapter.setOnItemClickListener(this);
        playUrlMP3(mDatas.get(0).getSound_path());
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {
        LinearLayout ll_root = holder.getView(R.id.ll_share);
        TextView tv_name = holder.getView(R.id.tv_one_original); //句子
        TextView tv_chinese = holder.getView(R.id.tv_continue); //中文
        TextView tvLeft = holder.getView(R.id.tv_look_num);/** 完整度值 */
        TextView tvCenter = holder.getView(R.id.tv_content);/** 流畅度值 */
        TextView tvRight = holder.getView(R.id.tv_shool);/** 准确度值 */
        TextView tv_point = holder.getView(R.id.tv_read);/** 分数值 */
        // Looks up the colouring that an earlier evaluation of this row stored under prefix plus
        // row id; the async transaction further down writes it under the same key.
        RealmResults<SentenceBean> key = mRealm.where(SentenceBean.class).equalTo("key", "en_spoken_900_pricticesentence" + mDatas.get(position).getId()).findAll();
        if (key.size() > 0) {
            RealmList<WordBean> wordBeans = key.get(0).getWords();
            SpannableString text = new SpannableString(item.getSentence());
            for (int i = 0; i < wordBeans.size(); i++) {
                // Each saved word carries start and end offsets into the sentence and a colour
                // string, which become one foreground span.
                text.setSpan(new ForegroundColorSpan(Color.parseColor(wordBeans.get(i).getTextColor())), wordBeans.get(i).realmGet$startIndex(), wordBeans.get(i).realmGet$endIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_name.setText(text);
        } else {
            tv_name.setText(item.getSentence());
        }
        // A score of 0 counts as never evaluated, so the percentage row shows 0% and the score
        // badge is hidden.
        if (item.getScore() != 0) {
            tv_point.setVisibility(View.VISIBLE);
            if (item.getWanzhengPoint() != 0) {
                tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(item.getWanzhengPoint() + "%", 30, 12));
            } else {
                tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            }
            if (item.getZhunquegPoint() != 0) {
                tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(item.getZhunquegPoint() + "%", 30, 12));
            } else {
                tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            }
            if (item.getLiuchangPoint() != 0) {
                tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(item.getLiuchangPoint() + "%", 30, 12));
            } else {
                tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            }

            // The total score picks the badge background: 70 and above, 50 to 69, and anything
            // below 50 each get their own image.
            if (item.getScore() >= 70) {
                tv_point.setBackgroundResource(R.mipmap.tips);
            } else if (item.getScore() >= 50 && item.getScore() < 70) {
                tv_point.setBackgroundResource(R.mipmap.tingxie_write_bg);
            } else {
                tv_point.setBackgroundResource(R.mipmap.tips_reading);
            }
            tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(item.getScore() + "分", 25, 12));
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.black));
            tv_point.setVisibility(View.GONE);
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
        }

        // Only the evaluator callback sets getmResult, and it stays on the row, so every later
        // rebind of this row repeats the scoring, saving and Realm write below.
        if (item.getmResult() != null) {
            tv_point.setVisibility(View.VISIBLE);
            if (item.getmResult().is_rejected) {
                // A rejected reading is scored 0, whatever its sub-scores are.
                aFloat = 0;
            } else {
                // The evaluator score is multiplied by 20 and rounded, so a total_score of 3.6
                // gives 72 and the top badge background.
                aFloat = Math.round(item.getmResult().total_score * 20);
            }
            if (aFloat >= 70) {
                tv_point.setBackgroundResource(R.mipmap.tips);
            } else if (aFloat >= 50 && aFloat < 70) {
                tv_point.setBackgroundResource(R.mipmap.tingxie_write_bg);
            } else {
                tv_point.setBackgroundResource(R.mipmap.tips_reading);
            }
            // Writing the score back into mDatas lets the record button's 80-point check and the
            // score-zero branch on later binds see it.
            mDatas.get(position).setScore(aFloat);
            int wanzhengPoint = Math.round(item.getmResult().integrity_score * 20);
            int zhunquegPoint = Math.round(item.getmResult().accuracy_score * 20);
            int liuchangPoint = Math.round(item.getmResult().fluency_score * 20);
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(wanzhengPoint + "%", 30, 12));
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(zhunquegPoint + "%", 30, 12));
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(liuchangPoint + "%", 30, 12));

            /**---保存数据----*/
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "wanzhengPoint", wanzhengPoint);
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "zhunquegPoint", zhunquegPoint);
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "liuchangPoint", liuchangPoint);
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "ITEM", aFloat);

            tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(aFloat + "分", 25, 12));
            if (item.getmResult().sentences != null && item.getmResult().sentences.size() > 0) {
                // The search start moves forward after each match, so a word that appears twice is
                // matched to its second occurrence the second time round instead of being coloured
                // twice at the first.
                int fromIndex=0;
                SentenceBean sentenceBean = new SentenceBean();
                RealmList<WordBean> wordBeans = new RealmList<>();
                for (int i = 0; i < item.getmResult().sentences.size(); i++) {
                    for (int j = 0; j < item.getmResult().sentences.get(i).words.size(); j++) {
                        String textColor;
                        // Word scores of 3.5 and above get the first colour, 2.5 up to 3.5 the
                        // second, and everything lower the third.
                        if (item.getmResult().sentences.get(i).words.get(j).total_score >= 3.5) {
                            textColor = "#69B056";
                        } else if (item.getmResult().sentences.get(i).words.get(j).total_score >= 2.5
                                && item.getmResult().sentences.get(i).words.get(j).total_score < 3.5) {
                            textColor = "#08b0ff";
                        } else {
                            textColor = "#FC4A4A";
                        }
                        // The occurrence count only appears in the log line below.
                        int count= StringUtils.countStr(item.getmResult().content.toLowerCase(),item.getmResult().sentences.get(i).words.get(j).content.toLowerCase());
                        // Matching is case-insensitive. A word not found after fromIndex gets no
                        // span and is left out of the saved colouring.
                        int startIndex = item.getmResult().content.toLowerCase().indexOf(item.getmResult().sentences.get(i).words.get(j).content.toLowerCase(), fromIndex);
                        if (startIndex != -1) {
                            int endIndex=Math.min(item.getmResult().sentences.get(i).words.get(j).content.length()+startIndex+1, item.getmResult().content.length());
                            fromIndex=endIndex;
                            int global_index=item.getmResult().sentences.get(i).words.get(j).global_index;
                            Logger.e("======"+item.getmResult().sentences.get(i).words.get(j).content+"count---->"+count+"----->textColor=" + textColor + "----->startIndex=" + (startIndex) + "----->endIndex=" + (endIndex)+"----->global_index="+ global_index);
                            WordBean wordBean = new WordBean();
                            wordBean.realmSet$startIndex(startIndex);
                            wordBean.realmSet$endIndex(endIndex);
                            wordBean.realmSet$textColor(textColor);
                            wordBean.realmSet$global_index(global_index);
                            wordBeans.add(wordBean);
                        }
                    }
                }
                // Uses the same key the lookup at the top of this method queries, so the next bind
                // without an evaluation result still shows the colouring.
                sentenceBean.setKey("en_spoken_900_pricticesentence" + mDatas.get(position).getId());
                sentenceBean.setWords(wordBeans);
                SpannableString text = new SpannableString(item.getmResult().content);
                for (int i = 0; i < wordBeans.size(); i++) {
                    text.setSpan(new ForegroundColorSpan(Color.parseColor(wordBeans.get(i).getTextColor())), wordBeans.get(i).realmGet$startIndex(), wordBeans.get(i).realmGet$endIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_name.setText(text);
                // The write runs asynchronously, so the colouring shown here comes from the
                // in-memory list. copyToRealmOrUpdate replaces any stored object with the same
                // primary key.
                mRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(sentenceBean);
                    }
                });
            }

        }

        LinearLayout ll_control = holder.getView(R.id.ll_erge2);
        ImageView img_original_sound = holder.getView(R.id.img_record);
        img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate_chinese_idiom));
        // The animation drawable is the image's source, the layout's animation list; the click
        // handlers below start and stop it.
        manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();

        ImageView img_record_sound = holder.getView(R.id.img_star_2);
        ImageView img_play_record_sound = holder.getView(R.id.img_select);
        RelativeLayout re_voicLine = holder.getView(R.id.recyclerView_grid);
        LinearLayout ll_play = holder.getView(R.id.ll_play_texts);

        voicLine = holder.getView(R.id.wrap_content);
        // Each bind pushes the row's stored volume into the view.
        voicLine.setVolume(item.getVolume());
        TextView tv_index = holder.getView(R.id.tv_left_content_chinese);
        tv_chinese.setText(item.getChinese());
        // Shows the row's one-based index over the list size, for example 3/20, with the index in
        // an accent colour.
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (position + 1) + "</font>/" + mDatas.size()));

        // Only the selected row shows its controls. Its animation runs unless a result has just
        // arrived (islu), in which case it is stopped.
        if (item.isChoice()) {
            if(islu){
                manimationdrawable.stop();
            }else{
                manimationdrawable.start();
            }
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(getResources().getDrawable(com.huawei.updatesdk.R.color.upsdk_color_gray_10));
        } else {
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(getResources().getDrawable(R.color.material_deep_teal_500));
        }

        // Same path setParams gives the evaluator, so an existing file means this row has already
        // been recorded.
        String fileName = "/sgs/msc/" + item.getId() + "ise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            img_play_record_sound.setImageResource(R.mipmap.play2);
        } else {
            img_play_record_sound.setImageResource(R.mipmap.placeholder_img2);
        }
        img_play_record_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is checked again at click time because the icon was chosen at bind time
                // and the recording may have been written or removed since.
                if (!file.exists()) {
                    return;
                }
                img_play_record_sound.setImageResource(R.mipmap.play1);
                try {
                    stopPlay();
                    mediaPlayer = new MediaPlayer();
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        mediaPlayer.setDataSource(fis.getFD());
                    } finally {
                        fis.close();
                    }

                    // Playback starts in onPrepared, not here, because prepareAsync returns before
                    // the player is ready.
                    mediaPlayer.prepareAsync();

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            img_play_record_sound.setImageResource(R.mipmap.placeholder_img2);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //语音录制
        img_record_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay();
                // A score of 80 or more must be confirmed in a dialog before re-recording, because
                // the new result overwrites the saved high score.
                if( mDatas.get(position).getScore()!=0&& mDatas.get(position).getScore()>=80){
                    if (comfirmDialog == null) {
                        comfirmDialog = new ComfirmDialog(context, "重新配音？\n \n你已获得80分以上的高分，重新配音高分会被覆盖");
                    }
                    comfirmDialog.show();
                    // The confirm listener is replaced on every show, so the shared dialog always
                    // records the row that was tapped last.
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goKeda();
                            comfirmDialog.dismiss();
                        }
                    });
                }else{
                    goKeda();
                }
            }

            // Swaps the play controls for the volume view, points the output file at this item's
            // id, and starts evaluating the learner's reading of this item's sentence.
            private void goKeda() {
                re_voicLine.setVisibility(View.VISIBLE);
                ll_play.setVisibility(View.GONE);
                setParams(item.getId());
                mIse.startEvaluating(item.getSentence(), null, new EvaluatorListener() {
                    @Override
                    public void onVolumeChanged(int i, byte[] bytes) {

                    }

                    @Override
                    public void onBeginOfSpeech() {

                    }

                    @Override
                    public void onEndOfSpeech() {

                    }

                    @Override
                    public void onResult(EvaluatorResult result, boolean isLast) {
                        //解析科大讯飞返回的结果

                        if (isLast) {
                            String res = result.getResultString();
                            mLastResult = "" + res;
                            if (!TextUtils.isEmpty(mLastResult)) {
                                XmlResultParser resultParser = new XmlResultParser();
                                mResult = resultParser.parse(mLastResult);
                                mDatas.get(position).setmResult(mResult);
                                // islu makes the rebind stop the selected row's animation instead
                                // of restarting it.
                                islu=true;
                                prepareReadAdapter.notifyDataSetChanged();
                                if (mResult != null) {
                                    Logger.t("科大讯飞结果解析").e(mResult.toString());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(SpeechError speechError) {

                    }

                    @Override
                    public void onEvent(int i, int i1, int i2, Bundle bundle) {

                    }
                });
            }
        });
        // Tapping the volume view ends the recording: it stops the animation, restores the play
        // controls, and asks the evaluator to stop only if it is still running, which then
        // delivers the final result.
        voicLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manimationdrawable.stop();
                img_original_sound.setBackground(context.getResources().getDrawable(2131165755));
                re_voicLine.setVisibility(View.GONE);
                ll_play.setVisibility(View.VISIBLE);
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
            }
        });
        img_original_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background is set again and the animation reloaded before restarting, so the
                // drawable belongs to this row even if another row was bound after it.
                img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate_chinese_idiom));
                manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();

                is_record = false;
                manimationdrawable.stop();
                manimationdrawable.start();

                try {
                    stopPlay();
                    mediaPlayer = new MediaPlayer();
                    // The source is the row's sound_path passed through ShortKeyUtil.getMp3Url,
                    // and it is read from mDatas by the captured position.
                    mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(mDatas.get(position).getSound_path()));

                    mediaPlayer.prepareAsync();

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // When the reference audio finishes, the animation it started is
                            // stopped.
                            manimationdrawable.stop();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 选择界面切换
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Clearing islu lets the newly selected row's animation start on rebind. initChoice drops
        // the previous selection and reloads saved scores before this row is marked and its audio
        // plays.
        islu=false;
        initChoice();
        playUrlMP3(mDatas.get(position).getSound_path());
        mDatas.get(position).setChoice(true);
        prepareReadAdapter.notifyDataSetChanged();

    }

    private void initVoiceOSS(String sound_path, String name) {

        Thread uploadThread = new Thread(new Runnable() {
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(context, "AccessKeyId", ""),
                        SharedPreferencesUtil.getString(context, "AccessKeySecret", ""),
                        SharedPreferencesUtil.getString(context, "SecurityToken", ""));

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);

                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);
                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        byte[] buffer = new byte[(int) length];
                        int readCount = 0;
                        while (readCount < length) {
                            try {
                                readCount += result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                            } catch (Exception e) {
                                OSSLog.logInfo(e.toString());
                            }
                        }
                        is_record = false;
                        //停止当前播放 播放MP3
                        File tempMp3 = ByteDataUtil.ByteToMP3(buffer, name);
                        playMP3(tempMp3);
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // 请求异常
                    }
                });
            }
        });
        uploadThread.start();
    }

    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());

            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(this);
            if (is_record) {

            } else {

            }
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Builds a fresh player for the mapped URL and starts it once the asynchronous prepare
     * finishes. Completion goes to onCompletion, which only logs.
     */
    private void playUrlMP3(String sound_path) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(sound_path));

            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }


    /**
     * Stops and releases the current player and clears the field. The null check makes it safe to
     * call when nothing has played yet or it was already released.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.e("播放完毕");
    }

    @Override
    public void onRightClick() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pinyin,null);
        TextView tvIkonw = contentView.findViewById(R.id.tv_left);
        // Outside touches neither pass through nor dismiss the popup, so its button is the only
        // way to close it.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER,0,0);
        tvIkonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }
}

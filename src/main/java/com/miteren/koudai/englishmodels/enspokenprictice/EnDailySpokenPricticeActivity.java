/*
 * Shows the practice sentences of one catalog entry. For each sentence the user can hear the
 * reference audio, record a reading that the speech evaluator scores, and replay that recording.
 * initData posts the catalog id, onSuccess decodes the reply into mDatas, initChoice merges in
 * scores saved in SharedPreferences, and bindData installs the adapter, whose onConvert callback
 * draws every row and wires that row's buttons. An evaluation result is attached to its row item
 * and the list is redrawn, so onConvert turns it into percentages, a colored total and per-word
 * colors, then saves them to SharedPreferences and Realm for later visits. Only one MediaPlayer is
 * kept at a time, because every playback path calls stopPlay first.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnDailySpokenPricticeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, PrepareReadAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener, MediaPlayer.OnCompletionListener, CustomTitleBar.RightClickListener {

    @BindView(R.id.linerLayout1)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.read_recyclerview)
    RecyclerView readRecyclerview;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_good_works)
    TextView tvGoodsWorks;
    @BindView(R.id.ll_go)
    LinearLayout llGo;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    /**
     * Catalog id read from preferences in initView and sent by initData; it is -1 when nothing is
     * stored.
     */
    private int mCid;
    /**
     * Total score of the row being bound. It is rewritten on each onConvert call that has a fresh
     * result and means nothing between calls.
     */
    private int aFloat;
    private PrepareReadAdapter prepareReadAdapter;
    /**
     * The adapter receives this same list in bindData, so changes to its items show after
     * notifyDataSetChanged. Adapter positions index straight into it.
     */
    List<PrepareReadBean.ListBean> mDatas;
    /**
     * The single player in use, or null after stopPlay.
     */
    private MediaPlayer mediaPlayer;
    private Realm mRealm;
    /**
     * Voice line view of the most recently bound row; every onConvert call overwrites it.
     */
    private VoiceLineView voicLine;
    /**
     * 科大讯飞
     */
    private Result mResult; // 评测结果
    private SpeechEvaluator mIse; // 语音评测对象
    /**
     * Raw text of the last final evaluation result, kept before parsing.
     */
    private String mLastResult;
    /**
     * Animation of the original-sound icon of the most recently bound row. That icon's click
     * handler reloads it for its own row.
     */
    private AnimationDrawable manimationdrawable;
    private boolean is_record;
    private String mName;
    /**
     * Set to true when an evaluation result arrives, so the redraw that follows stops the selected
     * row's original-sound animation instead of starting it. Tapping a row resets it to false.
     */
    private boolean islu = false;
    /**
     * Built once on first use and then reused. Its confirm handler is replaced on every record
     * tap, so it acts on the row tapped last.
     */
    private ComfirmDialog comfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIse != null) {
            mIse.destroy();
        }
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_prepare_read;
    }

    /**
     * Wires both title bar buttons, takes the title from the intent extra "name", creates the
     * evaluator and opens the default Realm that onConvert queries. mCid set here is the id
     * initData sends.
     */
    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar,R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        mCid = SharedPreferencesUtil.getInt(context, "daily_spoken_cid", -1);
        mName = getIntent().getStringExtra("name");
        titleBar.setMiddleTitle(mName);
        // Created with no init listener; setParams configures it before each recording.
        mIse = SpeechEvaluator.createEvaluator(this, null);
        initLoading();
        readRecyclerview.setHasFixedSize(true);
        readRecyclerview.setNestedScrollingEnabled(false);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void initData() {
        // Created before the request so that onSuccess has a list to append to.
        mDatas = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        // The id is sent as a string, so with no stored id the server receives "-1".
        hashMap.put("cid", mCid + "");
        // The reply comes back through onSuccess together with this same URL, and that URL is how
        // the switch there picks its branch.
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/english/spoken/commonly/get_catalog_info/", hashMap, this);

    }

    /**
     * Configures the evaluator to score one English sentence read aloud. The day argument is the
     * item id, and it only names the saved recording file.
     */
    private void setParams(int day) {
        mIse.setParameter("language", "en_us"); // 根据语种设置相应的评测参数
        mIse.setParameter("category", "read_sentence"); // 设置评测题型
        mIse.setParameter("text_encoding", "utf-8"); // 待评测文本编码
        mIse.setParameter("vad_bos", "5000");
        mIse.setParameter("vad_eos", "1800");
        mIse.setParameter("speech_timeout", "-1");
        mIse.setParameter("result_level", "complete"); // 设置结果等级
        mIse.setParameter("aue", "opus");
        mIse.setParameter("plev", "0");
        mIse.setParameter("audio_format", "wav");
        // This path must match the one onConvert builds to decide whether a recording can be
        // replayed. For item id 12, both give sgs/msc/en_spoken_900_prictice12ise.wav under
        // external storage.
        mIse.setParameter("ise_audio_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/msc/en_spoken_900_prictice" + day + "ise.wav"); // 设置音频保存路径
    }

    @Override
    public void onLeftClick() {
        // Audio is stopped before closing so that playback does not outlive the screen.
        stopPlay();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the title bar's left button and consumed, so the base
        // implementation never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopPlay();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.tv_go, R.id.tv_good_works})
    public void onViewClicked(View view) {
        // Both buttons stop the current audio and then open another screen, passing no extras.
        switch (view.getId()) {
            case R.id.tv_go:
                stopPlay();
                Intent intent=new Intent(context,EnDailySpokenChooseRoleActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_good_works:
                stopPlay();
                Intent intent1=new Intent(context,EnDailySpokenGoodWorksActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The callback is chosen by request URL, so a new request made with this activity as
        // callback needs its own case here.
        switch (httpUrl) {
            case "http://api.app-backend.example:81/english/spoken/commonly/get_catalog_info/":
                // Dismissed before the success check, so the dialog closes on both outcomes.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    //日常口语900的获取目录详细信息
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取目录详细信息").e(decrypt);
                    PrepareReadBean prepareReadBean = GsonUtil.GsonToBean(decrypt, PrepareReadBean.class);
                    //获取数据之后保存在本地
                    SpokenTestManager.getInstance().savaSpokenData(prepareReadBean);
                    // addAll appends, so a second successful reply would add its rows after the
                    // first set.
                    mDatas.addAll(prepareReadBean.getList());
                    // initChoice must run before bindData so that stored scores are present when
                    // the rows first draw.
                    initChoice();
                    bindData();
                } else {
                    // On failure the body goes to BaseUtil.loadMsg and the list stays empty.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Clears every row's selection and copies in the scores onConvert saved. Keys are the prefix,
     * the item id and a suffix. A value of -1 means nothing is stored and leaves the item's field
     * unchanged; for example, item 7 with a stored ITEM value of 85 gets score 85. onItemClick
     * also uses this method to clear the old selection.
     */
    private void initChoice() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setChoice(false);
            int SCORE = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "ITEM", -1);
            int wanzhengPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "wanzhengPoint", -1);
            int zhunquegPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "zhunquegPoint", -1);
            int liuchangPoint = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mDatas.get(i).getId() + "liuchangPoint", -1);
            if (SCORE != -1) {
                mDatas.get(i).setScore(SCORE);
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
        // With no rows, the method returns before any adapter is created, so prepareReadAdapter
        // stays null.
        if (mDatas.size() == 0) {
            return;
        }
        //设置第一条选中
        mDatas.get(0).setChoice(true);
        prepareReadAdapter = new PrepareReadAdapter(context, mDatas, R.layout.item_prepare_read);
        readRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        readRecyclerview.setAdapter(prepareReadAdapter);
        // With this callback set, this activity's onConvert draws each row.
        prepareReadAdapter.setOnConvertCallBack(this);
        prepareReadAdapter.setOnItemClickListener(this);

        // The first row starts selected, and its reference audio plays at once.
        playUrlMP3(mDatas.get(0).getSound_path());
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_chinese = holder.getView(R.id.tv_chinese);

        TextView tvLeft = holder.getView(R.id.tv_left);
        TextView tvCenter = holder.getView(R.id.tv_center);
        TextView tvRight = holder.getView(R.id.tv_right);
        TextView tv_point = holder.getView(R.id.tv_point);

        //得到当前的结果
        RealmResults<SentenceBean> key = mRealm.where(SentenceBean.class).equalTo("key", "en_spoken_900_pricticesentence" + mDatas.get(position).getId()).findAll();
             if (key.size()>0){
                 RealmList<WordBean> wordBeans =key.get(0).getWords();
                 SpannableString text = new SpannableString(item.getSentence());
                 for (int i = 0; i <wordBeans.size() ; i++) {
                     // Each saved word colors the sentence from startIndex (inclusive) to endIndex
                     // (exclusive) in its saved hex color.
                     text.setSpan(new ForegroundColorSpan(Color.parseColor(wordBeans.get(i).getTextColor())), wordBeans.get(i).realmGet$startIndex(),wordBeans.get(i).realmGet$endIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                 }
                 tv_name.setText(text);
             }else{
                 tv_name.setText(item.getSentence());
             }

        // A score of 0 counts as no score: the badge hides and all three percentages show 0%.
        if (item.getScore() != 0) {
            tv_point.setVisibility(View.VISIBLE);
            // A zero sub-score is shown as the literal "0%".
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

            // Badge bands are 70 and up green, 50 to 69 blue and below 50 red; for example, 65
            // gets the blue tab.
            if (item.getScore() >= 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            } else if (item.getScore() >= 50 && item.getScore() < 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            } else {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            }

            tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(item.getScore() + "分", 25, 12));

        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.black));
            tv_point.setVisibility(View.GONE);
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable("0%", 30, 12));
        }
        // A fresh evaluation result overrides the stored display above.
        if (item.getmResult() != null) {
            tv_point.setVisibility(View.VISIBLE);
            if (item.getmResult().is_rejected) {
                // A rejected reading scores 0, whatever its sub-scores are.
                aFloat = 0;
            } else {
                // The evaluator's score is multiplied by 20 and rounded, so total_score 4.26 gives
                // round(85.2) = 85 and 5 gives 100.
                aFloat = Math.round(item.getmResult().total_score * 20);
            }
            if (aFloat >= 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_green);
            } else if (aFloat >= 50 && aFloat < 70) {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_blue);
            } else {
                tv_point.setBackgroundResource(R.mipmap.speaking_tab_red);
            }
            // Written back to the item so the record button's 80-point check and later binds see
            // it.
            mDatas.get(position).setScore(aFloat);
            // The integrity, accuracy and fluency scores get the same ×20 scaling and go to the
            // left, right and center fields respectively.
            int wanzhengPoint = Math.round(item.getmResult().integrity_score * 20);
            int zhunquegPoint = Math.round(item.getmResult().accuracy_score * 20);
            int liuchangPoint = Math.round(item.getmResult().fluency_score * 20);
            tvLeft.setText(StringFormatUtil.getTextViewSizeSpannable(wanzhengPoint + "%", 30, 12));
            tvRight.setText(StringFormatUtil.getTextViewSizeSpannable(zhunquegPoint + "%", 30, 12));
            tvCenter.setText(StringFormatUtil.getTextViewSizeSpannable(liuchangPoint + "%", 30, 12));

            // Stored under the keys initChoice reads, so the scores survive leaving the screen.
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "wanzhengPoint", wanzhengPoint);
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "zhunquegPoint", zhunquegPoint);
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "liuchangPoint", liuchangPoint);
            // The result stays on the item, so every later rebind of this row repeats these writes
            // with the same values.
            SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + item.getId() + "ITEM", aFloat);

            tv_point.setText(StringFormatUtil.getTextViewSizeSpannable(aFloat + "分", 25, 12));
            if (item.getmResult().sentences != null) {
                if (item.getmResult().sentences.size() > 0) {
                    String textColor;
                    int count;
                    int startIndex = 0;
                    int endIndex = 0;
                    int global_index;
                    SentenceBean sentenceBean = new SentenceBean();
                    RealmList<WordBean> wordBeans = new RealmList<>();
                    for (int i = 0; i < item.getmResult().sentences.size(); i++) {
                        for (int j = 0; j < item.getmResult().sentences.get(i).words.size(); j++) {
                            // Word bands are total_score 3.5 and up green, 2.5 to below 3.5 blue
                            // and below 2.5 red.
                            if (item.getmResult().sentences.get(i).words.get(j).total_score >= 3.5) {
                                textColor = "#69B056";//绿色
                            } else if (item.getmResult().sentences.get(i).words.get(j).total_score >= 2.5 && item.getmResult().sentences.get(i).words.get(j).total_score < 3.5) {
                                textColor = "#08b0ff";//蓝色
                            } else {
                                textColor = "#FC4A4A";//红色
                            }
                            // count is only used in the log line below.
                            count = StringUtils.countStr(item.getmResult().content.toLowerCase(), item.getmResult().sentences.get(i).words.get(j).content.toLowerCase());
                            // The search ignores case and starts at the previous word's end, so
                            // repeated words map to successive occurrences in order. For content
                            // "we like", "we" is found at 0 and endIndex becomes 0+2+1 = 3; "like"
                            // is searched from 3, found at 3, and endIndex stops at the length, 7.
                            startIndex = item.getmResult().content.toLowerCase().indexOf(item.getmResult().sentences.get(i).words.get(j).content.toLowerCase(), endIndex);
                            // A word that is not found is skipped and leaves endIndex unchanged
                            // for the next search.
                            if (startIndex != -1) {
                                // The +1 extends the span over the next character, if there is one,
                                // and moves the next search past it.
                                endIndex = Math.min(startIndex + item.getmResult().sentences.get(i).words.get(j).content.length() + 1, item.getmResult().content.length());
                                global_index = item.getmResult().sentences.get(i).words.get(j).global_index;

                                    Logger.e("======" + item.getmResult().sentences.get(i).words.get(j).content + "count---->" + count + "----->textColor=" + textColor + "----->startIndex=" + startIndex + "----->endIndex=" + endIndex + "----->global_index=" + global_index);
                                //保存当前的颜色值
                                    WordBean wordBean=new WordBean();
                                    wordBean.realmSet$startIndex(startIndex);
                                    wordBean.realmSet$endIndex(endIndex);
                                    wordBean.realmSet$textColor(textColor);
                                    wordBean.realmSet$global_index(global_index);
                                    wordBeans.add(wordBean);
                            }
                        }
                    }
                    // This key matches the lookup at the top of this method, which is how later
                    // binds without a fresh result find these colors.
                    sentenceBean.setKey("en_spoken_900_pricticesentence" + mDatas.get(position).getId());
                    sentenceBean.setWords(wordBeans);
                    //进行颜色设置
                    SpannableString text = new SpannableString(item.getmResult().content);
                    for (int i = 0; i <wordBeans.size() ; i++) {
                        text.setSpan(new ForegroundColorSpan(Color.parseColor(wordBeans.get(i).getTextColor())), wordBeans.get(i).realmGet$startIndex(),wordBeans.get(i).realmGet$endIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tv_name.setText(text);

                    // Saved asynchronously. The colors are already on screen, so the stored copy
                    // only serves later binds.
                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(sentenceBean);
                        }
                    });
                }
            }
        }

        LinearLayout ll_control = holder.getView(R.id.ll_control);
        ImageView img_original_sound = holder.getView(R.id.img_original_sound);
        img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate));
        manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();

        ImageView img_record_sound = holder.getView(R.id.img_record_sound);
        ImageView img_play_record_sound = holder.getView(R.id.img_play_record_sound);
        RelativeLayout re_voicLine = holder.getView(R.id.re_voicLine);
        LinearLayout ll_play = holder.getView(R.id.ll_play);
        voicLine = holder.getView(R.id.voicLine);
        // The voice line shows the volume stored on the item.
        voicLine.setVolume(item.getVolume());
        TextView tv_index = holder.getView(R.id.tv_index);
        tv_chinese.setText(item.getChinese());
        // The position is highlighted within the total; the third of 20 rows reads "3/20" with the
        // 3 colored.
        tv_index.setText(Html.fromHtml("<font color=#FE4C02>" + (position + 1) + "</font>" + "/" + mDatas.size()));
        // Only the selected row shows its controls on a white background. Its animation plays
        // unless an evaluation has just finished.
        if (item.isChoice()) {
            if (islu) {
                manimationdrawable.stop();
            } else {
                manimationdrawable.start();
            }
            ll_control.setVisibility(View.VISIBLE);
            ll_root.setBackground(getResources().getDrawable(R.color.white));
        } else {
            ll_control.setVisibility(View.GONE);
            ll_root.setBackground(getResources().getDrawable(R.color.ll_bg2));
        }
        // This is the same path setParams gives the evaluator, so an existing file means this item
        // has a recording.
        String fileName = "/sgs/msc/en_spoken_900_prictice" + item.getId() + "ise.wav";
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + fileName;
        final File file = new File(filePath);
        // The icon is play3 when there is no recording and play1 when one exists; play2 shows
        // while it plays.
        if (!file.exists()) {
            img_play_record_sound.setImageResource(R.mipmap.play3);
        } else {
            img_play_record_sound.setImageResource(R.mipmap.play1);
        }
        img_play_record_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is checked again at tap time because a recording can appear after the
                // row was bound.
                if (!file.exists()) {
                    return;
                }
                img_play_record_sound.setImageResource(R.mipmap.play2);
                try {
                    // The old player is released before the new one is made. start is called from
                    // onPrepared because prepareAsync returns before the player is ready.
                    stopPlay();
                    mediaPlayer = new MediaPlayer();
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        mediaPlayer.setDataSource(fis.getFD());
                    } finally {
                        fis.close();
                    }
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
                            img_play_record_sound.setImageResource(R.mipmap.play1);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        img_record_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay();
                // A score of 80 or more needs confirmation first, because recording again
                // overwrites it.
                if (mDatas.get(position).getScore() != 0 && mDatas.get(position).getScore() >= 80) {
                    if (comfirmDialog == null) {
                        comfirmDialog = new ComfirmDialog(context, "重新配音？\n \n你已获得80分以上的高分，重新配音高分会被覆盖");
                    }
                    comfirmDialog.show();
                    comfirmDialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goKeda();
                            comfirmDialog.dismiss();
                        }
                    });
                } else {
                    goKeda();
                }
            }
            // Swaps the playback row for the voice line, configures the evaluator for this item's
            // file and starts scoring the item's sentence.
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
                        // Only the final callback is parsed; earlier partial results are ignored.
                        if (isLast) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(result.getResultString());
                            mLastResult = sb.toString();
                            // An empty result string leaves the row and mResult unchanged.
                            if (!TextUtils.isEmpty(mLastResult)) {
                                XmlResultParser resultParser = new XmlResultParser();
                                mResult = resultParser.parse(mLastResult);
                                // Attaching the result to the item and redrawing is what makes
                                // onConvert compute, show and save the scores.
                                mDatas.get(position).setmResult(mResult);
                                islu = true;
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
        // Tapping the voice line ends recording. It stops the icon animation, shows the playback
        // row again and stops the evaluator if it is still evaluating.
        voicLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manimationdrawable.stop();
                img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.voice1));
                re_voicLine.setVisibility(View.GONE);
                ll_play.setVisibility(View.VISIBLE);
                if (mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
            }
        });
        // Plays this row's reference sentence from the URL ShortKeyUtil.getMp3Url builds and
        // animates the icon until playback completes.
        img_original_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_original_sound.setBackground(context.getResources().getDrawable(R.drawable.anim_play_voice_circulate));
                manimationdrawable = (AnimationDrawable) img_original_sound.getDrawable();
                is_record = false;
                // Stopping before starting makes the animation restart from its first frame on
                // repeated taps.
                manimationdrawable.stop();
                manimationdrawable.start();
                try {
                    stopPlay();
                    mediaPlayer = new MediaPlayer();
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
     * Changes the selection. It clears the evaluation flag, resets every row's selection and
     * reloads saved scores, plays the tapped row's audio, marks that row and redraws.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        islu = false;
        initChoice();
        playUrlMP3(mDatas.get(position).getSound_path());
        mDatas.get(position).setChoice(true);
        prepareReadAdapter.notifyDataSetChanged();
    }

    /**
     * On a new thread, builds an OSS client with temporary credentials stored in preferences and
     * downloads the object at sound_path. It then writes the bytes through ByteDataUtil into a
     * file named name and plays that file with playMP3.
     */
    private void initVoiceOSS(final String sound_path, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SharedPreferencesUtil.getString(context, "AccessKeyId", ""), SharedPreferencesUtil.getString(context, "AccessKeySecret", ""), SharedPreferencesUtil.getString(context, "SecurityToken", ""));
                ClientConfiguration conf = new ClientConfiguration();
                // Connection and socket timeouts are 15000 ms each; up to 5 requests run at once,
                // and a failed request is retried at most 2 times.
                conf.setConnectionTimeout(15000); // 连接超时
                conf.setSocketTimeout(15000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSS oss = new OSSClient(context, endpoint, credentialProvider, conf);
                // 构造下载文件请求
                GetObjectRequest get = new GetObjectRequest("mhxysgs", sound_path);

                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        // 请求成功
                        long length = result.getContentLength();
                        LogUtil.getInstense().e("WordListFragment_length:" + length);
                        // The buffer is sized from the reported content length, and the loop reads
                        // until that many bytes have arrived.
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
                        playMP3(ByteDataUtil.ByteToMP3(buffer, name));
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常

                    }
                });

            }
        }).start();
    }

    /**
     * Plays a local file. prepare blocks until the player is ready, so start can follow it
     * directly; completion goes to onCompletion, which only logs.
     */
    private void playMP3(File tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Streams from a URL. Preparation is asynchronous, so playback starts in onPrepared;
     * completion goes to onCompletion.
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
            ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Stops and releases the current player. The field is cleared so a second call does nothing
     * and every play path builds a fresh player.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.e("播放完毕");
    }

    @Override
    public void onRightClick() {
        // Shows the tip popup centered on layoutBase over a background dimmed to alpha 0.7.
        // Outside touches do not close it; only tv_iknow does.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_prepare_read_tip, null);
        TextView tvIkonw = contentView.findViewById(R.id.tv_iknow);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        tvIkonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

    }
}

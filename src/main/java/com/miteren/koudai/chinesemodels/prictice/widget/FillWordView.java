/*
 * Renders a fill-in-the-blank handwriting question. Each option string is split on '#' into text
 * pieces with a tappable blank between pieces, and the blanks map in order onto the true-result
 * list. In answer mode, tapping a blank opens a handwriting popup whose stroke path is posted to a
 * recognition service, and onSuccess stores the recognised word and moves the highlight to the
 * next blank. Answers for all blanks are serialised as "word|path" entries joined by '^', restored
 * from Realm at construction or, in parsing mode, from the earlier submitted result. The host
 * activity calls isFinishAnswer before isMyAnswerRight, then reads the result bean.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.WriteWordBean;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeTestActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.LoadingDialog;
import com.miteren.koudai.widget.PointView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the recognition response through PostCallBack; this view itself is passed as the
 * callback in getMyWriteWord.
 */
public class FillWordView extends RelativeLayout implements PostCallBack {
    /**
     * Anchor view supplied by the host activity; showWriteBoard opens the popup at its bottom
     * centre.
     */
    View layoutBaseView;
    private OldTopicBean topicListBean;
    private Context mContext;
    /**
     * Created on the first showWriteBoard call and reused afterwards, so the commit listener is
     * attached only once.
     */
    private ChineseWriteWordPopWindow mPopWindow;
    private Realm realm;


    /**
     * When true the view only shows the earlier answer, marks wrong blanks and shows the true
     * answer; blanks get no click listeners.
     */
    private boolean isParsing;
    //试题id
    private int mId;
    private int mLessonID;
    private String realmType;
    private View mView;
    String trueResult = "";//正确答案
    String myResult = "";//用户写出的答案
    String postResult = "";//提交上去的结果
    private String myParsingResult = "";//用户之前提交的结果
    /**
     * One entry per blank across all rows, in the order the blanks appear; index i holds the true
     * word for mpointViews.get(i) and mTextViews.get(i).
     */
    private List<String> mTrue_result;
    /**
     * Row templates parsed from the options JSON; each '#' inside a row becomes a blank.
     */
    private List<String> mFalse_result;

    private boolean isTrue;
    /**
     * Set only by initPermission, so after a failed check it stays false until initPermission runs
     * again, which the commit listener does.
     */
    boolean isPermissionOk;

    private int position;

    /**
     * Index of the blank being written; -1 means none, and onSuccess restores -1 after the last
     * blank is filled.
     */
    private int selectPosition = -1;
    private int prePosition = -1;

    /**
     * Per-blank answer state kept parallel to mpointViews: the true word, the recognised word and
     * the stroke path.
     */
    private List<WriteWordBean> mWriteWordBeans;
    /**
     * Tappable blanks in the answer rows, in the same order as mTrue_result.
     */
    private List<PointView> mpointViews;

    /**
     * Blanks in the true-answer rows, filled from mTrue_result at the end of initView.
     */
    private List<TextView> mTextViews;
    /**
     * The id is set in initView, while result and is_true are written by isMyAnswerRight and read
     * by the host through getChineseResultBean.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    TextView tvStem;
    LinearLayout llTrueAnswer;
    LinearLayout llContent;
    LinearLayout llTrueContent;
    private LinearLayout llParsing;
    private TextView tvParsing;
    Activity mActivity;
    private LoadingDialog loadingDialog;
    private boolean isNext;
    private int lastID;


    /**
     * Takes layoutBaseView from whichever known host activity type is passed; for any other
     * activity mActivity and layoutBaseView stay null, and both the popup anchor and the
     * permission request use them.
     */
    public FillWordView(Context context, OldTopicBean topicListBean, Activity mActivity, boolean isParsing, int mLessonID, String realmType) {
        super(context);
        if (mActivity instanceof PricticeAfterOrUnitActivity) {
            this.mActivity = (PricticeAfterOrUnitActivity) mActivity;
            layoutBaseView = ((PricticeAfterOrUnitActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeAfterOrUnitParsingActivity){
            this.mActivity = (PricticeAfterOrUnitParsingActivity) mActivity;
            layoutBaseView = ((PricticeAfterOrUnitParsingActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeBeforeActivity) {
            this.mActivity = (PricticeBeforeActivity) mActivity;
            layoutBaseView = ((PricticeBeforeActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeBeforeParsingActivity){
            this.mActivity = (PricticeBeforeParsingActivity) mActivity;
            layoutBaseView = ((PricticeBeforeParsingActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof CnWritePricticeTestActivity){
            this.mActivity = (CnWritePricticeTestActivity) mActivity;
            layoutBaseView = ((CnWritePricticeTestActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof EnReadingPricticeTestActivity){
            this.mActivity = (EnReadingPricticeTestActivity) mActivity;
            layoutBaseView = ((EnReadingPricticeTestActivity) mActivity).getLayoutBaseView();
        }
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = mLessonID;
        this.realmType = realmType;
        // initRealm must run first because it fills postResult, which initView reads to prefill
        // the blanks in answer mode.
        initRealm();
        initView();
    }

    public PostResultBean getChineseResultBean(){
        return mChineseResultBean;
    }

    /**
     * Rebuilds postResult in the submit format without touching myResult; for example, two blanks
     * with words 春 and 天 and paths p1 and p2 give "春|p1^天|p2".
     */
    public String getMyResult(){
        postResult="";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (i ==mWriteWordBeans.size()-1){
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() ;
            }else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }
        return postResult;
    }

    /**
     * Looks up a saved result under the key lesson id + realmType + question id, so lesson 5, type
     * "a", question 12 gives "5a12". The first match's result becomes postResult; with no match
     * postResult stays empty.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            ChineseExitResultBean chineseExitResultBean = key.get(0);
            postResult = chineseExitResultBean.getResult();
        }
        realm.close();
    }

    /**
     * Builds two mirrored sets of rows from the same option strings: answer rows with PointView
     * blanks and true-answer rows with TextView blanks. It then links each answer blank to a
     * WriteWordBean by index.
     */
    private void initView() {
        initPermission();
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_fill_word, this, true);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        llContent = mView.findViewById(R.id.ll_content);
        llTrueContent = mView.findViewById(R.id.ll_true_content);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each '#' in the stem is shown as an underline gap.
            tvStem.setText(topicListBean.getStem().replace("#","▁▁"));
        }
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        // Parsing mode takes the previously submitted answer from the question itself and opens
        // the true-answer and explanation panels.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }
        // trueResult joins all true words so that isFinishAnswer and isMyAnswerRight can compare
        // whole strings.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }
        mWriteWordBeans = new ArrayList<>();
        List<String> mOptionList = new ArrayList<>();
        mpointViews = new ArrayList<>();
        mTextViews = new ArrayList<>();

        for (int i = 0; i < mFalse_result.size(); i++) {
            String option = mFalse_result.get(i);
            mOptionList.add(option);
        }
        LayoutParams textlp = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(), 40));
        textlp.setMargins(10, 10, 10, 10);
        LayoutParams imglp = new LayoutParams(DensityUtil.dp2px(getContext(), 40), DensityUtil.dp2px(getContext(), 40));
        imglp.setMargins(10, 10, 10, 10);
        //问题
        for (int i = 0; i < mOptionList.size(); i++) {
            // Each option becomes one horizontally scrollable row.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            String text = mOptionList.get(i);
            // String.split drops trailing empty pieces, so "ab#cd" gives two pieces and one blank
            // while "ab#" gives one piece and no blank; a blank is added only between pieces.
            String[] split = text.split("#");
            //每一行藏不同的字
            for (int j = 0; j < split.length; j++) {
                TextView tvItem = new TextView(getContext());
                tvItem.setTypeface( Typeface.defaultFromStyle(Typeface.BOLD));
                tvItem.setTextSize(15);
                tvItem.setGravity(Gravity.CENTER);
                tvItem.setLayoutParams(textlp);
                tvItem.setText(split[j]);
                linearLayout.addView(tvItem);
                if (j < split.length-1) {
                    PointView img = new PointView(getContext());
                    img.setGravity(Gravity.CENTER);
                    img.setLayoutParams(imglp);
                    img.setBackground(getResources().getDrawable(R.mipmap.sgs_121));
                    mpointViews.add(img);
                    linearLayout.addView(img);
                }
            }
            HorizontalScrollView mHsc =  new HorizontalScrollView(getContext());
            mHsc.setScrollBarSize(0);
            mHsc.addView(linearLayout);
            llContent.addView(mHsc);
        }
        //设置点击事件
        for (int i = 0; i < mpointViews.size(); i++) {
            // Blank indices run across all rows, so the second row's first blank follows the first
            // row's last; mTrue_result must hold at least as many entries as there are blanks.
            PointView pointView = mpointViews.get(i);
            final int finalI = i;
            WriteWordBean wordBean = new WriteWordBean();
            wordBean.setTrueword(mTrue_result.get(finalI));
            wordBean.setMyword("");
            wordBean.setPointPath("");
            if (isParsing) {
                // The saved answer is split into per-blank "word|path" entries, and only entry k
                // == i belongs to this blank.
                String[] results = myParsingResult.split("\\^");
                for (int k = 0; k < results.length; k++) {
                    String[] result = results[k].split("\\|");
                    // An entry without a path part fails the length check and leaves the blank
                    // empty; a word that differs from the true word marks the blank with sgs_130.
                    if (result.length > 1 && i == k) {//有提交结果
                        wordBean.setMyword(result[0]);
                        wordBean.setPointPath(result[1]);
                        pointView.setPointPath(result[1]);
                        if (!wordBean.getTrueword().equals(result[0])) {//答错
                            pointView.setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_130));
                        }
                    }
                }
            } else {
                // In answer mode the result restored from Realm prefills the word and stroke path
                // in the same way.
                if (!StringUtils.isEmpty(postResult)) {
                    String[] results = postResult.split("\\^");
                    for (int k = 0; k < results.length; k++) {
                        String[] result = results[k].split("\\|");
                        if (result.length > 1) {
                            if (i == k) {
                                wordBean.setMyword(result[0]);
                                wordBean.setPointPath(result[1]);
                                pointView.setPointPath(result[1]);
                            }
                        }
                    }
                }
                // Only answer-mode blanks get a click listener.
                pointView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights only the tapped blank with sgs_122, resets the rest to
                        // sgs_121, then opens the writing popup for it.
                        selectPosition = finalI;
                        for (int j = 0; j < mpointViews.size(); j++) {
                            if (j == selectPosition) {
                                mpointViews.get(j).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_122));
                            } else {
                                mpointViews.get(j).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                            }
                        }
                        showWriteBoard();
                    }
                });
            }
            // Beans are added in blank order, which keeps mWriteWordBeans index-aligned with
            // mpointViews.
            mWriteWordBeans.add(wordBean);
        }

        //正确答案
        for (int i = 0; i < mOptionList.size(); i++) {
            // A second pass over the same options builds the read-only true-answer rows with the
            // same split rule, so the blank counts match.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            String text = mOptionList.get(i);
            String[] split = text.split("#");
            //每一行藏不同的字
            for (int j = 0; j < split.length; j++) {
                TextView tvItem = new TextView(getContext());
                tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvItem.setTextSize(15);
                tvItem.setGravity(Gravity.CENTER);
                tvItem.setLayoutParams(textlp);
                tvItem.setText(split[j]);
                linearLayout.addView(tvItem);
                if (j < split.length - 1) {
                    TextView img = new TextView(getContext());
                    img.setGravity(Gravity.CENTER);
                    img.setTextSize(30);
                    img.setTextColor(Color.BLACK);
                    img.setLayoutParams(imglp);
                    img.setBackground(getResources().getDrawable(R.mipmap.sgs_121));
                    mTextViews.add(img);
                    linearLayout.addView(img);
                }
            }
            HorizontalScrollView mHsc =  new HorizontalScrollView(getContext());
            mHsc.setScrollBarSize(0);
            mHsc.addView(linearLayout);
            llTrueContent.addView(mHsc);
        }

        //填入正确答案
        for (int i = 0; i < mTextViews.size(); i++) {
            // Each true-answer blank shows the true word at the same index.
            TextView textView = mTextViews.get(i);
            textView.setText(mTrue_result.get(i));
        }
    }


    /**
     * Hides the stem when the question is shown as part of a larger question.
     */
    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(View.GONE);
        } else {
            tvStem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds myResult and postResult from the current blank answers. The answers count as
     * complete when their total length reaches that of the true words: for true "春天" with answers
     * "春" and "", 1 < 2 gives false. It must run before isMyAnswerRight, which reads both strings.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            myResult = myResult +mWriteWordBeans.get(i).getMyword();
            if (i ==mWriteWordBeans.size()-1){
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() ;
            }else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }
        return myResult.length()>=trueResult.length();
    }

    /**
     * Blanks left empty keep their current background; filled ones are reset to sgs_121 when right
     * or set to sgs_130 when wrong.
     */
    public void setShowError(){
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (!StringUtils.isEmpty(mWriteWordBeans.get(i).getMyword())){
                if (mWriteWordBeans.get(i).getMyword().equals(mWriteWordBeans.get(i).getTrueword())){
                    mpointViews.get(i).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                }else {
                    mpointViews.get(i).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_130));
                }
            }
        }
    }


    /**
     * Compares the whole joined answer, so every blank must match in order. Records the serialised
     * answer and the verdict on the result bean.
     */
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(postResult);
        if (trueResult.equals(myResult)) {
               mChineseResultBean.setIs_true(true);
            return true;
        }else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }


    /**
     * The explanation panel appears only when the question has non-empty parsing text.
     */
    public void showTrueResult() {
        llTrueAnswer.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(View.VISIBLE);
        }
    }

    public void showWriteBoard() {
        // Lazy creation keeps one popup and one listener across taps.
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap bitmap, StringBuilder sb) {
                    // The stroke path is stored on the selected blank before recognition, so it is
                    // kept even if no word comes back.
                    if (isPermissionOk) {
                        mWriteWordBeans.get(selectPosition).setPointPath(sb.toString());
                        mpointViews.get(selectPosition).setPointPath(sb.toString());
                        loadingDialog = new LoadingDialog.Builder(mContext)
                                .canceledOnTouchOutside(false)
                                .msg("加载中...")
                                .width(80)
                                .height(80)
                                .background(R.drawable.shape_corner_10_ffffff)
                                .gifImage(R.mipmap.loading_gif)
                                .build();
                        loadingDialog.show();
                        // The loading dialog is dismissed in onSuccess once the response arrives.
                        getMyWriteWord(sb.toString());
                    } else {
                        // Without storage permission the strokes are not stored and permission is
                        // requested again.
                        initPermission();
                    }
                }
            });
        }
        // Shown again on every tap, including when the popup instance already exists.
        mPopWindow.showAtLocation(layoutBaseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Posts the stroke string as word_str; the response returns to onSuccess because this view is
     * the callback.
     */
    private void getMyWriteWord(String wordStr) {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", wordStr);
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/word/word_distinguish/", mhashMap, this);
    }


    /**
     * Only checks and requests the permission; the grant result is not received here, so the flag
     * updates on the next call.
     */
    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(
                    mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            isPermissionOk = true;
        }
    }


    /**
     * On success the decrypted body is parsed as a JSON string holding the recognised word, which
     * is stored on the selected blank. Selection then advances: with three blanks, finishing blank
     * 0 moves the highlight to blank 1. Finishing blank 2 clears the highlight, sets
     * selectPosition to -1 and closes the popup.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        loadingDialog.dismiss();
        // Error bodies go to BaseUtil.loadMsg and leave the blank's word unchanged.
        if (BaseUtil.isSuccess(response.body())) {
            String result = AesUtils.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + result);
            String word = GsonUtil.GsonToBean(result, String.class);
            mWriteWordBeans.get(selectPosition).setMyword(word);
            if (selectPosition < mWriteWordBeans.size() - 1) {
                prePosition = selectPosition;
                selectPosition = selectPosition + 1;
                mpointViews.get(prePosition).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                mpointViews.get(selectPosition).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_122));
            } else if (selectPosition == mWriteWordBeans.size() - 1) {
                prePosition = selectPosition;
                mpointViews.get(prePosition).setBackground(getContext().getResources().getDrawable(R.mipmap.sgs_121));
                selectPosition = -1;
                if (mPopWindow != null) {
                    if (mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                    }
                }
            }
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}

/*
 * Shows one single-choice question: the stem in a TextView and each option as a RecyclerView row
 * styled by this view's own onConvert. The constructor reads any saved answer from Realm before it
 * builds the list, so the first binding already highlights that answer. In answer mode a tap
 * records the choice. setShowError(true) then locks taps and recolours rows against the first
 * correct answer, and showTrueResult opens the answer and explanation panels. Parsing mode
 * attaches no tap listener and colours rows from the topic's recorded test result.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseSingleChooseAdapter;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SingleChoiceView  extends RelativeLayout implements BaseRecyclerAdapter.OnItemClickListener,SingleChoiceAdapter.onConvertCallBack{
    private View mView;
    private RecyclerView mRecyclerView;
    private ChineseSingleChooseAdapter mAdapter;
    private TextView tvStem;
    private TextView tvAnswer;
    private LinearLayout llTrueAnswer;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private Realm realm;
    private Context mContext;
    private OldTopicBean topicListBean;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    /**
     * Text of the picked option; empty means unanswered. It is restored from Realm or set by a
     * tap.
     */
    private String myResult = "";
    /**
     * Recorded answer shown in parsing mode, compared with the first correct answer to choose
     * error or correct styling.
     */
    private String myParsingResult = "";
    /**
     * Its id is set in initView; its result and correctness are filled only when isMyAnswerRight
     * runs.
     */
    PostResultBean mChineseResultBean = new PostResultBean();
    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }
    private boolean isFinish;
    private int mLessonID;

    public String getMyResult() {
        return myResult;
    }

    private final String realmType;
    /**
     * isShowError switches rows to result styling and makes taps do nothing.
     */
    private boolean isShowError,isBigQuestion;
    private boolean isParsing;
    /**
     * initRealm must run before initView so myResult is known when the rows first bind.
     */
    public SingleChoiceView(Context context, OldTopicBean bean, boolean isParsing,int lessonID,String model) {
        super(context, null);
        this.topicListBean = bean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        realmType = model;
        initRealm();
        initView();
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The key is a plain string concatenation, so lesson 12, model "exam" and topic id 7 give
        // "12exam7". Only the first match is read; with no match myResult stays empty.
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + realmType + topicListBean.getId())
                .findAll();
        if (key.size() > 0) {
            myResult = key.get(0).getResult();
        }
        realm.close();

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_single_choice, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        tvStem = mView.findViewById(R.id.tv_stem);
        tvAnswer = mView.findViewById(R.id.tv_answer);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);

        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);


        mChineseResultBean.setId(topicListBean.getId());
        // This parsed options list backs the adapter and is indexed by row position in onItemClick
        // and onConvert.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each # in the stem is shown as a ▁▁ blank.
            tvStem.setText(topicListBean.getStem().replace("#","▁▁"));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConvertCallBack(this);
        // Parsing mode is read-only: no tap listener is attached, so the selection comes only from
        // the topic's test result.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
        } else {
            mAdapter.setOnItemClickListener(this);
        }


    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion){
            tvStem.setVisibility(GONE);
        }else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    public boolean isFinishAnswer(){
        if (StringUtils.isEmpty(myResult)){
            return false;
        }else {
            return true;
        }
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Correctness compares the first correct answer with myResult, which is restored from Realm
     * or set by onItemClick, and myResult is also copied into the result bean. The correct-answer
     * list needs at least one entry for get(0).
     */
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(myResult);
        if (mTrue_result.get(0).equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }



    /**
     * The explanation panel opens only when the topic has non-empty parsing text. The rebind lets
     * rows pick up their current styling.
     */
    public void showTrueResult() {
        tvAnswer.setText(mTrue_result.get(0));
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        if (!isShowError) {
            isFinish = true;
            myResult = mFalse_result.get(position);
            // The choice is stored on the topic bean as well.
            topicListBean.setSingleChoice(mFalse_result.get(position));
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * In parsing mode only the recorded answer's row is marked: error background and icon sgs_189
     * when it differs from the first correct answer, true background and sgs_125 when it matches.
     * Other rows just hide the icon.
     */
    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean flag) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        tvContent.setText(item);
        if (isParsing) {
            //错误解析
            if (!myParsingResult.equals(mTrue_result.get(0))) {
                if (mFalse_result.get(position).equals(myParsingResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_light_error));
                    ivSelect.setBackgroundResource(R.mipmap.sgs_189);
                    ivSelect.setVisibility(VISIBLE);
                } else {
                    ivSelect.setVisibility(GONE);
                }
            } else {

                if (mFalse_result.get(position).equals(myParsingResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_light_true));
                    ivSelect.setBackgroundResource(R.mipmap.sgs_125);
                    ivSelect.setVisibility(VISIBLE);
                } else {
                    ivSelect.setVisibility(GONE);
                }
            }
        }else {
            //正常作答
            if (isShowError){
                //展示结果
                if (!myResult.equals(mTrue_result.get(0))) { //用户错误答案显示
                    // Only a wrong pick recolours rows. With options A, B, C, correct answer B and
                    // pick A, row A gets the error background, row B the ecf2fe one, and row C
                    // keeps its last binding; a right pick changes no row.
                    if (mFalse_result.get(position).equals(myResult)) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                    }
                    if (mFalse_result.get(position).equals(mTrue_result.get(0))) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                    }
                }
            }else {
                // Before results are shown, the picked row gets ecf2fe and the icon, and every
                // other row gets f2f2f5 with the icon hidden.
                if (mFalse_result.get(position).equals(myResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                    ivSelect.setVisibility(VISIBLE);
                } else {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_f2f2f5));
                    ivSelect.setVisibility(GONE);
                }
            }
        }

    }

    /**
     * The Realm lookup that uses the lesson ID has already run in the constructor.
     */
    public void setlessonID(int lessonID) {
        mLessonID = lessonID;
    }
}

/*
 * Shows one true-or-false question: options parsed from the topic's JSON become RecyclerView rows
 * styled by this view's onConvert, and each # in the stem is shown as a ▁▁ blank. A saved answer
 * is read from Realm in the constructor before the rows are built. In answer mode a tap stores the
 * pick in myResult and on the topic bean until setShowError(true) locks it and switches rows to
 * result colours; isMyAnswerRight then fills the result bean. In parsing mode taps are never
 * wired, and the correct answer and explanation panels open as soon as the view is built.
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

public class TrueOrFalseView extends RelativeLayout implements BaseRecyclerAdapter.OnItemClickListener,SingleChoiceAdapter.onConvertCallBack{
    private View mView;
    private RecyclerView mRecyclerView;
    private ChineseSingleChooseAdapter mAdapter;
    /**
     * Result record returned by getChineseResultBean. Its id is set in initView; its result and
     * correctness are set by isMyAnswerRight.
     */
    PostResultBean mChineseResultBean = new PostResultBean();
    private TextView tvStem;
    private TextView tvAnswer;
    private LinearLayout llTrueAnswer;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private Realm realm;
    private int mLessonID;
    private Context mContext;
    private OldTopicBean topicListBean;
    private List<String> mTrue_result;
    /**
     * Recorded test result, used only in parsing mode.
     */
    private String myParsingResult = "";
    /**
     * Sits between the lesson ID and the topic id in the Realm key.
     */
    private String realmType;
    private List<String> mFalse_result;
    /**
     * Empty until a saved answer is found or a row is tapped; isFinishAnswer tests only this.
     */
    private String myResult = "";

    /**
     * isShowError blocks taps and selects result styling in onConvert.
     */
    private boolean isShowError,isBigQuestion;
    private boolean isParsing;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }
    public String getMyResult() {
        return myResult;
    }

    /**
     * The Realm lookup comes first so a restored answer is highlighted on the first bind.
     */
    public TrueOrFalseView(Context context, OldTopicBean bean, boolean isParsing,int lessonID,String model) {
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
        // For example, lesson 3, model "test" and topic id 15 give the key "3test15". The first
        // match's result is kept; otherwise myResult stays empty.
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
        mView = inflater.inflate(R.layout.view_true_or_false, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        tvStem = mView.findViewById(R.id.tv_stem);
        tvAnswer = mView.findViewById(R.id.tv_answer);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        // Row positions index this list directly in onItemClick and onConvert.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            tvStem.setText(topicListBean.getStem().replace("#","▁▁"));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(),mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConvertCallBack(this);
        // showTrueResult runs here after the adapter is attached, so its rebind reaches the rows
        // and the answer panel opens without any outside call.
        if (isParsing){
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }else {
            mAdapter.setOnItemClickListener(this);
        }



    }

    public boolean isFinishAnswer(){
        if (StringUtils.isEmpty(myResult)){
            return false;
        }else {
            return true;
        }
    }
    /**
     * The full rebind makes every row switch styling at once.
     */
    public void setShowError(boolean showError) {
        isShowError = showError;
        mAdapter.notifyDataSetChanged();
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion){
            tvStem.setVisibility(GONE);
        }else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Judges myResult, set by a tap or restored from Realm, against the first correct answer while
     * recording it. The correct-answer list must not be empty.
     */
    public boolean isMyAnswerRight(){
        mChineseResultBean.setResult(myResult);
        if (mTrue_result.get(0).equals(myResult)){
            mChineseResultBean.setIs_true(true);
            return true;
        }else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    /**
     * The explanation panel opens only for non-empty parsing text.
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
        // After setShowError(true) taps are ignored, which freezes the pick.
        if (!isShowError){
            myResult  = mFalse_result.get(position);
            topicListBean.setSingleChoice(mFalse_result.get(position));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parsing mode marks only the recorded answer's row: error background with sgs_189 if it
     * differs from the first correct answer, otherwise the true background with sgs_125. Other
     * rows only hide the icon.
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
                    // Rows change only for a wrong pick. With options True and False, correct
                    // answer False and pick True, the True row gets the error background and the
                    // False row the ecf2fe one. A right pick leaves rows as last bound.
                    if (mFalse_result.get(position).equals(myResult)) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                    }
                    if (mFalse_result.get(position).equals(mTrue_result.get(0))) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                    }
                }
            }else {
                // While answering, the picked row shows ecf2fe and the icon, and every other row
                // is reset to f2f2f5 without it.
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


}

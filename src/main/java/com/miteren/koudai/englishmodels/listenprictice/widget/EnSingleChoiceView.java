/*
 * Renders one single-choice question: the stem, a RecyclerView of option strings, and a panel with
 * the correct answer and its explanation. The constructor builds everything in initView, which
 * decodes the options into mFalse_result and takes the correct answers from the topic. The adapter
 * calls onConvert for every row, so each row's look is worked out from shared state (isParsing,
 * isShowError, myResult, myParsingResult) and redrawn with notifyDataSetChanged whenever that
 * state changes. In answering mode, taps go to onItemClick and store the picked option; in review
 * mode, taps are not wired and the stored test result is shown instead.
 */
package com.miteren.koudai.englishmodels.listenprictice.widget;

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

public class EnSingleChoiceView extends RelativeLayout implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    private View mView;

    private OldTopicBean topicListBean;
    private Context mContext;
    private boolean isParsing;//是否在解析页面
    private TextView tvStem;
    private TextView tvAnswer;
    private LinearLayout llTrueAnswer;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private int mLessonID;

    /**
     * The topic must be non-null and its true-result list must be non-empty, because initView and
     * onConvert read element 0 of it. initView runs last here, so every field set above is ready
     * before the layout inflates.
     */
    public EnSingleChoiceView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        initView();
    }

    private RecyclerView mRecyclerView;
    private ChineseSingleChooseAdapter mAdapter;
    private List<String> mFalse_result;
    private List<String> mTrue_result;

    private Realm realm;

    private boolean isFinish;//是否完成作答
    private boolean isShowError;//是否显示答案
    private boolean isBigQuestion;
    /**
     * An empty string means no option has been chosen yet, and isFinishAnswer relies on that.
     * onConvert calls equals on this value, so it must never be null.
     */
    private String myResult = "";
    private String myParsingResult = "";

    /**
     * Collects the topic id, the chosen text and whether it is correct. initView sets the id and
     * isMyAnswerRight fills in the rest.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public String getMyResult() {
        return myResult;
    }

    /**
     * Looks up a saved answer by a key made of the lesson id, the literal "after" and the topic
     * id; for example, lesson 12 and topic 34 give "12after34". Only the first match is used, and
     * myResult keeps its old value when nothing matches.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            myResult = key.get(0).getResult();
        }
    }


    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.en_view_singlechoice, this, true);
        mRecyclerView = mView.findViewById(R.id.right_re_text4);
        tvStem = mView.findViewById(R.id.tv_true_topic_number);
        tvAnswer = mView.findViewById(R.id.tv_dianpin_title);
        llTrueAnswer = mView.findViewById(R.id.music_duration);
        llParsing = mView.findViewById(R.id.ll_toweek);
        tvParsing = mView.findViewById(R.id.tv_rihgt_content_english);
        mChineseResultBean.setId(topicListBean.getId());
        // The options arrive as a JSON string array. Their order is the row order, and onConvert
        // indexes this list by adapter position.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each "#" becomes a blank marker, so "I # a student" is shown with a gap in that
            // place.
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_delete_member);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConvertCallBack(this);
        // In review mode the stored test result is copied before showTrueResult redraws the rows,
        // so onConvert compares against it. No click listener is attached, so the choice cannot
        // change.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        } else {
            mAdapter.setOnItemClickListener(this);
        }

    }

    /**
     * Hides the stem when the question sits inside a larger question. The flag itself is not
     * stored.
     */
    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /*
    完成答题
     */
    public boolean isFinishAnswer() {
        // Becomes true once onItemClick has recorded a tap or initRealm has loaded a saved answer.
        if (!StringUtils.isEmpty(myResult)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turning on error display also freezes the choice, because onItemClick ignores taps while
     * isShowError is true.
     */
    public void setShowError(boolean showError) {
        isShowError = showError;
        mAdapter.notifyDataSetChanged();
    }

    /*
    是否答题正确
     */
    public boolean isMyAnswerRight() {
        // Correctness comes from comparing the first true answer with the choice that onItemClick
        // stored on the topic. After a tap, that choice holds the same text as myResult.
        mChineseResultBean.setResult(myResult);
        if (mTrue_result.get(0).equals(topicListBean.getSingleChoice())) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    /**
     * Runs at construction in review mode and can be called again by the owner. The explanation
     * block appears only when the topic has non-empty parsing text.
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
        // Taps are ignored once answers are shown. A tap records the option text both here and on
        // the topic, so isMyAnswerRight can read it, and then redraws every row to move the
        // highlight.
        if (!isShowError) {
            isFinish = true;
            myResult = mFalse_result.get(position);
            topicListBean.setSingleChoice(mFalse_result.get(position));
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_forget_psd);
        ImageView ivSelect = holder.getView(R.id.iv_topic_contrast);
        RelativeLayout rlBg = holder.getView(R.id.rl_top1);
        tvContent.setText(item);

        // Review mode marks only the row that matches the stored test result. Its background and
        // icon depend on whether that result equals the first true answer.
        if (isParsing) {
            if (!myParsingResult.equals(mTrue_result.get(0))) {//选错了
                if (mFalse_result.get(position).equals(myParsingResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_2_red));
                    ivSelect.setBackgroundResource(R.mipmap.spell_halo);
                    ivSelect.setVisibility(VISIBLE);
                } else {
                    ivSelect.setVisibility(GONE);
                }
            } else {//选对了
                if (mFalse_result.get(position).equals(myParsingResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_2_score_blue));
                    ivSelect.setBackgroundResource(R.mipmap.sgs_48);
                    ivSelect.setVisibility(VISIBLE);
                } else {
                    ivSelect.setVisibility(GONE);
                }
            }
        } else {
            // After answers are shown, a wrong choice gives the chosen row and the correct row
            // different backgrounds. A right choice leaves every row's background as it was.
            if (isShowError) {//显示错误答案

                if (!myResult.equals(mTrue_result.get(0))) {
                    if (mFalse_result.get(position).equals(myResult)) {//选择为你的答案,且错误
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_2_orange));
                    }
                    if (mFalse_result.get(position).equals(mTrue_result.get(0))) {//正确答案
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_3_94d26f));//显示正确答案
                    }
                }


            } else {
                // While answering, the chosen row gets the highlight background and the select
                // icon, and every other row gets the default background, so redrawing moves the
                // highlight.
                if (mFalse_result.get(position).equals(myResult)) {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_3_94d26f));
                    ivSelect.setVisibility(VISIBLE);
                } else {
                    rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_3_ff9065));
                    ivSelect.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Only changes the key that initRealm uses; nothing already loaded is loaded again.
     */
    public void setlessonID(int lessonID) {
        mLessonID = lessonID;
    }
}

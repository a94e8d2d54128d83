/*
 * Shows one single-choice question as a stem plus a list of option rows, and tracks the chosen
 * option. Construction parses the options and, in parsing mode, shows the stored answer, the
 * correct answer and the explanation at once; otherwise row clicks record a choice. Rows are drawn
 * by onConvert, which reads myResult, myParsingResult, isParsing and isShowError, so every state
 * change ends with notifyDataSetChanged. Callers then use isFinishAnswer, setShowError,
 * isMyAnswerRight and getChineseResultBean to lock, grade and collect the answer.
 */
package com.miteren.koudai.widget.readpricticeview;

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
    private TextView tvStem;
    private TextView tvAnswer;
    private TextView tvParsing;

    private LinearLayout llTrueAnswer;
    private LinearLayout llParsing;

    private RecyclerView mRecyclerView;
    private ChineseSingleChooseAdapter mAdapter;

    private Context mContext;
    private OldTopicBean topicListBean;
    /**
     * All option texts parsed from the options JSON, in row order; a row position indexes into it,
     * and answers are matched against its entries by text.
     */
    private List<String> mFalse_result;
    /**
     * Correct answers; only the first entry is used, so it must hold at least one element or
     * get(0) throws.
     */
    private List<String> mTrue_result;

    /**
     * Text of the chosen option; an empty string means no answer yet.
     */
    private String myResult = "";

    private boolean isFinish;
    private boolean isShowError;
    private boolean isParsing;
    /**
     * Answer recorded on the topic, set only in parsing mode and compared by text in onConvert.
     */
    private String myParsingResult = "";
    private boolean isBigQuestion;

    /**
     * Filled in steps: the id in initView, then result and correctness each time isMyAnswerRight
     * runs.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    private Realm realm;
    private int mLessonID;

    /**
     * Fields are assigned before initView because it reads the topic and the parsing flag.
     */
    public EnSingleChoiceView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;

        initView();
    }

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }


    public String getMyResult() {
        return myResult;
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // Looks up a saved result by a key of lesson id, the literal after, and topic id, e.g.
        // lesson 12 and topic 34 give 12after34; only the first match is used.
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            myResult = key.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_single_choice, this, true);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        tvStem = mView.findViewById(R.id.tv_stem);
        tvAnswer = mView.findViewById(R.id.tv_answer);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        mChineseResultBean.setId(topicListBean.getId());
        // Options arrive as a JSON array string and become the list the adapter draws.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();

        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each # in the stem becomes a blank, so I # a boy shows as I ▁▁ a boy.
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChineseSingleChooseAdapter(getContext(), mFalse_result, R.layout.item_chinese_single_choice_1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnConvertCallBack(this);
        // In parsing mode no click listener is set, so rows stay read-only.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        } else {
            mAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * 设置大题
     */
    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    //是否做完题
    public boolean isFinishAnswer() {
        // True once myResult holds a non-empty option text, normally after the first row click.
        return !StringUtils.isEmpty(myResult);
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
        // Redraws rows in error style; onItemClick also ignores clicks from now on, which locks
        // the answer.
        mAdapter.notifyDataSetChanged();
    }

    //校验答案是否正确
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(myResult);
        // Grades the choice that onItemClick stored on the topic against the first correct answer,
        // and records both the chosen text and the verdict in the result bean.
        if (mTrue_result.get(0).equals(topicListBean.getSingleChoice())) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    //显示正确答案和解析
    public void showTrueResult() {
        tvAnswer.setText(mTrue_result.get(0));
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(VISIBLE);

        // The explanation row appears only when the topic has explanation text.
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Clicks count only until setShowError(true); the choice is kept both here and on the
        // topic, which isMyAnswerRight reads.
        if (!isShowError) {
            isFinish = true;
            myResult = mFalse_result.get(position);

            topicListBean.setSingleChoice(mFalse_result.get(position));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);

        tvContent.setText(item);
        // Parsing mode marks only the row matching the recorded answer: error style and icon if
        // that answer differs from the correct one, correct style and icon if it matches.
        if (isParsing) {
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
        } else {
            // Error mode changes nothing when the answer was right; otherwise the chosen row gets
            // the error background and the correct row the highlight background.
            if (isShowError) {
                if (!myResult.equals(mTrue_result.get(0))) {
                    if (mFalse_result.get(position).equals(myResult)) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_btn_error));
                    }
                    if (mFalse_result.get(position).equals(mTrue_result.get(0))) {
                        rlBg.setBackground(getResources().getDrawable(R.drawable.shape_corner_25_ecf2fe));
                    }
                }
            } else {
                // Normal mode highlights the chosen row with its icon and resets every other row
                // to the plain background. Rows are matched by text, so two options with the same
                // text would both light up.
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
     * Changes only the lesson part of the key that initRealm builds.
     */
    public void setlessonID(int lessonID) {
        this.mLessonID = lessonID;
    }


}

/*
 * Shows a sentence-building exercise: the topic's options appear as word chips in a four-column
 * grid. Each tap toggles a word into or out of an answer string shown in tvContent. The expected
 * answer is the topic's true results joined with no separator, and checking is a plain string
 * comparison against it. ButterKnife fills the view fields during initView through the generated
 * binding class. Callers should run isFinishAnswer, which captures the trimmed text into myResult,
 * before isMyAnswerRight, which records that text and the verdict in the PostResultBean.
 */
package com.miteren.koudai.widget.readpricticeview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：连句成段
 */
public class CnLineWordToSentencesView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener {
    private int mId;

    private boolean isParsing;
    private boolean isTrue;
    private boolean isNext;

    TextView tvStem;
    TextView tvContent;
    TextView tvAnswer;
    RecyclerView recyclerViewChooseGrid;
    LinearLayout llParsing;
    TextView tvParsing;
    LinearLayout llTrueAnswer;

    private CombineChooseWordAdapter mChooseWordAdapter;
    private List<String> mFalse_result;

    private List<String> mTrue_result;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    PostResultBean mChineseResultBean = new PostResultBean();

    private OldTopicBean topicListBean;
    private Context mContext;
    private int lastID;
    String trueResult = "";
    String myResult = "";
    String postResult = "";
    private String content = "";
    // The words that make up content, in the order they were added.
    private List<String> chosenWords = new ArrayList<>();
    private String realmType;

    private String myParsingResult = "";
    private int mLessonID;
    private Realm realm;
    private View mView;

    public CnLineWordToSentencesView(Context context, OldTopicBean topicListBean, boolean isParsing,int lessonID,String realmType) {
        super(context, null);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        this.realmType = realmType;
        initRealm();
        initView();
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The stored answer is keyed by lesson id, realmType and topic id concatenated; initView
        // shows it when postResult is non-empty.
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID+realmType + topicListBean.getId()).findAll();
        if (key.size()>0){
            postResult = key.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_make_sentences, this, true);
        // With attachToRoot true, inflate returns this view itself, so the binding for
        // CnLineWordToSentencesView is found. Every view field stays null until this line runs.
        ButterKnife.bind(mView);

        if (!StringUtils.isEmpty(topicListBean.getStem())){
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }

        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        // For example, true results [AB, C] give trueResult "ABC".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }

        //填充我的答案
        if (!StringUtils.isEmpty(postResult)){
            content = postResult;
            tvContent.setText(content);
            chosenWords.addAll(LineWordToSentencesView.splitIntoWords(content, mFalse_result));
        }


        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);

        // Kept for showError, which displays this earlier test result.
        myParsingResult = topicListBean.getTest_result();

        mChooseWordAdapter.setOnckListener(this);


        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    public boolean isFinishAnswer() {
        myResult = "";
        myResult = tvContent.getText().toString().trim();
        // Only length is compared, so any text at least as long as the answer counts as finished;
        // "CAB" against "ABC" passes here, and order is only checked in isMyAnswerRight.
        return myResult.length() >= trueResult.length() ;
    }

    public String getMyResult() {
        return tvContent.getText().toString().trim();
    }

    public boolean isMyAnswerRight() {
        // Uses myResult as captured by isFinishAnswer, not the live text.
        mChineseResultBean.setResult(myResult);

        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        }
        mChineseResultBean.setIs_true(false);
        return false;

    }

    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())){
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
        tvAnswer.setText(trueResult);
    }

    public void showError() {
        // Colours the earlier test result black when it equals the expected answer and red
        // otherwise.
        if (myParsingResult.equals(trueResult)) {
            tvContent.setTextColor(Color.BLACK);
        } else {
            tvContent.setTextColor(Color.RED);
        }
        tvContent.setText(myParsingResult);
    }

    @Override
    public void onClickListener(int position, String item) {
        // Taps are ignored in review mode.
        if(!isParsing){
            mChooseWordAdapter.setSelectWord(item);
            topicListBean.setSelectWord(item);

            // A word already added is removed as it was added, not inside a longer word; otherwise
            // it is appended. For example, the words "AB" then "B" give "ABB", and tapping "B"
            // leaves "AB".
            if (chosenWords.contains(item)){
                chosenWords.remove(item);
                content = TextUtils.join("", chosenWords);
            }else{
                chosenWords.add(item);
                content += item;
            }
            tvContent.setText(content);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a cloze exercise made of a grid of candidate words, a list of sentences with blanks, and a
 * hidden list of answer lines. The constructor reads any saved answer string from Realm and builds
 * one SortFillWordBean per blank, with "&" marking a blank as unanswered. Tapping a candidate word
 * stores it on topicListBean, and tapping a blank copies that stored word into the blank's bean.
 * Callers then use isFinishAnswer for completeness, getMyResult for the caret-joined answer and
 * isMyAnswerRight for grading, which also fills the PostResultBean that getChineseResultBean
 * returns.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.OnlyTextAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.FillWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.SortFillWordBean;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 完形填空
 */
public class LongFillBlankView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, FillWordAdapter.OnFillClickListener {

    private RecyclerView mRecyclerViewChooseGrid;
    private RecyclerView mRecyclerViewFillGrid;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private FillWordAdapter mFillWordAdapter;
    private OnlyTextAdapter textAdapter;
    private RecyclerView mRecyclerViewAnswer;
    private List<String> mAnswer_result = new ArrayList<>();//带正确答案的展示文本列表
    private List<SortFillWordBean> mList = new ArrayList<>();
    /**
     * Holds the correct words joined with no separator; isMyAnswerRight compares the learner's
     * concatenated answers against it.
     */
    private String trueResult = "";
    private String myResult = "";
    /**
     * Holds "^"-separated answers. At construction it is the saved Realm result, and getMyResult
     * and isMyAnswerRight rebuild it later.
     */
    private String postResult = "";
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    private View mView;
    private TextView mTvStem;
    /**
     * Running index into the split answer strings while initView builds the blanks; it is reset to
     * 0 afterwards.
     */
    private int position;
    private LinearLayout mLlTrueAnswer;
    private TextView tvParsing;
    private LinearLayout llParsing;
    private String myParsingResult = "";
    PostResultBean mChineseResultBean = new PostResultBean();
    private OldTopicBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private String realmType;
    private boolean isShowError;


    public LongFillBlankView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID, String realmType) {
        super(context, null);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        this.realmType = realmType;
        initRealm();
        initView();
    }


    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private void initRealm(){
        realm = Realm.getDefaultInstance();
        // The key joins lesson id, realmType and topic id as text, for example lesson 3, type "a"
        // and id 12 give "3a12". Only the first match is used.
        RealmResults<ChineseExitResultBean> all = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (all.size() > 0) {
            postResult = all.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_long_fill_blank, this, true);

        mRecyclerViewChooseGrid = mView.findViewById(R.id.recyclerView_grid);
        mRecyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        mRecyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        mTvStem = mView.findViewById(R.id.tv_stem);
        mLlTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);


        // The options text is a JSON array of strings, which becomes the pool of candidate words.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);//备选词语

        mTrue_result = topicListBean.getTrue_result();

        mFile_path = topicListBean.getFile_list();
        mChineseResultBean.setId(topicListBean.getId());

        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each "#" placeholder in the stem is displayed as a blank-line glyph.
            mTvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
        // In parsing mode the stored test result is loaded and the answer panel is shown at once.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }

        // The number of blanks is the smaller of the two list sizes, so extra entries in either
        // list are dropped. For example, 5 answers and 4 sentence texts give 4 blanks.
        int maxAnswerSize;
        if (mTrue_result.size() > mFile_path.size()) {
            maxAnswerSize = mFile_path.size();
        } else {
            maxAnswerSize = mTrue_result.size();
        }

        for (int i = 0; i < maxAnswerSize; i++) {
            trueResult += mTrue_result.get(i);
            // The answer line replaces "#" in the sentence with the correct word in parentheses.
            String text = mFile_path.get(i).replace("#", "(" + mTrue_result.get(i) + ")");
            mAnswer_result.add(text);
            SortFillWordBean sortFillWordBean = new SortFillWordBean();
            sortFillWordBean.setContent(mFile_path.get(i));
            // "&" means unanswered, and isFinishAnswer checks for this marker.
            sortFillWordBean.setMyResult("&");
            sortFillWordBean.setTrueResult(mTrue_result.get(i));
            if (isParsing) {
                // The stored result holds one "^"-separated entry per blank, in order, and
                // position picks this blank's entry.
                String[] myParsingResultStrings = myParsingResult.split("\\^");
                sortFillWordBean.setMyResult(myParsingResultStrings[position]);
            }
            // The saved Realm result is applied after the parsing result, so it wins when both
            // exist.
            if (!StringUtils.isEmpty(postResult)){
                String[] splitResult = postResult.split("\\^");
                sortFillWordBean.setMyResult(splitResult[position]);
            }
            position++;
            mList.add(sortFillWordBean);
        }
        position = 0;
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        // Candidate words are laid out in a four-column grid.
        mRecyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));

        mRecyclerViewChooseGrid.setAdapter(mChooseWordAdapter);


        mFillWordAdapter = new FillWordAdapter(getContext(), mList, R.layout.item_short_fill_word, isParsing);
        mFillWordAdapter.setOnckListener(this);
        mRecyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewFillGrid.setAdapter(mFillWordAdapter);


        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        mRecyclerViewAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewAnswer.setAdapter(textAdapter);


    }


    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            mTvStem.setVisibility(GONE);
        }else {
            mTvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * 用户是否答完题了
     */
    public boolean isFinishAnswer() {
        // Returns false at the first blank still marked "&". An empty list returns true.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMyResult().equals("&")) {
                return false;
            }
        }
        return true;
    }

    public void setShowError(boolean isShowError) {
        this.isShowError = isShowError;
        mFillWordAdapter.setShowError(isShowError);
        mFillWordAdapter.notifyDataSetChanged();
    }

    /**
     * 获取填充框的答案，解析
     */
    public String getMyResult() {
        // Joins every blank's answer with "^" and no trailing separator, keeping "&" for
        // unanswered ones. For example, "a", "&", "b" gives "a^&^b".
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            if (i == mList.size() - 1) {
                postResult += mList.get(i).getMyResult();
            } else {
                postResult += mList.get(i).getMyResult() + "^";
            }

        }
        return postResult;
    }

    public boolean isMyAnswerRight() {

        myResult = "";
        postResult = "";
        // Empty answers are skipped in both strings, but "&" is not empty and is included. For
        // example, answers "x" and "y" give myResult "xy" and postResult "x^y".
        for (int i = 0; i < mList.size(); i++) {
            if (!StringUtils.isEmpty(mList.get(i).getMyResult())) {
                myResult += mList.get(i).getMyResult();
                if (i == mList.size() - 1) {
                    postResult += mList.get(i).getMyResult();
                } else {
                    postResult += mList.get(i).getMyResult() + "^";
                }
            }
        }
        // The result is stored on the bean before the comparison, so it is set whichever way the
        // grading goes.
        mChineseResultBean.setResult(postResult);
        if (myResult.equals(trueResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        }
        mChineseResultBean.setIs_true(false);
        return false;
    }

    public void showTrueResult() {
        mLlTrueAnswer.setVisibility(VISIBLE);
        // The parsing section appears only when the topic has parsing text.
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }

    }


    @Override
    public void onClickListener(int pos, String filter) {
        // Ignored in parsing mode. The word goes to the adapter for highlighting and to
        // topicListBean, where onFillClickListener reads it.
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(filter);
            topicListBean.setSelectWord(filter);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onFillClickListener(TextView textView, String content, int pos) {
        if (!isParsing) {
            // Nothing happens until a word has been selected. The selection stays in place after
            // filling, so one word can fill several blanks.
            if (!StringUtils.isEmpty(topicListBean.getSelectWord())) {
                // The display drops "&" and puts the chosen word in parentheses in place of "#",
                // while the bean receives the bare word.
                textView.setText(content.replace("&", "").replace("#", "( " + topicListBean.getSelectWord() + " )"));
                mList.get(pos).setMyResult(topicListBean.getSelectWord());
            }
        }
    }
}

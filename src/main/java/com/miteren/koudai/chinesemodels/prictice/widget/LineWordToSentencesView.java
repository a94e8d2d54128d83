/*
 * Builds a "join words into a passage" exercise. Candidate words from the options JSON fill a
 * four-column grid. Each tap appends the word to `content`, or removes that word if it was already
 * added, and `tvContent` shows the result. Any answer saved in Realm is restored into `content`
 * first. The answer is the trimmed text of `tvContent`, compared with the concatenated true
 * answers, and `isFinishAnswer` must run before `isMyAnswerRight` because it sets `myResult`.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 短文实词连句成篇
 */

public class LineWordToSentencesView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener {

    /**
     * These view fields are filled by `LineWordToSentencesView_ViewBinding` when
     * `ButterKnife.bind` runs in `initView`.
     */
    @BindView(R.id.recyclerView_grid)
    RecyclerView recyclerViewChooseGrid;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;

    String trueResult = "";
    String myResult = "";
    String postResult = "";

    private CombineChooseWordAdapter mChooseWordAdapter;
    private Context mContext;
    private int mId;




    private List<String> mFalse_result;
    private List<String> mTrue_result;

    /**
     * Holds the passage the learner has built so far; it starts from the saved answer when one
     * exists.
     */
    private String content = "";
    /**
     * The words that make up `content`, in the order they were added.
     */
    private List<String> chosenWords = new ArrayList<>();
    PostResultBean mChineseResultBean = new PostResultBean();

    private View mView;
    private int lastID;
    private boolean isNext;
    private boolean isParsing;
    private int mLessonID;
    private String realmType;
    private Realm realm;


    private OldTopicBean topicListBean;
    private boolean isTrue;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * Splits a saved passage back into the candidate words it was made of, the longest that fits
     * first; text that no candidate begins is kept as one piece.
     */
    public static List<String> splitIntoWords(String passage, List<String> candidates) {
        List<String> words = new ArrayList<>();
        String rest = passage;
        while (!rest.isEmpty()) {
            String word = null;
            for (String candidate : candidates) {
                if (!candidate.isEmpty() && rest.startsWith(candidate) && (word == null || candidate.length() > word.length()))
                    word = candidate;
            }
            if (word == null)
                word = rest;
            words.add(word);
            rest = rest.substring(word.length());
        }
        return words;
    }

    public LineWordToSentencesView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID, String realmType) {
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
        // The key is lesson id, `realmType` and topic id joined as text; only the first match is
        // used.
        RealmResults<ChineseExitResultBean> exitResultList = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if(exitResultList.size()>0){
            postResult = exitResultList.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_make_sentences, this, true);
        // Because the inflated root is this view, binding `mView` fills this object's own
        // annotated fields.
        ButterKnife.bind(mView);
        if (!StringUtils.isEmpty(topicListBean.getStem()))
        tvStem.setText(topicListBean.getStem().replace("#","▁▁"));

        // Here the options are a flat JSON array of strings.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());

        // Concatenated with no separator; for example, ["春天","来了"] gives "春天来了".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }

        if(!StringUtils.isEmpty(postResult)){
            content = postResult;
            tvContent.setText(content);
            chosenWords.addAll(splitIntoWords(content, mFalse_result));
        }

        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        // Review mode shows the earlier answer in place of any restored content, colored by
        // correctness, together with the true answer and parsing.
        if (isParsing){
            myResult = topicListBean.getTest_result();
            showError();
            showTrueResult();
        }
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

    }

    /**
     * 是否是大题 大题则隐藏试题内容
     *
     * @param bigQuestion
     */
    public void setIsBigQuestion(boolean bigQuestion) {
        if (bigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }

    }

    /**
     * 获取做的题的自己选项答案
     */
    public String getMyResult() {
        // Reads the answer from the displayed text rather than from `content`, trimming
        // surrounding whitespace.
        return tvContent.getText().toString().trim();
    }

    /**
     *是够做完题目所有选项都有选
     */
    public boolean isFinishAnswer() {
        myResult = "";
        myResult = tvContent.getText().toString().trim();
        // Passes on length alone; "春来天了" passes against "春天来了".
        return myResult.length() >= trueResult.length();
    }


    /**
     * 判断选择的正误
     */
    public boolean isMyAnswerRight() {
        // Saves whatever `myResult` was last set to, either by `isFinishAnswer` or by review
        // setup.
        mChineseResultBean.setResult(myResult);
        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    /**
     * 显示正确答案、解析
     */
    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
        tvAnswer.setText(trueResult);
    }


    /**
     * Black means an exact match, red means anything else; the text is then replaced by
     * `myResult`.
     */
    public void showError(){
        if(myResult.equals(trueResult)){
            tvContent.setTextColor(Color.BLACK);
        }else {
            tvContent.setTextColor(Color.RED);
        }
        tvContent.setText(myResult);
    }

    @Override
    public void onClickListener(int position, String result) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(result);
            topicListBean.setSelectWord(result);

            //点击已选择，则删掉
            if (chosenWords.contains(result)){
                // Only the word as it was added is removed, so tapping "天" on "春天" and "天" leaves
                // "春天".
                chosenWords.remove(result);
                content = TextUtils.join("", chosenWords);
            } else{
                chosenWords.add(result);
                content = content + result;
            }

            tvContent.setText(content);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }
}

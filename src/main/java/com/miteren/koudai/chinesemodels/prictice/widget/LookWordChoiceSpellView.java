/*
 * Shows a choose-the-pronunciation exercise in which each word offers several candidate readings
 * in a two-column grid. Answers are kept in myResultList, one slot per correct answer, each
 * starting as "&", and the adapter calls onSelectClickListener to fill a slot. The constructor
 * restores answers first from the parsing test result and then from a Realm record. isFinishAnswer
 * rebuilds myResult and postResult, and isMyAnswerRight only reads them, so grading must follow
 * isFinishAnswer.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.miteren.koudai.chinesemodels.prictice.adapter.SelectPronunciationAdapter;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 看词选音
 */
public class LookWordChoiceSpellView extends RelativeLayout implements SelectPronunciationAdapter.OnSelectClickListener {

    RecyclerView recyclerViewAnswer;
    RecyclerView recyclerViewFillGrid;
    private OnlyTextAdapter textAdapter;
    private SelectPronunciationAdapter mSelectPronunciationAdapter;
    private View mView;
    private boolean isTrue;
    private List<String> mTrue_result;
    private List<List<String>> mTwo_result;
    private List<String> mFile_path;
    TextView tvStem;
    LinearLayout llTrueAnswer;
    /**
     * Holds one answer slot per correct answer, each "&" until chosen; getMyResult and
     * isFinishAnswer read it.
     */
    private List<String> myResultList;
    /**
     * Holds the correct readings joined with no separator, for comparison with myResult.
     */
    String trueResult = "";
    String myResult = "";
    String postResult = "";
    private boolean isNext;
    private int lastID;
    private int mId;
    private List<String> mAnswer_result = new ArrayList<>();
    PostResultBean mChineseResultBean = new PostResultBean();
    private OldTopicBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private TextView tvParsing;
    private LinearLayout llParsing;
    private String myParsingResult = "";
    private Realm realm;
    private int mLessonID;
    private String realmType;

    public LookWordChoiceSpellView(Context context, OldTopicBean topicListBean, boolean isParsing,int lessonID,String realmType) {
        super(context);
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
        // The key is lesson id, realmType and topic id joined as text, and only the first match is
        // used.
        RealmResults<ChineseExitResultBean> all = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (all.size() > 0) {
            postResult = all.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_look_word_choice_spell, this, true);

        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        recyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);

        // The options text is a JSON array of arrays. Wrapping it as {"two_result": ...} lets Gson
        // map it onto HomophonicToWordBean, with one inner list of candidate readings per word.
        String s = "{\"two_result\": " + topicListBean.getOptions() + "}";
        OldTopicBean.HomophonicToWordBean homophonicToWordBean = GsonUtil.GsonToBean(s, OldTopicBean.HomophonicToWordBean.class);
        mTwo_result = homophonicToWordBean.getTwo_result();
        topicListBean.setHomophonic_to_word(homophonicToWordBean);

        mTrue_result = topicListBean.getTrue_result();
        mFile_path = topicListBean.getFile_list();
        mChineseResultBean.setId(topicListBean.getId());

        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
        myResultList = new ArrayList<>();
        // The loop runs over the correct answers, so mFile_path must have at least that many
        // entries.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
            // The answer line removes "&" from the word text and appends the correct reading in
            // parentheses.
            String text = mFile_path.get(i).replace("&", "") + "(" + mTrue_result.get(i) + ")";
            mAnswer_result.add(text);
            myResultList.add("&");
        }
        mSelectPronunciationAdapter = new SelectPronunciationAdapter(getContext(), mFile_path,mTwo_result,mTrue_result,R.layout.item_select_pronunciation,isParsing);
        mSelectPronunciationAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerViewFillGrid.setAdapter(mSelectPronunciationAdapter);

        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            // Split entries overwrite slots from index 0, so the stored string may have no more
            // entries than there are slots.
            String[] myParsingResultStrings = myParsingResult.split("\\^");
            for (int i = 0; i < myParsingResultStrings.length; i++) {
                myResultList.set(i, myParsingResultStrings[i]);
            }
            mSelectPronunciationAdapter.setMyResultList(myResultList);
            showTrueResult();
        }
        // The Realm result is applied after the parsing result, so it overrides it slot by slot.
        if (!StringUtils.isEmpty(postResult)){
            String[] splitResult = postResult.split("\\^");
            for (int i = 0; i < splitResult.length; i++) {
                myResultList.set(i,splitResult[i]);
            }
            mSelectPronunciationAdapter.setMyResultList(myResultList);
        }
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerViewAnswer.setAdapter(textAdapter);

    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        }else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Joins the slots with "^" and no trailing separator. It updates postResult but not myResult.
     */
    public String getMyResult() {
        postResult = "";
        for (int i = 0; i < myResultList.size(); i++) {
            if(i==myResultList.size()-1){
                postResult += myResultList.get(i);
            }else{
                postResult += myResultList.get(i)+"^";
            }

        }
        return postResult;
    }

    /**
     * 用户是否答完题了
     */
    public boolean isFinishAnswer() {
        // myResult concatenates the slots without separators. For example, slots "a" and "&" give
        // myResult "a&" and postResult "a^&", and any remaining "&" means unfinished.
        myResult = "";
        postResult = "";
        for (int i = 0; i < myResultList.size(); i++) {
            myResult+=myResultList.get(i);
            if(i==myResultList.size()-1){
                postResult += myResultList.get(i);
            }else{
                postResult += myResultList.get(i)+"^";
            }

        }
        if (!myResult.contains("&")) {
            return true;
        }else {
            return false;
        }

    }

    /**
     * Only passes the flag to the adapter; no refresh is triggered here.
     */
    public void setShowError(boolean isShowError) {
        mSelectPronunciationAdapter.setShowError(isShowError);
    }

    /**
     * Reads the strings left by the last isFinishAnswer call. If it never ran, myResult is "" and
     * postResult may still hold the restored Realm text.
     */
    public boolean isMyAnswerRight() {
        mChineseResultBean.setResult(postResult);
        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onSelectClickListener(int position,String selectWord) {
        // Ignored in parsing mode. position is the adapter's index into the slot list.
        if (!isParsing) {
            myResultList.set(position,selectWord);
        }
    }
}

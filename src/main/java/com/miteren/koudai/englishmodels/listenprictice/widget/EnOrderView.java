/*
 * Shows a word-ordering question: a five-column grid of candidate words parsed from the topic's
 * options and a list of slots, one per file_list entry, each paired with the correct word at the
 * same index. A tap in the grid records the chosen word on the topic bean, and a tap on a slot
 * moves that word there, with "&" meaning an empty slot. isFinishAnswer builds both the plain
 * concatenation used for grading and the "^"-joined string that is posted, so it must run before
 * isMyAnswerRight. In review mode the stored "^"-joined result is split back into the slots and
 * taps are ignored.
 */
package com.miteren.koudai.englishmodels.listenprictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.SortFillWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.SortFillWordBean;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class EnOrderView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, SortFillWordAdapter.OnFillClickListener {

    private View mView;
    private Context mContext;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private SortFillWordAdapter mSortFillWordAdapter;
    /**
     * One bean per slot, holding the shown content, the correct word and the current answer, which
     * is "&" when empty.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();
    RecyclerView recyclerViewChooseGrid;
    RecyclerView recyclerViewFillGrid;
    private boolean isParsing;
    TextView tvStem;
    /**
     * Correct words run together with no separator, compared with myResult for grading.
     */
    String trueResult = "";
    /**
     * Filled slot words run together, skipping "&"; set by isFinishAnswer.
     */
    String myResult = "";
    /**
     * Every slot's answer joined with "^", "&" included; this is the posted result, and when it is
     * non-empty during initView it restores the slots.
     */
    String postResult = "";
    String showAnswerResult = "";//真实结果显示String 字符串拼接
    private int mId;
    LinearLayout llTrueAnswer;
    TextView tvAnswer;
    WebView mWebView;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private OldTopicBean topicListBean;
    private boolean isTrue;
    private boolean isNext;
    private int lastID;
    /**
     * Slot counter while initView builds mList; reset to 0 afterwards.
     */
    private int position;
    private List<String> mFile_path;
    private Realm realm;
    private int mLessonID;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private String myParsingResult="";
    PostResultBean mChineseResultBean = new PostResultBean();

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public EnOrderView(Context context, OldTopicBean topicListBean, boolean isParsing, int mLessonID) {
        super(context);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = mLessonID;
        initRealm();
        initView();
    }
    /**
     * Loads a saved answer keyed as lesson id + "after" + topic id (lesson 12, topic 34 gives
     * "12after34"), taking the first match's result into postResult.
     */
    private void initRealm(){
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            postResult = key.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(2131362543, this, true);
        tvAnswer = mView.findViewById(R.id.tv_dianpin_title);
        tvStem = mView.findViewById(R.id.tv_true_topic_number);
        llTrueAnswer = mView.findViewById(R.id.music_duration);
        recyclerViewChooseGrid = mView.findViewById(R.id.rl_comment);
        recyclerViewFillGrid = mView.findViewById(R.id.rl_compare_header);
        llParsing = mView.findViewById(R.id.ll_toweek);
        tvParsing = mView.findViewById(R.id.tv_rihgt_content_english);
        if(!StringUtils.isEmpty(topicListBean.getStem()))
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        mFile_path = topicListBean.getFile_list();
        mTrue_result = topicListBean.getTrue_result();
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mChineseResultBean.setId(topicListBean.getId());
        // Example: ["I","am","ok"] yields trueResult "Iamok" and showAnswerResult "I,am,ok".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
            if(i!=mTrue_result.size()-1) {
                showAnswerResult = showAnswerResult+mTrue_result.get(i)+",";
            }else {
                showAnswerResult = showAnswerResult+mTrue_result.get(i);
            }
        }

        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();

        }
        // Reads mTrue_result at every file_list index, so the true-result list needs at least as
        // many entries as file_list.
        for (int i = 0; i < mFile_path.size(); i++) {
            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            bean.setMyResult("&");
            bean.setTrueResult(mTrue_result.get(i));
            // Review mode gives slot i the i-th "^" piece of the stored test result.
            if(isParsing) {
                String[] split = myParsingResult.split("\\^");
                bean.setMyResult(split[position]);
            }

            // A restored answer replaces the slot value unless that piece is "&".
            if(!StringUtils.isEmpty(postResult)) {
                String[] split = postResult.split("\\^");
                if(!split[position].equals("&")){
                    bean.setMyResult(split[position]);
                }
            }
            position++;
            mList.add(bean);
        }
        position = 0;
        // mFalse_result supplies the words in the selection grid.
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_english_dictation_word_parent);

        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);


        // isParsing is passed on so the adapter can draw the review state.
        mSortFillWordAdapter = new SortFillWordAdapter(getContext(), mList, R.layout.layout_latex_fraction,isParsing);
        mSortFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFillGrid.setAdapter(mSortFillWordAdapter);

    }

    public void setIsBigQuestion(boolean isBig){
        if(isBig){
            tvStem.setVisibility(GONE);
        }else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Joins every slot's answer with "^"; for example, slots "I", empty and "ok" give "I^&^ok".
     */
    public String getMyResult() {
        postResult = "";
        for (int i=0; i<mList.size(); i++){
            if(i==mList.size()-1){
                postResult = postResult + mList.get(i).getMyResult();
            }else {
                postResult = postResult + mList.get(i).getMyResult() +"^";
            }
        }
        return postResult;
    }

    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for(int i = 0; i<mList.size(); i++){
            if(!mList.get(i).getMyResult().equals("&")){
                myResult = myResult + mList.get(i).getMyResult();
            }
            if(i==mList.size()-1){
                postResult = postResult + mList.get(i).getMyResult();
            }else {
                postResult = postResult + mList.get(i).getMyResult() +"^";
            }
        }
        // Counted complete once the filled words together are at least as long as the correct
        // string. Example: correct "Iamok" (5 chars) with only "I" and "am" filled gives "Iam"
        // (3), so the result is false.
        if(myResult.length()>=trueResult.length()){
            return true;
        }else {
            return false;
        }


    }


    /**
     * Turns error display in the fill adapter on or off.
     */
    public void setShowError(boolean isNext) {
        mSortFillWordAdapter.setShowError(isNext);
    }


    /**
     * Relies on isFinishAnswer having just rebuilt postResult and myResult. Grading compares the
     * concatenations, so only the joined letters count, not where slots split them.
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
        tvAnswer.setText(showAnswerResult);
        llTrueAnswer.setVisibility(View.VISIBLE);
        if(!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Remembers the picked word both in the grid adapter, which marks it, and on the topic bean,
     * where the slot handler reads it.
     */
    @Override
    public void onClickListener(int pos, String word) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(word);
            topicListBean.setSelectWord(word);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFillClickListener(TextView textView, String word, int pos) {
        if (!isParsing) {//已填入所选词的其他空位重置为&，再把所选词填入当前空位
            // Nothing happens until a word has been picked; the pick stays set afterwards, so
            // tapping another slot moves the same word there.
            if (!StringUtils.isEmpty(topicListBean.getSelectWord())) {
                // A word offered n times in the grid may sit in up to n slots; once that many
                // other slots hold it, the last of them is reset to "&".
                int limit = 0;
                for (String option : mFalse_result) {
                    if (option.equals(topicListBean.getSelectWord())) limit++;
                }
                int placed = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if(i != pos && mList.get(i).getMyResult().equals(topicListBean.getSelectWord())){
                        placed++;
                        if (placed >= limit) mList.get(i).setMyResult("&");
                    }
                }
                // The tapped TextView is updated directly, then the refresh redraws any slot whose
                // value was cleared.
                textView.setText(topicListBean.getSelectWord());
                mList.get(pos).setMyResult(topicListBean.getSelectWord());
                mSortFillWordAdapter.notifyDataSetChanged();
            }
        }
    }

}

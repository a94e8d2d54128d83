/*
 * Shows a word-ordering question: a five-column grid of option words parsed from the JSON options,
 * and a list of slots. There is one slot per file_list entry, each paired with the true answer at
 * the same index. Tapping a word stores it as the selected word on topicListBean; tapping a slot
 * then moves that word into it, clearing any other slot that held it. Empty slots hold "&".
 * isFinishAnswer builds both the plain concatenated answer and the '^'-joined post string, so it
 * must run before isMyAnswerRight, which reads them.
 */
package com.miteren.koudai.widget.readpricticeview;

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

public class EnOrderView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener,SortFillWordAdapter.OnFillClickListener{
    private View mView;
    private Context mContext;
    TextView tvAnswer; TextView tvStem; WebView mWebView;
    LinearLayout llTrueAnswer;
    RecyclerView recyclerViewChooseGrid,recyclerViewFillGrid;
    private CombineChooseWordAdapter mChooseWordAdapter;
    private SortFillWordAdapter mSortFillWordAdapter;

    private LinearLayout llParsing;
    private TextView tvParsing;

    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    /**
     * True answers concatenated with no separator, e.g. ["I","am","fine"] gives "Iamfine";
     * showAnswerResult holds the comma-joined display form "I,am,fine".
     */
    String trueResult="";
    /**
     * Filled slot words concatenated with the '&' markers left out, built by isFinishAnswer.
     */
    String myResult="";
    /**
     * Slot values joined by '^' with '&' for empty slots, e.g. "I^&^fine"; this is the string
     * stored as the result.
     */
    String postResult="";
    String showAnswerResult="";
    private String myParsingResult="";
    /**
     * Used as a running slot counter during initView and reset to 0 afterwards.
     */
    private int position;
    private List<SortFillWordBean> mList=new ArrayList<>();
    private OldTopicBean topicListBean;
    private boolean isTrue;
    private int mId;
    PostResultBean mChineseResultBean =new PostResultBean();

    private boolean isParsing;
    private int mLessonID;
    private int lastID;
    private Realm realm;
    private boolean isNext;


    public EnOrderView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID) {
        super(context);
        this.topicListBean=topicListBean;
        mContext=context;
        this.isParsing=isParsing;
        this.mLessonID=lessonID;
        initView();
    }

    public PostResultBean getChineseResultBean(){
        return mChineseResultBean;
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + "after" + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            postResult = key.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_order, this, true);
        tvAnswer = mView.findViewById(R.id.tv_answer);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        recyclerViewChooseGrid = mView.findViewById(R.id.recyclerView_grid);
        recyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing= mView.findViewById(R.id.tv_parsing);

        if (!StringUtils.isEmpty(topicListBean.getStem())){
            tvStem.setText(topicListBean.getStem().replace("#","▁▁"));
        }

        mFile_path=topicListBean.getFile_list();
        mTrue_result=topicListBean.getTrue_result();
        mFalse_result=GsonUtil.GsonToList(topicListBean.getOptions(),String.class);
        mChineseResultBean.setId(topicListBean.getId());

        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult +=mTrue_result.get(i);
            if (i != mTrue_result.size() - 1) {
                showAnswerResult += mTrue_result.get(i) + ",";
            }else {
                showAnswerResult += mTrue_result.get(i);
            }
        }

        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }

        // One bean per file_list entry; true_result must have at least as many entries, since it
        // is read at the same index.
        for (int i = 0; i <mFile_path.size() ; i++) {
            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            // "&" marks an empty slot throughout this class.
            bean.setMyResult("&");
            bean.setTrueResult(mTrue_result.get(i));

            if (isParsing) {
                // The saved parsing result uses the same '^' format as postResult; the caret is
                // escaped because split takes a regular expression.
                String[] split = myParsingResult.split("\\^");
                bean.setMyResult(split[position]);
            }

            if (!StringUtils.isEmpty(postResult)) {
                String[] split = postResult.split("\\^");
                if (!split[position].equals("&")){
                    bean.setMyResult(split[position]);
                }
            }

            position++;
            mList.add(bean);
        }
        position=0;

        // Both adapters call back into this view, which keeps the selection and slot state in
        // topicListBean and mList.
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result,R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mSortFillWordAdapter = new SortFillWordAdapter(getContext(),mList,R.layout.item_sort_fill_word,isParsing);
        mSortFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFillGrid.setAdapter(mSortFillWordAdapter);
    }

    /**
     * Hides the stem when true and shows it otherwise.
     */
    public void setIsBigQuestion(boolean isBigQuestion){
        if (isBigQuestion){
            tvStem.setVisibility(GONE);
        }else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Joins every slot with '^', keeping '&' for empty ones, so slot positions are preserved;
     * unlike isFinishAnswer, it leaves myResult untouched.
     */
    public String getMyResult(){
        postResult="";
        for (int i = 0; i <mList.size() ; i++) {
            if (i == mList.size()-1) {
                postResult += mList.get(i).getMyResult();
            }else {
                postResult += mList.get(i).getMyResult() + "^";
            }
        }
        return postResult;
    }

    /**
     * 是否完成答题
     * @return
     */
    public boolean isFinishAnswer() {
        // Both strings are reset so repeated calls do not append. Completion is judged by length
        // alone: with true answer "Iamfine" (7 characters) and slots I, &, fine, myResult is
        // "Ifine" (5 characters), so this returns false.
        myResult="";
        postResult="";
        for (int i = 0; i <mList.size() ; i++) {
            if (!mList.get(i).getMyResult().equals("&")) {
                myResult += mList.get(i).getMyResult();
            }
            if (i == mList.size()-1) {
                postResult += mList.get(i).getMyResult();
            }else {
                postResult += mList.get(i).getMyResult() + "^";
            }
        }

        return myResult.length() >= trueResult.length();
    }

    public void setShowError(boolean showError) {
        mSortFillWordAdapter.setShowError(showError);
    }

    /**
     * 判断结果是否正确
     * @return
     */
    public boolean isMyAnswerRight(){
        // Relies on myResult and postResult from the latest isFinishAnswer call. The comparison is
        // on the concatenated text, with no separator between slots.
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
     * Displays the comma-joined correct answer and any explanation text.
     */
    public void showTrueResult() {
        tvAnswer.setText(showAnswerResult);
        llTrueAnswer.setVisibility(VISIBLE);

        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    /**
     * Ignored while reviewing. Otherwise it stores the tapped word in the adapter for redraw and
     * on topicListBean, where onFillClickListener reads it.
     */
    @Override
    public void onClickListener(int position, String item) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(item);
            topicListBean.setSelectWord(item);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFillClickListener(TextView textView, String item,int position) {
        // Nothing happens until a word has been selected. A word offered n times in the grid may
        // sit in up to n slots; once that many other slots hold it, the last of them is cleared.
        // It is then placed in the tapped slot, set on both the TextView and the bean, before the
        // adapter refresh.
        if (!isParsing){
                if (!StringUtils.isEmpty(topicListBean.getSelectWord())){
                    int limit = 0;
                    for (String option : mFalse_result) {
                        if (option.equals(topicListBean.getSelectWord())) limit++;
                    }
                    int placed = 0;
                    for (int i = 0; i <mList.size() ; i++) {
                        if (i != position && mList.get(i).getMyResult().equals(topicListBean.getSelectWord())){
                            placed++;
                            if (placed >= limit) mList.get(i).setMyResult("&");
                        }
                    }
                    textView.setText(topicListBean.getSelectWord());
                    mList.get(position).setMyResult(topicListBean.getSelectWord());
                    mSortFillWordAdapter.notifyDataSetChanged();
                }
        }
    }
}

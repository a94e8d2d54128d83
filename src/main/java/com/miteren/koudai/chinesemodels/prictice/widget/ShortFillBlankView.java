/*
 * Shows a guess-the-word question in which each hint line holds a '#' blank, together with a grid
 * of candidate words. The constructor loads any saved answer from Realm, then pairs hint lines
 * with expected words, building both the fillable rows and a ready-made answer list with each
 * answer put in place of its '#'. Tapping a grid word stores it on topicListBean; tapping a row
 * writes it into that row's blank. The host calls isFinishAnswer, then isMyAnswerRight, which
 * fills the PostResultBean with the "^"-joined answer and its correctness.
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
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.FillWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.SortFillWordBean;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

//根据提示猜词语
public class ShortFillBlankView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, FillWordAdapter.OnFillClickListener {
    private RecyclerView mRecyclerViewChooseGrid;
    private RecyclerView mRecyclerViewFillGrid;
    private RecyclerView mRecyclerViewAnswer;
    private TextView mTvStem;
    private LinearLayout mLlTrueAnswer;
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    /**
     * Hint lines with their answers filled in, shown by textAdapter in the true-answer area.
     */
    private List<String> mAnswer_result = new ArrayList<>();

    /**
     * One bean per blank; a myResult of "&" means the blank is unanswered.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();

    private CombineChooseWordAdapter mChooseWordAdapter;
    private FillWordAdapter mFillWordAdapter;
    private OnlyTextAdapter textAdapter;

    private View mView;
    /**
     * 记录填写的位置或者解析的位置
     */
    private int position;
    private Realm realm;

    /**
     * trueResult is built once in initView; myResult and postResult are rebuilt on every
     * isMyAnswerRight or getMyResult call.
     */
    private String myResult = "";
    private String postResult = "";
    private String trueResult = "";
    private String myParsingResult = "";
    private boolean isParsing;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private int mLessonID;
    private boolean isShowError;
    private String realmType;

    PostResultBean mChineseResultBean = new PostResultBean();

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private OldTopicBean topicListBean;

    private Context mContext;

    public ShortFillBlankView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID, String realmType) {
        super(context, null);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        this.realmType = realmType;
        initRealm();
        initView();
    }

    /**
     * Reads a saved answer by the key lessonID + realmType + topic id; only the first match is
     * used.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> results = realm.where(ChineseExitResultBean.class)
                .equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (results.size() > 0)
            postResult = results.get(0).getResult();
        realm.close();
    }


    private void initView() {
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_long_fill_blank, this, true);
        mRecyclerViewChooseGrid = mView.findViewById(R.id.recyclerView_grid);
        mRecyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        mRecyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        mTvStem = mView.findViewById(R.id.tv_stem);
        mLlTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);

        // The options JSON becomes the list of selectable words.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        mFile_path = topicListBean.getFile_list();
        mChineseResultBean.setId(topicListBean.getId());

        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each '#' in the stem is shown as a blank line.
            mTvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
        // Calling showTrueResult here before mAnswer_result is filled is fine, because textAdapter
        // is attached to the same list further down.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }
        // Only as many rows are built as the shorter of the answers and the hint lines; for 3
        // answers and 5 hint lines, intSize is 3.
        int intSize = 0;
        if (mTrue_result.size() > mFile_path.size()) {
            intSize = mFile_path.size();
        } else {
            intSize = mTrue_result.size();
        }
        for (int i = 0; i < intSize; i++) {
            trueResult = trueResult + mTrue_result.get(i);
            // For the hint "春#花开" with the answer "暖", this shows "春(暖)花开".
            String answer1 = mFile_path.get(i).replace("#", "(" + mTrue_result.get(i) + ")");
            mAnswer_result.add(answer1);

            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            bean.setMyResult("&");
            bean.setTrueResult(mTrue_result.get(i));
            //解析模式下填入作答结果
            if (isParsing) {
                // The parsing answer must have at least intSize "^"-separated parts, or indexing
                // throws.
                String[] a = myParsingResult.split("\\^");
                bean.setMyResult(a[position]);
            }
            // A saved answer replaces every row, including "&" entries, and wins over the parsing
            // answer.
            if (!StringUtils.isEmpty(postResult)) {
                String[] a = postResult.split("\\^");
                bean.setMyResult(a[position]);
            }
            position++;
            mList.add(bean);
        }
        // Clears the counter that was used as the split index in the loop above.
        position = 0;
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        // Four choices per row; the fill rows and the answer list below use two columns.
        mRecyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewChooseGrid.setAdapter(mChooseWordAdapter);
        mFillWordAdapter = new FillWordAdapter(getContext(), mList, R.layout.item_short_fill_word, isParsing);
        mFillWordAdapter.setOnckListener(this);
        mRecyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewFillGrid.setAdapter(mFillWordAdapter);

        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_result, R.layout.item_only_text);
        mRecyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerViewAnswer.setAdapter(textAdapter);
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            mTvStem.setVisibility(GONE);
        } else {
            mTvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Finished only when no row still has the "&" marker; for the rows ["暖","&"] it returns false.
     */
    public boolean isFinishAnswer() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMyResult().equals("&")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets error display on the adapter and redraws every row so the marks appear.
     */
    public void setShowError(boolean showError) {
        isShowError = showError;
        mFillWordAdapter.setShowError(true);
        mFillWordAdapter.notifyDataSetChanged();
    }

    /**
     * Joins every row with "^", for example ["暖","&"] → "暖^&".
     */
    public String getMyResult() {
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            if (i == mList.size() - 1) {
                postResult = postResult + mList.get(i).getMyResult();
            } else {
                postResult = postResult + mList.get(i).getMyResult() + "^";
            }

        }
        return postResult;
    }

    /**
     * Concatenates all rows, "&" included, so an unanswered blank can never equal trueResult;
     * ["暖","&"] gives "暖&" against "暖春".
     */
    public boolean isMyAnswerRight() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            myResult = myResult + mList.get(i).getMyResult();
            if (i == mList.size() - 1) {
                postResult = postResult + mList.get(i).getMyResult();
            } else {
                postResult = postResult + mList.get(i).getMyResult() + "^";
            }

        }
        mChineseResultBean.setResult(postResult);
        if (myResult.equals(trueResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    /**
     * Shows the prebuilt answer list and, when there is one, the explanation.
     */
    public void showTrueResult() {
        mLlTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    /**
     * Remembers the tapped word on topicListBean for the next row tap, unless in parsing mode.
     */
    @Override
    public void onClickListener(int position, String word) {
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(word);
            topicListBean.setSelectWord(word);
            mChooseWordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the tapped row view and its bean are updated; the adapter is not refreshed, and a word
     * may be placed in several rows.
     */
    @Override
    public void onFillClickListener(TextView wordView, String word, int position) {
        if (!isParsing) {
            if (!StringUtils.isEmpty(topicListBean.getSelectWord())) {
                // Drops the "&" marker from the row text and puts the selection in place of '#';
                // "春#花开&" with "暖" becomes "春( 暖 )花开".
                word = word.replace("&", "").replace("#", "( " + topicListBean.getSelectWord() + " )");
                wordView.setText(word);
                mList.get(position).setMyResult(topicListBean.getSelectWord());
            }
        }
    }
}

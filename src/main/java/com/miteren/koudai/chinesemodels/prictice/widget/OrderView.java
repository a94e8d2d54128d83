/*
 * Shows one ordering fill-in-the-blank question: a grid of candidate words, and a list of rows
 * that each hold one blank to fill. The constructor first reads any earlier saved answer from
 * Realm, then builds the rows, filling them from the parsing answer or the saved answer. The user
 * taps a word in the grid, which stores it on topicListBean as the current selection, and then
 * taps a row to place it. The host reads the state back through isFinishAnswer, then
 * isMyAnswerRight or getMyResult; the result ends up in the PostResultBean.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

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

//次序填空
public class OrderView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, SortFillWordAdapter.OnFillClickListener {
    TextView tvStem;
    TextView tvAnswer;
    LinearLayout llTrueAnswer;
    RecyclerView recyclerViewChooseGrid;
    RecyclerView recyclerViewFillGrid;
    WebView mWebView;
    /**
     * mFile_path gives one row per entry; mTrue_result holds the expected word for each row in the
     * same order; mFalse_result holds the word choices parsed from the options JSON.
     */
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;

    /**
     * One bean per row; a myResult of "&" marks a row that has not been filled.
     */
    private List<SortFillWordBean> mList = new ArrayList<>();

    private CombineChooseWordAdapter mChooseWordAdapter;
    private SortFillWordAdapter mSortFillWordAdapter;

    private View view;
    private boolean isTrue;
    /**
     * 记录填写的位置
     */
    private int position;
    private boolean isNext;
    private int lastID;
    private int mId;

    /**
     * myResult and postResult are only rebuilt by isFinishAnswer and getMyResult, so
     * isMyAnswerRight sees whatever those calls left behind.
     */
    String myResult = "";
    String postResult = "";
    String trueResult = "";
    /**
     * showAnswerResult is the comma-joined answer list that showTrueResult displays.
     */
    String showAnswerResult = "";
    private String myParsingResult = "";
    private boolean isParsing;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private int mLessonID;
    private String realmType;
    private Realm realm;


    /**
     * Receives the topic id, the "^"-joined answer and the right or wrong flag for the host to
     * submit.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private OldTopicBean topicListBean;

    private Context mContext;

    public OrderView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID, String realmType) {
        super(context);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        this.realmType = realmType;
        initRealm();
        initView();
    }

    /**
     * Looks up the saved answer by the key lessonID + realmType + topic id, and keeps only the
     * first match in postResult.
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
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_order, this, true);
        tvAnswer = view.findViewById(R.id.tv_answer);
        tvStem = view.findViewById(R.id.tv_stem);
        llTrueAnswer = view.findViewById(R.id.ll_true_answer);
        recyclerViewChooseGrid = view.findViewById(R.id.recyclerView_grid);
        recyclerViewFillGrid = view.findViewById(R.id.recyclerView_grid1);
        llParsing = view.findViewById(R.id.ll_parsing);
        tvParsing = view.findViewById(R.id.tv_parsing);
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each '#' in the stem is drawn as a blank line.
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
        mFile_path = topicListBean.getFile_list();
        mTrue_result = topicListBean.getTrue_result();
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mChineseResultBean.setId(topicListBean.getId());

        // For the answers ["A","B","C"], this gives trueResult "ABC" and showAnswerResult "A,B,C".
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
            if (i != mTrue_result.size() - 1) {
                showAnswerResult = showAnswerResult + mTrue_result.get(i) + ",";
            } else {
                showAnswerResult = showAnswerResult + mTrue_result.get(i);
            }
        }
        // In parsing mode the correct answer and the explanation are shown straight away.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }
        // mTrue_result must have at least as many entries as mFile_path, and each split answer
        // needs at least as many "^" parts as there are rows. The counter used here is position,
        // not i, which is why it is reset afterwards.
        for (int i = 0; i < mFile_path.size(); i++) {
            SortFillWordBean bean = new SortFillWordBean();
            bean.setContent(mFile_path.get(i));
            bean.setMyResult("&");
            bean.setTrueResult(mTrue_result.get(i));
            //解析模式下填入作答结果
            if (isParsing) {
                String[] a = myParsingResult.split("\\^");
                bean.setMyResult(a[position]);
            }
            //已作答过那就显示上一次的答案
            if (!StringUtils.isEmpty(postResult)) {
                String[] a = postResult.split("\\^", -1);
                // A saved "&" leaves the row empty instead of copying the marker. A saved answer
                // also overrides the parsing answer for the same row.
                if (!a[position].equals("&"))
                    bean.setMyResult(a[position]);
            }
            position++;
            mList.add(bean);
        }
        // position is reset to 0 so the field starts clean after the loop.
        position = 0;
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFalse_result, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        // The word choices are laid out five to a row.
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mSortFillWordAdapter = new SortFillWordAdapter(getContext(), mList, R.layout.item_sort_fill_word, isParsing);
        mSortFillWordAdapter.setOnckListener(this);
        recyclerViewFillGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFillGrid.setAdapter(mSortFillWordAdapter);

    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Joins the rows with "^", so rows A, empty, C give "A^&^C".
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
     * Rebuilds myResult from the filled rows only, and postResult from all rows, which
     * isMyAnswerRight then relies on.
     */
    public boolean isFinishAnswer() {
        myResult = "";
        postResult = "";
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getMyResult().equals("&"))
                myResult = myResult + mList.get(i).getMyResult();
            if (i == mList.size() - 1) {
                postResult = postResult + mList.get(i).getMyResult();
            } else {
                postResult = postResult + mList.get(i).getMyResult() + "^";
            }

        }
        // The check compares lengths only: with trueResult "ABC", any filled words that add up to
        // three or more characters count as finished, even if they are in the wrong order.
        return myResult.length() >= trueResult.length();
    }

    public void setShowError(boolean showError) {
        mSortFillWordAdapter.setShowError(true);

    }

    /**
     * Call isFinishAnswer first, so that myResult and postResult match the current rows.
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
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    /**
     * The selection is kept on topicListBean so that onFillClickListener can read it; taps are
     * ignored in parsing mode.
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
     * Does nothing in parsing mode or when no word has been selected.
     */
    @Override
    public void onFillClickListener(TextView wordView, String word, int position) {
        if (isParsing||StringUtils.isEmpty(topicListBean.getSelectWord()))
            return;
        // Any other row that already holds the selected word is cleared to "" rather than "&".
        // Example: rows ["B","&"], B selected, row 1 tapped: row 0 becomes "" and row 1 becomes
        // "B".
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMyResult().equals(topicListBean.getSelectWord())) {
                mList.get(i).setMyResult("");
            }
        }
        wordView.setText(topicListBean.getSelectWord());
        mList.get(position).setMyResult(topicListBean.getSelectWord());
        // A full refresh is needed because rows other than the tapped one may have been cleared.
        mSortFillWordAdapter.notifyDataSetChanged();
    }
}

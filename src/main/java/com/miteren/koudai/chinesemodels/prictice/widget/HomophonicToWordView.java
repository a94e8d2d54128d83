/*
 * Builds a homophone fill-in exercise view and tracks its answer. The constructor first reads any
 * saved answer for this lesson, type and topic from Realm. It then parses the option groups into
 * `mFillWordBeans`, one `WordBean` per blank; each bean gets a flat position that indexes the true
 * answers, the saved answer and the review answer. The user taps a candidate in the choose grid,
 * which is stored on `topicListBean`, and then taps a blank, which copies that candidate into its
 * bean. Callers should call `isFinishAnswer` before `isMyAnswerRight`, because the latter reads
 * the `myResult` and `postResult` strings that the former builds.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.miteren.koudai.adapter.OnlyTextAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineChooseWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.CombineFillWordAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.FillWordBean;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 同音字填词
 */

public class HomophonicToWordView extends RelativeLayout implements CombineChooseWordAdapter.onClickListener, CombineFillWordAdapter.OnFillClickListener {

    RecyclerView recyclerViewChooseGrid;
    RecyclerView recyclerViewFillGrid;
    TextView tvStem;
    LinearLayout llParsing;
    private TextView tvParsing;
    LinearLayout llTrueAnswer;
    RecyclerView recyclerViewAnswer;

    WebView mWebView;

    private CombineChooseWordAdapter mChooseWordAdapter;
    private CombineFillWordAdapter mCombineFillWordAdapter;
    private Context mContext;
    private int mId;


    private List<List<String>> mTwo_result;
    private List<String> mTrue_result;
    private List<String> mFile_path;
    private OnlyTextAdapter textAdapter;

    /**
     * Collects the topic id, the `^`-joined answer and its correctness for the caller to read
     * through `getChineseResultBean`.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    private View mView;
    private int lastID;
    private boolean isNext;
    private boolean isParsing;
    private int mLessonID;
    private String realmType;
    private Realm realm;
    private String postResult;
    private OldTopicBean topicListBean;
    private String myParsingResult = "";
    String trueResult = "";
    private String myResult;
    /**
     * One entry per option group in `mTwo_result`; a `selectWord` of `&` marks a blank that has
     * not been filled.
     */
    List<FillWordBean> mFillWordBeans = new ArrayList<>();
    private boolean isTrue;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public HomophonicToWordView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID, String realmType) {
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
     * The lookup key is the string concatenation of lesson id, `realmType` and topic id, so lesson
     * 3, type "A" and topic 12 give "3A12". Only the first match is used, and `postResult` stays
     * null when there is none.
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        RealmResults<ChineseExitResultBean> exitResultList = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (exitResultList.size() > 0) {
            postResult = exitResultList.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        // Inflating with `attachToRoot` set to true returns this view itself, so `mView` and
        // `this` hold the same children.
        mView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_homophonic_to_word, this, true);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        recyclerViewChooseGrid = mView.findViewById(R.id.recyclerView_grid);
        recyclerViewFillGrid = mView.findViewById(R.id.recyclerView_grid1);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        tvStem = mView.findViewById(R.id.tv_stem);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        // `#` marks a blank in the stem and is shown as an underline.
        if (!StringUtils.isEmpty(topicListBean.getStem()))
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));

        //选项 解析选项 选项真是答案
        String json = "{\"two_result\": "+topicListBean.getOptions()+"}";
        // Options arrive as a bare JSON array of arrays; wrapping them under `two_result` lets
        // Gson map them onto `HomophonicToWordBean`. For example, `[["#天","#日"],["#水"]]` gives two
        // groups.
        OldTopicBean.HomophonicToWordBean homophonicToWordBean = GsonUtil.GsonToBean(json, OldTopicBean.HomophonicToWordBean.class);
        mTwo_result = homophonicToWordBean.getTwo_result();
        topicListBean.setHomophonic_to_word(homophonicToWordBean);
        mTrue_result = topicListBean.getTrue_result();
        mFile_path = topicListBean.getFile_list();
        mChineseResultBean.setId(topicListBean.getId());

        // In review mode the stored test result is the learner's earlier answer, `^`-separated in
        // the same flat order as the blanks.
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }

        // `position` counts across groups. Groups of sizes 2 and 3 give positions 0,1 and then
        // 2,3,4, so `mTrue_result` and both split arrays need at least that many entries.
        for (int index = 0; index < mTwo_result.size(); index++) {
            FillWordBean fillWordBean = new FillWordBean();
            List<FillWordBean.WordBean> wordBeens = new ArrayList<>();
            for (int i = 0; i < mTwo_result.get(index).size(); i++) {
                FillWordBean.WordBean wordBeen = new FillWordBean.WordBean();
                wordBeen.setHead(mTwo_result.get(index).get(i));
                wordBeen.setPosition(position);
                wordBeen.setTrueResult(mTrue_result.get(position));
                // `&` is the placeholder for an empty blank. It is overwritten below only by a
                // saved entry that is not itself `&`.
                wordBeen.setSelectWord("&");
                wordBeen.setMyParsingResult("");
                if (isParsing) {
                    String[] split = myParsingResult.split("\\^");
                    wordBeen.setMyParsingResult(split[position]);
                }
                if (!StringUtils.isEmpty(postResult)) {
                    String[] split = postResult.split("\\^");
                    if (!split[position].equals("&")) {
                        wordBeen.setSelectWord(split[position]);
                    }
                }
                wordBeens.add(wordBeen);
                position++;
            }
            fillWordBean.setList(wordBeens);
            mFillWordBeans.add(fillWordBean);
        }
        // Resets the shared counter so it is zero again after building.
        position = 0;
        // Joins the answers with no separator; the result is used for the exact comparison.
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult = trueResult + mTrue_result.get(i);
        }

        // The candidate words come from the file list and are shown in four columns.
        mChooseWordAdapter = new CombineChooseWordAdapter(getContext(), mFile_path, R.layout.item_choose_word);
        mChooseWordAdapter.setOnckListener(this);
        recyclerViewChooseGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewChooseGrid.setAdapter(mChooseWordAdapter);

        mCombineFillWordAdapter = new CombineFillWordAdapter(getContext(), mFillWordBeans, R.layout.item_fill_word, isParsing);

        // Without a listener, the blanks cannot be changed in review mode.
        if (!isParsing) {
            mCombineFillWordAdapter.setOnckListener(this);
        }
        recyclerViewFillGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewFillGrid.setAdapter(mCombineFillWordAdapter);

        // Lists the true answers in two columns inside `llTrueAnswer`, which is hidden until
        // `showTrueResult` runs.
        textAdapter = new OnlyTextAdapter(getContext(), mTrue_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);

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
        // Rebuilds the answer by joining every bean's `selectWord` in flat order with `^` and no
        // trailing separator, so "他", "&", "她" becomes "他^&^她". This also overwrites `postResult`.
        postResult = "";
        for (int i = 0; i < mFillWordBeans.size(); i++) {
            for (int j = 0; j < mFillWordBeans.get(i).getList().size(); j++) {
                if (i == mFillWordBeans.size() - 1 && j == mFillWordBeans.get(i).getList().size() - 1)
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord();
                else
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord() + "^";
            }
        }
        return postResult;
    }

    /**
     *是够做完题目所有选项都有选
     */
    public boolean isFinishAnswer() {
        // Builds two strings in one pass: `myResult` with no separator for grading, and
        // `postResult` joined with `^` for saving.
        myResult = "";
        postResult = "";
        boolean isFinish = true;
        for (int i = 0; i < mFillWordBeans.size(); i++) {
            for (int j = 0; j < mFillWordBeans.get(i).getList().size(); j++) {
                if (mFillWordBeans.get(i).getList().get(j).getSelectWord().equals("&"))
                    isFinish = false;
                myResult = myResult + mFillWordBeans.get(i).getList().get(j).getSelectWord();
                if (i == mFillWordBeans.size() - 1 && j == mFillWordBeans.get(i).getList().size() - 1)
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord();
                else
                    postResult = postResult + mFillWordBeans.get(i).getList().get(j).getSelectWord() + "^";
            }
        }
        // Finished only when no blank still holds the `&` placeholder; with answers "他" and "她",
        // selections "他" and "&" return false.
        return isFinish;
    }

    //是否显示错误
    public void setShowError(boolean whether) {
        mCombineFillWordAdapter.setShowError(true);
    }

    /**
     * 判断选择的正误
     */
    public boolean isMyAnswerRight() {
        // Depends on `myResult` and `postResult` left by the last `isFinishAnswer` call. The
        // answer is right only when the concatenated selections exactly equal the concatenated
        // answers.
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
     * 显示正确答案、解析
     */
    public void showTrueResult() {
        // The parsing row is shown only when the topic has parsing text; the answer row is always
        // shown.
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    /**
     * Field initializers run before the constructor body, so this is already 0 when `initView`
     * uses it.
     */
    private int position = 0;

    @Override
    public void onClickListener(int position, String result) {
        // The chosen word is kept on `topicListBean` so that a later tap on a blank can read it;
        // in review mode taps are ignored.
        if (!isParsing) {
            mChooseWordAdapter.setSelectWord(result);
            topicListBean.setSelectWord(result);

            mChooseWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFillClickListener(TextView tvHead, String head, int groupPositon, int positon) {
        // Does nothing until a candidate has been picked. For example, head "#天" with pick "今"
        // becomes "天(今)" and the bean stores "今". The pick stays set, so it can fill several
        // blanks.
        if (!StringUtils.isEmpty(topicListBean.getSelectWord())) {
            mFillWordBeans.get(groupPositon).getList().get(positon).setSelectWord(topicListBean.getSelectWord());
            tvHead.setText(head.replace("#", "") + "(" + topicListBean.getSelectWord() + ")");
        }

    }
}

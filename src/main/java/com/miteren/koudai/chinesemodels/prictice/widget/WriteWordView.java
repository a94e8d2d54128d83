/*
 * A view for a question where the learner handwrites the missing characters. It shows a stem, a
 * two-column grid of character cells and a hidden grid of true answers, all built from the
 * question's options. Blank cells (no given word) are numbered in order and filled from the
 * parsing-mode test result or from a draft saved in Realm. Tapping a cell goes through freshView
 * to mark it selected and showWriteBoard to open a handwriting popup. Committing posts the stroke
 * path for recognition, and onSuccess writes the returned character into the cell and moves
 * selection to the next empty blank.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.hanziwritemodel.utils.BitmapUtil;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseWriteWordsTrueViewAdapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseWriteWordsViewAdapter;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.englishmodels.enreadingprictice.EnReadingPricticeTestActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;

/**
 * Implements PostCallBack so that this view itself receives the recognition response in onSuccess.
 */
public class WriteWordView extends RelativeLayout implements PostCallBack {

    private Context mContext;
    private View mView;
    TextView tvStem;//题干
    LinearLayout llTrueAnswer;
    RecyclerView mRecyclerViewAnswer;
    RecyclerView mRecyclerView;
    private TextView tvParsing;
    private LinearLayout llParsing;

    /**
     * Both adapters are built over the same mObj_result list, so a change to a cell shows in
     * either grid once that adapter is notified.
     */
    private ChineseWriteWordsViewAdapter mAdapter;
    private ChineseWriteWordsTrueViewAdapter mTrueAdapter;
    private OldTopicBean topicListBean;//本题的数据
    private boolean isParsing;
    /**
     * Groups of cells parsed from the options; a cell with an empty word is a blank the learner
     * must write, and blanks are numbered across all groups in order.
     */
    private List<List<OldTopicBean.ObjResultBean>> mObj_result;
    private List<String> mTrue_result;
    /**
     * trueResult joins all true answers; myResult joins the written words; postResult holds each
     * blank as "myword|path", joined by "^".
     */
    String trueResult = "";
    String myResult = "";
    String postResult = ""; //存放上传数据
    /**
     * Running blank index used only while initView walks the cells; it is reset to 0 afterwards.
     */
    private int position;

    private ChineseWriteWordPopWindow mPopWindow;
    private boolean isTrue;
    private String myParsingResult = "";
    /**
     * The id is set in initView; the result and is_true are filled by isMyAnswerRight.
     */
    PostResultBean mChineseResultBean = new PostResultBean();
    private Realm realm;
    private int mId;
    private boolean isNext;
    private int lastID;
    private int mLessonID;
    private String realmType;
    private boolean isBigQuestion;
    private LoadingDialog loadingDialog;
    Activity mActivity;
    /**
     * Set by initPermission; commit runs recognition only while this is true.
     */
    boolean isPermissionOk;
    /**
     * Anchor for the handwriting popup; it stays null when the activity is none of the types
     * checked in the constructor.
     */
    View layoutBaseView;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * 拼接我的作答结果（手写字|轨迹，以^分隔）
     *
     * @return
     */
    public String getMyResult() {
        // Reset first so repeated calls don't append. Example: blanks "大"/p1 and "小"/p2 give
        // "大|p1^小|p2"; the caret is left off only when the blank is the last cell of the last
        // group.
        postResult = "";
        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                OldTopicBean.ObjResultBean objResultBean = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(objResultBean.getWord())) {
                    if (i == mObj_result.size() - 1 && j == mObj_result.get(i).size() - 1) {
                        postResult = postResult + mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath();
                    } else {
                        postResult = postResult + mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath() + "^";
                    }
                }
            }
        }
        return postResult;
    }

    /**
     * 初始化数据库
     */
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The key joins lesson id, realmType and topic id, e.g. lesson 12, type "a", topic 5 gives
        // "12a5". Only the first match is used, and its draft goes into postResult, which initView
        // reads afterwards.
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            postResult = key.get(0).getResult();
        }
        realm.close();
    }

    /**
     * pre* remember the cell freshView last selected so it can be cleared; cur* name the cell
     * onSuccess writes into; -1 means none yet.
     */
    private int preGroupPosition = -1;
    private int preSelectPosition = -1;
    private int curGroupPosition = -1;
    private int curSelectPosition = -1;

    /**
     * Only the listed activity types set mActivity and layoutBaseView. initRealm must run before
     * initView because initView reads the draft that initRealm puts in postResult.
     */
    public WriteWordView(Context context, OldTopicBean topicListBean, Activity mActivity, boolean isParsing, int lesson_id, String realmType) {
        super(context, null);
        if (mActivity instanceof PricticeAfterOrUnitActivity) {
            this.mActivity = (PricticeAfterOrUnitActivity) mActivity;
            layoutBaseView = ((PricticeAfterOrUnitActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeAfterOrUnitParsingActivity) {
            this.mActivity = (PricticeAfterOrUnitParsingActivity) mActivity;
            layoutBaseView = ((PricticeAfterOrUnitParsingActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeBeforeActivity) {
            this.mActivity = (PricticeBeforeActivity) mActivity;
            layoutBaseView = ((PricticeBeforeActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof PricticeBeforeParsingActivity) {
            this.mActivity = (PricticeBeforeParsingActivity) mActivity;
            layoutBaseView = ((PricticeBeforeParsingActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof CnWritePricticeTestActivity) {
            this.mActivity = (CnWritePricticeTestActivity) mActivity;
            layoutBaseView = ((CnWritePricticeTestActivity) mActivity).getLayoutBaseView();
        }
        if (mActivity instanceof EnReadingPricticeTestActivity) {
            this.mActivity = (EnReadingPricticeTestActivity) mActivity;
            layoutBaseView = ((EnReadingPricticeTestActivity) mActivity).getLayoutBaseView();
        }
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lesson_id;
        this.realmType = realmType;
        initRealm();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Runs first so isPermissionOk is set before any commit; the permission request needs
        // mActivity.
        initPermission();
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_write_word, this, true);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        mRecyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);

        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            // Each "#" in the stem is shown as two underline blocks marking a blank.
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }

        mTrue_result = topicListBean.getTrue_result();
        // Options hold a bare JSON array, so it is wrapped in an object that Gson can map onto the
        // obj_result field of WriteWordBean.
        String str = "{\"obj_result\": " + topicListBean.getOptions() + "}";
        OldTopicBean.WriteWordBean writeWordBean = GsonUtil.GsonToBean(str, OldTopicBean.WriteWordBean.class);
        mObj_result = writeWordBean.getObj_result();
        topicListBean.setWrite_word(writeWordBean);

        mChineseResultBean.setId(topicListBean.getId());

        // Example: true answers ["春","天"] give "春天"; its length is the threshold isFinishAnswer
        // checks.
        for (int j = 0; j < mTrue_result.size(); j++) {
            trueResult = trueResult + mTrue_result.get(j);
        }

        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
            showTrueResult();
        }

        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                OldTopicBean.ObjResultBean objResultBean = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(mObj_result.get(i).get(j).getWord())) {
                    // position counts blanks only, so it picks the matching true answer and the
                    // matching segment of the saved strings; true_result needs at least as many
                    // entries as there are blanks.
                    objResultBean.setPosition(position);
                    objResultBean.setTrueword(mTrue_result.get(position));
                    objResultBean.setMyword("");
                    objResultBean.setPointPath("");
                    if (isParsing) {
                        // Segment k of the test result belongs to blank k; "大|p" sets myword "大"
                        // and path "p", while a segment without "|" leaves the blank empty.
                        String[] split = myParsingResult.split("\\^");
                        for (int k = 0; k < split.length; k++) {
                            if (position == k) {
                                if (split[k].split("\\|").length > 1) {
                                    objResultBean.setMyword(split[k].split("\\|")[0]);
                                    objResultBean.setPointPath(split[k].split("\\|")[1]);
                                }
                            }
                        }
                    }
                    // Applied after the parsing result, so when both exist the saved draft wins.
                    if (!StringUtils.isEmpty(postResult)) {
                        String[] split = postResult.split("\\^");
                        for (int k = 0; k < split.length; k++) {
                            if (position == k) {
                                if (split[k].split("\\|").length > 1) {
                                    objResultBean.setMyword(split[k].split("\\|")[0]);
                                    objResultBean.setPointPath(split[k].split("\\|")[1]);
                                }
                            }
                        }
                    }
                    position++;
                }
            }
        }
        // position is reset to 0 once every blank has been numbered.
        position = 0;

        // The answer grid sits inside llTrueAnswer, which stays hidden until showTrueResult runs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ChineseWriteWordsViewAdapter(this, getContext(),
                mObj_result, R.layout.item_chinese_write_words, isParsing);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mTrueAdapter = new ChineseWriteWordsTrueViewAdapter(this, getContext(),
                mObj_result, R.layout.item_chinese_write_words);
        mRecyclerViewAnswer.setAdapter(mTrueAdapter);
    }

    /**
     * 判断是否选择完选项
     *
     * @return
     */
    public boolean isFinishAnswer() {
        // Both strings are rebuilt from the cells. Completion is judged by length only: true "春天"
        // against written "春" gives 1 < 2 and returns false, while any two characters return true.
        // Empty mywords add nothing, so unwritten blanks count as missing.
        myResult = "";
        postResult = "";
        for (int i = 0; i < mObj_result.size(); i++) {
            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                OldTopicBean.ObjResultBean objResultBean = mObj_result.get(i).get(j);
                if (StringUtils.isEmpty(objResultBean.getWord())) {
                    myResult = myResult + objResultBean.getMyword();
                    if (i == mObj_result.size() - 1 && j == mObj_result.get(i).size() - 1) {
                        postResult = postResult + mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath();
                    } else {
                        postResult = postResult + mObj_result.get(i).get(j).getMyword() + "|" + mObj_result.get(i).get(j).getPointPath() + "^";
                    }
                }
            }
        }
        if (myResult.length() < trueResult.length()) {
            return false;
        }
        return true;
    }

    /**
     * 是否是看错误
     *
     * @param isError
     */
    public void setShowError(boolean isError) {
        // The flag is passed to the adapter, and the grid is redrawn so the change shows.
        mAdapter.setShowError(isError);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 是否是使用大题选项
     *
     * @param isBigQuestion
     */
    public void setIsBigQuestion(boolean isBigQuestion) {
        //如果有大题的话，不显示题目
        if (isBigQuestion) {
            tvStem.setVisibility(View.GONE);
        } else {
            tvStem.setVisibility(View.VISIBLE);
        }
    }

    public boolean isMyAnswerRight() {
        // Uses postResult and myResult as last built by isFinishAnswer, so that must be called
        // first; the answer is right only on an exact string match.
        mChineseResultBean.setResult(postResult);
        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        }
        mChineseResultBean.setIs_true(false);
        return false;
    }

    /**
     * 显示所有的正确答案
     */
    public void showTrueResult() {
        //显示解析
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            // The explanation block is shown only when the question has parsing text, but the
            // true-answer grid is always revealed.
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(View.VISIBLE);
        }
        llTrueAnswer.setVisibility(View.VISIBLE);
    }

    public void showWriteBoard(final OldTopicBean.ObjResultBean item, int groupPosition,
                               int selectPosition) {
        // The popup and its listener are created once; later calls only show it again.
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap iconWriter, StringBuilder pointPathSb) {
                    // The stroke path goes to every cell marked selected; freshView keeps at most
                    // one selected.
                    if (isPermissionOk) {
                        BitmapUtil.convertIconToString(iconWriter);
                        for (int i = 0; i < mObj_result.size(); i++) {
                            for (int j = 0; j < mObj_result.get(i).size(); j++) {
                                if (mObj_result.get(i).get(j).isSelect()) {
                                    mObj_result.get(i).get(j).setPointPath(pointPathSb.toString());
                                }
                            }
                        }
                        // A new loading dialog is built for each commit and dismissed in
                        // onSuccess.
                        loadingDialog = new LoadingDialog.Builder(mContext)
                                .canceledOnTouchOutside(false)
                                .msg("加载中...")
                                .width(80)
                                .height(80)
                                .background(R.drawable.shape_corner_10_ffffff)
                                .gifImage(R.mipmap.loading_gif)
                                .build();
                        loadingDialog.show();
                        getMyWriteWord(pointPathSb.toString());
                    } else {
                        // Without permission the commit only asks again, and the strokes are not
                        // sent.
                        initPermission();
                    }
                }
            });
        }
        // The popup is anchored at the bottom center of layoutBaseView.
        mPopWindow.showAtLocation(layoutBaseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 获取我的手写结果
     *
     * @param wordStr
     */
    private void getMyWriteWord(String wordStr) {
        HashMap<String, String> mhashMap = new HashMap<>();
        // The stroke path is sent as the word_str field; the response comes back to onSuccess
        // because this view is the callback.
        mhashMap.put("word_str", wordStr);
        OkgoUtil.getInstance().post("http://api.schoolapp.example:81/chinese/word/word_distinguish/", mhashMap, this);
    }


    private void initPermission() {
        int writePermissionState = PermissionChecker.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 100; the grant result isn't handled here, so isPermissionOk changes only
        // when initPermission runs again, such as on the next commit without permission.
        if (writePermissionState != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            isPermissionOk = true;
        }
    }

    public void freshView(final OldTopicBean.ObjResultBean item, int groupPosition,
                          int selectPosition) {
        // cur* are set here so the next recognition result lands in this cell.
        this.curGroupPosition = groupPosition;
        this.curSelectPosition = selectPosition;
        // The earlier selection is cleared before the new cell is marked, so only one cell is
        // selected.
        if (preGroupPosition != -1 && preSelectPosition != -1) {
            mObj_result.get(preGroupPosition).get(preSelectPosition).setSelect(false);
        }
        mObj_result.get(groupPosition).get(selectPosition).setSelect(true);
        preGroupPosition = groupPosition;
        preSelectPosition = selectPosition;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the outcome is checked, so the dialog closes on both success and error.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted, then parsed as a JSON string to get the recognized character.
            String responseStr = AesUtils.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + responseStr);
            String result = GsonUtil.GsonToBean(responseStr, String.class);
            mObj_result.get(curGroupPosition).get(curSelectPosition).setMyword(result);
            // Finds the first blank, in order, that is still unwritten, moves the selection there
            // and returns. Example: blanks (0,0), (0,1), (1,0) with (0,1) filled; after (0,0) is
            // written, selection jumps to (1,0). If no blank is empty, the selection stays where
            // it was.
            for (int i = 0; i < mObj_result.size(); i++) {
                for (int j = 0; j < mObj_result.get(i).size(); j++) {
                    if (StringUtils.isEmpty(mObj_result.get(i).get(j).getWord())
                            && StringUtils.isEmpty(mObj_result.get(i).get(j).getMyword())) {
                        mObj_result.get(curGroupPosition).get(curSelectPosition).setSelect(false);
                        curGroupPosition = i;
                        curSelectPosition = j;
                        preGroupPosition = i;
                        preSelectPosition = j;
                        mObj_result.get(curGroupPosition).get(curSelectPosition).setSelect(true);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // On failure the body's message is shown and no cell changes.
            BaseUtil.loadMsg(response.body());
        }
    }
}

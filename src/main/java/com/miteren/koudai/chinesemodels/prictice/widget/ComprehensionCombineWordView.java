/*
 * A handwriting word-composition question: the options JSON becomes a two-column grid of cells,
 * and tapping a cell opens a handwriting popup. On commit, the stroke points are saved on the
 * selected cell and posted to a recognition service. `onSuccess` then stores the recognised word
 * on that same cell. `isFinishAnswer` rebuilds `myResult` and `postResult` from the cells, and
 * `isMyAnswerRight` only reads them, so call `isFinishAnswer` first. In review mode (`isParsing`),
 * earlier answers are read from `test_result` and no cell can open the board.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.Manifest;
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
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseWriteWords2Adapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseWriteWords2TrueAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.WriteWordBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComprehensionCombineWordView extends RelativeLayout implements ChineseWriteWords2Adapter.OnPaintViewClickListener, PostCallBack {
    TextView tvStem;
    RecyclerView mRecyclerView;
    RecyclerView recyclerViewAnswer;
    LinearLayout llTrueAnswer;
    /**
     * Holds all true-result strings joined in order, for example ["大","小"] becomes "大小";
     * `isFinishAnswer` and `isMyAnswerRight` compare against it.
     */
    String trueResult = "";
    String myResult = "";
    private String myParsingResult = "";
    private boolean isTrue, isNext;
    String postResult = "";
    private OldTopicBean topicListBean;
    private int mId, lastID;
    private View mView;
    PostResultBean mChineseResultBean = new PostResultBean();
    private List<String> mTrue_result;
    private List<WriteWordBean> mWriteWordBeans;
    private List<String> mFalse_result;
    private ChineseWriteWords2Adapter mAdapter;
    private int position;
    /**
     * Stays -1 until a cell is tapped. The commit callback indexes `mWriteWordBeans` with it and
     * copies it to `commitPosition`, which `onSuccess` uses.
     */
    private int selectPosition = -1;
    private int commitPosition = -1;
    private ChineseWriteWordPopWindow mPopWindow;
    private Context mContext;
    BaseExamFragment fragment;
    private boolean isParsing;
    private ChineseWriteWords2TrueAdapter mTrueAdapter;

    /**
     * `initView` runs straight away, so `topicListBean` must already carry its options, true
     * result and id.
     */
    public ComprehensionCombineWordView(Context context, OldTopicBean topicListBean, BaseExamFragment fragment, boolean isParsing) {
        super(context);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.fragment = fragment;
        this.isParsing = isParsing;
        initView();
    }

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private void initView() {
        initPermission();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_combine_word, this, true);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        // The number of parsed options sets how many cells are built. `mTrue_result` is read with
        // the same index, so it must be at least as long.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mTrue_result = topicListBean.getTrue_result();
        mChineseResultBean.setId(topicListBean.getId());
        for (int i = 0; i < mTrue_result.size(); i++) {
            trueResult += mTrue_result.get(i);
        }
        mWriteWordBeans = new ArrayList<>();
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
        }
        for (int i = 0; i < mFalse_result.size(); i++) {
            WriteWordBean writeWordBean = new WriteWordBean();
            writeWordBean.setTrueword(mTrue_result.get(i));
            if (isParsing) {
                // each answer is "word|pointPath", answers separated by "^"
                String[] s = myParsingResult.split("\\^");
                if (i < s.length) {
                    String[] split = s[i].split("\\|");
                    if (s[i].split("\\|").length > 1) {
                        writeWordBean.setMyword(split[0]);
                        writeWordBean.setPointPath(split[1]);
                    }
                }
            } else {
                // An empty word makes `isFinishAnswer` skip this cell, so unwritten cells add
                // nothing to `myResult`.
                writeWordBean.setMyword("");
            }
            mWriteWordBeans.add(writeWordBean);
            position++;
        }
        position = 0;
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ChineseWriteWords2Adapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2, isParsing);
        // The listener is attached only outside review mode, so tapping cells during review never
        // opens the writing board.
        if (!isParsing) {
            mAdapter.setOnPaintViewClickListener(this);
        }
        mRecyclerView.setAdapter(mAdapter);


        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The answer grid shares the same bean list as the writing grid; it becomes visible
        // through `showTrueResult`.
        mTrueAdapter = new ChineseWriteWords2TrueAdapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2);
        recyclerViewAnswer.setAdapter(mTrueAdapter);
    }


    public void setIsBigQuestion(boolean isBig) {
        if (isBig) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }


    /**
     * Only cells with a non-empty word add to `myResult`, and `postResult` joins them as
     * "word|path" separated by "^". The question counts as finished when the joined length reaches
     * the true length. For example, with true "大小" and only "大" written, 1 < 2 gives false.
     */
    public boolean isFinishAnswer() {
        boolean isFinish = true;
        myResult = "";
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (!StringUtils.isEmpty(mWriteWordBeans.get(i).getMyword())) {
                myResult += mWriteWordBeans.get(i).getMyword();

                if (i == mWriteWordBeans.size() - 1) {
                    postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
                } else {
                    postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
                }
            }
        }
        if (myResult.length() < trueResult.length()) {
            isFinish = false;
        } else {
            isFinish = true;
        }
        return isFinish;
    }


    public void setShowError(boolean isShow) {

    }

    /**
     * Uses the `myResult` and `postResult` left by the last `isFinishAnswer` call. Correctness
     * needs an exact match of the joined words, so "大小" matches but "小大" does not.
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


    /**
     * Switches the writing grid into error display and reveals the true-answer grid.
     */
    public void showTrueResult() {
        mAdapter.setShowError(true);
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(VISIBLE);
    }


    /**
     * The popup and its commit listener are created once and reused. The listener reads
     * `selectPosition` when commit happens, not when the board opens.
     */
    public void showWriteBoard() {
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());
            //初始化回调方法
            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap bitmap, StringBuilder points) {
                    if (isPermissionOk) {
                        // The stroke path is stored before the request, so it stays on the cell
                        // even if recognition fails.
                        mWriteWordBeans.get(selectPosition).setPointPath(points.toString());
                        commitPosition = selectPosition;
                        getMyWriteWord(points.toString());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Without the storage permission the stroke is dropped, and the permission
                        // is asked for again.
                        initPermission();
                    }
                }
            });
        }
        mPopWindow.showAtLocation(fragment.getyLayoutBase(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Posts the raw point string under "word_str"; the reply comes back through `onSuccess`
     * because this view is the `PostCallBack`.
     */
    private void getMyWriteWord(String points) {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", points);
        OkgoUtil.getInstance().post("http://api.wordservice.example:81/chinese/word/word_distinguish/", mhashMap, this);
    }


    boolean isPermissionOk;

    /**
     * Request code 100. The permission result isn't observed here, so `isPermissionOk` only
     * changes when this method runs again.
     */
    private void initPermission() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            isPermissionOk = false;
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }
    }

    @Override
    public void onPaintViewClick(int poistion) {
        showWriteBoard();
        // Opening the board before updating `selectPosition` is harmless, because commit reads the
        // field later.
        selectPosition = poistion;
        mAdapter.setSelectPosition(selectPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // The body is decrypted through the fragment and parsed as a JSON string to get the
        // recognised word. No refresh is triggered here, so the cell shows the word on the next
        // `notifyDataSetChanged`.
        if (BaseUtil.isSuccess(response.body())) {
            String s = fragment.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + s);
            String result = GsonUtil.GsonToBean(s, String.class);
            mWriteWordBeans.get(commitPosition).setMyword(result);
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}

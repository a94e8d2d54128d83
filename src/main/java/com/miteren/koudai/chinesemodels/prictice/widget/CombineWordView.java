/*
 * Shows a handwriting question with one grid cell per option character, where the learner writes
 * each answer character on a popup pad. The strokes are posted to a recognition service, and the
 * recognized character is stored in that cell's WriteWordBean. Answers are serialized as
 * "word|points" entries joined by "^". They are restored either from a Realm draft keyed by lesson
 * id, realm type and topic id, or, in parsing mode, from the topic's test_result. The host calls
 * isFinishAnswer to build myResult and postResult, then isMyAnswerRight to grade and fill the
 * PostResultBean returned by getChineseResultBean. In parsing mode input is disabled and the
 * correct answer and explanation are shown.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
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
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseWriteWords2Adapter;
import com.miteren.koudai.chinesemodels.prictice.adapter.ChineseWriteWords2TrueAdapter;
import com.miteren.koudai.chinesemodels.prictice.bean.WriteWordBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CombineWordView extends RelativeLayout implements ChineseWriteWords2Adapter.OnPaintViewClickListener, PostCallBack {
    private Context mContext;
    private OldTopicBean topicListBean;
    String realmType;
    private View mView;
    TextView tvStem;
    LinearLayout llTrueAnswer;
    RecyclerView mRecyclerView;
    RecyclerView recyclerViewAnswer;
    private ChineseWriteWords2Adapter mAdapter;
    private ChineseWriteWords2TrueAdapter mTrueAdapter;
    String trueResult = "";//正确答案
    String myResult = "";//我的作答
    private String myParsingResult = "";//我的作答
    String postResult = "";//我的作答手写板上传参数
    PostResultBean mChineseResultBean = new PostResultBean();//上传结果
    private List<String> mFalse_result;
    private List<String> mTrue_result;
    private int position;
    private boolean isTrue;//是否正确
    private LinearLayout llParsing;
    private TextView tvParsing;

    private boolean isParsing;

    private boolean isNext;//是否是下一题

    /**
     * There is one entry per option, and the list is shared by both adapters, so changes appear
     * after notifyDataSetChanged.
     */
    private List<WriteWordBean> mWriteWordBeans;

    private int lastID;

    /**
     * A value of -1 means no cell is selected. It is set by onPaintViewClick and advanced after
     * each successful recognition.
     */
    private int selectPosition = -1;


    Activity mActivity;
    /**
     * Used as the popup anchor. It stays null, like mActivity, when the host is none of the
     * activity types checked in the constructor.
     */
    View layoutBaseView;
    private int mId;
    private BaseBean baseBean;
    private int mLessonID;
    private LoadingDialog loadingDialog;

    private ChineseWriteWordPopWindow mPopWindow;
    private Realm realm;



    public CombineWordView(Context context, OldTopicBean topicListBean, Activity mActivity, boolean isParsing, int lessonID, String realmType) {
        super(context);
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
        this.mLessonID = lessonID;
        this.realmType = realmType;
        // initRealm must run first because it loads the saved postResult that initView parses into
        // the cells.
        initRealm();
        initView();
    }
    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public String getMyResult() {
        // Rebuilds the serialized answer from the current cells, e.g. cells ("A","p1") and
        // ("B","p2") give "A|p1^B|p2". An empty list gives "".
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            if (i == mWriteWordBeans.size() -1){
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
            }else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }

        return postResult;
    }

    private void initRealm() {

        realm = Realm.getDefaultInstance();
        // The key is a plain string concatenation, e.g. lesson 12, type "after" and topic 5 give
        // "12after5". Only the first match is used, and the Realm instance is closed once the
        // saved result has been read.
        RealmResults<ChineseExitResultBean> chineseExitResultBean = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (chineseExitResultBean.size() > 0) {
            postResult = chineseExitResultBean.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        initPermission();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_combine_word, this, true);
        tvStem = mView.findViewById(R.id.tv_stem);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);


        //汉字数组
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        //正确答案
        mTrue_result = topicListBean.getTrue_result();
        // Each option becomes one cell, and true_result is read at the same index, so it needs at
        // least as many entries as options.
        mChineseResultBean.setId(topicListBean.getId());
        for (int i = 0; i < mTrue_result.size(); i++) {
            // The true answer is compared as one string, e.g. ["A","B"] becomes "AB".
            trueResult += mTrue_result.get(i);
        }
        //解析
        if (isParsing) {
            myParsingResult = topicListBean.getTest_result();
        }

        mWriteWordBeans = new ArrayList<>();
        for (int i = 0; i < mFalse_result.size(); i++) {
            WriteWordBean writeWordBean = new WriteWordBean();
            writeWordBean.setTrueword(mTrue_result.get(i));
            writeWordBean.setMyword("");
            writeWordBean.setPointPath("");
            if (isParsing && myParsingResult != null) {
                // In parsing mode each cell takes its word and points from the test_result entry
                // at the same index.
                String[] split = myParsingResult.split("\\^");
                for (int j = 0; j < split.length && i < split.length; j++) {
                    String[] split1 = split[i].split("\\|");
                    // Java's split drops trailing empty strings, so "A|" yields ["A"] and leaves
                    // that cell empty, while "|p1" yields ["", "p1"] and sets an empty word.
                    if (split[i].split("\\|").length > 1) {
                        writeWordBean.setMyword(split1[0]);
                        writeWordBean.setPointPath(split1[1]);
                    }
                }
            }
            // A saved draft is applied after the parsing data, so it wins when both exist.
            if (!StringUtils.isEmpty(postResult)) {
                String[] split = postResult.split("\\^");
                for (int j = 0; j < split.length; j++) {
                    String[] split1 = split[i].split("\\|");
                    if (split[i].split("\\|").length > 1) {
                        writeWordBean.setMyword(split1[0]);
                        writeWordBean.setPointPath(split1[1]);
                    }
                }
            }

            mWriteWordBeans.add(writeWordBean);
            position++;
        }

        position = 0;

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ChineseWriteWords2Adapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2, isParsing);
        // Only answering mode receives cell clicks; parsing mode shows the correct answer and
        // explanation straight away.
        if (!isParsing) {
            mAdapter.setOnPaintViewClickListener(this);
        } else {
            showTrueResult();
        }
        mRecyclerView.setAdapter(mAdapter);

        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // This second grid lists the correct characters and becomes visible through llTrueAnswer
        // in showTrueResult.
        mTrueAdapter = new ChineseWriteWords2TrueAdapter(getContext(), mFalse_result, mWriteWordBeans, R.layout.item_chinese_write_words2);
        recyclerViewAnswer.setAdapter(mTrueAdapter);

    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            // Hides the stem when this view is shown under a separate big-title heading.
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }


    public boolean isFinishAnswer() {

        // Also builds the myResult and postResult that isMyAnswerRight reads, so it has to be
        // called first.
        myResult = "";
        postResult = "";
        for (int i = 0; i < mWriteWordBeans.size(); i++) {
            myResult += mWriteWordBeans.get(i).getMyword();
            if (i == mWriteWordBeans.size() -1){
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath();
            }else {
                postResult = postResult + mWriteWordBeans.get(i).getMyword() + "|" + mWriteWordBeans.get(i).getPointPath() + "^";
            }
        }
        boolean bool = false;
        // Completion is judged by total length, not per cell. With true answer "AB" and cells "A"
        // and "", the length is 1 against 2, which gives false.
        if (myResult.length() >= trueResult.length()) {
            bool = true;
        }

        return bool;
    }

    public void setShowError(boolean isShowError) {
    }

    public boolean isMyAnswerRight() {

        mChineseResultBean.setResult(postResult);
        // Grading is an exact match of the concatenated strings, so the answer is right only when
        // every cell holds its character in order.
        if (trueResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    public void showTrueResult() {
        mAdapter.setShowError(true);
        mAdapter.notifyDataSetChanged();
        llTrueAnswer.setVisibility(VISIBLE);
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }

    public void showWriteBoard() {
        // The popup is built once and kept; later calls only show it again at the bottom of the
        // host's base view.
        if (mPopWindow == null) {
            mPopWindow = new ChineseWriteWordPopWindow(getContext());

            mPopWindow.setOnCommitListener(new ChineseWriteWordPopWindow.OnCommitListener() {
                @Override
                public void commit(Bitmap bitmap, StringBuilder stringBuilder) {
                    // The points are stored in the selected cell before recognition. Without
                    // storage permission the stroke is dropped and permission is requested again.
                    if (isPermissionOk) {
                        mWriteWordBeans.get(selectPosition).setPointPath(stringBuilder.toString());
                        loadingDialog = new LoadingDialog.Builder(mContext).canceledOnTouchOutside(false).msg("加载中...").width(80).height(80).background(R.drawable.shape_corner_10_ffffff).gifImage(R.mipmap.loading_gif).build();
                        loadingDialog.show();
                        getMyWriteWord(stringBuilder.toString());
                    } else {
                        initPermission();
                    }
                }
            });
        }
        mPopWindow.showAtLocation(layoutBaseView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void getMyWriteWord(String stringBuilder) {
        HashMap<String, String> mhashMap = new HashMap<>();
        mhashMap.put("word_str", stringBuilder);
        // The response arrives in onSuccess below, because this view is the PostCallBack.
        OkgoUtil.getInstance().post("http://api.app.example:81/chinese/word/word_distinguish/", mhashMap, this);
    }

    boolean isPermissionOk;

    private void initPermission() {
        // isPermissionOk changes only when this method runs, i.e. at construction and on a commit
        // made without permission.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            isPermissionOk = false;
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            isPermissionOk = true;
        }
    }

    @Override
    public void onPaintViewClick(int position) {
        // The selection is updated after the popup is shown, and the commit listener reads
        // selectPosition at commit time.
        showWriteBoard();
        selectPosition = position;
        mAdapter.setSelectPosition(selectPosition);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The dialog created at commit is dismissed before the body is checked, so it also closes
        // when the request fails.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            // The body is decrypted and then parsed as a JSON string holding the recognized
            // character.
            String decrypt = AesUtils.getDecrypt(response.body());
            Logger.e("返回轨迹结果===" + decrypt);
            String myword = GsonUtil.GsonToBean(decrypt, String.class);
            mWriteWordBeans.get(selectPosition).setMyword(myword);
            // The selection advances cell by cell. With three cells it goes 0, 1, 2; after cell 2
            // it resets to -1 and the pad closes.
            if (selectPosition < mWriteWordBeans.size() - 1) {
                selectPosition++;
                mAdapter.setSelectPosition(selectPosition);
            } else {//达到位置最后一个
                if (selectPosition == mWriteWordBeans.size() - 1) {
                    selectPosition = -1;
                    mAdapter.setSelectPosition(selectPosition);
                    if (mPopWindow != null && mPopWindow.isShowing()) {
                        mPopWindow.dismiss();
                    }
                }
            }

            mAdapter.notifyDataSetChanged();
        } else {
            // On failure the message is shown and the selection stays put, so the same cell can be
            // written again.
            BaseUtil.loadMsg(response.body());
        }
    }


}

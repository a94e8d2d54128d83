/*
 * A matching question: prompts from the topic's file list go on the left, option strings on the
 * right, and a `ConnectingView` lets the learner link them. `initView` gives every item 1-based
 * ids so that `verifyAnswer` can check a link by comparing a left item's target id with a right
 * item's id. `isFinishAnswer` captures the view's selection map, and `isMyAnswerRight` reads that
 * map, so the two must be called in that order. Any earlier result stored in Realm for this
 * lesson, type and topic is loaded into `myResult` before the layout is built.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.ConnectListBean;
import com.miteren.koudai.Bean.ConnectListBean1;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.OnlyTextAdapter;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.connectingView.ConnectAdapter;
import com.miteren.koudai.widget.connectingView.ConnectViewHolder;
import com.miteren.koudai.widget.connectingView.ConnectingView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionWordView extends RelativeLayout {
    TextView tvStem;
    ConnectingView mConnect;
    LinearLayout llTrueAnswer;
    RecyclerView recyclerViewAnswer;
    private LinearLayout llParsing;
    private TextView tvParsing;
    String trueResult = "";
    String myResult = "";
    String postResult = "";
    private boolean isTrue, isNext;
    private OldTopicBean topicListBean;
    private int mId, lastID;
    private View mView;
    private List<ConnectListBean> mLeftDataList = new ArrayList<>();
    private List<ConnectListBean> mRightDataList = new ArrayList<>();
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private List<String> mAnswer_True_result;
    private ConnectAdapter<ConnectListBean> mConnectAdapter;
    /**
     * Set only by `isFinishAnswer`; `isMyAnswerRight` iterates it.
     */
    private Map<Integer, Integer> mSelectMap;
    private OnlyTextAdapter textAdapter;
    private Context mContext;
    private Realm realm;
    private int mLessonID;
    private String realmType;
    private boolean isParsing;
    private String myParsingResult = "";
    PostResultBean mChineseResultBean = new PostResultBean();

    public ConnectionWordView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonId, String realmType) {
        super(context);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonId;
        this.realmType = realmType;
        initRealm();
        initView();
    }

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public String getMyResult() {
        return myResult;
    }

    //初始化Realm数据库
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The key joins lesson id, type and topic id with no separator, for example 12, "a" and 5
        // give "12a5".
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            myResult = key.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_connection_word, this, true);
        tvStem = mView.findViewById(R.id.tv_stem);
        mConnect = mView.findViewById(R.id.m_connect);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);
        mFile_path = topicListBean.getFile_list();
        mTrue_result = topicListBean.getTrue_result();
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);
        mChineseResultBean.setId(topicListBean.getId());
        mAnswer_True_result = new ArrayList<>();
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
        List<ConnectListBean1> listBean1s = new ArrayList<>();
        // Driven by the file-list size; options and true results are read with the same index, so
        // both must be at least that long.
        for (int i = 0; i < mFile_path.size(); i++) {
            ConnectListBean1 listBean = new ConnectListBean1();
            listBean.setLeftTitle(mFile_path.get(i));
            listBean.setRightTitle(mFalse_result.get(i));
            // Records the 1-based position of the option equal to true result `i`; if the text
            // appears twice, the later position wins. For example, options ["猫","狗"] with true
            // ["狗","猫"] give left 1 → 2 and left 2 → 1.
            for (int j = 0; j < mFalse_result.size(); j++) {
                if (mTrue_result.get(i).equals(mFalse_result.get(j))) {
                    listBean.setRightId(j + 1);
                }
            }
            listBean1s.add(listBean);
            // Builds the "prompt----answer" lines shown in the answer grid.
            mAnswer_True_result.add(mFile_path.get(i) + "----" + mTrue_result.get(i));
        }
        for (int i = 0; i < listBean1s.size(); i++) {
            // A left item gets id and leftId `i`+1 plus its target rightId, while a right item
            // gets id and rightId `i`+1 and a leftId of 0 that the next loop fills in.
            mLeftDataList.add(new ConnectListBean(i + 1, listBean1s.get(i).getLeftTitle(), i + 1, listBean1s.get(i).getRightId()));
            mRightDataList.add(new ConnectListBean(i + 1, listBean1s.get(i).getRightTitle(), 0, i + 1));
        }
        // Each right item takes the leftId of the left item that targets it. Continuing the
        // example, right 1 ("猫") is targeted by left 2, so its leftId becomes 2.
        for (int i = 0; i < mRightDataList.size(); i++) {
            for (int j = 0; j < mLeftDataList.size(); j++) {
                if (mRightDataList.get(i).getRightId() == mLeftDataList.get(j).getRightId()) {
                    mRightDataList.get(i).setLeftId(mLeftDataList.get(j).getLeftId());
                }
            }
        }
        listBean1s.clear();
        textAdapter = new OnlyTextAdapter(getContext(), mAnswer_True_result, R.layout.item_only_text);
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewAnswer.setAdapter(textAdapter);
        showData();

    }

    private void showData() {
        mConnectAdapter = new ConnectAdapter<ConnectListBean>(getContext(), mLeftDataList, mRightDataList, R.layout.item_conn_left, R.layout.item_conn_right) {
            @Override
            public void leftConvert(ConnectViewHolder holder, ConnectListBean model, int position, boolean isSelect, boolean isVerify, boolean isRight) {
                SuperTextView tvLeft = holder.getView(R.id.m_text);
                tvLeft.setText(model.getTitle());
                tvLeft.setTextColor(0xff333333);
                // When verified, an item shows green if its link is right and red if wrong;
                // otherwise it shows yellow if selected and grey if not.
                tvLeft.setSolid(isVerify ? isRight ? 0xff008000 : 0xffff0000 : Color.parseColor(isSelect ? "#FFD51C" : "#E6E7EB"));
            }

            @Override
            public void rightConvert(ConnectViewHolder holder, ConnectListBean model, int position, boolean isSelect, boolean isVerify, boolean isRight) {
                SuperTextView tvRight = holder.getView(R.id.m_text);
                tvRight.setText(model.getTitle());
                tvRight.setTextColor(0xff333333);
                tvRight.setSolid(isVerify ? isRight ? 0xff008000 : 0xffff0000 : Color.parseColor(isSelect ? "#FFD51C" : "#E6E7EB"));
            }

            @Override
            public boolean verifyAnswer(ConnectListBean left, ConnectListBean right, int leftPosion, int rightPosition) {
                // A link is correct when the left item's target equals the right item's 1-based
                // position.
                return left.getRightId() == right.getId();
            }
        };
        mConnect.setAdapter(mConnectAdapter);
    }

    public void setIsBigQuestion(boolean isBig) {
        if (isBig) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    /**
     * Finished once at least as many links exist as there are true results; the map is kept for
     * `isMyAnswerRight`.
     */
    public boolean isFinishAnswer() {
        mSelectMap = mConnect.getSelectMap();
        return mSelectMap.size() >= mTrue_result.size();
    }

    public void setShowError(boolean isShow) {

    }

    /**
     * Map values are used as 0-based indexes into the options, joined with "^" in the map's key
     * order. Only the key equal to size-1 gets no separator, so {0→1, 1→0} with ["猫","狗"] gives
     * "狗^猫". `myResult` is cleared here, so `getMyResult` returns "" afterwards.
     */
    public boolean isMyAnswerRight() {
        mConnect.verifyAnswer();
        myResult = "";
        postResult = "";
        for (Integer key : mSelectMap.keySet()) {
            if (key == mSelectMap.size() - 1) {
                postResult += mFalse_result.get(mSelectMap.get(key));
            } else {
                postResult = postResult + mFalse_result.get(mSelectMap.get(key)) + "^";
            }
        }
        mChineseResultBean.setResult(postResult);
        // Right only when the view's count of correct links equals the number of true results.
        if (mConnect.getRightNum() == mTrue_result.size()) {
            mChineseResultBean.setIs_true(true);
            return true;
        } else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    /**
     * The explanation block appears only when the topic has non-empty parsing text; the answer
     * list is always shown.
     */
    public void showTrueResult() {
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
        llTrueAnswer.setVisibility(VISIBLE);
    }

    public void showMyParsingResult() {

    }

}

/*
 * Builds a matching exercise: each entry of the topic's file list is shown as a left card, each
 * option as a right card, and the user links them in a ConnectingView. initView derives both card
 * lists and a text answer key from the topic. showData hands the cards to a ConnectAdapter whose
 * verifyAnswer judges each link. Callers then call isFinishAnswer, which caches the current
 * selections, before isMyAnswerRight. That method reads the cache, builds a "^"-joined answer and
 * records it with a true/false flag in the PostResultBean returned by getChineseResultBean.
 */
package com.miteren.koudai.widget.readpricticeview;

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

/**
 * 文件描述：关联词 汉语言
 */
public class CnConnectionWordView extends RelativeLayout {
    private int mId;
    private Context mContext;
    private boolean isParsing;
    private boolean isTrue;
    private boolean isNext;
    private int mLessonID;

    LinearLayout llTrueAnswer;
    TextView tvStem;
    ConnectingView mConnect;
    RecyclerView recyclerViewAnswer;
    private ConnectAdapter<ConnectListBean> mConnectAdapter;
    private Map<Integer, Integer> mSelectMap;
    private List<String> mFile_path;
    private List<String> mTrue_result;
    private List<String> mFalse_result;
    private List<String> mAnswer_True_result;
    private OnlyTextAdapter textAdapter;
    private LinearLayout llParsing;
    private TextView tvParsing;
    private Realm realm;
    String trueResult = "" ;
    String myResult = "";
    String postResult = "";
    private String realmType;

    private List<ConnectListBean> mLeftDataList = new ArrayList<>();
    private List<ConnectListBean> mRightDataList = new ArrayList<>();
    private View mView;
    private int lastID;
    private String myParsingResult = "";

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    /**
     * Holds the topic id set in initView, plus the joined answer and the correctness flag written
     * by isMyAnswerRight.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    private OldTopicBean topicListBean;


    public String getMyResult() {
        return myResult;
    }

    /**
     * Everything is built in the constructor, so topicListBean must already carry its file list,
     * true results, options JSON and id.
     */
    public CnConnectionWordView(Context context,OldTopicBean topicListBean, boolean isParsing,int lessonID) {
        super(context);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        initView();
    }

    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // The lookup key is the lesson id, realmType and topic id concatenated as a string; for
        // example lesson 7, type "t" and id 3 give "7t3". Only the first match supplies myResult.
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID+realmType + topicListBean.getId()).findAll();
        if (key.size()>0){
            myResult = key.get(0).getResult();
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_connection_word, this,true);

        tvStem = mView.findViewById(R.id.tv_stem);
        mConnect = mView.findViewById(R.id.m_connect);
        llTrueAnswer = mView.findViewById(R.id.ll_true_answer);
        recyclerViewAnswer = mView.findViewById(R.id.recyclerView_answer);
        llParsing = mView.findViewById(R.id.ll_parsing);
        tvParsing = mView.findViewById(R.id.tv_parsing);

        mFile_path = topicListBean.getFile_list();
        mTrue_result = topicListBean.getTrue_result();
        // Options arrive as a JSON array string. The loop below indexes it and mTrue_result by
        // file-list position, so both must have at least as many entries as mFile_path.
        mFalse_result = GsonUtil.GsonToList(topicListBean.getOptions(), String.class);

        mChineseResultBean.setId(topicListBean.getId());

        mAnswer_True_result = new ArrayList<>();
        if (!StringUtils.isEmpty(topicListBean.getStem())){
            // Each "#" placeholder in the stem is shown as blank underline marks.
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));

        }



        List<ConnectListBean1> listBean1s = new ArrayList<>();
        // Row i pairs left item i with option i and records the 1-based index of the option equal
        // to true answer i; with duplicate option texts the last match wins. Example: files [P,Q],
        // true [b,a] and options [a,b] give rows (P, a, 2) and (Q, b, 1).
        for (int i = 0; i < mFile_path.size(); i++) {
            ConnectListBean1 connectListBean = new ConnectListBean1();
            connectListBean.setLeftTitle(mFile_path.get(i));
            connectListBean.setRightTitle(mFalse_result.get(i));
            for (int j = 0; j < mFalse_result.size(); j++) {
                if (mTrue_result.get(i).equals(mFalse_result.get(j))) {
                    connectListBean.setRightId(j + 1);
                }
            }
            listBean1s.add(connectListBean);
            // Answer-key lines for the two-column grid, such as "P----b".
            mAnswer_True_result.add(mFile_path.get(i) + "----" + mTrue_result.get(i));
        }

        //重新拼接数据
        for (int i = 0; i < listBean1s.size(); i++) {
            // Left cards keep their 1-based row number and the matched option index, while right
            // cards are numbered by option position. In the example, P points at right card 2 (b)
            // and Q at right card 1 (a).
            mLeftDataList.add(new ConnectListBean(i + 1, listBean1s.get(i).getLeftTitle(), i + 1, listBean1s.get(i).getRightId()));
            mRightDataList.add(new ConnectListBean(i + 1, listBean1s.get(i).getRightTitle(), 0, i + 1));
        }

        // Each right card copies the left id of the left card whose right id matches its own, so
        // both sides know their partner. A right card that no left card points to keeps the left
        // id it was built with.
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

        // In review mode the explanation and answer key are revealed before the cards are wired
        // up.
        if (isParsing){
           showTrueResult();
        }

        showData();
    }


    private void showData() {

        mConnectAdapter = new ConnectAdapter<ConnectListBean>(getContext(), mLeftDataList
                , mRightDataList, R.layout.item_conn_left, R.layout.item_conn_right) {
            @Override
            public void leftConvert(ConnectViewHolder holder, ConnectListBean item, int position,
                                    boolean isSelect, boolean ifVerifyAnswer, boolean isRight) {
                SuperTextView leftView = holder.getView(R.id.m_text);
                leftView.setText(item.getTitle());
                leftView.setTextColor(0xFF333333);
                // After verification a card turns green if its link is right and red if it is
                // wrong. Before that it is yellow while selected and grey otherwise; right cards
                // use the same scheme.
                leftView.setSolid(ifVerifyAnswer ? (isRight ? 0xFF008000 : 0xFFFF0000) : Color.parseColor(isSelect ? "#FFD51C" : "#E6E7EB"));
            }

            @Override
            public void rightConvert(ConnectViewHolder holder, ConnectListBean item, int position,
                                     boolean isSelect, boolean ifVerifyAnswer, boolean isRight) {
                SuperTextView rightView = holder.getView(R.id.m_text);

                rightView.setText(item.getTitle());
                rightView.setTextColor(0xFF333333);

                rightView.setSolid(ifVerifyAnswer ? (isRight ? 0xFF008000 : 0xFFFF0000) : Color.parseColor(isSelect ? "#FFD51C" : "#E6E7EB"));
            }

            @Override
            public boolean verifyAnswer(ConnectListBean left, ConnectListBean right, int leftPosition, int rightPosition) {
                // A link is right when the left card's matched option index equals the right
                // card's number, for example P linked to right card 2.
                return left.getRightId() == right.getId();
            }
        };
        mConnect.setAdapter(mConnectAdapter);
    }

    public void setIsBigQuestion(boolean isBigQuestion){
        if (isBigQuestion){
            tvStem.setVisibility(GONE);
        }else{
            tvStem.setVisibility(VISIBLE);
        }
    }

    public void setShowError(boolean showError) {
    }

    public boolean isFinishAnswer() {
        mSelectMap = mConnect.getSelectMap();
        // Counts as finished once there are at least as many selections as true answers. It also
        // caches the selection map that isMyAnswerRight reads, so it must run first.
        return mSelectMap.size() >= mTrue_result.size() ;
    }

    public boolean isMyAnswerRight() {
        // Verification runs first; correctness is then taken from mConnect's right count matching
        // the number of true answers.
        mConnect.verifyAnswer();
        myResult = "";
        postResult = "";
        // Each selection value indexes mFalse_result, so the stored answer is option text, joined
        // with "^" in the map's iteration order. The entry whose key equals size minus one gets no
        // trailing separator: keys 0, 1, 2 iterated in that order and mapped to indexes 0, 1, 2 of
        // [a,b,c] give "a^b^c".
        for (Integer integer : mSelectMap.keySet()) {
            if (integer == mSelectMap.size() - 1) {
                postResult += (mFalse_result.get(mSelectMap.get(integer)));
            } else {
                postResult += (mFalse_result.get(mSelectMap.get(integer)) + "^");
            }
        }

        mChineseResultBean.setResult(postResult);

        if (mConnect.getRightNum() == mTrue_result.size()){
            mChineseResultBean.setIs_true(true);
            return true;
        }
        mChineseResultBean.setIs_true(false);
        return false;
    }

    public void showTrueResult() {
        // The explanation panel appears only when the topic has parsing text, but the answer-key
        // grid is always made visible.
        if (!StringUtils.isEmpty(topicListBean.getParsing())){
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }


        llTrueAnswer.setVisibility(VISIBLE);
    }

    public void showMyParsingResult() {

    }
}

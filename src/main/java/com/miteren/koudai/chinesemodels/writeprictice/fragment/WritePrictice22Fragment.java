/*
 * Shows one writing-practice question as an EssayQuestionView under a BigTitltView header and
 * reports on it through MyEvent broadcasts from the host activity. getInstance stores the topic
 * and flags, initView picks the lesson id from the hosting activity, and addContent creates the
 * essay view that all three event branches read. Event 10 sets the answered flag in the activity's
 * topic list, 11 appends a result bean, and 12 upserts the answer into Realm. In parsing mode, the
 * view shows both the correct answer and errors.
 */
package com.miteren.koudai.chinesemodels.writeprictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.EssayQuestionView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice22Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private EssayQuestionView mView;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * questNumber is 1-based, because onEvent subtracts one before indexing the activity's topic
     * list.
     */
    public static WritePrictice22Fragment getInstance(OldTopicBean topicBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice22Fragment beforeFragment = new WritePrictice22Fragment();
        beforeFragment.topicListBean = topicBean;
        beforeFragment.isLast = isLast;
        beforeFragment.isParsing = isParsing;
        beforeFragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        beforeFragment.setArguments(args);
        return beforeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so every created question fragment receives
        // each broadcast while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Runs on the main thread. The checks are independent, other types only log, and the casts
     * assume the host is CnWritePricticeTestActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent msg) {
        Logger.e("========题目22是否完成=========");
        if (msg.getType() == 10) {
            List<ChineseTopicBean> chineseTopicBeans = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans();
            // Records whether the essay view reports an answer. questNumber 2 writes to element 1.
            chineseTopicBeans.get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (msg.getType() == 11) {
            Logger.e("========添加题目22的答案=========");
            // Called just before the result bean is read, and its return value is dropped.
            mView.isMyAnswerRight();
            // Added once per type-11 post, so repeated posts give repeated entries in the
            // activity's list.
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (msg.getType() == 12) {
            Logger.e("========退出保存题目22的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // Runs asynchronously on a background Realm. The key uses the mLessonID from initView,
            // since it is not read from the activity again here.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 9 with topic id 8 gives key "9realm_write_prictice8" and lesson name
                    // "9realm_write_prictice".
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Upserting by key keeps a single saved answer per lesson and topic across
                    // repeated exits.
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (OldTopicBean) getArguments().getSerializable("topicListBean");
            isLast = getArguments().getBoolean("isLast");
            isParsing = getArguments().getBoolean("isParsing");
            questNumber = getArguments().getInt("questNumber");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // If neither host type matches, mLessonID keeps its current value, which is 0 by default.
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }


    @Override
    protected void addHead() {
        BigTitltView headView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(headView);
    }

    @Override
    protected void addContent() {
        // mView is created only here and read by every onEvent branch. It receives the lesson id
        // and the "realm_write_prictice" prefix that the exit save also uses.
        mView = new EssayQuestionView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Hidden because answers are collected through the activity's bus events.
        btnCommit.setVisibility(View.GONE);
        // Parsing mode shows the correct answer first and then calls showError.
        if (isParsing) {
            mView.showTrueResult();
            mView.showError();
        }
    }

}

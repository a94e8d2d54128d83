/*
 * Shows one writing-practice question as a LongFillBlankView under a BigTitltView header, and
 * reports on that question whenever the host activity broadcasts a MyEvent. getInstance stores the
 * topic and flags. initView reads the lesson id from whichever activity hosts the fragment.
 * addHead and addContent then build the views, and addContent creates the mView that every event
 * branch reads. Event 10 records whether the question was answered, 11 appends its result bean to
 * the activity's list, and 12 saves the typed answer to Realm under a key built from the lesson id
 * and topic id.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LongFillBlankView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice19Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private LongFillBlankView mView;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * Puts the topic and flags in fields that addContent and onEvent read later. questNumber is
     * 1-based, because onEvent indexes the activity's topic list with questNumber - 1.
     */
    public static WritePrictice19Fragment getInstance(OldTopicBean topicBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice19Fragment beforeFragment = new WritePrictice19Fragment();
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
        // Registration lasts from onCreate to onDestroy, so every live question fragment gets the
        // same broadcast and a single post from the activity reaches all of them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }


    /**
     * Delivered on the main thread, where the view calls below belong. Each type is checked on its
     * own and any other type only logs. All three branches cast the host to
     * CnWritePricticeTestActivity, so they assume that activity is the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent msg) {
        Logger.e("========题目19是否完成=========");
        if (msg.getType() == 10) {
            List<ChineseTopicBean> chineseTopicBeans = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans();
            // With questNumber 3, the flag lands on element 2 of the activity's list.
            chineseTopicBeans.get(questNumber - 1).setFinish(mView.isFinishAnswer());//标记本题是否已作答
        }
        if (msg.getType() == 11) {
            Logger.e("========添加题目19的答案=========");
            // Runs before getChineseResultBean, and its return value is not kept.
            mView.isMyAnswerRight();
            // The bean is appended, not replaced, so each type-11 post adds another entry for this
            // question.
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (msg.getType() == 12) {
            Logger.e("========退出保存题目19的答案=========");
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            // Reads the lesson id from the activity again at exit time instead of relying on
            // initView.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
            // The transaction body runs later on a background thread with its own Realm, so
            // topicListBean, mLessonID and mView are read after onEvent has returned.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // For example, lesson 5 and topic id 42 give the key "5realm_write_prictice42"
                    // and the lesson name "5realm_write_prictice".
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // copyToRealmOrUpdate replaces the row with the same primary key, so saving on
                    // every exit keeps one record per lesson and topic.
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
        // If the host is neither activity type, mLessonID keeps its current value, which is 0
        // unless set earlier.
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
        // mView is created only here, and every onEvent branch uses it. It gets the lesson id and
        // the same "realm_write_prictice" prefix that the exit save uses for its key.
        mView = new LongFillBlankView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The fragment's own commit button is hidden because answers are gathered through the
        // activity's bus events.
        btnCommit.setVisibility(View.GONE);
        // In parsing mode the view is asked to show the correct answer.
        if (isParsing) {
            mView.showTrueResult();
        }
    }

}

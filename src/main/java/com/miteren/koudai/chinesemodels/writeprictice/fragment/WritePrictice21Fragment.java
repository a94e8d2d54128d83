/*
 * Shows one writing-practice question as a CombineWordView under a BigTitltView header and, while
 * the fragment exists, handles the host activity's MyEvent broadcasts for it. The flow is
 * getInstance, then initView for the lesson id, then addHead and addContent to build the views.
 * Afterwards, events 10, 11 and 12 read the answer view to flag completion, append a result bean
 * to the activity, and upsert the answer into Realm under a key made from lesson id and topic id.
 * Unlike the other views here, this one is also handed the activity.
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
import com.miteren.koudai.chinesemodels.prictice.widget.CombineWordView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice21Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private CombineWordView mView;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * Stores everything in fields for later use. questNumber is 1-based, matching the questNumber
     * - 1 index in onEvent.
     */
    public static WritePrictice21Fragment getInstance(OldTopicBean topicBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice21Fragment beforeFragment = new WritePrictice21Fragment();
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
        // Registration lasts for the fragment's lifetime, so one post from the activity is seen by
        // every question fragment that has been created.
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
     * Handled on the main thread. Unmatched types only log, and every branch assumes the host is
     * CnWritePricticeTestActivity because of the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent msg) {
        Logger.e("========题目21是否完成=========");
        if (msg.getType() == 10) {
            List<ChineseTopicBean> chineseTopicBeans = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans();
            // questNumber 4 updates element 3 of the activity's topic list.
            chineseTopicBeans.get(questNumber - 1).setFinish(mView.isFinishAnswer());//标记本题是否已作答
        }

        if (msg.getType() == 11) {
            Logger.e("========添加题目21的答案=========");
            // Called for its effect only, right before the result bean is fetched.
            mView.isMyAnswerRight();
            // Each type-11 post appends one more bean, so the activity's list grows with every
            // post.
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (msg.getType() == 12) {
            Logger.e("========退出保存题目21的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // Refreshes the lesson id from the activity before the asynchronous save captures it.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
            // The write runs off the main thread, so the captured fields and mView.getMyResult()
            // are read when the transaction runs, not when the event arrives.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 2 with topic id 15 gives key "2realm_write_prictice15" and lesson
                    // name "2realm_write_prictice".
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Saving again under the same key replaces the earlier row instead of adding a
                    // new one.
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
        // Whichever host type matches supplies the id. With neither, mLessonID stays at its
        // current value.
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
        // Built only here, and onEvent depends on it. It receives the same prefix as the Realm
        // key, and this view alone also gets the activity.
        mView = new CombineWordView(getContext(), topicListBean, getActivity(),isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The commit button is hidden, since answers flow through the activity's events.
        btnCommit.setVisibility(View.GONE);
        // In parsing mode the correct answer is displayed.
        if (isParsing) {
            mView.showTrueResult();
        }
    }

}

/*
 * Shows one question of the writing practice test with a HomophonicToWordView and reports its
 * state to the host activity when the event bus asks. getInstance stores the topic, its 1-based
 * position and the parsing flag. initView then reads the lesson ID from the host, addHead puts a
 * BigTitltView in rlHead, and addContent puts the answer view in rlContent. Afterwards onEvent
 * handles event types 10, 11 and 12, which record completion, add the result to the host's list,
 * or save the answer to Realm. All three branches use mView, so events must arrive only after
 * addContent has created it.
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
import com.miteren.koudai.chinesemodels.prictice.widget.HomophonicToWordView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//汉语题题目15
public class WritePrictice15Fragment extends BaseExamFragment {
    RelativeLayout rlHead;
    Button btnCommit;
    RelativeLayout rlContent;

    private OldTopicBean topicListBean;
    private HomophonicToWordView mView;
    private boolean isLast;
    private boolean isParsing;
    /**
     * 1-based position of this question in the host's topic list; onEvent subtracts one to get the
     * index.
     */
    private int questNumber;
    private boolean isNext;
    /**
     * Stays 0 if the host is neither activity checked in initView.
     */
    private int mLessonID;

    private Realm realm;

    public static WritePrictice15Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice15Fragment chinesePricticeBefore15Fragment = new WritePrictice15Fragment();
        chinesePricticeBefore15Fragment.topicListBean = topicListBean;
        chinesePricticeBefore15Fragment.isLast = isLast;
        chinesePricticeBefore15Fragment.isParsing = isParsing;
        chinesePricticeBefore15Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore15Fragment.setArguments(args);
        return chinesePricticeBefore15Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy, so the bus stops
        // calling onEvent once the fragment is destroyed.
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
     * Delivered on the main thread, so the view calls below run on the UI thread; every branch
     * casts the host to CnWritePricticeTestActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyEvent event) {
        Logger.e("========题目15是否完成=========");
        // Type 10: marks the matching ChineseTopicBean finished or not, e.g. questNumber 3 updates
        // index 2.
        if (event.getType() == 10) {
            //记录本题是否已作答
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目15的答案=========");
            // Called for its effect only, with its return value discarded, and it runs before the
            // result bean is fetched.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        // Type 12: writes the current answer to Realm as the user leaves the test.
        if (event.getType() == 12) {
            Logger.e("========退出保存题目15的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }

            // Read again here so the key uses the host's current lesson ID.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();


            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // With lesson 5 and topic 42 the key is "5realm_write_prictice42", one record
                    // per lesson and question.
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Upsert by primary key, so saving the same question again replaces the
                    // earlier record.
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
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }

    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // The lesson ID and "realm_write_prictice" are passed to the view, matching the key and
        // lesson name written in onEvent.
        mView = new HomophonicToWordView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The per-question commit button is hidden; answers are collected only through the type 11
        // event.
        btnCommit.setVisibility(View.GONE);
        // In parsing mode the correct answer is shown straight away.
        if (isParsing) {
            mView.showTrueResult();
        }
    }
}

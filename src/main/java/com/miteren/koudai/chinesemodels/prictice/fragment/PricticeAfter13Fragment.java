/*
 * Shows one word-writing question inside a fragment: addHead adds a BigTitltView title to rlHead,
 * and addContent adds a WriteWordView to rlContent. The host activity drives the fragment with
 * EventBus MyEvent broadcasts. Type 10 stores whether the question is answered in the matching
 * ChineseTopicBean. Type 11 appends the view's PostResultBean to the activity's result list. Type
 * 12 saves the current answer to Realm under the lesson ID, the "realm_after" tag and the topic
 * id.
 */
package com.miteren.koudai.chinesemodels.prictice.fragment;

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
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter13Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private OldTopicBean topicListBean;
    private boolean isNext;
    private int mLessonID;
    private boolean isLast;
    private boolean isParsing;
    private int questNumber;//题目的序号
    private WriteWordView mView;

    private Realm realm; //本地保存

    /**
     * Creates the fragment for one question and writes the four values directly into fields used
     * later by addContent and onEvent.
     */
    public static PricticeAfter13Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter13Fragment chinesePricticeBefore13Fragment = new PricticeAfter13Fragment();
        chinesePricticeBefore13Fragment.topicListBean = topicListBean;
        chinesePricticeBefore13Fragment.isLast = isLast;
        chinesePricticeBefore13Fragment.isParsing = isParsing;
        chinesePricticeBefore13Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore13Fragment.setArguments(args);
        return chinesePricticeBefore13Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy; all event branches use mView, so addContent must run
        // before any event is delivered.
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
     * Delivered on the main thread. Each type is tested separately, and a single event has one
     * type, so at most one branch does work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // This log line runs for every event type, before any type check.
        Logger.e("========题目13是否完成=========");
        if (event.getType() == 10) {

            // questNumber counts from 1, so question 3 updates index 2 of the activity's topic
            // list.
            ChineseTopicBean chineseTopicBean = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1);
            chineseTopicBean.setFinish(mView.isFinishAnswer());

        }
        if (event.getType() == 11) {
            Logger.e("========添加题目13的答案=========");
            // Called for its effect only; the returned value is ignored before the result bean is
            // read.
            mView.isMyAnswerRight();

            // One entry is appended per type-11 event, so the list holds as many entries as
            // broadcasts received.
            PostResultBean question = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(question);


        }
        if (event.getType() == 12) {//退出保存结果
            Logger.e("========退出保存题目13的答案=========");
            //存入本地数据库
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            // Re-read from the activity right before saving, which requires
            // PricticeAfterOrUnitActivity as host at this point.
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // Executes on a Realm background thread; the fields it reads are taken when it runs,
            // and its realm parameter shadows the field.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // With lesson 7 and topic id 30 the key is "7realm_after30" and the lesson
                    // name "7realm_after".
                    chineseResultBean.setKey(mLessonID + "realm_after" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_after");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Replaces any stored object with the same primary key, so the latest exit
                    // wins.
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
        // Takes the lesson ID from either supported host activity; any other host leaves it at 0.
        if (getActivity() instanceof PricticeAfterOrUnitActivity) {
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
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
        // Unlike the other question views, this one also receives the activity; lesson ID and
        // "realm_after" match the type-12 save key.
        mView = new WriteWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Hidden in every mode, since results are collected only through events 11 and 12.
        btnCommit.setVisibility(View.GONE);

        // In parsing mode the correct word is shown right after the view is added.
        if (isParsing) {
            mView.showTrueResult();
        }
    }

}

/*
 * Shows one word-writing question inside the writing-practice exam. addHead places a BigTitltView
 * in the header container, and addContent places a WriteWordView in the body and hides the commit
 * button. While created, the fragment handles EventBus events from the host. Type 10 stores the
 * question's answered state in the host's topic list. Type 11 grades the question and adds its
 * PostResultBean to the host's result list. Type 12 writes the current answer to Realm under a key
 * made from the lesson id and topic id.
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
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice13Fragment extends BaseExamFragment {

    /**
     * questNumber counts from 1, and onEvent subtracts 1 to index the host's topic list.
     */
    public static WritePrictice13Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice13Fragment chinesePricticeBefore13Fragment = new WritePrictice13Fragment();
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
        // Paired with the unregister call in onDestroy, so events reach this fragment only between
        // the two lifecycle calls.
        EventBus.getDefault().register(this);
    }


    private Realm realm;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // This log line runs for every MyEvent delivered, whatever its type, including types this
        // handler ignores.
        Logger.e("========题目13是否完成=========");
        if (event.getType() == 10) {
            // Writes mView.isFinishAnswer() into the host's entry for this question. For example,
            // questNumber 1 updates element 0.
            ChineseTopicBean topicBean = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1);
            topicBean.setFinish(mView.isFinishAnswer());
        }
        //提交时把本题答案加入结果列表
        if (event.getType() == 11) {
            Logger.e("========添加题目13的答案=========");
            // Its result is discarded. It runs before getChineseResultBean is read.
            mView.isMyAnswerRight();
            PostResultBean result = mView.getChineseResultBean();
            List<PostResultBean> result_list = ((CnWritePricticeTestActivity) getActivity()).getResult_list();
            // The host's list grows by one per type-11 event, so repeated events add repeated
            // entries.
            result_list.add(result);
        }
        //退出保存答案
        if (event.getType() == 12) {
            Logger.e("========退出保存题目13的答案=========");
            realm = Realm.getDefaultInstance();
            final Realm openedRealm = realm;
            // Reloads the lesson id from the host just before saving, so the key uses the host's
            // current value rather than only the one initView stored.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
            // The transaction runs asynchronously on another thread, so the write may finish after
            // onEvent returns. With lesson 3 and topic 40, the key is "3realm_write_prictice40",
            // and the lesson name drops the topic id.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean resultBean = new ChineseExitResultBean();
                    resultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    resultBean.setLessonName(mLessonID + "realm_write_prictice");
                    resultBean.setResult(mView.getMyResult());
                    // copyToRealmOrUpdate overwrites a stored object with the same primary key, so
                    // saving twice leaves one record.
                    realm.copyToRealmOrUpdate(resultBean);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    openedRealm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    openedRealm.close();
                }
            });
        }
    }

    @Override
    protected void addHead() {
        //这里可以替换成每个不同的布局
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // Unlike the other question views here, WriteWordView also receives the host activity. The
        // lesson id and prefix match the ones onEvent uses for the save key.
        mView = new WriteWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        //没有提交按钮
        btnCommit.setVisibility(View.GONE);

        // Parsing mode reveals the correct answer immediately after the view is created.
        if (isParsing) {
            mView.showTrueResult();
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

    Button btnCommit;
    RelativeLayout rlContent;
    RelativeLayout rlHead;

    private WriteWordView mView;

    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int questNumber;
    private int mLessonID;

    @Override
    protected void initView() {
        // Picks the lesson id from whichever known host activity contains the fragment. If neither
        // matches, mLessonID stays 0.
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }


}

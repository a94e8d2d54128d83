/*
 * Shows one true-or-false question inside the writing-practice exam. addHead adds a BigTitltView
 * to the header container, and addContent adds a TrueOrFalseView to the body and hides the commit
 * button. While created, the fragment subscribes to EventBus. Type 10 marks whether the question
 * is answered in the host's topic list. Type 11 grades the question and appends its PostResultBean
 * to the host's result list. Type 12 saves the current answer to Realm keyed by lesson id and
 * topic id.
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
import com.miteren.koudai.chinesemodels.prictice.widget.TrueOrFalseView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice14Fragment extends BaseExamFragment {

    /**
     * questNumber starts at 1. onEvent reads the host's topic list at questNumber - 1.
     */
    public static WritePrictice14Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice14Fragment chinesePricticeBefore14Fragment = new WritePrictice14Fragment();
        chinesePricticeBefore14Fragment.topicListBean = topicListBean;
        chinesePricticeBefore14Fragment.isLast = isLast;
        chinesePricticeBefore14Fragment.isParsing = isParsing;
        chinesePricticeBefore14Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore14Fragment.setArguments(args);
        return chinesePricticeBefore14Fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy unregisters, and onEvent is delivered only in that
        // span.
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
        // Logged on every delivered event, before any type check.
        Logger.e("========题目14是否完成=========");
        if (event.getType() == 10) {
            // Stores mView.isFinishAnswer() on this question's entry in the host list. For
            // example, questNumber 4 updates element 3.
            ChineseTopicBean topicBean = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1);
            topicBean.setFinish(mView.isFinishAnswer());
        }
        //提交时把本题答案加入结果列表
        if (event.getType() == 11) {
            Logger.e("========添加题目14的答案=========");
            // Its return value is not used. It is called before the result bean is fetched.
            mView.isMyAnswerRight();
            PostResultBean result = mView.getChineseResultBean();
            List<PostResultBean> result_list = ((CnWritePricticeTestActivity) getActivity()).getResult_list();
            // One entry is appended per type-11 event, so a duplicated event duplicates the entry.
            result_list.add(result);
        }
        //退出保存答案
        if (event.getType() == 12) {
            Logger.e("========退出保存题目14的答案=========");
            realm = Realm.getDefaultInstance();
            // executeTransaction runs synchronously on the calling thread, so the answer is stored
            // before onEvent returns. With lesson 2 and topic 9, the key is
            // "2realm_write_prictice9", and the lesson name is "2realm_write_prictice".
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean resultBean = new ChineseExitResultBean();
                    resultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    resultBean.setLessonName(mLessonID + "realm_write_prictice");
                    resultBean.setResult(mView.getMyResult());
                    // copyToRealmOrUpdate updates the stored object with the same primary key
                    // instead of adding another.
                    realm.copyToRealmOrUpdate(resultBean);
                }
            });
            realm.close();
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
        // The view gets the lesson id and the "realm_write_prictice" prefix, which match the parts
        // of the key written in onEvent.
        mView = new TrueOrFalseView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        //没有提交按钮
        btnCommit.setVisibility(View.GONE);

        // When parsing, the correct answer is displayed as soon as the view exists.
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

    private TrueOrFalseView mView;

    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int questNumber;
    private int mLessonID;

    @Override
    protected void initView() {
        // The lesson id is taken from whichever of the two known host activities holds the
        // fragment, and it stays 0 otherwise.
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }

}

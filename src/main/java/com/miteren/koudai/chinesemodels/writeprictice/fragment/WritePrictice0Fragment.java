/*
 * Shows one single-choice question inside the writing-practice exam. addHead puts a BigTitltView
 * in the header container, and addContent puts a SingleChoiceView in the body and hides the commit
 * button. While created, the fragment listens on EventBus for three event types from the host.
 * Type 10 copies whether the question is answered into the host's topic list. Type 11 grades the
 * question and appends its PostResultBean to the host's result list. Type 12 saves the current
 * answer to Realm under a key built from the lesson id and topic id.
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
import com.miteren.koudai.chinesemodels.prictice.widget.SingleChoiceView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice0Fragment extends BaseExamFragment {

    /**
     * questNumber is 1-based: onEvent reads the host's topic list at questNumber - 1, so question
     * 1 maps to index 0.
     */
    public static WritePrictice0Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice0Fragment chinesePricticeBefore0Fragment = new WritePrictice0Fragment();
        chinesePricticeBefore0Fragment.topicListBean = topicListBean;
        chinesePricticeBefore0Fragment.isLast = isLast;
        chinesePricticeBefore0Fragment.isParsing = isParsing;
        chinesePricticeBefore0Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore0Fragment.setArguments(args);
        return chinesePricticeBefore0Fragment;
    }

    @Override
    protected void initView() {
        // The lesson id comes from whichever of the two known host activities holds the fragment.
        // Any other host leaves it at its default of 0.
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bound the window in which onEvent can be
        // called.
        EventBus.getDefault().register(this);
    }


    private Realm realm;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        if (event.getType() == 10) {
            Logger.e("========题目0是否完成=========");
            // Copies mView.isFinishAnswer() onto this question's entry in the host's list. For
            // example, questNumber 3 updates element 2.
            ChineseTopicBean topicBean = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1);
            topicBean.setFinish(mView.isFinishAnswer());
        }
        //提交时把本题答案加入结果列表
        if (event.getType() == 11) {
            Logger.e("========添加题目0的答案=========");
            // The return value is ignored. The call runs before getChineseResultBean is read.
            mView.isMyAnswerRight();
            PostResultBean result = mView.getChineseResultBean();
            List<PostResultBean> result_list = ((CnWritePricticeTestActivity) getActivity()).getResult_list();
            // Each type-11 event appends one more entry, so a second delivery for the same submit
            // would add this question twice.
            result_list.add(result);
        }
        //退出保存答案
        if (event.getType() == 12) {
            Logger.e("========退出保存题目0的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // The asynchronous transaction runs off this thread, so onEvent returns before the
            // record is written. With lesson 5 and topic 12, the key is "5realm_write_prictice12".
            // The lesson name is the same string without the topic id, so it is shared by every
            // question of the lesson.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean resultBean = new ChineseExitResultBean();
                    resultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    resultBean.setLessonName(mLessonID + "realm_write_prictice");
                    resultBean.setResult(mView.getMyResult());
                    // copyToRealmOrUpdate replaces a stored object that has the same primary key
                    // instead of inserting a second one.
                    realm.copyToRealmOrUpdate(resultBean);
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
        // The view receives the same lesson id and "realm_write_prictice" prefix that onEvent uses
        // to build the save key.
        mView = new SingleChoiceView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        //没有提交按钮
        btnCommit.setVisibility(View.GONE);

        // In parsing mode the correct answer is shown as soon as the view is built.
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

    private SingleChoiceView mView;

    /**
     * The topic supplies the header, the view content and, through getId, the last part of the
     * Realm key.
     */
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int questNumber;
    private int mLessonID;


}

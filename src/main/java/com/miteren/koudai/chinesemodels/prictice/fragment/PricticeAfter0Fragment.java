/*
 * Shows one single-choice question inside a fragment: addHead puts a BigTitltView title in rlHead,
 * and addContent puts a SingleChoiceView in rlContent. The host activity drives it through
 * EventBus MyEvent broadcasts. Type 10 copies whether the view is answered into the matching
 * ChineseTopicBean. Type 11 appends the view's PostResultBean to the activity's result list. Type
 * 12 writes the current answer to Realm under a key built from the lesson ID, the "realm_after"
 * tag and the topic id.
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
import com.miteren.koudai.chinesemodels.prictice.widget.SingleChoiceView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter0Fragment extends BaseExamFragment {


    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private OldTopicBean topicListBean;
    private boolean isNext, isLast;
    private boolean isParsing;
    private int questNumber;//题目的序号
    private SingleChoiceView mView;
    private int mLessonID;

    private Realm realm; //本地保存

    /**
     * Builds the fragment for one question; the four values go straight into fields and are read
     * later by addContent and onEvent.
     */
    public static PricticeAfter0Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter0Fragment chinesePricticeBefore0Fragment = new PricticeAfter0Fragment();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy; every event branch dereferences mView, so
        // addContent must have created it before the first event arrives.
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
     * Types are tested one after another, and one event carries one type, so at most one branch
     * runs. Type 10 and 11 cast the activity to PricticeAfterOrUnitActivity, so they need that
     * activity as host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        if (event.getType() == 10) {
            Logger.e("========题目0是否完成=========");

            // questNumber is 1-based: question 1 reads index 0 of the activity's topic list.
            ChineseTopicBean chineseTopicBean = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1);
            chineseTopicBean.setFinish(mView.isFinishAnswer());

        }
        if (event.getType() == 11) {
            Logger.e("========添加题目0的答案=========");
            // The return value is discarded; the call only runs before the result bean is read.
            mView.isMyAnswerRight();

            // Each type-11 event appends one more entry, so broadcasting it twice adds this
            // question's result twice.
            PostResultBean question = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(question);

        }
        if (event.getType() == 12) {//退出保存结果
            Logger.e("========退出保存题目0的答案=========");
            //存入本地数据库
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // Runs on Realm's background thread and reads mLessonID, topicListBean and mView when
            // it executes, not when the event arrived. Its parameter shadows the realm field.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 5 and topic id 12 give key "5realm_after12" and lesson name
                    // "5realm_after", so answers of one lesson share a name while keys differ per
                    // topic.
                    chineseResultBean.setKey(mLessonID + "realm_after" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_after");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Inserts the object, or overwrites the stored one with the same primary key,
                    // so repeated exits replace the earlier answer.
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
        // The lesson ID comes from whichever of the two host activity types is attached; with any
        // other host it stays 0.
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
        // The lesson ID and the "realm_after" tag handed to the view match the key prefix used by
        // the type-12 save.
        mView = new SingleChoiceView(getContext(), topicListBean, isParsing, mLessonID, "realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Hidden in every mode; answers leave this fragment only through the type-11 and type-12
        // events.
        btnCommit.setVisibility(View.GONE);
        // In parsing mode the correct answer is revealed as soon as the view is attached.
        if (isParsing) {
            mView.showTrueResult();
        }
    }


}

/*
 * Shows one true-or-false question inside a fragment: addHead places a BigTitltView in rlHead, and
 * addContent places a TrueOrFalseView in rlContent. The host activity drives it with EventBus
 * MyEvent broadcasts. Type 10 records whether the view is answered in the matching
 * ChineseTopicBean. Type 11 adds the view's PostResultBean to the activity's result list. Type 12
 * saves the current answer to Realm synchronously, so the write completes before the handler
 * returns.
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
import com.miteren.koudai.chinesemodels.prictice.widget.TrueOrFalseView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter14Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private OldTopicBean topicListBean;
    private boolean isNext;
    private int mLessonID;
    private boolean isLast;
    private boolean isParsing;
    private int questNumber;//题目的序号
    private TrueOrFalseView mView;

    private Realm realm; //本地保存


    /**
     * Creates the fragment for one question, keeping the four values in fields that addContent and
     * onEvent read later.
     */
    public static PricticeAfter14Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter14Fragment chinesePricticeBefore14Fragment = new PricticeAfter14Fragment();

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
        // Registration spans onCreate to onDestroy; mView must already exist when an event
        // arrives, since every branch uses it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The type checks are independent, but an event has one type, so only
     * one branch acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Logged on every event, whatever its type.
        Logger.e("========题目14是否完成=========");
        if (event.getType() == 10) {

            // questNumber is 1-based: question 1 maps to index 0 of the activity's topic list.
            ChineseTopicBean chineseTopicBean = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1);
            chineseTopicBean.setFinish(mView.isFinishAnswer());

        }
        if (event.getType() == 11) {
            Logger.e("========添加题目14的答案=========");
            // Only its effect matters here; the return value is dropped before reading the result
            // bean.
            mView.isMyAnswerRight();

            // Every type-11 event adds another entry, one per broadcast.
            PostResultBean question = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(question);

        }
        if (event.getType() == 12) {//退出保存结果
            Logger.e("========退出保存题目14的答案=========");
            //存入本地数据库
            realm = Realm.getDefaultInstance();
            // Synchronous: the main-thread handler waits until the write commits. The parameter
            // realm shadows the field.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 2 and topic id 9 give key "2realm_after9" and lesson name
                    // "2realm_after".
                    chineseResultBean.setKey(mLessonID + "realm_after" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_after");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Overwrites any stored object with the same primary key, so each exit keeps
                    // only the latest answer.
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }
            });
            realm.close();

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
        // The lesson ID is taken from either supported host type; any other host leaves it 0.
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
        // The lesson ID and the "realm_after" tag given to the view match the prefix of the
        // type-12 save key.
        mView = new TrueOrFalseView(getContext(), topicListBean, isParsing, mLessonID, "realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Hidden in all modes, because answers leave only through events 11 and 12.
        btnCommit.setVisibility(View.GONE);

        // In parsing mode the correct answer is shown as soon as the view is attached.
        if (isParsing) {
            mView.showTrueResult();
        }
    }


}

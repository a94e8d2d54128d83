/*
 * Hosts one exam question made of a BigTitltView title and a LookPictureWriteView answer area, and
 * hides the commit button. From onCreate to onDestroy the fragment is subscribed to the default
 * EventBus, and the host activity drives it with numbered events. Event 10 stores completion in
 * the activity's topic list. Event 11 adds this question's result bean to the activity's result
 * list. Event 12 writes the current answer to Realm. In parsing mode the view shows both the
 * correct answer and the errors.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LookPictureWriteView;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter17Fragment extends BaseExamFragment {


    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private LookPictureWriteView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * State is assigned to fields on the instance and also placed in the arguments, from which
     * onCreateView reads it back when the system re-creates the fragment. questNumber is 1-based,
     * since event 10 indexes the topic list with questNumber - 1.
     */
    public static PricticeAfter17Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter17Fragment PricticeBefore17Fragment = new PricticeAfter17Fragment();
        PricticeBefore17Fragment.topicListBean = topicListBean;
        PricticeBefore17Fragment.isLast = isLast;
        PricticeBefore17Fragment.isParsing = isParsing;
        PricticeBefore17Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        PricticeBefore17Fragment.setArguments(args);
        return PricticeBefore17Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy. The handlers dereference mView, which is set only in
        // addContent.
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
     * Runs on the UI thread, so reading view state is allowed. Every event is logged, only types
     * 10, 11 and 12 do work, and each of those casts the host to PricticeAfterOrUnitActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目17是否完成=========");
        // 10: report whether this question is finished
        if (event.getType() == 10) {
            List<ChineseTopicBean> beans = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans();
            // For questNumber 17 the element at index 16 is updated.
            beans.get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        // 11: add this question's answer to the result list
        if (event.getType() == 11) {
            Logger.e("========添加题目17的答案=========");
            // Invoked ahead of reading the result bean, with any result dropped. Each type 11
            // event appends again, so a duplicate event duplicates this answer in the list.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }

        // 12: save the current answer to Realm on exit
        if (event.getType() == 12) {
            Logger.e("========退出保存题目17的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // The body executes asynchronously on a Realm background thread, so the answer is
            // taken from mView at that point, not when the event was posted. Inside it, the realm
            // parameter shadows the field.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 5 with topic id 8 gives key "5realm_after8" and lesson name
                    // "5realm_after". copyToRealmOrUpdate overwrites the stored object with that
                    // primary key, so each exit leaves one saved answer per question.
                    chineseResultBean.setKey(mLessonID + "realm_after" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_after");
                    chineseResultBean.setResult(mView.getMyResult());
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
        // Reads the lesson id from whichever of the two hosts is present. Any other host leaves
        // mLessonID at 0, which is the value the view then receives in addContent.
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
        // Passes the lesson id and the same "realm_after" suffix that event 12 uses for its Realm
        // key. The hidden commit button means answers flow out only through events 11 and 12.
        mView = new LookPictureWriteView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);

        // Unlike the other questions, parsing mode here also calls showError after revealing the
        // correct answer.
        if (isParsing) {
            mView.showTrueResult();
            mView.showError();
        }
    }


}

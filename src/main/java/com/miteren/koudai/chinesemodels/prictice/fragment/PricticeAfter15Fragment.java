/*
 * Shows one exam question built from an OldTopicBean, with a BigTitltView header and a
 * HomophonicToWordView answer area, and hides the commit button. The fragment listens on the
 * default EventBus from onCreate to onDestroy, and the host activity drives it by event type. Type
 * 10 writes whether the question is done into the activity's topic list. Type 11 appends the
 * view's result bean to the activity's result list. Type 12 stores the current answer in Realm. In
 * parsing mode the view is also told to show the correct answer.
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
import com.miteren.koudai.chinesemodels.prictice.widget.HomophonicToWordView;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter15Fragment extends BaseExamFragment {


    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private HomophonicToWordView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * Fields are set directly on the new instance and kept in the arguments too, from which
     * onCreateView reads them back when the system re-creates the fragment. questNumber is
     * 1-based, because onEvent subtracts one from it to index the activity's topic list.
     */
    public static PricticeAfter15Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter15Fragment chinesePricticeBefore15Fragment = new PricticeAfter15Fragment();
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
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life. mView is non-null only after addContent has run, and every handler below
        // dereferences it.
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
     * MAIN thread mode delivers events on the UI thread, so the view can be read directly. Every
     * event is logged, but only types 10, 11 and 12 act, and each of them casts the host to
     * PricticeAfterOrUnitActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目15是否完成=========");
        // 10: report whether this question is finished
        if (event.getType() == 10) {
            List<ChineseTopicBean> beans = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans();
            // A questNumber of 15 updates the element at index 14.
            beans.get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        // 11: add this question's answer to the result list
        if (event.getType() == 11) {
            Logger.e("========添加题目15的答案=========");
            // Called before the result bean is read, and any return value is discarded. Each type
            // 11 event appends one more bean, so receiving it twice adds this question twice.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }

        // 12: save the current answer to Realm on exit
        if (event.getType() == 12) {
            Logger.e("========退出保存题目15的答案=========");
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // The transaction body runs on Realm's background thread, so mView.getMyResult() is
            // read then, not when the event arrived. The body's realm parameter shadows the field.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // With lesson 7 and topic id 42 the key is "7realm_after42" and the lesson
                    // name is "7realm_after". copyToRealmOrUpdate overwrites an object with the
                    // same primary key instead of adding another, so repeated exits update the
                    // saved answer.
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
        // The lesson id comes from whichever of the two hosts holds this fragment. Under any other
        // host mLessonID stays 0, and that value is what addContent passes to the answer view.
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
        // The view gets the same lesson id and "realm_after" suffix that event 12 uses to build
        // its Realm key. The commit button is hidden, so answers leave this fragment only through
        // events 11 and 12.
        mView = new HomophonicToWordView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);

        // In parsing mode the view is asked to display the correct answer.
        if (isParsing) {
            mView.showTrueResult();
        }
    }


}

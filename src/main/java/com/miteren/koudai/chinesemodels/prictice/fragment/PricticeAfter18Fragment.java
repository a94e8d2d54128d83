/*
 * Displays one exam question as a BigTitltView title over a LookWordChoiceSpellView answer area,
 * and hides the commit button. While alive between onCreate and onDestroy, the fragment receives
 * default EventBus events that the host activity uses to drive it. Type 10 sets the question's
 * finished flag in the activity's topic list. Type 11 appends the view's result bean to the
 * activity's result list. Type 12 saves the in-progress answer to Realm. In parsing mode the view
 * also shows the correct answer.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LookWordChoiceSpellView;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter18Fragment extends BaseExamFragment {


    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private LookWordChoiceSpellView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * Values go straight into fields and into the arguments, from which onCreateView reads them
     * back when the system re-creates the fragment. questNumber starts at 1, and the topic list is
     * indexed with questNumber - 1.
     */
    public static PricticeAfter18Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter18Fragment chinesePricticeBefore18Fragment = new PricticeAfter18Fragment();
        chinesePricticeBefore18Fragment.topicListBean = topicListBean;
        chinesePricticeBefore18Fragment.isLast = isLast;
        chinesePricticeBefore18Fragment.isParsing = isParsing;
        chinesePricticeBefore18Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore18Fragment.setArguments(args);
        return chinesePricticeBefore18Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by the unregister call in onDestroy. Events arriving before addContent would
        // find mView still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs the handler on the UI thread, where the view can be queried. The log runs for
     * every event. Types 10, 11 and 12 each cast the host to PricticeAfterOrUnitActivity, so only
     * that host is supported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目18是否完成=========");
        // 10: report whether this question is finished
        if (event.getType() == 10) {
            List<ChineseTopicBean> beans = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans();
            // questNumber 18 writes to index 17.
            beans.get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        // 11: add this question's answer to the result list
        if (event.getType() == 11) {
            Logger.e("========添加题目18的答案=========");
            // Executed before the result bean is fetched, and its return value is unused. Every
            // type 11 event adds another bean, so a duplicate event adds this question twice.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }

        // 12: save the current answer to Realm on exit
        if (event.getType() == 12) {
            Logger.e("========退出保存题目18的答案=========");
            realm = Realm.getDefaultInstance();
            final Realm openedRealm = realm;
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // Realm runs execute on a background thread, so getMyResult() reads the view at that
            // later time. The inner realm parameter takes precedence over the field.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 2 and topic id 30 give key "2realm_after30" and lesson name
                    // "2realm_after". copyToRealmOrUpdate updates the object with a matching
                    // primary key, so saving on every exit never adds a second copy.
                    chineseResultBean.setKey(mLessonID + "realm_after" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_after");
                    chineseResultBean.setResult(mView.getMyResult());
                    realm.copyToRealmOrUpdate(chineseResultBean);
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
        // The lesson id comes from either supported host, and otherwise stays 0. addContent hands
        // this id to the answer view.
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
        // The view receives the lesson id and "realm_after" suffix that event 12 combines into its
        // Realm key. Because the commit button is hidden, answers are gathered only by events 11
        // and 12.
        mView = new LookWordChoiceSpellView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);

        // In parsing mode the view is told to show the correct answer.
        if (isParsing) {
            mView.showTrueResult();
        }
    }


}

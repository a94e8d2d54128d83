/*
 * Presents one exam question: a BigTitltView header over an OrderView answer area, with the commit
 * button hidden. The fragment is on the default EventBus between onCreate and onDestroy, and the
 * host activity steers it by event type. Type 10 records completion in the activity's topic list.
 * Type 11 adds the view's result bean to the activity's result list. Type 12 persists the current
 * answer to Realm on exit. When isParsing is set, the view also shows the correct answer.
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
import com.miteren.koudai.chinesemodels.prictice.widget.OrderView;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter16Fragment extends BaseExamFragment {


    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private OrderView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * The arguments are copied straight into fields and into the fragment's arguments Bundle, from
     * which onCreateView reads them back when the system re-creates the fragment. questNumber
     * counts from 1, as onEvent subtracts one to index the activity's topic list.
     */
    public static PricticeAfter16Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter16Fragment chinesePricticeBefore16Fragment = new PricticeAfter16Fragment();
        chinesePricticeBefore16Fragment.topicListBean = topicListBean;
        chinesePricticeBefore16Fragment.isLast = isLast;
        chinesePricticeBefore16Fragment.isParsing = isParsing;
        chinesePricticeBefore16Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore16Fragment.setArguments(args);
        return chinesePricticeBefore16Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Handlers use mView, which exists only once
        // addContent has run.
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
     * Delivered on the main thread, so the view is read without switching threads. The log line
     * fires for every event type. The three branches cast the host to PricticeAfterOrUnitActivity,
     * so they require that host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目16是否完成=========");
        // 10: report whether this question is finished
        if (event.getType() == 10) {
            List<ChineseTopicBean> beans = ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans();
            // questNumber 16 maps to list index 15.
            beans.get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        // 11: add this question's answer to the result list
        if (event.getType() == 11) {
            Logger.e("========添加题目16的答案=========");
            // Runs before getChineseResultBean, and its return value, if any, is ignored. A
            // repeated type 11 event appends a second bean for the same question.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }

        // 12: save the current answer to Realm on exit
        if (event.getType() == 12) {
            Logger.e("========退出保存题目16的答案=========");
            Realm previousRealm = realm;
            realm = Realm.getDefaultInstance();
            if (previousRealm != null) {
                previousRealm.close();
            }
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // execute runs later on Realm's worker thread, and mView.getMyResult() is evaluated
            // there rather than at event time. The parameter named realm hides the field inside
            // the body.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // For lesson 3 and topic id 10 this yields key "3realm_after10" and lesson
                    // name "3realm_after". copyToRealmOrUpdate replaces an object sharing the
                    // primary key, so saving again updates the entry instead of duplicating it.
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
        // Either host type supplies the lesson id, and with any other host it remains 0.
        // addContent forwards it to the OrderView.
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
        // The lesson id and "realm_after" suffix match those in the Realm key written on event 12.
        // With the commit button gone, answers are collected only through events 11 and 12.
        mView = new OrderView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);

        // Parsing mode asks the view to reveal the correct answer.
        if (isParsing) {
            mView.showTrueResult();

        }
    }


}

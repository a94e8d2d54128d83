/*
 * Shows one word-connection question (a ConnectionWordView under a BigTitltView header) in the
 * after-class practice flow, either for answering or, with isParsing, for review with the correct
 * answer and errors shown. There is no click handling: the commit button is hidden, and the host
 * activity drives the fragment through MyEvent codes on the default EventBus. Those codes set the
 * finished flag in the host's topic list, append the answer bean to the host's result list, or
 * store the current answer in Realm on exit.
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
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.ConnectionWordView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter9Fragment extends BaseExamFragment {
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private ConnectionWordView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int questNumber;
    private Realm realm;
    private int mLessonID;
    /**
     * Fields are assigned directly. questNumber is one-based, since onEvent looks up the host's
     * topic list at questNumber - 1.
     */
    public static PricticeAfter9Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing,int questNumber) {
        PricticeAfter9Fragment chinesePricticeBefore22Fragment = new PricticeAfter9Fragment();
        chinesePricticeBefore22Fragment.topicListBean = topicListBean;
        chinesePricticeBefore22Fragment.isLast = isLast;
        chinesePricticeBefore22Fragment.isParsing = isParsing;
        chinesePricticeBefore22Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore22Fragment.setArguments(args);
        return chinesePricticeBefore22Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyEvent posts reach onEvent on the main thread only between this register and the
        // unregister in onDestroy.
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
    // 10: record whether the question is finished, 11: collect the answer, 12: save the answer on exit
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目9是否完成=========");
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目9的答案=========");
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if(event.getType()==12){
            Logger.e("========退出保存题目9的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // mLessonID is refreshed from the host here, overriding what initView set, before the
            // async write reads it.
            mLessonID=((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // execute runs later on a Realm background thread and reads mView and topicListBean
            // then. Lesson 7 with topic id 21 is saved under the key "7realm_after21" and the
            // lesson name "7realm_after". copyToRealmOrUpdate updates an object with an existing
            // primary key instead of inserting another.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean=new ChineseExitResultBean();
                    chineseResultBean.setKey(mLessonID+"realm_after"+topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID+"realm_after");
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
        if(getActivity() instanceof PricticeAfterOrUnitActivity){
            mLessonID=((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
        }else if(getActivity() instanceof PricticeAfterOrUnitParsingActivity){
            mLessonID=((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean,getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // mLessonID from initView and the "realm_after" tag go into the view, the same pair
        // onEvent uses to form the saved key.
        mView = new ConnectionWordView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);
        if (isParsing) {
            mView.showTrueResult();
            // For review, the correct connections are shown and error marking is switched on.
            mView.setShowError(true);
        }
    }
}

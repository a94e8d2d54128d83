/*
 * Shows one word-to-sentence line-matching question (a LineWordToSentencesView under a
 * BigTitltView header) in the after-class practice flow, either for answering or, with isParsing,
 * for review with the correct answer and errors shown. It has no click handling: the commit button
 * is hidden, and the host activity drives it through MyEvent codes on the default EventBus. Those
 * codes update the finished flag in the host's topic list, append the answer bean to the host's
 * result list, or save the current answer to Realm on exit.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter8Fragment extends BaseExamFragment {
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private LineWordToSentencesView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int questNumber;
    private Realm realm;
    private int mLessonID;
    /**
     * Fields are set directly. questNumber counts from 1, matching the questNumber - 1 lookup in
     * onEvent.
     */
    public static PricticeAfter8Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing,int questNumber) {
        PricticeAfter8Fragment chinesePricticeBefore8Fragment = new PricticeAfter8Fragment();
        chinesePricticeBefore8Fragment.topicListBean = topicListBean;
        chinesePricticeBefore8Fragment.isLast = isLast;
        chinesePricticeBefore8Fragment.isParsing = isParsing;
        chinesePricticeBefore8Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore8Fragment.setArguments(args);
        return chinesePricticeBefore8Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment receives MyEvent posts on the main thread only between this register and
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 10: record whether the question is finished, 11: collect the answer, 12: save the answer on exit
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目8是否完成=========");
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目8的答案=========");
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if(event.getType()==12){
            Logger.e("========退出保存题目8的答案=========");
            realm = Realm.getDefaultInstance();
            final Realm saveRealm = realm;
            // mLessonID is read again from the host here, replacing the value initView stored,
            // before the async transaction uses it.
            mLessonID=((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
            // The body runs on a Realm background thread and reads mView and topicListBean at that
            // time. Lesson 12 with topic id 40 gives the key "12realm_after40" under the lesson
            // name "12realm_after". copyToRealmOrUpdate updates, rather than duplicates, an object
            // whose primary key already exists.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean=new ChineseExitResultBean();
                    chineseResultBean.setKey(mLessonID+"realm_after"+topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID+"realm_after");
                    chineseResultBean.setResult(mView.getMyResult());
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    saveRealm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    saveRealm.close();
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
        // initView must have run first, since mLessonID is passed into the view together with the
        // "realm_after" tag that onEvent also uses when saving.
        mView = new LineWordToSentencesView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);
        if (isParsing) {
            // In review mode the correct answer is revealed and the wrong choices are then marked.
            mView.showTrueResult();
            mView.showError();
        }
    }
}

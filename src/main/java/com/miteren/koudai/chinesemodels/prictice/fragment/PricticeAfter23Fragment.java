/*
 * Shows one fill-in-the-words question (a FillWordView under a BigTitltView header) in the
 * after-class practice flow. It is used either for answering or, when isParsing is true, for
 * review with the correct answer shown. The fragment stays registered on the default EventBus for
 * its whole lifetime, and the host activity drives it through MyEvent codes: it writes the
 * finished flag into the host's topic list, appends the view's PostResultBean to the host's result
 * list, or saves the current answer to Realm on exit. initView must run before addContent because
 * the view is built with mLessonID.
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
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.FillWordView;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.ToastUtil;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter23Fragment extends BaseExamFragment {
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private FillWordView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int questNumber;
    private Realm realm;
    private int mLessonID;
    /**
     * Fields are assigned directly. questNumber counts from 1, because onEvent reads the host's
     * topic list at questNumber - 1.
     */
    public static PricticeAfter23Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing,int questNumber) {
        PricticeAfter23Fragment chinesePricticeBefore23Fragment = new PricticeAfter23Fragment();
        chinesePricticeBefore23Fragment.topicListBean = topicListBean;
        chinesePricticeBefore23Fragment.isLast = isLast;
        chinesePricticeBefore23Fragment.isParsing = isParsing;
        chinesePricticeBefore23Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore23Fragment.setArguments(args);
        return chinesePricticeBefore23Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until the matching unregister in onDestroy, so each
        // MyEvent posted in that span reaches onEvent on the main thread.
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
        Logger.e("========题目23是否完成=========");
        if (event.getType() == 10) {
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目23的答案=========");
            // The boolean from isMyAnswerRight is discarded, and only the bean fetched on the next
            // line is added to the host's list.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if(event.getType()==12){
            Logger.e("========退出保存题目23的答案=========");
            realm=Realm.getDefaultInstance();
            final Realm exitRealm=realm;
            // The transaction body runs later on a Realm background thread, so mLessonID,
            // topicListBean and mView are read when it executes, not when event 12 arrives. For
            // example, lesson 5 with topic id 17 gives the key "5realm_after17" and the lesson
            // name "5realm_after". copyToRealmOrUpdate updates an object whose primary key already
            // exists instead of adding a second one.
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
                    exitRealm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    exitRealm.close();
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
        // If the host is neither practice activity, mLessonID keeps its default of 0.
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
        // The view receives the same lesson id and "realm_after" tag that onEvent combines into
        // the saved key.
        mView = new FillWordView(getContext(), topicListBean, getActivity(), isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);
        if (isParsing) {
            mView.showTrueResult();
        }
    }

    /**
     * When answering, the commit button works in two clicks. The first click grades the answer,
     * gives feedback and sound through the host, marks errors, reveals the correct answer and
     * calls showNext. The second click, with isNext set, appends the result bean and posts
     * EventGoNextBean on the last question or EventBusBean(1) otherwise. In review mode a click
     * finishes the activity on the last question and posts EventBusBean(1) otherwise. An
     * unfinished answer only shows a toast.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    showNext();
                    mView.setShowError();
                    mView.showTrueResult();
                }
            }
        }
    }

    /**
     * Setting isNext switches onViewClicked to its second step, and the button then shows the
     * submit label on the last question and the next-question label otherwise.
     */
    private void showNext() {
        isNext = true;
        if (isLast) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }
}

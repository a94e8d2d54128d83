/*
 * Displays one essay question below a big-title header and feeds its state to the host activity in
 * response to event-bus messages. initView sets the lesson ID before addHead and addContent create
 * the header and the EssayQuestionView. MyEvent 10 copies the finished flag into the activity's
 * topic list, 11 adds the graded PostResultBean to the result list, and 12 writes the raw answer
 * to Realm under a lesson-and-topic key. In review (isParsing) mode the view shows both the
 * correct answer and the error display.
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
import com.miteren.koudai.chinesemodels.prictice.widget.EssayQuestionView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter22Fragment extends BaseExamFragment {
    private OldTopicBean topicListBean;
    private boolean isParsing;
    private boolean isLast;
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private boolean isNext;//下一题
    private EssayQuestionView mView;
    private int questNumber;
    private Realm realm;
    private int mLessonID;

    /**
     * Values are kept in fields and in the arguments, from which onCreateView reads them back when
     * the system re-creates the fragment. questNumber starts at 1 and is turned into index
     * questNumber - 1.
     */
    public static PricticeAfter22Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter22Fragment chinesePricticeBefore22Fragment = new PricticeAfter22Fragment();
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
        // Unregistered in onDestroy, so the subscription lasts exactly as long as the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //10: 更新完成状态 11: 添加答案 12: 退出时保存答案
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目22是否完成=========");
        // This depends on a PricticeAfterOrUnitActivity host and on mView having been set in
        // addContent. A questNumber of 2 updates index 1.
        if (event.getType() == 10) {
            //判断是否完成了第22题
            //更新List,
            ((PricticeAfterOrUnitActivity)getActivity()).getChineseTopicBeans().get(questNumber- 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目22的答案=========");
            // The boolean returned here is discarded. What reaches the activity is the bean
            // fetched after this call.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(chineseResultBean);
        }
        if (event.getType() == 12) {
            Logger.e("========退出保存题目22的答案=========");
            // This save does not re-read the lesson ID. It uses the value stored by initView.
            realm = Realm.getDefaultInstance();
            final Realm exitRealm = realm;
            // Asynchronous write. For lesson 3 and topic id 22, it stores key "3realm_after22" and
            // lesson name "3realm_after", and replaces an earlier save with the same key.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    chineseResultBean.setKey(mLessonID +"realm_after"+ topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID +"realm_after");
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
        // Either host activity supplies the lesson ID. With any other host, it remains 0.
        if (getActivity() instanceof PricticeAfterOrUnitActivity){
            mLessonID = ((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
        }else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity){
            mLessonID = ((PricticeAfterOrUnitParsingActivity)getActivity()).getLessonID();
        }
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {

        // The lesson ID and "realm_after" tag are the same values the exit save uses to build its
        // key.
        mView = new EssayQuestionView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);

        if (isParsing){
            // In review mode this page also calls showError, on top of showing the correct answer.
            mView.showTrueResult();
            mView.showError();
        }

    }
}

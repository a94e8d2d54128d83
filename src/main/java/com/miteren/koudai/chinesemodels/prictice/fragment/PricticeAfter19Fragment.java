/*
 * Shows one exam question as a long fill-in-the-blank view under a big-title header, and keeps the
 * host activity's answer lists in step through the event bus. The lesson ID is read in initView,
 * and addHead and addContent then build the header and a LongFillBlankView. Later, MyEvent types
 * 10, 11 and 12 ask this fragment to report whether the question is finished, to append its graded
 * result, or to save the raw answer to Realm on exit. In review (isParsing) mode the view shows
 * the correct answer at once.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LongFillBlankView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter19Fragment extends BaseExamFragment {

    private OldTopicBean topicListBean;
    private boolean isParsing;
    private boolean isLast;
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private boolean isNext;//下一题
    private LongFillBlankView mView;
    private int questNumber;
    private Realm realm;
    private int mLessonID;

    /**
     * Values are stored straight into fields and in the arguments, from which onCreateView reads
     * them back when the system re-creates the fragment, and questNumber is 1-based: it is later
     * used as questNumber - 1 to index the activity's topic list.
     */
    public static PricticeAfter19Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter19Fragment chinesePricticeBefore19Fragment = new PricticeAfter19Fragment();
        chinesePricticeBefore19Fragment.topicListBean = topicListBean;
        chinesePricticeBefore19Fragment.isLast = isLast;
        chinesePricticeBefore19Fragment.isParsing = isParsing;
        chinesePricticeBefore19Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore19Fragment.setArguments(args);
        return chinesePricticeBefore19Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, until onDestroy, so every page of the exam
        // receives each broadcast and answers for its own question.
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
        Logger.e("========题目19是否完成=========");
        // The handler casts the host to PricticeAfterOrUnitActivity and uses mView, so it needs
        // that host and a finished addContent. For example, questNumber 3 updates list index 2.
        if (event.getType() == 10) {
            //判断是否完成了第19题
            //更新List,
            ((PricticeAfterOrUnitActivity)getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目19的答案=========");
            // The boolean this returns is ignored. The only thing kept is the PostResultBean
            // fetched just after it, which is appended to the activity's result list.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();

            ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(chineseResultBean);

        }

        if (event.getType() == 12) {
            Logger.e("========退出保存题目19的答案=========");
            realm = Realm.getDefaultInstance();
            final Realm exitRealm = realm;
            // The lesson ID is read again from the host here, so the saved key uses the activity's
            // current value.
            mLessonID = ((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
            // Runs off the main thread. For lesson 5 and topic id 40, the key is "5realm_after40"
            // and the lesson name is "5realm_after". copyToRealmOrUpdate overwrites an earlier
            // save under the same key, so it does not add a duplicate.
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
        // Either host activity supplies the lesson ID. With any other host, mLessonID stays 0.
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

        // The view gets the same lesson ID and "realm_after" tag that the exit save uses to build
        // its key.
        mView = new LongFillBlankView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The per-question commit button is hidden, because answers are collected only through the
        // bus events.
        btnCommit.setVisibility(View.GONE);
        if (isParsing){
            mView.showTrueResult();
        }

    }
}

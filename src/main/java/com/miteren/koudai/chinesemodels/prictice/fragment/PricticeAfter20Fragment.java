/*
 * Presents one question as a short fill-in-the-blank view below a big-title header, and reports to
 * the host activity over the event bus. initView fixes the lesson ID first. After that, addHead
 * and addContent create the header and the ShortFillBlankView that holds the learner's input.
 * MyEvent 10 writes the finished flag into the activity's topic list, 11 appends the graded result
 * to its result list, and 12 stores the raw answer in Realm. When isParsing is set, the correct
 * answer is shown straight away.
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
import com.miteren.koudai.chinesemodels.prictice.widget.ShortFillBlankView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter20Fragment extends BaseExamFragment {

    private OldTopicBean topicListBean;
    private boolean isParsing;
    private boolean isLast;
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private boolean isNext;//下一题
    private ShortFillBlankView mView;

    private int questNumber;
    private Realm realm;
    private int mLessonID;

    /**
     * Arguments go into fields and into the fragment's arguments, from which onCreateView reads
     * them back when the system re-creates the fragment. questNumber counts from 1, matching the
     * questNumber - 1 list index used later.
     */
    public static PricticeAfter20Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter20Fragment chinesePricticeBefore20Fragment = new PricticeAfter20Fragment();
        chinesePricticeBefore20Fragment.topicListBean = topicListBean;
        chinesePricticeBefore20Fragment.isLast = isLast;
        chinesePricticeBefore20Fragment.isParsing = isParsing;
        chinesePricticeBefore20Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore20Fragment.setArguments(args);
        return chinesePricticeBefore20Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so events reach this page for as long as
        // the fragment exists.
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
        Logger.e("========题目20是否完成=========");
        // Assumes the host is PricticeAfterOrUnitActivity and that mView already exists, since
        // addContent is where it is set. A questNumber of 1 marks list entry 0.
        if (event.getType() == 10) {
            //判断是否完成了第20题
            //更新List,
            ((PricticeAfterOrUnitActivity)getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目20的答案=========");
            // Its return value is dropped. Only the bean from getChineseResultBean, taken
            // afterwards, goes into the activity's result list.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(chineseResultBean);

        }

        if (event.getType() == 12) {
            Logger.e("========退出保存题目20的答案=========");
            realm = Realm.getDefaultInstance();
            final Realm exitRealm = realm;
            // mLessonID here is whatever initView set, because this handler does not read it
            // again. The transaction runs asynchronously. For lesson 7 and topic id 12, it writes
            // the key "7realm_after12" under the lesson name "7realm_after", and it replaces any
            // record that already has that key.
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
        // The lesson ID comes from whichever of the two activities hosts the fragment. It stays 0
        // if neither does.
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

        // The lesson ID and "realm_after" tag given to the view are the same values the exit save
        // combines into its key.
        mView = new ShortFillBlankView(getContext(), topicListBean, isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // There is no per-question submit here. Results leave this page only through the event
        // handlers.
        btnCommit.setVisibility(View.GONE);

        if (isParsing){

            mView.showTrueResult();
        }

    }

}

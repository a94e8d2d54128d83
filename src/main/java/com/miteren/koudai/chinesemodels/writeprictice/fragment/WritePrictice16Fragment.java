/*
 * Displays one question of the writing practice test with an OrderView and keeps the host activity
 * informed through event bus messages. The static factory fills in the topic, its 1-based index
 * and whether the page is in parsing mode. initView takes the lesson ID from whichever host
 * activity is present, addHead adds the title view, and addContent builds the OrderView that holds
 * the answer. onEvent then serves three event types: 10 sets the completion flag, 11 adds the
 * graded result to the host's result list, and 12 persists the answer in Realm. mView is shared by
 * these branches, so no event may be handled before addContent has run.
 */
package com.miteren.koudai.chinesemodels.writeprictice.fragment;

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
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.OrderView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//汉语题题目16
public class WritePrictice16Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    Button btnCommit;
    RelativeLayout rlContent;

    private OldTopicBean topicListBean;
    private OrderView mView;
    private boolean isLast;
    private boolean isParsing;
    /**
     * Question position counted from 1; the host's topic list is indexed with questNumber - 1.
     */
    private int questNumber;
    private boolean isNext;
    /**
     * Zero unless initView finds one of the two known host activities.
     */
    private int mLessonID;

    private Realm realm;

    public static WritePrictice16Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice16Fragment chinesePricticeBefore16Fragment = new WritePrictice16Fragment();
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
        // Must stay paired with the unregister call in onDestroy so that a destroyed fragment no
        // longer receives events.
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
     * Runs on the main thread; each branch assumes the host is CnWritePricticeTestActivity and
     * casts to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyEvent event) {
        Logger.e("========题目16是否完成=========");
        // Type 10: copies mView's finished state into the topic bean, e.g. questNumber 1 updates
        // index 0.
        if (event.getType() == 10) {
            //记录本题是否已作答
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目16的答案=========");
            // Its return value is ignored; it is only invoked ahead of getChineseResultBean.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        // Type 12: stores the answer locally so it can be kept across leaving the test.
        if (event.getType() == 12) {
            Logger.e("========退出保存题目16的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }

            // Re-read just before the write so the key reflects the host's lesson.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();


            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 7 with topic ID 12 gives key "7realm_write_prictice12"; the lesson
                    // name drops the topic ID so all answers of a lesson share it.
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // copyToRealmOrUpdate overwrites an existing row with the same primary key
                    // instead of adding a second one.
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

        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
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
        // Gets the same lesson ID and "realm_write_prictice" tag that onEvent uses when saving.
        mView = new OrderView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // No commit button for this question; its result only reaches the host through event type
        // 11.
        btnCommit.setVisibility(View.GONE);
        // Parsing mode shows the correct order as soon as the view is built.
        if (isParsing) {
            mView.showTrueResult();
        }
    }
}

/*
 * Presents one question of the writing practice test with a LookPictureWriteView and answers event
 * bus requests from the host activity. getInstance assigns the topic, its 1-based number and the
 * parsing flag. initView then fetches the lesson ID, addHead places a BigTitltView in rlHead, and
 * addContent places the answer view in rlContent. onEvent answers three event types: 10 records
 * whether the question is answered, 11 adds its graded result to the host, and 12 saves the answer
 * to Realm. Since every branch reads mView, events are expected only after addContent.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LookPictureWriteView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//汉语题题目17
public class WritePrictice17Fragment extends BaseExamFragment {


    RelativeLayout rlHead;
    Button btnCommit;
    RelativeLayout rlContent;

    private OldTopicBean topicListBean;
    private LookPictureWriteView mView;
    private boolean isLast;
    private boolean isParsing;
    /**
     * 1-based; subtracting one gives the index in the host's topic list.
     */
    private int questNumber;
    private boolean isNext;
    /**
     * Remains 0 when the host is neither test activity nor parsing activity.
     */
    private int mLessonID;

    private Realm realm;

    public static WritePrictice17Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice17Fragment PricticeBefore17Fragment = new WritePrictice17Fragment();
        PricticeBefore17Fragment.topicListBean = topicListBean;
        PricticeBefore17Fragment.isLast = isLast;
        PricticeBefore17Fragment.isParsing = isParsing;
        PricticeBefore17Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        PricticeBefore17Fragment.setArguments(args);
        return PricticeBefore17Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, which keeps bus deliveries within the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread delivery; all branches cast getActivity() to CnWritePricticeTestActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyEvent event) {
        Logger.e("========题目17是否完成=========");
        // Type 10: stores mView.isFinishAnswer() on the topic bean at questNumber - 1, e.g. index
        // 4 for question 5.
        if (event.getType() == 10) {
            //记录本题是否已作答
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目17的答案=========");
            // Invoked before the result bean is read; what it returns is not used.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);

        }
        // Type 12: keeps the answer in Realm when the test is left.
        if (event.getType() == 12) {
            Logger.e("========退出保存题目17的答案=========");
            realm = Realm.getDefaultInstance();

            // Looked up again so the saved key uses the host's current lesson.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();


            final Realm exitRealm = realm;
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // For lesson 2 and topic 9 this gives "2realm_write_prictice9", a unique key
                    // per lesson and question.
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Existing records with the same primary key are replaced, so only the latest
                    // answer is kept.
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
        // The lesson ID and tag passed here are the same ones used to build the Realm key in
        // onEvent.
        mView = new LookPictureWriteView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Hidden because the host collects answers through event type 11 instead.
        btnCommit.setVisibility(View.GONE);
        if (isParsing) {
            mView.showTrueResult();
            // Parsing mode here also calls showError after showing the correct answer, unlike the
            // other question fragments.
            mView.showError();
        }
    }
}

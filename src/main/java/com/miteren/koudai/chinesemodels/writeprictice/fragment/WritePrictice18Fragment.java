/*
 * Renders one question of the writing practice test with a LookWordChoiceSpellView and reports to
 * the host activity on event bus messages. The factory stores the topic, its 1-based number and
 * the parsing flag. initView resolves the lesson ID from the host, addHead adds the title view to
 * rlHead, and addContent adds the answer view to rlContent. onEvent then handles type 10 to update
 * the finished flag, type 11 to add the graded result to the host's list, and type 12 to write the
 * answer to Realm. mView must exist before any event arrives, because all three branches read it.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LookWordChoiceSpellView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//汉语题题目18
public class WritePrictice18Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    Button btnCommit;
    RelativeLayout rlContent;

    private OldTopicBean topicListBean;
    private LookWordChoiceSpellView mView;
    private boolean isLast;
    private boolean isParsing;
    /**
     * Counted from 1; onEvent uses questNumber - 1 as the list index.
     */
    private int questNumber;
    private boolean isNext;
    /**
     * Defaults to 0 if initView finds neither host activity.
     */
    private int mLessonID;

    private Realm realm;

    public static WritePrictice18Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice18Fragment chinesePricticeBefore18Fragment = new WritePrictice18Fragment();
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
        // Balanced by the unregister in onDestroy so that events stop reaching this fragment after
        // destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread; the host is assumed to be CnWritePricticeTestActivity in every
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyEvent event) {
        Logger.e("========题目18是否完成=========");
        // Type 10: writes the view's finished state into the topic bean, e.g. question 2 updates
        // index 1.
        if (event.getType() == 10) {
            //记录本题是否已作答
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目18的答案=========");
            // The result of this call is discarded; it only runs ahead of building the result
            // bean.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);

        }

        // Type 12: saves the current answer before the user leaves.
        if (event.getType() == 12) {
            Logger.e("========退出保存题目18的答案=========");
            realm = Realm.getDefaultInstance();

            // Fetched again here so the key uses the lesson of the current host.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 3 with topic 15 gives key "3realm_write_prictice15"; the lesson name
                    // leaves out the topic ID.
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Upserts by primary key, so repeated saves of this question keep one record.
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }
            });
            realm.close();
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
        // Same lesson ID and "realm_write_prictice" tag that onEvent writes with.
        mView = new LookWordChoiceSpellView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The commit button is not used; the result is delivered only on event type 11.
        btnCommit.setVisibility(View.GONE);
        // In parsing mode the view shows the correct answer right after it is added.
        if (isParsing) {
            mView.showTrueResult();
        }
    }
}

/*
 * Presents one practice question as a title header over a LongFillBlankView, with one commit
 * button that walks through it. In answer mode the first click grades the filled blanks and
 * reveals the correct result. The second click appends the view's PostResultBean to the
 * PricticeBeforeActivity's result list and posts an event. When isParsing is true, answers are
 * revealed straight away and clicks only navigate.
 */
package com.miteren.koudai.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.LongFillBlankView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore19Fragment extends BaseExamFragment {
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private int mLessonID;

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private LongFillBlankView mView;
    /**
     * This is the two-stage switch for the commit button: false means the next click grades, and
     * true means it records and moves on.
     */
    private boolean isNext;

    /**
     * Stores the question and flags in fields. isLast changes both the labels and which event ends
     * the question.
     */
    public static PricticeBefore19Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore19Fragment chinesePricticeBefore19Fragment = new PricticeBefore19Fragment();
        chinesePricticeBefore19Fragment.topicListBean = topicListBean;
        chinesePricticeBefore19Fragment.isLast = isLast;
        chinesePricticeBefore19Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore19Fragment.setArguments(args);

        return chinesePricticeBefore19Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (topicListBean == null && getArguments() != null) {
            topicListBean = (OldTopicBean) getArguments().getSerializable("topicListBean");
            isLast = getArguments().getBoolean("isLast");
            isParsing = getArguments().getBoolean("isParsing");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Reads the lesson id, or -1 when none is saved, for the view built in addContent. That
        // view gets 0 if this has not run first.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new LongFillBlankView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        // In isParsing mode the button is usable immediately in its yellow style, and the correct
        // answer is shown without any grading.
        if (isParsing) {
            if (isLast) {
                btnCommit.setText("查看成绩");
            }else {
                btnCommit.setText("下一题");
            }
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            mView.showTrueResult();
        }

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // In isParsing mode the last question finishes the activity and earlier ones post
            // EventBusBean. The method returns before any recording.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }

            // An incomplete answer only triggers the "finish the question first" toast, and
            // neither stage proceeds.
            if (!mView.isFinishAnswer()) {
                ToastUtil.showTextToast("请先完成题目");
                return;
            }

            // This second stage depends on isNext having been set by the grading click. The host
            // must be a PricticeBeforeActivity for the cast to work. The final question posts
            // EventGoNextBean, and the others post EventBusBean.
            if (isNext) {
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);

                if (isLast) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else {
                // On grading, feedback and sound follow isMyAnswerRight. The view then marks
                // errors and shows the correct answer before showNext flips the button.
                if (mView.isMyAnswerRight()) {
                    ((PricticeBeforeActivity)getActivity()).showView(true);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                }else {
                    ((PricticeBeforeActivity)getActivity()).showView(false);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                }
                mView.setShowError(true);
                mView.showTrueResult();
                showNext();
            }
        }
    }

    /**
     * Sets isNext so the following click records the result. The label becomes "submit results" on
     * the last question, "next question" otherwise.
     */
    private void showNext() {
        isNext = true;

        if (isLast) {
            btnCommit.setText("提交结果");
        }else {
            btnCommit.setText("下一题");
        }
    }
}

/*
 * Runs one practice question made of a title header and a CombineWordView, the only view here also
 * given the activity, through one commit button. An answer-mode click first grades and reveals the
 * correct result. A second click records the view's PostResultBean in the PricticeBeforeActivity
 * and posts an event to advance. With isParsing set, the result is shown at once and the button
 * just navigates.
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
import com.miteren.koudai.chinesemodels.prictice.widget.CombineWordView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore21Fragment extends BaseExamFragment {
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private int mLessonID;

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private CombineWordView mView;
    /**
     * This flag is false until grading, and true afterwards so that the next click records and
     * advances.
     */
    private boolean isNext;

    /**
     * Copies the question data and the isLast and isParsing flags into fields. They steer every
     * later button label and click.
     */
    public static PricticeBefore21Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore21Fragment chinesePricticeBefore21Fragment = new PricticeBefore21Fragment();
        chinesePricticeBefore21Fragment.topicListBean = topicListBean;
        chinesePricticeBefore21Fragment.isLast = isLast;
        chinesePricticeBefore21Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore21Fragment.setArguments(args);

        return chinesePricticeBefore21Fragment;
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
        // Reads the lesson id, defaulting to -1, which is needed by the CombineWordView built in
        // addContent.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new CombineWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        // isParsing mode has no grading step, so the button is enabled and recoloured immediately
        // and the correct result displayed.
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
            // In isParsing mode the last question finishes the activity and the others post
            // EventBusBean. Nothing is added to the result list.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }

            // Until the view reports a finished answer, every answer-mode click only shows the
            // "finish the question first" toast.
            if (!mView.isFinishAnswer()) {
                ToastUtil.showTextToast("请先完成题目");
                return;
            }

            // The recording click adds the view's result to the host list, which requires a
            // PricticeBeforeActivity host. It then posts EventGoNextBean for the last question or
            // EventBusBean otherwise.
            if (isNext) {
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);

                if (isLast) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else {
                // The grading click gives feedback and sound from isMyAnswerRight, and flips the
                // button with showNext. Unlike the fill-blank fragments, it reveals the correct
                // result without calling setShowError.
                if (mView.isMyAnswerRight()) {
                    ((PricticeBeforeActivity)getActivity()).showView(true);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                }else {
                    ((PricticeBeforeActivity)getActivity()).showView(false);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                }
                showNext();
                mView.showTrueResult();
            }

        }
    }

    /**
     * Enables the recording stage and sets the label to "submit results" for the last question or
     * "next question" otherwise.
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

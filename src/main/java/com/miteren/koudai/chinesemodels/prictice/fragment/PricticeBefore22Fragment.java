/*
 * Presents one practice question made of a title header and an EssayQuestionView, and runs it
 * through one commit button. In answer mode the first click only grades, giving a sound and
 * feedback. The second click appends the view's PostResultBean to the PricticeBeforeActivity list
 * and posts an event. When isParsing is true, the correct result and the errors are both shown on
 * creation, and clicks only navigate.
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
import com.miteren.koudai.chinesemodels.prictice.widget.EssayQuestionView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore22Fragment extends BaseExamFragment {
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private int mLessonID;

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private EssayQuestionView mView;
    /**
     * False means the next click grades the essay. showNext sets it true so the following click
     * records and moves on.
     */
    private boolean isNext;

    /**
     * Puts the question and both flags into fields. These flags decide the labels, the read-only
     * behaviour and the closing event.
     */
    public static PricticeBefore22Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore22Fragment chinesePricticeBefore22Fragment = new PricticeBefore22Fragment();
        chinesePricticeBefore22Fragment.topicListBean = topicListBean;
        chinesePricticeBefore22Fragment.isLast = isLast;
        chinesePricticeBefore22Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore22Fragment.setArguments(args);

        return chinesePricticeBefore22Fragment;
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
        // Loads the lesson id, or -1 if absent, which EssayQuestionView receives in addContent.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new EssayQuestionView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        // In isParsing mode, besides enabling the button and showing the correct result, this view
        // also calls showError.
        if (isParsing) {
            if (isLast) {
                btnCommit.setText("查看成绩");
            }else {
                btnCommit.setText("下一题");
            }
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            mView.showTrueResult();
            mView.showError();
        }

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // Clicks in isParsing mode just close the activity on the last question or post
            // EventBusBean on the others, with no recording.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }

            // The "finish the question first" toast is shown, and nothing else happens, while
            // isFinishAnswer is false.
            if (!mView.isFinishAnswer()) {
                ToastUtil.showTextToast("请先完成题目");
                return;
            }

            // The recording click needs a PricticeBeforeActivity host for the cast. The last
            // question posts EventGoNextBean, and the others post EventBusBean.
            if (isNext) {
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);

                if (isLast) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else {
                // On grading, only the feedback, the sound and showNext run. In answer mode this
                // fragment never reveals the correct result or marks errors in the view.
                if (mView.isMyAnswerRight()) {
                    ((PricticeBeforeActivity)getActivity()).showView(true);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                }else {
                    ((PricticeBeforeActivity)getActivity()).showView(false);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                }
                showNext();
            }

        }
    }

    /**
     * Switches onViewClicked to recording and relabels the button "submit results" on the last
     * question, "next question" otherwise.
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

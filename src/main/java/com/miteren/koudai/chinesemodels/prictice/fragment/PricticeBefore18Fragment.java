/*
 * Shows one practice question as a title header over a LookWordChoiceSpellView and runs it through
 * a single commit button. In answer mode the button takes two clicks: the first grades the answer
 * and reveals the correct result, and the second records the result in the host activity and posts
 * an event to move on. With isParsing set, the answer is shown at once and the button only
 * navigates.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LookWordChoiceSpellView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore18Fragment extends BaseExamFragment {
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private int mLessonID;

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private LookWordChoiceSpellView mView;
    /**
     * Stays false until the grading click, and decides which of the two stages onViewClicked runs.
     */
    private boolean isNext;

    /**
     * Writes the question and both mode flags straight into fields. isLast picks the button labels
     * and the event posted at the end, and isParsing picks the flow in which nothing is answered.
     */
    public static com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore18Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore18Fragment chinesePricticeBefore18Fragment = new com.miteren.koudai.chinesemodels.prictice.fragment.PricticeBefore18Fragment();
        chinesePricticeBefore18Fragment.topicListBean = topicListBean;
        chinesePricticeBefore18Fragment.isLast = isLast;
        chinesePricticeBefore18Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore18Fragment.setArguments(args);

        return chinesePricticeBefore18Fragment;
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
        // Falls back to -1 when no lesson id is stored. addContent hands mLessonID to the view, so
        // this must run before it, or the view receives 0.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new LookWordChoiceSpellView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        // No answer step follows in this mode, so the button is enabled and recoloured at once and
        // the correct result is shown. The label reads "view score" on the last question and "next
        // question" otherwise.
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
            // Clicks in isParsing mode only navigate: the last question closes the activity, and
            // the others post EventBusBean. Nothing is recorded.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }

            // Every answer-mode click is stopped with a "finish the question first" toast until
            // the view reports a complete answer.
            if (!mView.isFinishAnswer()) {
                ToastUtil.showTextToast("请先完成题目");
                return;
            }

            // This is the second click. The view's result is appended to the host's list, which
            // needs the host to be a PricticeBeforeActivity or the cast fails. The last question
            // then posts EventGoNextBean in place of EventBusBean.
            if (isNext) {
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);

                if (isLast) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else {
                // This is the first click: it shows right or wrong feedback with its sound. Here
                // showNext runs before the view marks errors and reveals the correct answer.
                if (mView.isMyAnswerRight()) {
                    ((PricticeBeforeActivity)getActivity()).showView(true);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                }else {
                    ((PricticeBeforeActivity)getActivity()).showView(false);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                }
                showNext();
                mView.setShowError(true);
                mView.showTrueResult();
            }

        }
    }

    /**
     * Moves the click handler into its second stage and relabels the button "submit results" on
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

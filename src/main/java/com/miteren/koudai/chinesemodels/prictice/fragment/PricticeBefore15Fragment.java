/*
 * Hosts one homophone-to-word question in PricticeBeforeActivity and handles its commit button. A
 * first press with a finished answer grades the HomophonicToWordView, plays the matching sound,
 * shows errors and the right answer, and switches the button to submit. A second press appends the
 * view's PostResultBean to the activity's result list, then posts EventGoNextBean on the last
 * question or EventBusBean otherwise. In review mode (isParsing) the answer is revealed on load,
 * and the button only moves on or finishes the activity. The lesson id from initView must be ready
 * before addContent builds the view.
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
import com.miteren.koudai.chinesemodels.prictice.widget.HomophonicToWordView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore15Fragment extends BaseExamFragment {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The HomophonicToWordView created in addContent, queried for completeness, correctness and
     * the result bean.
     */
    private HomophonicToWordView mView;
    private boolean isParsing;
    private boolean isLast;
    /**
     * Starts false; set by showNext after grading, so the next press records the result instead of
     * grading.
     */
    private boolean isNext;
    private OldTopicBean topicListBean;
    private int mLessonID;

    /**
     * Copies the three arguments onto the new fragment's fields, which every later step reads.
     */
    public static PricticeBefore15Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore15Fragment chinesePricticeBefore15Fragment = new PricticeBefore15Fragment();
        chinesePricticeBefore15Fragment.topicListBean = topicListBean;
        chinesePricticeBefore15Fragment.isLast = isLast;
        chinesePricticeBefore15Fragment.isParsing = isParsing;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore15Fragment.setArguments(args);
        return chinesePricticeBefore15Fragment;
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
        // Reads the saved lesson id, giving -1 when none is stored; addContent passes it on
        // unchanged.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new HomophonicToWordView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review mode enables and yellows the button and shows the correct answer up front, so
        // grading never runs.
        if (isParsing) {

            if (isLast) {
                // The last reviewed question is labelled view score and finishes the activity when
                // pressed; earlier ones are labelled next question.
                btnCommit.setText("查看成绩");
            } else {
                btnCommit.setText("下一题");
            }
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            mView.showTrueResult();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // In review no result is added to the list; presses only finish the activity or post
            // EventBusBean 1.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // A toast blocks the press while the answer is incomplete, with no state change.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // Submitting press: the result bean is appended once to the host's list, which
                // requires the host activity to be a PricticeBeforeActivity.
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);

                    // The last question posts EventGoNextBean 1, while the others post
                    // EventBusBean 1.
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // Grading press: isMyAnswerRight picks the true or false overlay and the
                    // matching sound.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // Error marking is turned on before the correct answer is drawn, then showNext
                    // relabels the button.
                    mView.setShowError(true);
                    mView.showTrueResult();
                    showNext();
                }
            }


        }
    }

    /**
     * Flips isNext and labels the button submit results for the last question or next question for
     * the others.
     */
    private void showNext() {
        isNext = true;
        if (isLast) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }
}

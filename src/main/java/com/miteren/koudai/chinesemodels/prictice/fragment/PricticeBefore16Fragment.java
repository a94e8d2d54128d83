/*
 * Presents one ordering question in PricticeBeforeActivity, driven by a commit button with a
 * grade-then-submit cycle. The first press, once the OrderView reports a finished answer, plays
 * right or wrong feedback, relabels the button and reveals errors and the correct order. The
 * second press appends the view's PostResultBean to the activity's result list and posts
 * EventGoNextBean on the last question or EventBusBean otherwise. With isParsing set, the correct
 * answer is shown on load and the button only advances or finishes the activity. initView must run
 * before addContent so the view receives the stored lesson id.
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
import com.miteren.koudai.chinesemodels.prictice.widget.OrderView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore16Fragment extends BaseExamFragment {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Created in addContent with the topic, mode and lesson id; every answer-mode press queries
     * it.
     */
    private OrderView mView;
    private boolean isParsing;
    private boolean isLast;
    /**
     * False means the next press grades; true, set only by showNext, means it submits.
     */
    private boolean isNext;
    private OldTopicBean topicListBean;
    private int mLessonID;

    /**
     * Sets the topic, isLast and isParsing directly on the new fragment before it is attached.
     */
    public static PricticeBefore16Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore16Fragment chinesePricticeBefore16Fragment = new PricticeBefore16Fragment();
        chinesePricticeBefore16Fragment.topicListBean = topicListBean;
        chinesePricticeBefore16Fragment.isLast = isLast;
        chinesePricticeBefore16Fragment.isParsing = isParsing;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore16Fragment.setArguments(args);
        return chinesePricticeBefore16Fragment;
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
        // Yields -1 if no lesson id was saved, and that value reaches OrderView as is.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new OrderView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // In review the button is enabled and styled yellow and the answer shown at once, so no
        // grading press occurs.
        if (isParsing) {

            if (isLast) {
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
            // Review presses add nothing to the result list; the last one finishes the activity,
            // and others post EventBusBean 1.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // An incomplete ordering gets a toast and an early return, leaving the fragment in
                // its current state.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // Submitting press: the bean is appended to the host's result list exactly once,
                // and the cast requires the host to be a PricticeBeforeActivity.
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    // The final question posts EventGoNextBean 1 instead of EventBusBean 1.
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // Grading press: the overlay and sound follow isMyAnswerRight.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // In this fragment the button switches to submitting before the view marks
                    // errors and draws the correct order.
                    showNext();
                    mView.setShowError(true);
                    mView.showTrueResult();
                }
            }


        }
    }

    /**
     * Marks the fragment as graded and sets the label to submit results on the last question, next
     * question otherwise.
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

/*
 * Shows one writing question inside PricticeBeforeActivity and runs its single commit button as a
 * two-press cycle. In answer mode, the first press grades the WriteWordView, plays a right or
 * wrong sound and reveals the correct answer. The second press adds the view's PostResultBean to
 * the activity's result list and posts an EventBus event to move on. In review mode (isParsing)
 * the answer is shown at once, and each press only advances or closes the activity. initView has
 * to run before addContent, because the view is built with the lesson id that initView reads.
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
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore13Fragment extends BaseExamFragment {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The question widget that judges completeness and correctness and builds the result bean; it
     * is assigned in addContent and used on every answer-mode press.
     */
    private WriteWordView mView;
    private boolean isParsing;
    private boolean isLast;
    /**
     * False until the first graded press; once showNext sets it, the next press submits instead of
     * grading again.
     */
    private boolean isNext;
    private int mLessonID;
    private OldTopicBean topicListBean;

    /**
     * Stores the arguments straight into the new instance's fields; isLast picks the
     * final-question labels and events, and isParsing picks review mode.
     */
    public static PricticeBefore13Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore13Fragment chinesePricticeBefore13Fragment = new PricticeBefore13Fragment();
        chinesePricticeBefore13Fragment.topicListBean = topicListBean;
        chinesePricticeBefore13Fragment.isLast = isLast;
        chinesePricticeBefore13Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore13Fragment.setArguments(args);

        return chinesePricticeBefore13Fragment;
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
        // Yields -1 when no lesson id is saved under this key; the value goes unchanged to the
        // question view.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new WriteWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // In review mode the button is enabled and restyled here and the correct answer shown
        // immediately, so no grading press ever happens.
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
            // Review presses never grade or record a result: the last question finishes the
            // activity, and any other posts EventBusBean 1.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // Stops either press until the view reports a complete answer, showing a toast and
                // leaving isNext unchanged.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // Second press: the result is added to the list only here, so a question is
                // recorded once even though the button is pressed twice; the cast needs the host
                // activity to be a PricticeBeforeActivity.
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // First press: the overlay and sound follow isMyAnswerRight, then error marks
                    // and the correct answer are shown and the button is relabelled for the
                    // submitting press.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    mView.setShowError(true);
                    mView.showTrueResult();
                    showNext();
                }
            }


        }
    }

    /**
     * Moves the fragment into its submitting state; the last question gets the submit-results
     * label and the others the next-question label.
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

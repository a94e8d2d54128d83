/*
 * Presents one true-or-false question in PricticeBeforeActivity, with one commit button that
 * grades on the first press and submits on the second. Grading asks the TrueOrFalseView whether
 * the answer is finished and right, then plays feedback and reveals the correct answer. Submitting
 * appends the view's PostResultBean to the activity's result list and posts EventGoNextBean on the
 * last question, EventBusBean otherwise. When isParsing is set, the question opens already
 * answered and the button only advances or finishes the activity. addContent depends on initView
 * having set mLessonID first.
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
import com.miteren.koudai.chinesemodels.prictice.widget.TrueOrFalseView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore14Fragment extends BaseExamFragment {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Built in addContent; unlike the writing view it receives no activity reference.
     */
    private TrueOrFalseView mView;
    private boolean isParsing;
    private boolean isLast;
    /**
     * Tracks which half of the two-press cycle comes next; it only ever goes from false to true,
     * in showNext.
     */
    private boolean isNext;
    private OldTopicBean topicListBean;
    private int mLessonID;

    /**
     * Fills the fields directly on the new fragment; isLast chooses the closing label and event,
     * and isParsing chooses review mode.
     */
    public static PricticeBefore14Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore14Fragment chinesePricticeBefore14Fragment = new PricticeBefore14Fragment();
        chinesePricticeBefore14Fragment.topicListBean = topicListBean;
        chinesePricticeBefore14Fragment.isLast = isLast;
        chinesePricticeBefore14Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore14Fragment.setArguments(args);

        return chinesePricticeBefore14Fragment;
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
        // Defaults to -1 when the preference is absent, and that value is then handed to
        // TrueOrFalseView.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new TrueOrFalseView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review setup: the label depends on isLast, the button is enabled with the yellow
        // background, and the correct answer is displayed without any press.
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
            // Review mode skips grading and recording; the last question closes the activity, and
            // others post EventBusBean 1.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // An unfinished answer produces a toast and returns before isNext is touched, so
                // the same press can be retried.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // Submitting press: the bean is taken from the view now, after grading, and added
                // once to the host's result list, which needs the host to be a
                // PricticeBeforeActivity.
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // Grading press: the right or wrong overlay and sound are chosen by
                    // isMyAnswerRight.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    // Here the correct answer is shown before error marking is enabled, and then
                    // the button switches to submitting.
                    mView.showTrueResult();
                    mView.setShowError(true);
                    showNext();
                }
            }


        }
    }

    /**
     * Sets isNext and relabels the button: submit results for the last question, next question for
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

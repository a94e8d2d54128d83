/*
 * Shows one picture-writing question in PricticeBeforeActivity and steps its commit button through
 * grading and submitting. On the first press with a finished answer, it plays right or wrong
 * feedback from the LookPictureWriteView and switches the button to submit; unlike the other
 * question fragments, it makes no further call on the view at that point. The second press appends
 * the view's PostResultBean to the activity's result list and posts EventGoNextBean on the last
 * question or EventBusBean otherwise. In review mode (isParsing) the view shows both the correct
 * answer and errors on load.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LookPictureWriteView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class PricticeBefore17Fragment extends BaseExamFragment {


    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Built in addContent; supplies completeness, correctness and the result bean to the click
     * handler.
     */
    private LookPictureWriteView mView;
    private boolean isParsing;
    private boolean isLast;
    /**
     * Set only by showNext; once true, a press submits rather than grades.
     */
    private boolean isNext;
    private int mLessonID;
    private OldTopicBean topicListBean;

    /**
     * Writes the arguments into the new fragment's fields; isLast and isParsing steer labels,
     * events and mode.
     */
    public static PricticeBefore17Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore17Fragment chinesePricticeBefore17Fragment = new PricticeBefore17Fragment();
        chinesePricticeBefore17Fragment.topicListBean = topicListBean;
        chinesePricticeBefore17Fragment.isLast = isLast;
        chinesePricticeBefore17Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore17Fragment.setArguments(args);

        return chinesePricticeBefore17Fragment;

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
        // Gives -1 when the preference holds no lesson id; addContent needs this value already
        // read.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);

    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new LookPictureWriteView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review setup enables and restyles the button, then calls both showTrueResult and
        // showError on the view.
        if (isParsing) {
            if (isLast) {
                btnCommit.setText("查看成绩");
            } else {
                btnCommit.setText("下一题");
            }
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
            mView.showTrueResult();
            mView.showError();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // No result is recorded in review; the last question finishes the activity, and others
            // post EventBusBean 1.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // An unfinished answer only triggers a toast; isNext stays as it was.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // Submitting press appends the bean once to the host's list and requires the host
                // to be a PricticeBeforeActivity; the last question posts EventGoNextBean 1,
                // others EventBusBean 1.
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // Grading press: the overlay and sound depend on isMyAnswerRight, and then
                    // only the button state changes.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    showNext();
                }
            }


        }
    }

    /**
     * Sets isNext and labels the button submit results on the last question, next question
     * otherwise.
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

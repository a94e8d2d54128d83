/*
 * Shows one single-choice question (a SingleChoiceView under a BigTitltView header) in the
 * before-class practice flow, driven by its own commit button instead of EventBus events.
 * Answering takes two clicks: the first grades the answer through the host PricticeBeforeActivity
 * and reveals the correct choice, and the second appends the result bean to the host's list and
 * posts a navigation event. With isParsing true, the button only moves through the review. The
 * lesson id comes from SharedPreferences rather than from the host.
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
import com.miteren.koudai.chinesemodels.prictice.widget.SingleChoiceView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore0Fragment extends BaseExamFragment {
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private SingleChoiceView mView;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private boolean isNext;
    private int mLessonID;
    /**
     * No question number is taken, since this fragment never reads the host's topic list.
     */
    public static PricticeBefore0Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore0Fragment chinesePricticeBefore0Fragment = new PricticeBefore0Fragment();
        chinesePricticeBefore0Fragment.topicListBean = topicListBean;
        chinesePricticeBefore0Fragment.isLast = isLast;
        chinesePricticeBefore0Fragment.isParsing = isParsing;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore0Fragment.setArguments(args);
        return chinesePricticeBefore0Fragment;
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
         // When no lesson id is stored, the value falls back to -1, and addContent then passes
         // that -1 into the view.
         mLessonID=SharedPreferencesUtil.getInt(getContext(),"chinese_home_book_lesson_id",-1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean,getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new SingleChoiceView(getContext(), topicListBean, isParsing,mLessonID,"realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review mode enables the button and gives it the yellow background. It is labelled for
        // finishing on the last question and for moving on otherwise, matching what onViewClicked
        // does in that mode.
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

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // An unfinished answer shows a toast and leaves isNext unchanged, so the next
                // click grades again.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // Second click: the result is recorded only now, after grading. The last question
                // posts EventGoNextBean and the others post EventBusBean(1).
                if (isNext) {
                    PostResultBean chineseResultBean = mView.getChineseResultBean();
                    ((PricticeBeforeActivity) getActivity()).getResult_list().add(chineseResultBean);
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    // First click: feedback and sound go through the host activity, then the
                    // correct choice and errors are shown before showNext arms the second step.
                    if (mView.isMyAnswerRight()) {
                        ((PricticeBeforeActivity) getActivity()).showView(true);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_gread.mp3");
                    } else {
                        ((PricticeBeforeActivity) getActivity()).showView(false);
                        ((PricticeBeforeActivity) getActivity()).playAsset("word_wrong.mp3");
                    }
                    mView.showTrueResult();
                    mView.setShowError(true);
                    showNext();
                }
            }
        }
    }

    /**
     * Once isNext is set, onViewClicked records and advances instead of grading. The label reads
     * submit on the last question and next otherwise.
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

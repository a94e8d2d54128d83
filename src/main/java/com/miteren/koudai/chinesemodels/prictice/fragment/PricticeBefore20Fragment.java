/*
 * Drives one practice question built from a title header and a ShortFillBlankView through a single
 * commit button. In answer mode, the first click checks the short blanks, plays a right or wrong
 * sound and reveals the answer. The next click stores the view's result in the
 * PricticeBeforeActivity list and posts a navigation event. With isParsing set, the answer is
 * revealed on creation and the button just navigates.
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
import com.miteren.koudai.chinesemodels.prictice.widget.ShortFillBlankView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore20Fragment extends BaseExamFragment {
    private OldTopicBean topicListBean;
    private boolean isLast;
    private boolean isParsing;
    private int mLessonID;

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private ShortFillBlankView mView;
    /**
     * This flag splits button clicks into a grading stage (false) and a recording stage (true),
     * and showNext is what sets it.
     */
    private boolean isNext;

    /**
     * Fills the fields directly from the arguments. isParsing and isLast are read by addContent
     * and by every click.
     */
    public static PricticeBefore20Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing) {
        PricticeBefore20Fragment chinesePricticeBefore20Fragment = new PricticeBefore20Fragment();
        chinesePricticeBefore20Fragment.topicListBean = topicListBean;
        chinesePricticeBefore20Fragment.isLast = isLast;
        chinesePricticeBefore20Fragment.isParsing = isParsing;

        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore20Fragment.setArguments(args);

        return chinesePricticeBefore20Fragment;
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
        // Uses -1 as the default when no lesson id is stored. addContent passes this to the view,
        // so it must already be set there.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        mView = new ShortFillBlankView(getContext(), topicListBean, isParsing, mLessonID, "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);

        // Nothing will be graded in isParsing mode, so the button is enabled and styled up front
        // and the correct result shown. The label depends on isLast.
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
            // Clicks in isParsing mode never record a result. They close the activity on the last
            // question or post EventBusBean on the others.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }

            // A "finish the question first" toast blocks both stages while the answer is
            // incomplete.
            if (!mView.isFinishAnswer()) {
                ToastUtil.showTextToast("请先完成题目");
                return;
            }

            // On the recording click the result goes into the host's list, so the host must be a
            // PricticeBeforeActivity. EventGoNextBean ends the last question, and EventBusBean
            // ends the others.
            if (isNext) {
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);

                if (isLast) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else {
                // The grading click plays the right or wrong sound. Errors are marked and the
                // correct answer shown before showNext changes the button.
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
     * Turns on the recording stage. The last question reads "submit results", and the others read
     * "next question".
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

/*
 * Shows one fill-in-the-word question: a BigTitltView header and a FillWordView body are built
 * from the OldTopicBean given to getInstance and added to the head and content layouts. When
 * answering, the commit button needs two taps: the first grades the answer, plays a sound and
 * reveals the correct result; the second stores the view's PostResultBean in
 * PricticeBeforeActivity's result list and posts an EventBus event. In parsing (review) mode the
 * answer is shown at once and the button only moves on or closes the activity.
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
import com.miteren.koudai.chinesemodels.prictice.widget.FillWordView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore23Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private boolean isLast;//是否是最后一题
    private boolean isParsing;//是否是解析
    private OldTopicBean topicListBean;
    private int mLessonID;
    private FillWordView mView;
    /**
     * False until the first commit tap has graded the answer; showNext sets it so the next tap
     * submits instead of grading again.
     */
    private boolean isNext;

    /**
     * The values are set straight on the new instance and kept in the arguments too, from which
     * onCreateView reads them back when the system re-creates the fragment.
     */
    public static PricticeBefore23Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing){
        PricticeBefore23Fragment chinesePricticeBefore23Fragment = new PricticeBefore23Fragment();
        chinesePricticeBefore23Fragment.topicListBean = topicListBean;
        chinesePricticeBefore23Fragment.isLast = isLast;
        chinesePricticeBefore23Fragment.isParsing = isParsing;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore23Fragment.setArguments(args);
        return  chinesePricticeBefore23Fragment;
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
        // Lesson id from shared preferences, -1 when none is stored; addContent hands it to
        // FillWordView, so this must run first or the view gets 0.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }


    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);

    }

    @Override
    protected void addContent() {
        mView = new FillWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID,
                "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // In parsing mode nothing is collected, so the button is enabled and styled at once.
        if(isParsing){
            // 解析模式
            if(isLast){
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
        if(view.getId() == R.id.btn_commit){
            if(isParsing){
                if(isLast){
                    getActivity().finish();
                }else {
                    // Review mode records no result: it only advances, and on the last question it
                    // closes the activity.
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }
            // Unfinished answers are stopped here, so they are never graded or stored.
            if(!mView.isFinishAnswer()){
                ToastUtil.showTextToast("请先完成题目");
                return;
            }
            if(isNext){
                // 提交,下一题
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);
                if(isLast){
                    // The last question posts EventGoNextBean rather than EventBusBean.
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else{
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else{

                if(mView.isMyAnswerRight()){
                    ((PricticeBeforeActivity)getActivity()).showView(true);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                }else {
                    ((PricticeBeforeActivity)getActivity()).showView(false);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                }
                // Here the button changes before the view marks errors and reveals the right
                // answer.
                showNext();
                mView.setShowError();
                mView.showTrueResult();

            }
        }
    }

    /**
     * For example, isLast true labels the button 提交结果 (submit result); otherwise 下一题 (next
     * question).
     */
    private void showNext() {
        isNext = true;
        if(isLast){
            btnCommit.setText("提交结果");
        }else{
            btnCommit.setText("下一题");
        }
    }
}

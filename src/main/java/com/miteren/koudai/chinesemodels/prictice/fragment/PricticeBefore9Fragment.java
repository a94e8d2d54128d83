/*
 * Runs a word-connection question: BigTitltView gives the title and ConnectionWordView the
 * matching body, both from the OldTopicBean set in getInstance. Taps on the commit button go
 * through onViewClicked in two stages tracked by isNext; grading plays a right or wrong sound
 * through PricticeBeforeActivity and shows the right answer, then submitting adds the result to
 * that activity's list and posts an EventBus event. In parsing mode both the true result and the
 * user's own parsing result are shown straight away, and the button only advances or closes the
 * activity.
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
import com.miteren.koudai.chinesemodels.prictice.widget.ConnectionWordView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore9Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private boolean isLast;
    /**
     * Set by showNext after the first graded tap; until then a tap grades, afterwards it submits.
     */
    private boolean isNext;
    private boolean isParsing;
    private OldTopicBean topicListBean;
    private int mLessonID;
    private ConnectionWordView mView;

    /**
     * Each field is written directly on the new instance and also put into the arguments, from
     * which onCreateView reads them back when the system re-creates the fragment.
     */
    public static PricticeBefore9Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing){
        PricticeBefore9Fragment chinesePricticeBefore22Fragment = new PricticeBefore9Fragment();
        chinesePricticeBefore22Fragment.topicListBean = topicListBean;
        chinesePricticeBefore22Fragment.isLast = isLast;
        chinesePricticeBefore22Fragment.isParsing = isParsing;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore22Fragment.setArguments(args);
        return  chinesePricticeBefore22Fragment;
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
        // -1 when no lesson id is saved; addContent passes this to ConnectionWordView, so initView
        // has to run first or the view sees 0.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }


    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);

    }

    @Override
    protected void addContent() {
        mView = new ConnectionWordView(getContext(), topicListBean, isParsing, mLessonID,
                "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // In parsing mode nothing is answered, so the button is enabled and turned yellow at once.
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
            // Unlike the answering path, review also shows the user's own earlier result.
            mView.showMyParsingResult();
        }
    }

    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_commit){
            // In review no result is recorded: the last question finishes the activity, others
            // post EventBusBean.
            if(isParsing){
                if(isLast){
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }
            // Incomplete answers get a toast asking the user to finish the question and go no
            // further.
            if(!mView.isFinishAnswer()){
                ToastUtil.showTextToast("请先完成题目");
                return;
            }
            if(isNext){
                // 提交,下一题
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);
                if(isLast){
                    // Only the last question sends EventGoNextBean; the others send EventBusBean.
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
                // Errors are enabled before the true result is drawn, and the button label changes
                // last.
                mView.setShowError(true);
                mView.showTrueResult();
                showNext();

            }
        }
    }

    /**
     * For example, on the last question the label becomes 提交结果 (submit result); elsewhere it
     * becomes 下一题 (next question).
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

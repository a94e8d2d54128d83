/*
 * Presents a word-to-sentence linking question inside PricticeBeforeActivity, with a BigTitltView
 * title in rlHead and a LineWordToSentencesView in rlContent, both fed the same OldTopicBean. The
 * commit button drives a two-step flow held in isNext: a first tap checks the links, gives right
 * or wrong feedback and shows the correct answer, and a later tap adds the view's PostResultBean
 * to the activity's result list and posts an event to continue. With isParsing set, the correct
 * answer and the errors appear as soon as the content is added, and the button just advances or
 * finishes.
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
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PricticeBefore8Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private boolean isLast;
    /**
     * Stays false until grading has run; from then on a tap submits rather than grades.
     */
    private boolean isNext;
    private boolean isParsing;
    private OldTopicBean topicListBean;
    private int mLessonID;
    private LineWordToSentencesView mView;

    /**
     * The fields are filled in on the new instance directly, and kept in the fragment arguments
     * too, from which onCreateView reads them back when the system re-creates the fragment.
     */
    public static PricticeBefore8Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing){
        PricticeBefore8Fragment chinesePricticeBefore8Fragment = new PricticeBefore8Fragment();
        chinesePricticeBefore8Fragment.topicListBean = topicListBean;
        chinesePricticeBefore8Fragment.isLast = isLast;
        chinesePricticeBefore8Fragment.isParsing = isParsing;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        chinesePricticeBefore8Fragment.setArguments(args);
        return  chinesePricticeBefore8Fragment;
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
        // Lesson id, -1 when the preference is absent; it is read before addContent passes it to
        // LineWordToSentencesView, otherwise the view would get 0.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);
    }


    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);

    }

    @Override
    protected void addContent() {
        mView = new LineWordToSentencesView(getContext(), topicListBean, isParsing, mLessonID,
                "realm_before");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Review mode: the button is usable at once, labelled 查看成绩 (view score) on the last
        // question, else 下一题 (next question).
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
            // This view also gets showError in review, on top of the true result.
            mView.showError();
        }
    }

    public void onViewClicked(View view) {
        if(view.getId() == R.id.btn_commit){
            // In review nothing is added to the result list; the last question finishes the
            // activity.
            if(isParsing){
                if(isLast){
                    getActivity().finish();
                }else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
                return;
            }
            // The toast asks the user to finish the question first; nothing is graded.
            if(!mView.isFinishAnswer()){
                ToastUtil.showTextToast("请先完成题目");
                return;
            }
            if(isNext){
                // 提交,下一题
                PostResultBean chineseResultBean = mView.getChineseResultBean();
                ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);
                if(isLast){
                    // EventGoNextBean marks the end of the set; other questions post EventBusBean.
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                }else{
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            }else{

                // The sound asset and the showView flag both follow isMyAnswerRight.
                if(mView.isMyAnswerRight()){
                    ((PricticeBeforeActivity)getActivity()).showView(true);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                }else {
                    ((PricticeBeforeActivity)getActivity()).showView(false);
                    ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                }
                mView.showTrueResult();
                // Flips isNext last, so the next tap goes to the submit branch.
                showNext();

            }
        }
    }

    private void showNext() {
        isNext = true;
        if(isLast){
            btnCommit.setText("提交结果");
        }else{
            btnCommit.setText("下一题");
        }
    }
}

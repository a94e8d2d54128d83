/*
 * Hosts one picture-choice word question inside the practice activity and drives its commit button
 * through two clicks. The first click on a finished answer grades it, asks the activity for right
 * or wrong feedback and a sound, puts the view in reveal mode and relabels the button. The second
 * click stores the view's result bean in the activity's result list and posts an EventBus event.
 * In review mode, set by isParsing, grading is skipped and the button only moves on or closes the
 * activity.
 */
package com.miteren.koudai.englishmodels.englishwordprictice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.englishmodels.englishwordprictice.EnWordPricticeActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.englishwordprictice.weidgt.ChoosePictureView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class EnWordPrictice1Fragment extends BaseExamFragment {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private EnWordPricticeBean.ListBean listbean;
    private boolean isLast;
    private ChoosePictureView mView;
    private int mLessonID;
    /**
     * Becomes true once the answer is graded, turning the next click from grading into saving the
     * result and moving on.
     */
    private boolean isNext;
    private boolean isParsing;


    /**
     * Fields are set directly on the new instance and read later by addContent and onViewClicked,
     * so all three must be passed here.
     */
    public static EnWordPrictice1Fragment getInstance(EnWordPricticeBean.ListBean listbean, boolean isLast, boolean isParsing) {
        EnWordPrictice1Fragment enWordPrictice1Fragment = new EnWordPrictice1Fragment();
        enWordPrictice1Fragment.listbean = listbean;
        enWordPrictice1Fragment.isLast = isLast;
        enWordPrictice1Fragment.isParsing = isParsing;
        return enWordPrictice1Fragment;
    }


    @Override
    protected void initView() {
        //当前课程的ID
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);

    }

    @Override
    protected void addHead() {
    }

    /**
     * In review mode the button is enabled at once with the yellow style, labelled 查看成绩 (view
     * score) on the last question and 下一题 (next question) otherwise.
     */
    @Override
    protected void addContent() {
        mView = new ChoosePictureView(getContext(), listbean, isParsing);
        rlContent.addView(mView);
        if (isParsing) {
            if (isLast) {
                btnCommit.setText("查看成绩");
            } else {
                btnCommit.setText("下一题");
            }
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
        }
    }


    /**
     * Every path outside review mode casts the host to EnWordPricticeActivity, so the fragment
     * must be placed in that activity.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (isParsing) {
                    if (isLast) {
                        getActivity().finish();
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                    return;
                }

                // Checked before both grading and saving, so an unfinished answer only shows a
                // toast and leaves the state unchanged.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // The result is appended only here, once per question; the last question posts
                // EventGoNextBean instead of EventBusBean.
                if (isNext) {//下一题
                    btnCommit.setEnabled(false);
                    EnPostResultBean enPostResultBean = mView.getPostResultBean();
                    ((EnWordPricticeActivity) getActivity()).getResult_list().add(enPostResultBean);
                    if (isLast) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                    return;
                }
                if (mView.isMyAnswerRight()) {
                    ((EnWordPricticeActivity) getActivity()).showView(true);
                    ((EnWordPricticeActivity) getActivity()).playAsset("word_gread.mp3");
                } else {
                    ((EnWordPricticeActivity) getActivity()).showView(false);
                    ((EnWordPricticeActivity) getActivity()).playAsset("word_wrong.mp3");
                }
                // Reveal mode is passed to the view right after grading, and showNext then sets
                // isNext, so the answer is graded at most once.
                mView.setShowError(true);
                showNext();
                break;
        }
    }

    /**
     * Labels the button 提交结果 (submit result) on the last question and 下一题 otherwise.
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

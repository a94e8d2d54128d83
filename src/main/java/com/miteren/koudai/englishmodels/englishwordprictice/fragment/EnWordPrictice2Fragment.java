/*
 * Hosts one listen-and-choose-picture word question inside the practice activity. It uses the same
 * commit flow as the picture-choice fragment: the first click on a finished answer grades it, the
 * second saves the result bean and posts an EventBus event, and review mode only moves on or
 * closes the activity. It also registers itself as the view's play-image listener and turns each
 * tap on that image into an EventListenAgainBean event on the default EventBus.
 */
package com.miteren.koudai.englishmodels.englishwordprictice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.englishmodels.englishwordprictice.EnWordPricticeActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.englishwordprictice.weidgt.ListenChoosePictureView;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class EnWordPrictice2Fragment extends BaseExamFragment implements ListenChoosePictureView.OnPlayImageClickListener {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private EnWordPricticeBean.ListBean listbean;
    private boolean isLast;
    private ListenChoosePictureView mView;
    private int mLessonID;
    /**
     * False until grading; after that the commit button saves the result and moves on instead of
     * grading again.
     */
    private boolean isNext;
    private boolean isParsing;


    /**
     * Fields are set directly on the new instance and read later by addContent and onViewClicked,
     * so the question, the last flag and the review flag must all be passed here.
     */
    public static EnWordPrictice2Fragment getInstance(EnWordPricticeBean.ListBean listbean, boolean isLast, boolean isParsing) {
        EnWordPrictice2Fragment enWordPrictice1Fragment = new EnWordPrictice2Fragment();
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

    @Override
    protected void addContent() {
        mView = new ListenChoosePictureView(getContext(), listbean, isParsing);
        // The listener is registered before the view is added, so it is already in place by the
        // time the play image can be tapped.
        mView.setOnPlayImageClickListener(this);
        rlContent.addView(mView);
        // Review mode enables the button with the yellow style at once, labelled 查看成绩 (view score)
        // on the last question and 下一题 (next question) otherwise.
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
     * Every path outside review mode casts the host to EnWordPricticeActivity, so this fragment
     * only works inside that activity.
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

                // Runs before both grading and saving, so an unfinished answer only shows a toast
                // and changes no state.
                if (!mView.isFinishAnswer()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                // The result bean is added once per question, on this second click; the last
                // question posts EventGoNextBean instead of EventBusBean.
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
                // Grading happens on the first finished click only, because showNext sets isNext
                // right after it.
                if (mView.isMyAnswerRight()) {
                    ((EnWordPricticeActivity) getActivity()).showView(true);
                    ((EnWordPricticeActivity) getActivity()).playAsset("word_gread.mp3");
                } else {
                    ((EnWordPricticeActivity) getActivity()).showView(false);
                    ((EnWordPricticeActivity) getActivity()).playAsset("word_wrong.mp3");
                }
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

    /**
     * Posts on every tap, in review mode and after grading alike, since this method checks neither
     * isParsing nor isNext.
     */
    @Override
    public void OnImageClick() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

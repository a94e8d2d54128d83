/*
 * Shows one exercise question with a tappable row per answer, and recolors the rows to show the
 * pick and, after submit, the right and wrong answers. onCreateView builds one TextView per
 * answer, keeps them in mOptionViews in answer order, and then registers for events. onPageEvent
 * decides whether this instance is the current page, and onSubmitEvent, for the current page only,
 * turns result display on or off. All colors come from showOptions, which reads the shared
 * mSelect, isShowResult and the exam's singleChoice. The register in onCreateView must be paired
 * with the unregister in onDestroyView, because EventBus refuses to register the same subscriber
 * twice.
 */
package com.miteren.koudai.fragment.soundmark.exercise;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.DoInternationalListBean;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 音标对比练习一题：题目（question），选项（answer，依次为A、B、C...），singleChoice为正确选项的字母。
 * DoSoundmarkActivity翻到第index道题时发EventBusBean(index)，点"提交"时发粘性EventBusBean(true)
 * 显示对错，点"重新选择"时发粘性EventBusBean(false)清除选择；只有当前这道题响应。
 */
public class SoundmarkExerciseFragment extends BaseFragment {

    private DoInternationalListBean.ExamsBean mExam;
    private int mIndex;
    private boolean isCurrent;
    private boolean isShowResult;
    /**
     * -1 means nothing is picked; otherwise this is the position of the picked row.
     */
    private int mSelect = -1;
    /**
     * Indexed like the exam's answer list, which lets showOptions compare row positions with
     * mSelect and with the right answer.
     */
    private List<TextView> mOptionViews = new ArrayList<>();

    public static SoundmarkExerciseFragment getInstance(DoInternationalListBean.ExamsBean exam, int index) {
        SoundmarkExerciseFragment fragment = new SoundmarkExerciseFragment();
        fragment.mExam = exam;
        fragment.mIndex = index;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soundmark_exercise, container, false);
        TextView tvQuestion = view.findViewById(R.id.tv_question);
        LinearLayout llOptions = view.findViewById(R.id.ll_options);
        // The same instance can build its view again, so old rows are dropped before the new ones
        // are added.
        mOptionViews.clear();
        // The shown number is one-based: index 0 becomes "1.".
        tvQuestion.setText((mIndex + 1) + "." + mExam.getQuestion());
        for (int i = 0; i < mExam.getAnswer().size(); i++) {
            final int position = i;
            TextView tvOption = (TextView) inflater.inflate(R.layout.item_soundmark_exercise_option, llOptions, false);
            tvOption.setText(StringUtils.getABCForPosition(i) + ". " + mExam.getAnswer().get(i));
            tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once the result is shown, taps are ignored, so the graded choice cannot
                    // change until a reselect event clears it.
                    if (isShowResult) {
                        return;
                    }
                    mSelect = position;
                    showOptions();
                }
            });
            llOptions.addView(tvOption);
            mOptionViews.add(tvOption);
        }
        showOptions();
        // Registered last, after the rows exist, because a sticky event may be delivered during
        // register and showOptions needs mOptionViews filled.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 选项颜色：选中的为蓝色；提交后正确选项为绿色，选错的为红色
     */
    private void showOptions() {
        // With no singleChoice the right position is -1, which matches no row, so submitting marks
        // only the pick, as wrong.
        int right = StringUtils.isEmpty(mExam.getSingleChoice()) ? -1 : StringUtils.getPositionForABC(mExam.getSingleChoice());
        for (int i = 0; i < mOptionViews.size(); i++) {
            int color = Color.parseColor("#333333");
            // Later checks override earlier ones: after submit, the right row shows the right
            // color even when picked, and only a picked wrong row gets the wrong color.
            if (i == mSelect) {
                color = Color.parseColor("#50A6FF");
            }
            if (isShowResult) {
                if (i == right) {
                    color = Color.parseColor("#5FC6B1");
                } else if (i == mSelect) {
                    color = Color.parseColor("#FB6D55");
                }
            }
            mOptionViews.get(i).setTextColor(color);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(EventBusBean eventBusBean) {
        // Both handlers take EventBusBean. Non-negative messages are page indexes, so the -1
        // submit events do not change isCurrent here.
        if (eventBusBean.message >= 0) {
            isCurrent = eventBusBean.message == mIndex;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubmitEvent(EventBusBean eventBusBean) {
        // Ignores page events and every page but the current one. Since isCurrent starts false, a
        // sticky event delivered at register time is ignored by a page not yet marked current.
        if (eventBusBean.message != -1 || !isCurrent) {
            return;
        }
        //提交显示对错，重新选择清除
        isShowResult = eventBusBean.isright;
        if (!isShowResult) {
            mSelect = -1;
        }
        showOptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows one fill-in-the-blank question from the error list, with the user's answer written into
 * the blank and underlined and coloured. After onCreateView binds the views, onStart puts the
 * first true_result entry in the right-answer view and shows test_result in red. It then
 * substitutes test_result for '#' in the stem and styles the character range of the first blank,
 * where that answer is placed. Each AnswerRange in the list is one start/end range to style.
 */
package com.miteren.koudai.fragment.errorqueation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

public class Error_02Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_user_anwser)
    ImageView imgUserAnwser;
    @BindView(R.id.tv_user_anwser)
    TextView tvUserAnwser;
    @BindView(R.id.ll_error_anwser)
    LinearLayout llErrorAnwser;
    @BindView(R.id.tv_right_anwser)
    TextView tvRightAnwser;
    @BindView(R.id.ll_right_anwser)
    LinearLayout llRightAnwser;
    @BindView(R.id.mine_bounceScrollView)
    BounceScrollView mineBounceScrollView;
    private TopicBean topicListBean;

    /**
     * Sets the question directly on the new fragment. onStart needs topicListBean, which only this
     * factory sets.
     */
    public static Error_02Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_02Fragment error_02Fragment = new Error_02Fragment();
        error_02Fragment.topicListBean = topicListBean;
        error_02Fragment.mDatas = mDatas;
        return error_02Fragment;
    }

    private List<TopicBean> mDatas;
    Unbinder unbinder;
    private String content;
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_02, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        content = "";
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Only entry 0 of true_result is shown as the right answer.
        tvRightAnwser.setText(topicListBean.getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());

        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());

        // String.replace swaps every '#' for the user answer, and indexOf finds the first '#' in
        // the stem. For example, stem "1+1=#" with answer "3" gives "1+1=3", i = 4, and a range
        // from 4 to 5.
        content = topicListBean.getStem().replace("#", topicListBean.getTest_result());
        int i = topicListBean.getStem().indexOf("#", 0);
        if (i >= 0) {
            rangeList.add(new AnswerRange(i, i + topicListBean.getTest_result().length()));
        }

        content1 = new SpannableStringBuilder(content);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        for(AnswerRange answerRange : rangeList) {
            // Spans cover start inclusive to end exclusive. EXCLUSIVE_EXCLUSIVE keeps them from
            // growing over text inserted at either edge.
            content1.setSpan(new UnderlineSpan(),  answerRange.start,answerRange.end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(colorSpan, answerRange.start, answerRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }


    /**
     * Clears the bound views; onCreateView binds them again before the next onStart.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Shows the review of a single fill-in-the-blank question. The stem's # placeholder is replaced
 * with either the correct answer or the user's answer, and the inserted text is underlined and
 * coloured green for right or orange-red for wrong. The correct answer and the user's answer also
 * go to their own text views, with a matching icon. Question data comes only from getInstance,
 * views are bound in onCreateView and released in onDestroyView, and onStart rebuilds everything
 * each time it runs.
 */
package com.miteren.koudai.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 非选择，填空，
 */

public class Analysis_02Fragment extends Fragment {
    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    Unbinder unbinder;
    BounceScrollView mineBounceScrollView;

    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Rebuilt from content on each onStart, and carries the underline and colour spans.
     */
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;
    private String content;

    public static Analysis_02Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_02Fragment analysis_02Fragment = new Analysis_02Fragment();
        analysis_02Fragment.topicListBean = topicListBean;
        analysis_02Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_02Fragment.setArguments(args);
        return analysis_02Fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_02, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (DoAnswerResultBean.TopicListBean) getArguments().getSerializable("topicListBean");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        content = "";
        // Character ranges, start inclusive and end exclusive, of answer text inside content.
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Only the first entry of the correct-result list is read here and below.
        tvRightAnwser.setText(topicListBean.getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getTrue_result().get(0));
            // String.replace swaps every # for the correct answer, so a stem with two # holds the
            // answer twice.
            content = topicListBean.getStem().replace("#", topicListBean.getTrue_result().get(0));

            // Finds each occurrence of the answer, including any text in the stem that happens to
            // equal it. i starts at -1, which indexOf treats as 0, and after each match i++
            // resumes the search one past that match's start. Stem "a#b#" with answer "xy" gives
            // "axybxy" with last index 4: ranges [1,3) then [4,6), and i=5 ends the loop.
            for (int i = -1; i <= content.lastIndexOf(topicListBean.getTrue_result().get(0)); i++) {
                i = content.indexOf(topicListBean.getTrue_result().get(0), i);
                rangeList.add(new AnswerRange(i, i + topicListBean.getTrue_result().get(0).length()));
            }

        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getTest_result());
            // For a wrong answer every # becomes the user's answer, but only the first blank,
            // where the stem's first # was, is recorded for highlighting.
            content = topicListBean.getStem().replace("#", topicListBean.getTest_result());
            int i = topicListBean.getStem().indexOf("#", 0);
            if (i >= 0) {
                rangeList.add(new AnswerRange(i, i + topicListBean.getTest_result().length()));
            }
        }

        content1 = new SpannableStringBuilder(content);
        if (topicListBean.isIs_right()) {
            // Green marks a right answer and orange-red a wrong one; both are hex strings parsed
            // by Color.parseColor.
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }

        for (AnswerRange range : rangeList) {
            // EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at either
            // edge. A new UnderlineSpan and a new colour span copied from colorSpan are made per
            // range.
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }
}

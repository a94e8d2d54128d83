/*
 * Shows the review of one answered fill-in-the-blank question. onStart writes the chosen answer
 * into each "#" of the stem, then underlines and colours where that answer sits in the resulting
 * text. It marks every occurrence when the answer was right, but only the first blank when it was
 * wrong. The offsets are collected as AnswerRange entries and then turned into spans on a
 * SpannableStringBuilder. A tap on the play image, wired by Analysis_10Fragment_ViewBinding, posts
 * an event on the default EventBus.
 */
package com.miteren.koudai.fragment.analysis;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Analysis_10Fragment extends Fragment {

    TextView tvTitle;
    ImageView imgPlay;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Set by getInstance and read throughout onStart; it is kept in the arguments, so a fragment
     * the system re-creates reads it back in onCreateView.
     */
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String content;
    private SpannableStringBuilder content1;
    private ForegroundColorSpan colorSpan;

    public Analysis_10Fragment() {
        // Required empty public constructor
    }

    public static Analysis_10Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_10Fragment analysisFragment = new Analysis_10Fragment();
        analysisFragment.topicListBean = topicListBean;
        analysisFragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysisFragment.setArguments(args);
        return analysisFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_analysis_10, container, false);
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
        // content and rangeList are rebuilt on every onStart, so a later start does not stack
        // ranges from an earlier one.
        content = "";
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        // Shows the first correct answer as written, not an option label.
        tvRightAnwser.setText(topicListBean.getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getTrue_result().get(0));
            // Fills every blank with the correct answer, then collects each place that answer
            // appears in the filled text, including matches inside the rest of the stem.
            content = topicListBean.getStem().replace("#",
                    topicListBean.getTrue_result().get(0));
            // Mark every occurrence of the correct answer in the filled-in text
            for (int i = -1; i <= content.lastIndexOf(topicListBean.getTrue_result().get(0)); i++) {
                i = content.indexOf(topicListBean.getTrue_result().get(0), i);
                rangeList.add(new AnswerRange(i, i + topicListBean.getTrue_result().get(0).length()));
            }
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getTest_result());
            // In the wrong branch the user's answer fills the blanks, but only the first blank,
            // where the stem's first "#" was, is marked.
            content = topicListBean.getStem().replace("#",
                    topicListBean.getTest_result());
            int i = topicListBean.getStem().indexOf("#", 0);
            if (i >= 0) {
                rangeList.add(new AnswerRange(i, i + topicListBean.getTest_result().length()));
            }
        }
        content1 = new SpannableStringBuilder(content);
        // The colour follows the same is_right flag, so right and wrong answers are marked in
        // different colours.
        if (topicListBean.isIs_right()) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        }

        // Each range gets an underline and the colour span; SPAN_EXCLUSIVE_EXCLUSIVE keeps them
        // from spreading onto text inserted at either edge.
        for (AnswerRange range : rangeList) {
            // 添加下划线

            content1.setSpan(new UnderlineSpan(), range.start, range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Bound to the play image's click. The argument 1 goes to EventListenAgainBean.getInstance
     * unchanged, and any subscriber for that type on the default EventBus receives the result.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

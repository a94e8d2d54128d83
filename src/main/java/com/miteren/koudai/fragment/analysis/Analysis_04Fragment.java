/*
 * Shows the analysis of one fill-in-the-blank item. It loads the topic's first image, lists the
 * accepted answers and rebuilds the stem with a single answer written into the blank. getInstance
 * stores the beans, onCreateView inflates and binds the views, and onStart fills everything from
 * topicListBean each time the fragment becomes visible. Whether the user was right picks the icon,
 * the text colour, which answer fills the blank, how many places are marked, and the highlight
 * colour. onDestroyView releases the bound views, so they exist only between onCreateView and
 * onDestroyView.
 */
package com.miteren.koudai.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.DoAnswerResultBean.TopicListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

public class Analysis_04Fragment extends Fragment {
 private TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Accepted answers, each followed by a space, so ["cat","dog"] gives "cat dog ". It is rebuilt
     * in every onStart.
     */
    private String stringRight = "";
    private SpannableStringBuilder content1 ;
    private ForegroundColorSpan colorSpan;
    private String content;
    /**
     * Sets topicListBean and keeps it in the arguments, so a fragment the system re-creates reads
     * it back in onCreateView.
     */
    public static Analysis_04Fragment getInstance(TopicListBean topicListBean,DoAnswerResultBean doAnswerResultBean){
        Analysis_04Fragment analysis_set1Fragment=new Analysis_04Fragment();
        analysis_set1Fragment.topicListBean = topicListBean;
        analysis_set1Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_set1Fragment.setArguments(args);
        return analysis_set1Fragment;
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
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
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_04, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicListBean) getArguments().getSerializable("topicListBean");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Reset first because onStart runs again after every stop, and the loop below only
        // appends.
        stringRight = "";
        // Only the first attached file is shown, so file_list must hold at least one entry.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));
        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();

        for (int i = 0; i <topicListBean.getTrue_result().size(); i ++){
            stringRight = stringRight  +  topicListBean.getTrue_result().get(i) + " ";
       }
        tvRightAnwser.setText(stringRight);
        tvTitle.setText(topicListBean.getTitle());
        if(topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(topicListBean.getTrue_result().get(0));
            String jcontent = topicListBean.getStem().replace("# #" , "#" ); //将两个#替换成一个#
            content = jcontent.replace("#", topicListBean.getTrue_result().get(0));
            // Collects every occurrence of the first accepted answer, including any already in the
            // stem. Trace with content "a cat and a cat" and answer "cat": lastIndexOf is 12. i=-1
            // is searched as 0 and finds 2, giving range 2..5. i becomes 3 and finds 12, giving
            // 12..15. i becomes 13 and the loop ends.
            for (int i = -1; i <= content.lastIndexOf(topicListBean.getTrue_result().get(0)); i ++){
                i = content.indexOf(topicListBean.getTrue_result().get(0), i);
                AnswerRange answerRange = new AnswerRange(i , i + topicListBean.getTrue_result().get(0).length());
                rangeList.add(answerRange);
            }

        }else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getTest_result());
            String jcontent = topicListBean.getStem().replace("# #" , "#" ); //将两个#替换成一个#
            content = jcontent.replace("#", topicListBean.getTest_result()); //去题干中#号替换为答案
            // Only the first blank, where the collapsed stem's first # was, is marked, while the
            // correct branch marks every occurrence.
            int index = jcontent.indexOf("#", 0);
            if (index >= 0) {
                AnswerRange answerRange = new AnswerRange(index , index + topicListBean.getTest_result().length());
                rangeList.add(answerRange);
            }

        }

        content1 = new SpannableStringBuilder(content);
        if (topicListBean.isIs_right()) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));

        } else {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));

        }
        // Each range gets a fresh UnderlineSpan and a fresh colour span in the colour chosen
        // above. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        for (AnswerRange range : rangeList) {
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so no view may be touched until onCreateView binds a new
        // layout.
        unbinder.unbind();

    }

}

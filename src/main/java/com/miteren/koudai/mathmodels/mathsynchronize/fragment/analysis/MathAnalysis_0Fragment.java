/*
 * Shows the review page for one single-choice question: the title, the stem, the correct option,
 * the user's answer and the option list with the right and wrong rows marked. getInstance stores
 * the beans on fields and keeps the topic in the arguments. onCreateView inflates the layout, binds
 * the view fields through ButterKnife and reads the topic back when the system re-created the
 * fragment. onStart fills those views from the topic each time the fragment starts, and the
 * views are released in onDestroyView.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.MathAnalysisSingleAdapter;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

/**
 * 同步练习 解析页
 * 单选
 */
public class MathAnalysis_0Fragment extends Fragment {
    TextView tvTitle;//题干题目
    FlexibleRichTextView tvName;//题目
    RecyclerView myRecyclerView;//选择器 recycleView
    ImageView imgUserAnwser;//回答正误
    TextView tvUserAnwser;//回答正误 具体
    LinearLayout llErrorAnwser;//回答正误
    TextView tvRightAnwser;//正确答案
    TextView tvAnwser;//正确答案
    LinearLayout llRightAnwser;//正确答案
    BounceScrollView mineBounceScrollView;//scrollView
    Unbinder unbinder;


    /**
     * Label of the correct option. It stays null if no option matches the true result, and then
     * both answer views show nothing.
     */
    private String stringRight;//正确答案 字符串
    //题目
    private TopicBean topicListBean;//本题所有信息
    private MathDoAnswerOralOrSynBean doAnswerResultBean;//本页所有信息

    /**
     * Index of the matching option, or -1 when none matches. The adapter uses it to mark the
     * correct row.
     */
    private int rightPosition=-1;//记录正确答案
    /**
     * Set only when the answer was wrong. It stays -1 for a right answer, so the adapter marks no
     * wrong row.
     */
    private int errorPosition=-1;//记录错误答案

    public static MathAnalysis_0Fragment getInstance(TopicBean topicListBean, MathDoAnswerOralOrSynBean doAnswerResultBean) {
        MathAnalysis_0Fragment mathAnalysis_0Fragment = new MathAnalysis_0Fragment();
        mathAnalysis_0Fragment.topicListBean = topicListBean;
        mathAnalysis_0Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        mathAnalysis_0Fragment.setArguments(args);
        return mathAnalysis_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_analysis_0_math, container, false);
        //初始化View
        unbinder=ButterKnife.bind(this,view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicBean) getArguments().getSerializable("topicListBean");
        }
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();

        tvTitle.setText(topicListBean.getTitle());
        // Each # in the stem becomes a two-character blank, so "3 + # = 5" shows a gap where the
        // number goes.
        tvName.setText(topicListBean.getStem().replace("#","▁▁"));

        //取绝对Bean中数据
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            // Trimmed options are compared with the first true result, which must exist. The loop
            // does not stop early, so if several options match, the last index wins.
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                stringRight= StringUtils.getABCForPosition(i);
                rightPosition=i;
            }
        }

        if(topicListBean.isIs_right()){
            tvRightAnwser.setText(stringRight);
            tvAnwser.setText(stringRight);
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        }else{
            tvRightAnwser.setText(stringRight);
            tvAnwser.setText(stringRight);
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // Turns the user's stored answer label back into an option index so the adapter can
            // mark that row as wrong.
            errorPosition= StringUtils.getPositionForABC(topicListBean.getTest_result());

            tvUserAnwser.setText(topicListBean.getTest_result());

        }

        MathAnalysisSingleAdapter singleChoiceAdapter = new MathAnalysisSingleAdapter(getContext(), topicListBean.getOptions_list(), rightPosition,errorPosition, R.layout.item_single_choice_math);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(singleChoiceAdapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}

/*
 * Shows the review page for a single-choice question with an illustration: the title, the stem,
 * the picture, the correct option, the user's answer and the marked option list. getInstance puts
 * the topic and page beans on fields and keeps the topic in the arguments. onCreateView inflates
 * the layout, binds the views with ButterKnife and reads the topic back when the system re-created
 * the fragment. onStart fills the views from the topic each time the fragment starts. The binding
 * is released in onDestroyView, so the view fields can be used only between those two calls.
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
import com.miteren.koudai.utils.PictureUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

/**
 * 同步练习 解析页
 * 单选
 */
public class MathAnalysis_11Fragment extends Fragment {
    TextView tvTitle;//题干题目
    FlexibleRichTextView tvName ;//题目
    ImageView ivPicture;//插图
    RecyclerView myRecyclerView;//选择器 recycleView
    ImageView imgUserAnwser;//回答正误 图片
    TextView tvUserAnwser;//回答正误 具体
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;//正确答案
    TextView tvAnswer;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;//scrollView

    Unbinder unbinder;

    //工具
    private String stringRight;//正确答案 字符串
    //题目
    private TopicBean topicListBean;//本题所有信息
    private MathDoAnswerOralOrSynBean doAnswerResultBean;//本页所有信息

    /**
     * Stays -1 when no option text matches the first true result. The adapter then marks no
     * correct row.
     */
    private int rightPosition = -1;//记录正确答案
    /**
     * Set only for a wrong answer, from the user's answer label. Otherwise it is -1.
     */
    private int errorPosition = -1;//记录错误答案

    public static MathAnalysis_11Fragment getInstance(TopicBean topicListBean, MathDoAnswerOralOrSynBean doAnswerResultBean) {
        MathAnalysis_11Fragment MathAnalysis_5Fragment = new MathAnalysis_11Fragment();
        MathAnalysis_5Fragment.topicListBean = topicListBean;
        MathAnalysis_5Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        MathAnalysis_5Fragment.setArguments(args);
        return MathAnalysis_5Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_analysis_11_math, container, false);
        //初始化View
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicBean) getArguments().getSerializable("topicListBean");
        }

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();

        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getStem().replace("#","▁▁"));


        //取绝对Bean中数据
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            // Options and the first true result are compared after trimming, so " 12 " matches
            // "12". When several options match, the last index is kept.
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        // Shows the first file entry in ivPicture. The file list must hold at least one entry
        // here, or get(0) throws.
        PictureUtil.showSuitePicture(topicListBean.getFile_list().get(0), getContext(), ivPicture);

        // The correct label goes into both answer views before the branch, because it is the same
        // whether or not the user was right.
        tvAnswer.setText(stringRight);
        tvRightAnwser.setText(stringRight);

        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            // When the answer is right, the user's answer equals the correct one, so the correct
            // label is reused in green.
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // Maps the stored answer label back to an option index for the adapter's wrong mark.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());

            tvUserAnwser.setText(topicListBean.getTest_result());

        }

        MathAnalysisSingleAdapter singleChoiceAdapter = new MathAnalysisSingleAdapter(getContext(), topicListBean.getOptions_list(), rightPosition, errorPosition, R.layout.item_single_choice_math);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(singleChoiceAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}

/*
 * Shows the graded result of a question with several correct answers. onStart copies the options
 * into a list shown in a four-column grid and joins all correct answers into one string. It then
 * shows the user's answer beside it in green or red. Views must be bound in onCreateView before
 * onStart runs.
 */
package com.miteren.koudai.fragment.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.Analysis8Adapter;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

public class Analysis_08Fragment extends Fragment {

    RecyclerView anaRecyclerView;
    RelativeLayout llTop;
    TextView tv_user_anwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    /**
     * Copy of the options handed to the grid adapter; cleared on each start.
     */
    private List<String> strings = new ArrayList<>();
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Holds all correct answers, each followed by two spaces.
     */
    private String rightAnswer;
    ImageView imgUserAnwser;
    public Analysis_08Fragment() {
        // Required empty public constructor
    }

    /**
     * Assigns both beans straight to fields; onStart reads topicListBean from there.
     */
    public static Analysis_08Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_08Fragment analysis_08Fragment = new Analysis_08Fragment();
        analysis_08Fragment.topicListBean = topicListBean;
        analysis_08Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_08Fragment.setArguments(args);
        return analysis_08Fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        LogUtil.getInstense().e("SpecialAnalysis_08Fragment");
        // onStart runs on every start; without these resets the options and answers would be
        // appended again.
        strings.clear();
        rightAnswer = "";
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            strings.add(topicListBean.getOptions_list().get(i));
        }
        // For true_result ["A", "C"] this builds "A  C  ", trailing spaces included; an empty list
        // leaves "".
        for (int i = 0; i <topicListBean.getTrue_result().size(); i++) {
            rightAnswer +=topicListBean.getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);
        // When right, the computed answers are shown in green; otherwise the raw test_result is
        // shown in red.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tv_user_anwser.setTextColor(getResources().getColor(R.color.green));
            tv_user_anwser.setText(rightAnswer);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tv_user_anwser.setTextColor(getResources().getColor(R.color.red));
            tv_user_anwser.setText((topicListBean.getTest_result()));
        }
        // The grid has four columns, so six options give a row of four and a row of two.
        Analysis8Adapter analysis8Adapter = new Analysis8Adapter(getContext(), strings, R.layout.item_analysis_8);
        anaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        anaRecyclerView.setAdapter(analysis8Adapter);
    }

    /**
     * Binding made in onCreateView; onDestroyView unbinds it, which nulls the view fields.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_08, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (DoAnswerResultBean.TopicListBean) getArguments().getSerializable("topicListBean");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}

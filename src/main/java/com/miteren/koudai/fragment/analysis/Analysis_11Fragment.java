/*
 * Shows the review of one answered multiple-choice question that comes with a picture. onStart
 * first loads the first file of the bean into the rounded image view. It then finds the correct
 * option by comparing option text and builds an AnalysisSingleAdapter with the correct and chosen
 * indexes. As in the other analysis fragments, views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.miteren.koudai.fragment.analysis;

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

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisSingleAdapter;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

public class Analysis_11Fragment extends Fragment {

    TextView tvTitle;
    RadiusImageView imgLook;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Assigned in getInstance and kept in the arguments; every step of onStart reads it, so a
     * fragment the system re-creates with the bare constructor reads it back in onCreateView.
     */
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String stringRight;
    private int rightPosition = -1;
    /**
     * Stays -1 unless the answer was wrong; rightPosition likewise stays -1 unless an option's
     * text matches the correct answer.
     */
    private int errorPosition = -1;

    public Analysis_11Fragment() {
        // Required empty public constructor
    }

    public static Analysis_11Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_11Fragment analysisFragment = new Analysis_11Fragment();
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
        View view = inflater.inflate(R.layout.fragment_analysis_11, container, false);
        // Binds through Analysis_11Fragment_ViewBinding, which needs every listed id, including
        // img_look, to be present in fragment_analysis_11.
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
        // getFile_list().get(0) requires at least one file. That entry is turned into a URL by
        // ShortKeyUtil.getUrl before MyBitmapUtil.display loads it into imgLook.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));
        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getStem().replace("#", "▁▁"));
        // Trimmed text comparison, and the last matching option wins. With options ["one", "two "]
        // and correct answer "two", stringRight gets the label for index 1 and rightPosition
        // becomes 1.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        // A right answer shows the position label in R.color.green with R.mipmap.sds_59. A wrong
        // answer shows the raw test result in R.color.red with R.mipmap.sds_54, and that result is
        // also turned into the marked index.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());
            tvUserAnwser.setText(topicListBean.getTest_result());
        }
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(),
                topicListBean.getOptions_list(), rightPosition, errorPosition, R.layout.item_single_choice);
        // A fresh layout manager and adapter are set on every onStart, replacing whatever the list
        // held before.
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound views; a repeated call throws IllegalStateException from the binding.
        unbinder.unbind();
    }
}

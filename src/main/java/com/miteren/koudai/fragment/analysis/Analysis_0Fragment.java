/*
 * Shows the review of one answered multiple-choice question: its title, its stem, the options list
 * with the correct and chosen options marked, and the user's answer beside the correct one.
 * getInstance hands the question bean to a new fragment. onCreateView inflates the layout and
 * binds the view fields. onStart reads the bean to fill those views and build the list adapter.
 * Views are bound in onCreateView and released in onDestroyView, so onStart only touches them
 * while they are non-null.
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
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_0Fragment extends Fragment {

    TextView tvTitle;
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
     * Set by getInstance and kept in the arguments, so a fragment the system re-creates with the
     * bare constructor reads it back in onCreateView.
     */
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String stringRight;
    /**
     * Both indexes start at -1 and go to the adapter as they are, so -1 reaches it whenever no
     * option matched or the answer was right.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;

    public Analysis_0Fragment() {
        // Required empty public constructor
    }

    public static Analysis_0Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_0Fragment analysisFragment = new Analysis_0Fragment();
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
        View view = inflater.inflate(R.layout.fragment_analysis_0, container, false);
        // Fills the view fields through Analysis_0Fragment_ViewBinding; the returned Unbinder is
        // kept so onDestroyView can clear them again.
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
        tvTitle.setText(topicListBean.getTitle());
        // Every "#" in the stem becomes "▁▁", so a stem such as "I # tea" shows as "I ▁▁ tea".
        tvName.setText(topicListBean.getStem().replace("#", "▁▁"));
        // Compares each trimmed option with the trimmed first correct answer, and the loop does
        // not stop on a match, so a later matching option wins. With options ["red ", "blue"] and
        // correct answer "blue", rightPosition becomes 1. If nothing matches, stringRight stays
        // null and rightPosition stays -1.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // Only a wrong answer sets errorPosition, converting the stored test result with
            // StringUtils.getPositionForABC so the adapter gets an index.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());
            tvUserAnwser.setText(topicListBean.getTest_result());
        }
        // A new adapter is built on every onStart, so coming back to the fragment rebuilds the
        // list from the same bean.
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(),
                topicListBean.getOptions_list(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; calling it a second time makes the binding throw
        // IllegalStateException.
        unbinder.unbind();
    }
}

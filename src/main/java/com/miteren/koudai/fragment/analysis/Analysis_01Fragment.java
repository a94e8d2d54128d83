/*
 * Shows the review of one answered choice question: onStart fills in the title and stem, works out
 * the letters of the correct options, and shows the user's answer in green or red. It then passes
 * the correct and chosen positions to Analysis01Adapter for the option list. The question data
 * arrives only through getInstance. Views are bound in onCreateView and released in onDestroyView,
 * so onStart runs between the two and may run many times.
 */
package com.miteren.koudai.fragment.analysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.miteren.koudai.adapter.Analysis01Adapter;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单选解析页面
 */

public class Analysis_01Fragment extends Fragment {
    TextView tvTitle;
    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    Unbinder unbinder;
    BounceScrollView mineBounceScrollView;

    /**
     * Set by getInstance and kept in the arguments, so a fragment the system re-creates reads it
     * back in onCreateView.
     */
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Refilled on each onStart, and the adapter receives these same list objects.
     */
    private List<Integer> rightPositionList = new ArrayList<>();
    private List<Integer> errorPositionList = new ArrayList<>();
    private String rightABC = "";
    private String userABC = "";

    /**
     * Stores both beans directly in fields and returns the new fragment; the topic is also put in
     * the arguments Bundle.
     */
    public static Analysis_01Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_01Fragment analysis_01Fragment = new Analysis_01Fragment();
        analysis_01Fragment.topicListBean = topicListBean;
        analysis_01Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_01Fragment.setArguments(args);
        return analysis_01Fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_01, container, false);
        // ButterKnife fills the view fields here, and the Unbinder is kept so onDestroyView can
        // clear them.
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
        String content = topicListBean.getStem().replace("#", "");
        content += " ▁▁";
        tvName.setText(content);
        // Resetting both lists and both strings keeps a later onStart, such as one after returning
        // from another screen, from appending to the previous results.
        errorPositionList.clear();
        rightPositionList.clear();
        rightABC = "";
        userABC = "";
        // Each correct-result entry is compared with every option. On a match, the letter of the
        // matching option j is appended and j is recorded, so an entry equal to two options is
        // added twice.
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            for (int j = 0; j < topicListBean.getOptions_list().size(); j++) {
                if (topicListBean.getTrue_result().get(i).equals(topicListBean.getOptions_list().get(j))) {
                    rightABC += StringUtils.getABCForPosition(j);
                    rightPositionList.add(j);
                }
            }
        }
        tvRightAnwser.setText(rightABC);

        // A right answer shows the correct letters in green. Otherwise the raw test_result string
        // is shown in red and its characters become the error positions.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightABC);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getTest_result());
            // Splitting on the empty string breaks the answer into single characters, and any
            // empty element is skipped by the isEmpty check. So "AC" gives two entries, each
            // mapped through StringUtils.getPositionForABC.
            List<String> result_list = new ArrayList<>(Arrays.asList(topicListBean.getTest_result().split("")));
            for (int i = 0; i < result_list.size(); i++) {
                if (!result_list.get(i).isEmpty()) {
                    errorPositionList.add(StringUtils.getPositionForABC(result_list.get(i)));
                }
            }
        }

        LogUtil.getInstense().e("=-===--=-=-=-=" + errorPositionList.toString());

        // The adapter receives the option texts with both position lists, and a new adapter and
        // layout manager are set on every onStart.
        Analysis01Adapter analysis01Adapter = new Analysis01Adapter(getContext(), topicListBean.getOptions_list(), rightPositionList, errorPositionList, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysis01Adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }
}

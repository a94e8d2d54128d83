/*
 * Shows one wrong single-choice question for review: the title, a question image, the stem, the
 * options list with the correct and the user's choices marked, and both answers as letters. A
 * caller builds it through getInstance, which stores the topic on fields. onStart then reads the
 * topic, finds which option matches the true result, and passes both positions to the options
 * adapter. The view fields are filled by ButterKnife in onCreateView and cleared in onDestroyView.
 */
package com.miteren.koudai.fragment.errorqueation;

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

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisSingleAdapter;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class Error_11Fragment extends Fragment {


    RecyclerView myRecyclerView;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    RadiusImageView imgLook;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    ImageView imgUserAnwser;
    TextView tvTitle;
    TextView tvName;
    private TopicBean topicListBean;
    private List<TopicBean> mDatas;
    private String stringRight;
    /**
     * Stays -1 when no option matches the true result, and is then passed to the adapter that way.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;


    /**
     * The topic and list go straight onto fields rather than into an arguments Bundle, so onStart
     * depends on this factory having run first.
     */
    public static Error_11Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_11Fragment answer_fragment = new Error_11Fragment();
        answer_fragment.topicListBean = topicListBean;
        answer_fragment.mDatas = mDatas;

        return answer_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_11, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Uses only the first entry of the file list, so an empty list throws
        // IndexOutOfBoundsException here.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));
        tvTitle.setText(topicListBean.getTitle());
        // Each "#" in the stem becomes two bar characters, which show as a blank to fill in.
        tvName.setText(topicListBean.getStem()
                .replace("#", "▁▁"));
        // Compares each trimmed option with the trimmed first true result and keeps the last
        // match. For options ["cat", " dog "] and a true result "dog", index 1 matches, so
        // rightPosition is 1 and stringRight is the letter label for position 1.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0)
                    .toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        // The user's answer is always drawn with the same icon and in red, since every question
        // shown here was answered wrongly.
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        // The stored test result is a letter, converted back to an option index so the adapter can
        // mark that row.
        errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());
        tvUserAnwser.setText(topicListBean.getTest_result());

        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(),
                topicListBean.getOptions_list(),
                rightPosition,
                errorPosition,
                R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
}

/*
 * Shows one wrongly answered question for review, with its options in a four-column grid.
 * getInstance stores the question bean, onCreateView inflates the layout and binds its views
 * through Error_08Fragment_ViewBinding, and onStart fills those views from the bean. onDestroyView
 * releases the bindings, so the view fields can be used only between the bind and the unbind.
 */
package com.miteren.koudai.fragment.errorqueation;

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

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.Analysis8Adapter;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

public class Error_08Fragment extends Fragment {


    RecyclerView anaRecyclerView;
    RelativeLayout llTop;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    /**
     * Set only by getInstance; a fragment created through the bare constructor alone has it null,
     * and onStart then leaves the views empty.
     */
    private TopicBean topicListBean;
    private List<TopicBean> mDatas;
    private String rightAnswer;
    /**
     * Holds the option texts handed to the grid adapter; it is cleared and refilled on every
     * onStart so a repeated start does not append the options twice.
     */
    private List<String> strings = new ArrayList<>();

    public Error_08Fragment() {
    }

    public static Error_08Fragment getInstance(TopicBean item, List<TopicBean> datas) {
        Error_08Fragment errorFragment = new Error_08Fragment();
        errorFragment.topicListBean=item;
        errorFragment.mDatas = datas;
        return errorFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_08, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定fragment
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        LogUtil.getInstense().e("SpecialAnalysis_08Fragment");
        // Both accumulators are reset first because onStart runs again each time the fragment
        // comes back to the foreground.
        strings.clear();
        rightAnswer="";
        for (int i=0;i<topicListBean.getOptions_list().size();i++){
            strings.add(topicListBean.getOptions_list().get(i));
        }
        for(int i=0;i<topicListBean.getTrue_result().size();i++){
            // Each correct entry is followed by two spaces, so a true-result list of "A", "C" is
            // shown as "A  C  ", trailing spaces included.
            rightAnswer+=topicListBean.getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());

        Analysis8Adapter anaSingleAdapter = new Analysis8Adapter(getContext(), strings, R.layout.item_analysis_8);
        // A new adapter and layout manager are attached on every start, with four option cells per
        // grid row.
        anaRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        anaRecyclerView.setAdapter(anaSingleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

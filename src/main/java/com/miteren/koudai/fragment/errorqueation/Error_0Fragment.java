/*
 * Shows a wrongly answered question for review as a vertical list of its options. getInstance
 * stores the question bean, and onCreateView inflates the layout and binds its views through
 * Error_0Fragment_ViewBinding. onStart finds the option matching the correct answer, converts the
 * user's letter answer into a position, and hands both positions to AnalysisSingleAdapter to mark
 * the list. onDestroyView releases the bindings.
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
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.List;

/**
 * 单选
 */
public class Error_0Fragment extends Fragment {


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
    private TopicBean topicListBean;
    private List<TopicBean> mDatas;

    private String stringRight;
    /**
     * Both start at -1 and are passed to the adapter as they stand, so the adapter receives -1
     * when nothing matched on the first start.
     */
    private int rightPosition=-1;
    private int errorPosition=-1;


    public Error_0Fragment() {
    }

    public static Error_0Fragment getInstance(TopicBean item, List<TopicBean> datas) {
        Error_0Fragment sAFragment = new Error_0Fragment();
        sAFragment.topicListBean = item;
        sAFragment.mDatas = datas;
        return sAFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_0, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定fragment
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        tvTitle.setText(topicListBean.getTitle());
        // Each # in the stem is shown as a blank line, so "I # it" becomes "I ▁▁ it".
        tvName.setText(topicListBean.getStem().replace("#", "▁▁"));
        // Compares each option with the first true-result entry after trimming surrounding spaces.
        // If several options match, the last one wins; if none does, stringRight and rightPosition
        // keep their earlier values.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            //利用.trim()去除首尾的空格
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                // A match at index 2 sets rightPosition to 2 and stringRight to the letter that
                // StringUtils.getABCForPosition returns for 2.
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition=i;
            }
        }
        tvRightAnwser.setText(stringRight);

        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());
        tvUserAnwser.setText(topicListBean.getTest_result());

        AnalysisSingleAdapter anaSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getOptions_list(), rightPosition,errorPosition,R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(anaSingleAdapter);
    }


}

/*
 * Shows one single-choice question from the error list: the stem, the correct option letters, the
 * user's recorded answer, and an option list in which Analysis01Adapter marks the matching and
 * chosen rows. getInstance stores the question bean. onCreateView inflates and binds the views.
 * onStart fills them each time the fragment starts, so it depends on the binding done in
 * onCreateView. Correct answers are found by comparing true_result strings with options_list
 * entries, and the user answer is mapped from its letters back to option indices; both index lists
 * go to the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.Analysis01Adapter;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  单选
 */
public class Error_01Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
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
    /**
     * Question shown by this fragment. Only getInstance sets it, so an instance built any other
     * way has it null and onStart leaves the views empty.
     */
    private TopicBean topicListBean;
    Unbinder unbinder;

    /**
     * Option indices whose text equals a true_result entry, handed to the adapter together with
     * errorPositionList.
     */
    private List<Integer> rightPositionList = new ArrayList<>();
    /**
     * Every option index decoded from the letters in test_result, whether or not it matches a
     * right answer.
     */
    private List<Integer> errorPositionList = new ArrayList<>();
    private String rightABC = "";       //正确答案的abc集合
    private String userABC = "";        //用户答案的abc集合

    /**
     * Fills the fields directly rather than through fragment arguments. mDatas is kept but never
     * read in this class.
     */
    public static Error_01Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_01Fragment error_01Fragment = new Error_01Fragment();
        error_01Fragment.topicListBean = topicListBean;
        error_01Fragment.mDatas = mDatas;
        return error_01Fragment;
    }

    private List<TopicBean> mDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_01, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        tvTitle.setText(topicListBean.getTitle());
        // Every '#' is stripped from the stem and a blank mark is appended, so the blank always
        // shows at the end of the text.
        String content = topicListBean.getStem().replace("#", "");
        content += " ▁▁";
        tvName.setText(content);

        // onStart runs again each time the fragment returns to the foreground. The lists and
        // letter strings are reset here so indices and letters do not pile up on every restart.
        errorPositionList.clear();
        rightPositionList.clear();
        rightABC = "";
        userABC = "";

        //循环匹配正确答案
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            // Each true_result entry is compared with every option, so an entry equal to several
            // options adds all of them. For example, options [x, y, z] with true_result [y] add
            // index 1 to rightPositionList and the letter for index 1 to rightABC. If nothing
            // matches, rightABC stays empty.
            for (int j = 0; j < topicListBean.getOptions_list().size(); j++) {
                if (topicListBean.getTrue_result().get(i).equals(topicListBean.getOptions_list().get(j))) {
                    rightABC += StringUtils.getABCForPosition(j);
                    rightPositionList.add(j);
                }
            }
        }
        tvRightAnwser.setText(rightABC);
        // The user answer is always styled in red with the sds_54 image; it is not compared with
        // the right answer here.
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));

        tvUserAnwser.setText(topicListBean.getTest_result());

        //分割解析用户答案==>再匹配index集合
        List<String> result_list = new ArrayList<>(Arrays.asList(topicListBean.getTest_result().split("")));
        // Splitting on the empty string gives one piece per character. Empty pieces are skipped so
        // that only letters reach StringUtils.getPositionForABC.
        for (int i = 0; i < result_list.size(); i++) {
            if (!result_list.get(i).isEmpty()) {
                errorPositionList.add(StringUtils.getPositionForABC(result_list.get(i)));
            }
        }

        // The adapter receives the option texts plus both index lists and uses item_single_choice
        // for each row.
        Analysis01Adapter analysis01Adapter = new Analysis01Adapter(getContext(), topicListBean.getOptions_list(), rightPositionList,
                errorPositionList, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysis01Adapter);

    }


    /**
     * Releases the view references bound in onCreateView; views must be bound again before the
     * next onStart.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

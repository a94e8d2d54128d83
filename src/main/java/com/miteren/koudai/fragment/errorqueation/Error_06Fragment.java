/*
 * Shows a reviewed fill-in question: the stem with the learner's words placed into its gaps, the
 * correct answers as a comma list and the learner's answer in red. onStart does all the filling
 * after onCreateView has bound the views. A click on the play image sends a listen-again event
 * through EventBus.
 */
package com.miteren.koudai.fragment.errorqueation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Error_06Fragment extends Fragment {


    TextView tvTitle;
    ImageView imgPlay;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    private TopicBean topicListBean;
    private List<TopicBean> mDatas;
    private String rightAnswer;
    private String[] userAnwserList;
    List<String> userAnwserList2 = new ArrayList<>();

    /**
     * Sets the question; a fragment created any other way has none, and onStart then leaves the
     * views empty.
     */
    public static Error_06Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_06Fragment sampleAnalysis_05Fragment = new Error_06Fragment();
        sampleAnalysis_05Fragment.topicListBean = topicListBean;
        sampleAnalysis_05Fragment.mDatas = mDatas;

        return sampleAnalysis_05Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_06, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        rightAnswer = "";
        // Joins all correct answers with commas and then drops the last comma, so the list must
        // hold at least one item. For example, [go, school] gives "go,school".
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {

            rightAnswer += topicListBean.getTrue_result().get(i) + ",";

        }
        rightAnswer = rightAnswer.substring(0, rightAnswer.length() - 1);
        tvRightAnwser.setText(rightAnswer);
        // 我的答案
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());


        // The learner's answer is split on commas, and each word also goes into userAnwserList2
        // with a trailing space; that list is what StringUtils.changeText receives.
        userAnwserList = topicListBean.getTest_result().split(",");
        userAnwserList2.clear();
        for (int i = 0; i < userAnwserList.length; i++) {
            userAnwserList2.add(userAnwserList[i] + " ");
        }
        tvTitle.setText(topicListBean.getTitle());
        // Each "#" in the stem is a gap. For stem "I # to #." and answer "go,school", the pieces
        // are "I ", " to " and ".", and the loop builds "I  go  to  school ." with the last piece
        // added without a word when i equals 2.
        String[] content_list = topicListBean.getStem().split("#", -1);
        String temString = "";
        for (int i = 0; i < content_list.length; i++) {
            // The text is set here once every answer word has been placed, or after the loop when
            // the stem has no more pieces than there are answer words.
            if(i==userAnwserList.length){
                temString+=content_list[i];
                tvContent.setText(StringUtils.changeText(temString,userAnwserList2));
                return;
            }
            temString+=content_list[i]+" "+userAnwserList[i]+" ";
        }
        tvContent.setText(StringUtils.changeText(temString,userAnwserList2));


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on a click of the play image, as wired by the binding. It posts an EventListenAgainBean
     * built from 1 to the default bus for whichever subscriber handles it.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

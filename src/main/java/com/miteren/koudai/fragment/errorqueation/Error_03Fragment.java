/*
 * Shows a multi-blank fill-in question from the error list. onStart, which runs after onCreateView
 * has bound the views, lists all true_result entries as the right answer and shows test_result in
 * red. It then rebuilds the stem by splitting it at '#' and inserting the comma-separated user
 * answers between the pieces. StringUtils.changeTextAndLine receives the rebuilt text with the
 * answer list, and its result becomes the displayed stem.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.Arrays;
import java.util.List;

/**
 * 多填空题
 */
public class Error_03Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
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
    private TopicBean topicListBean;
    private List<TopicBean> mDatas;
    Unbinder unbinder;
    private String content;
    private String rightAnswer;
    /**
     * Pieces of test_result split on commas, in blank order.
     */
    private String[] userAnwserList;

    /**
     * Stores the question directly. onStart reads topicListBean, which only this factory sets.
     */
    public static Error_03Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_03Fragment error_03Fragment = new Error_03Fragment();
        error_03Fragment.topicListBean = topicListBean;
        error_03Fragment.mDatas = mDatas;
        return error_03Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_03, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        content = "";
        rightAnswer = "";
        // Appends a comma after every entry, so ["a", "b"] shows as "a,b,".
        for(int i=0;i<topicListBean.getTrue_result().size();i++){
            rightAnswer += topicListBean.getTrue_result().get(i)+",";
        }
        tvRightAnwser.setText(rightAnswer);
        tvTitle.setText(topicListBean.getTitle());
        content = topicListBean.getStem();
        // Logs the raw stem at error level under the given tag.
        Logger.t("多填空题").e(content);

        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());

        // String.split drops trailing empty pieces, so a stem ending in '#' yields one piece fewer
        // than it has blanks.
        userAnwserList = topicListBean.getTest_result().split(",");
        String[] contentList = content.split("#");
        Logger.t("多填空题填空个数").e(contentList.length+"");
        String str = "";
        // Interleaves pieces and answers, and stops once every answer has been used. For example,
        // stem "x#y#z" and answers "1,2" give "x 1 y 2 z". Stem "x#y#" gives pieces [x, y] and "x
        // 1 y 2 ", without reaching the break.
        for (int i = 0; i < contentList.length; i++) {
           if(i == userAnwserList.length){
               str += contentList[i];
               break;
           } else {
               str += contentList[i] + " " +userAnwserList[i] + " ";
           }
        }

        // The rebuilt text and the answer list go to StringUtils.changeTextAndLine, whose result
        // is shown as the stem.
        tvContent.setText(StringUtils.changeTextAndLine(str,Arrays.asList(userAnwserList)));
    }



    /**
     * Releases the bound views; a new view is bound in onCreateView before onStart uses them
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Shows the review of a question with several blanks. The stem is cut at each #, and the pieces
 * are rejoined with the correct answers when the user was right, or with the user's
 * comma-separated answers when wrong. The correct answers are also listed, joined by commas, and
 * the user's answer appears in green or red with a matching icon. In the wrong case the rebuilt
 * text passes through StringUtils.changeTextAndLine before display. Question data comes only from
 * getInstance, and views live between onCreateView and onDestroyView.
 */
package com.miteren.koudai.fragment.analysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.Arrays;

/**
 * 多填空解析页面
 */

public class Analysis_03Fragment extends Fragment {

    TextView tvTitle;
    TextView tvContent;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    Unbinder unbinder;
    BounceScrollView mineBounceScrollView;

    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Correct answers joined with a comma after each one, including the last.
     */
    private String rightAnswer;
    /**
     * One entry per blank, used in order to fill the gaps between stem pieces.
     */
    private String[] userAnwserList;
    private String content;

    public static Analysis_03Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_03Fragment analysis_03Fragment = new Analysis_03Fragment();
        analysis_03Fragment.topicListBean = topicListBean;
        analysis_03Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_03Fragment.setArguments(args);
        return analysis_03Fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_03, container, false);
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
        content = "";
        rightAnswer = "";
        // With true results [a, b] this builds "a,b,". The trailing comma is shown as it is, and
        // split later drops the empty last piece, leaving two answers.
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            rightAnswer += topicListBean.getTrue_result().get(i) + ",";
        }
        tvRightAnwser.setText(rightAnswer);
        tvTitle.setText(topicListBean.getTitle());

        content = topicListBean.getStem();
        Logger.t("多填空题").e(content);


        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
            userAnwserList = rightAnswer.split(",");
            // split drops trailing empty pieces, so "x#y#z" gives [x, y, z] while "x#y#" gives [x,
            // y].
            String[] contentList = content.split("#");
            String str = "";
            // Each stem piece is followed by the answer with the same index, wrapped in spaces,
            // until i equals the answer count. Then the last piece is appended, the text is shown
            // and onStart returns. With pieces [x, y, z] and answers [a, b]: "x a ", then "x a y b
            // ", then "x a y b z". A stem ending in a blank never reaches that branch, and its
            // text is set after the loop.
            for (int i = 0; i < contentList.length; i++) {
                if (i != userAnwserList.length) {
                    str = str + contentList[i] + " " + userAnwserList[i] + " ";
                } else {
                    str = str + contentList[i];
                    tvContent.setText(str);
                    return;
                }

            }
            tvContent.setText(str);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getTest_result());
            // The user's raw answer is split on commas, so its entry count decides how many stem
            // pieces get an answer after them.
            userAnwserList = topicListBean.getTest_result().split(",");
            String[] contentList = content.split("#");
            Logger.t("多填空题填空个数").e(contentList.length + "");
            String str = "";
            for (int i = 0; i < contentList.length; i++) {
                if (i < userAnwserList.length) {
                    str = str + contentList[i] + " " + userAnwserList[i] + " ";
                } else {
                    str = str + contentList[i];
                    if (i < contentList.length - 1) {
                        continue;
                    }
                    Logger.t("str").e(str);
                    // StringUtils.changeTextAndLine receives the joined text and the user's
                    // answers, and its result is what the view shows.
                    tvContent.setText(StringUtils.changeTextAndLine(str, Arrays.asList(userAnwserList)));
                    return;
                }
            }
            tvContent.setText(StringUtils.changeTextAndLine(str, Arrays.asList(userAnwserList)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }
}

/*
 * Shows the analysis of an item whose stem holds several '#' blanks, plus a play button. It lists
 * the accepted answers and the user's answer, then rebuilds the stem with each blank filled by the
 * user's answers, or by the accepted ones when the user was right. onStart builds rightAnswer
 * first, then userAnwserList and userAnwserList2 from the branch taken, and only then composes the
 * stem, which needs both lists. Tapping the play image posts an event on the default EventBus for
 * whatever subscribes to it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.DoAnswerResultBean.TopicListBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Analysis_06Fragment extends Fragment {
    private TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    private String rightAnswer;
    /**
     * One answer per blank, split on commas: piece i of the stem is followed by entry i.
     */
    private String[] userAnwserList;
    /**
     * Each answer plus a trailing space, matching how answers are written into the stem. It is
     * passed with the composed text to StringUtils.changeText.
     */
    List<String> userAnwserList2 = new ArrayList<>();

    public static Analysis_06Fragment getInstance(TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_06Fragment analysis_set1Fragment = new Analysis_06Fragment();
        analysis_set1Fragment.topicListBean = topicListBean;
        analysis_set1Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_set1Fragment.setArguments(args);
        return analysis_set1Fragment;
    }

    @BindView(R.id.img_play)
    ImageView imgPlay;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_06, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicListBean) getArguments().getSerializable("topicListBean");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        rightAnswer = "";
        userAnwserList2.clear();

        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            rightAnswer = rightAnswer + topicListBean.getTrue_result().get(i) + ",";
        }
        // Drops the trailing comma, so ["go","went"] gives "go,went," and then "go,went". With an
        // empty true_result, substring(0, -1) throws, so at least one answer is required.
        rightAnswer = rightAnswer.substring(0, rightAnswer.length() - 1);
        tvRightAnwser.setText(rightAnswer);

        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
           // The joined accepted answers are split back into one entry per blank, because on a
           // correct answer they fill the blanks.
           userAnwserList =  rightAnswer.split(",");
            for (int j = 0; j<userAnwserList.length;j++){
                userAnwserList2.add(userAnwserList[j] + " ");
            }

        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText(topicListBean.getTest_result());
            userAnwserList =  topicListBean.getTest_result().split(",");
            for (int m = 0; m<userAnwserList.length;m++){
                userAnwserList2.add(userAnwserList[m]+ " ");
            }

        }

        tvTitle.setText(topicListBean.getTitle());
        // Trace with stem "I # to # day" and answers ["go","school"]. split gives ["I ", " to ", "
        // day"]. i=0 adds "I  go " and i=1 adds " to  school ". At i=2, the last piece, only the
        // piece is appended, and the text is shown after the loop.
        String[] strings = topicListBean.getStem().split("#", -1);
        String text = "";
        for (int i = 0; i <strings.length; i ++){

                text = text + strings[i];
                if (i < strings.length - 1 && i < userAnwserList.length) {
                    text = text + " " + userAnwserList[i] + " ";
                }
        }
        tvContent.setText(StringUtils.changeText(text, userAnwserList2));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.img_play)
    public void onViewClicked() {
        // Posts an EventListenAgainBean built with 1 on the default bus. Whatever subscribes to it
        // decides what happens next.
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

/*
 * Shows a reviewed single-choice question: the stem with its gaps drawn as bars, a list of options
 * and the correct and chosen answers as text. onStart works out the correct index and the chosen
 * index from the question. It passes both indexes with the options to an AnalysisSingleAdapter in
 * the RecyclerView. A click on the play image posts a listen-again event through EventBus.
 */
package com.miteren.koudai.fragment.errorqueation;

import android.media.MediaPlayer;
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

import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisSingleAdapter;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Error_07Fragment extends Fragment {


    TextView tvTitle;
    ImageView imgPlay;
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
    private MediaPlayer mediaPlayer;
    private String stringRight;
    /**
     * -1 means no matching option, and both indexes keep their earlier value when nothing matches.
     */
    private int rightPosition = -1;
    private int errorPosition = -1;

    public static Error_07Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_07Fragment sampleAnalysis_06Fragment = new Error_07Fragment();
        sampleAnalysis_06Fragment.topicListBean = topicListBean;
        sampleAnalysis_06Fragment.mDatas = mDatas;

        return sampleAnalysis_06Fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_07, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        LogUtil.getInstense().e("SpecialAnalysis_07Fragment");
        tvTitle.setText(topicListBean.getTitle());
        // Every "#" gap in the stem becomes two bar characters, so "I # home" shows as "I ▁▁
        // home".
        tvName.setText(topicListBean.getStem().replace("#", "▁▁"));
        // 正确
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            // Each option and the first correct answer are compared after trimming. If several
            // options match, the last one wins. If none match, stringRight and rightPosition keep
            // their earlier values: null and -1 on the first run.
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        // 错误
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));

        try {
            // Turns the learner's answer back into an index. A failure is only printed, which
            // leaves errorPosition at its earlier value, -1 on the first run.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvUserAnwser.setText(topicListBean.getTest_result());
        // 加载答案
        AnalysisSingleAdapter adapter = new AnalysisSingleAdapter(getContext(), topicListBean.getOptions_list(), rightPosition, errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(adapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called from the play image's click, and posts the same listen-again event as
     * Error_06Fragment.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

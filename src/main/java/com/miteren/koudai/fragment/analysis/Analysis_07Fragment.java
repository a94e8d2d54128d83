/*
 * Shows the graded result of one single-choice question. onStart takes the question stored by
 * getInstance and finds the option equal to the first correct answer. It shows that option's
 * label, and shows the user's answer in green or red. It then passes both option indexes to a list
 * adapter that marks the rows. Views must be bound in onCreateView before onStart reads them.
 * Tapping the play image posts a listen-again event.
 */
package com.miteren.koudai.fragment.analysis;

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

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AnalysisSingleAdapter;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

import org.greenrobot.eventbus.EventBus;

public class Analysis_07Fragment extends Fragment {

    TextView tvName;
    RecyclerView myRecyclerView;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    TextView tvTitle;
    ImageView imgPlay;
    private DoAnswerResultBean.TopicListBean topicListBean;
    private MediaPlayer mediaPlayer;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Label from StringUtils.getABCForPosition for the matched option; it stays null if no option
     * matched.
     */
    private String stringRight;
    /**
     * Stays -1 when no option equals the first correct answer.
     */
    private int rightPosition = -1;
    /**
     * Stays -1 unless the user was wrong and their answer parsed to an index.
     */
    private int errorPosition = -1;

    public Analysis_07Fragment() {
        // Required empty public constructor
    }

    public static Analysis_07Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_07Fragment analysis_07Fragment = new Analysis_07Fragment();
        analysis_07Fragment.topicListBean = topicListBean;
        analysis_07Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_07Fragment.setArguments(args);
        return analysis_07Fragment;
    }

    /**
     * Runs on every start, so the texts and the adapter are rebuilt each time the fragment comes
     * back.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        LogUtil.getInstense().e("SpecialAnalysis_07Fragment");
        if (!StringUtils.isEmpty(topicListBean.getTitle())){
            tvTitle.setText(topicListBean.getTitle());
        }
        // Each "#" in the stem becomes a two-character blank, so "I # here" shows as "I ▁▁ here".
        tvName.setText(topicListBean.getStem().replace("#","▁▁"));
        // Options and the first correct answer are compared after trimming. For options ["cat",
        // "dog"] and answer "dog", index 1 is chosen, and a later equal option would overwrite
        // that choice.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())){
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }
        tvRightAnwser.setText(stringRight);
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // A parse failure is only printed, so no row gets the error mark.
            try {
                errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvUserAnwser.setText((topicListBean.getTest_result()));
        }
        // An index left at -1 leaves that mark off in the adapter.
        AnalysisSingleAdapter analysisSingleAdapter = new AnalysisSingleAdapter(getContext(), topicListBean.getOptions_list(),rightPosition,errorPosition, R.layout.item_single_choice);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(analysisSingleAdapter);
    }


    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_07, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (DoAnswerResultBean.TopicListBean) getArguments().getSerializable("topicListBean");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the binding's click listener on the play image; posts
     * EventListenAgainBean.getInstance(1) on the default bus.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

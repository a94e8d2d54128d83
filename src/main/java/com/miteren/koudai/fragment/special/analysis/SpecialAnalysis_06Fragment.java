/*
 * Analysis page of one listen-and-order topic of a finished special test, one page of
 * SpecialAnalysisActivity: it shows the topic's parsing, and for a topic with audio its play
 * button asks the activity to play that audio again.
 */
package com.miteren.koudai.fragment.special.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.SpecialTestResultBean;
import com.miteren.koudai.R;

import org.greenrobot.eventbus.EventBus;

public class SpecialAnalysis_06Fragment extends Fragment {

    TextView tvParsing;
    ImageView imgPlay;
    private SpecialTestResultBean.TopicListBean topicListBean;
    private SpecialTestResultBean specialTestResultBean;

    /**
     * Keeps both beans by reference in fields, not in an arguments Bundle, so the page reads the
     * caller's topic object as it stands when onStart runs.
     */
    public static SpecialAnalysis_06Fragment getInstance(SpecialTestResultBean.TopicListBean topicListBean, SpecialTestResultBean specialTestResultBean) {
        SpecialAnalysis_06Fragment fragment = new SpecialAnalysis_06Fragment();
        fragment.topicListBean = topicListBean;
        fragment.specialTestResultBean = specialTestResultBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout shared by the analysis pages without attaching it, because the
        // fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_special_analysis, container, false);
        tvParsing = view.findViewById(R.id.tv_parsing);
        imgPlay = view.findViewById(R.id.img_play);
        // The posted event holds only the value 1 and carries nothing about this topic.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再次播放音频
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, after onCreateView has found the views, so returning to the page
        // refills the parsing from the topic.
        tvParsing.setText(topicListBean.getContent().getParsing());
        // An empty file path hides the button with GONE, which frees its layout space; any other
        // path shows it.
        imgPlay.setVisibility(topicListBean.getContent().getFile_path().isEmpty() ? View.GONE : View.VISIBLE);
    }
}

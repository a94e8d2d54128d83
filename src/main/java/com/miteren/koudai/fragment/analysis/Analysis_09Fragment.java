/*
 * Shows the graded result of a matching question with two columns of up to four entries each.
 * onStart fills the left column from file_list and the right column from options_list. It builds
 * the correct answer from the first four true_result entries and shows the user's answer in green
 * or red. Views must be bound in onCreateView before onStart runs.
 */
package com.miteren.koudai.fragment.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_09Fragment extends Fragment {

    TextView tvTop;
    /**
     * leftTv1 to leftTv4 show file_list entries 0 to 3.
     */
    TextView leftTv1;
    RelativeLayout leftReText1;
    TextView leftTv2;
    RelativeLayout leftReText2;
    TextView leftTv3;
    RelativeLayout leftReText3;
    TextView leftTv4;
    RelativeLayout leftReText4;
    /**
     * rightTv1 to rightTv4 show options_list entries 0 to 3.
     */
    TextView rightTv1;
    RelativeLayout rightReText1;
    TextView rightTv2;
    RelativeLayout rightReText2;
    TextView rightTv3;
    RelativeLayout rightReText3;
    TextView rightTv4;
    RelativeLayout rightReText4;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    /**
     * Correct answers joined with two spaces each; reset at the start of every onStart.
     */
    private String rightAnswer="";
    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;

    public Analysis_09Fragment() {
        // Required empty public constructor
    }

    public static Analysis_09Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_09Fragment analysis_09Fragment = new Analysis_09Fragment();
        analysis_09Fragment.topicListBean = topicListBean;
        analysis_09Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_09Fragment.setArguments(args);
        return analysis_09Fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Without this reset, a repeated start would append the answers a second time.
        rightAnswer = "";
        // The title is set even when null or empty, which blanks the view.
        tvTop.setText(topicListBean.getTitle());
        // The switch maps each index to one of four fixed views. Entries past index 3 hit default
        // and are dropped, and with only three entries leftTv4 keeps whatever text it had.
        for (int i = 0; i < topicListBean.getFile_list().size(); i++) {
            switch (i) {
                case 0:
                    leftTv1.setText((topicListBean.getFile_list().get(0)));
                    break;
                case 1:
                    leftTv2.setText((topicListBean.getFile_list().get(1)));
                    break;
                case 2:
                    leftTv3.setText((topicListBean.getFile_list().get(2)));
                    break;
                case 3:
                    leftTv4.setText((topicListBean.getFile_list().get(3)));
                    break;
                default:
                    break;

            }
        }
        // Same index-to-view mapping for the right column.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            switch (i) {
                case 0:
                    rightTv1.setText((topicListBean.getOptions_list().get(0)));
                    break;
                case 1:
                    rightTv2.setText((topicListBean.getOptions_list().get(1)));
                    break;
                case 2:
                    rightTv3.setText((topicListBean.getOptions_list().get(2)));
                    break;
                case 3:
                    rightTv4.setText((topicListBean.getOptions_list().get(3)));
                    break;
                default:
                    break;

            }

        }
        // At most four entries are read, fewer when true_result is shorter;
        // ["B", "A", "D", "C"] gives "B  A  D  C  ".
        for (int i = 0; i < Math.min(4, topicListBean.getTrue_result().size()); i++) {
            rightAnswer +=topicListBean.getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);
        // When right, the built answer is shown in green; when wrong, the raw test_result is shown
        // in red.
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(rightAnswer);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            tvUserAnwser.setText((topicListBean.getTest_result()));
        }
    }

    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_09, container, false);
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

}

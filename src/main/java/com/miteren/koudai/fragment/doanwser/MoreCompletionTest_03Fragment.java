/*
 * Runs one fill-in-the-blanks question. onStart turns every '#' in the stem into a two-character
 * blank marker and records the start and end of each marker as an AnswerRange. It hands the text
 * and ranges to FillBlankView and builds the expected answer from true_result. On commit, the
 * typed answers are read back from the view, joined and compared with all separators and spaces
 * removed. The result is posted on EventBus, and the fragment then either advances or shows a
 * bottom dialog.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.filling.AnswerRange;
import com.miteren.koudai.widget.filling.FillBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreCompletionTest_03Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.fbvContent)
    FillBlankView fbvContent;
    @BindView(R.id.tvType)
    TextView tvType;
    private TopicBean topicListBean;
    /**
     * Holds the expected answers, each followed by one space, and is rebuilt on every onStart.
     */
    private String rightString;
    private int lastID;
    private BtnBottomDialog dialog;
    private String stringhtml;

    public static MoreCompletionTest_03Fragment getInstance(TopicBean topicListBean, int lastID) {
        MoreCompletionTest_03Fragment fragment = new MoreCompletionTest_03Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_completion_test_03, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicBean) getArguments().getSerializable("topicListBean");
            lastID = getArguments().getInt("lastID");
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        rightString = "";
        String s = topicListBean.getStem();
        // Each '#' becomes a two-character marker, which is why each range below spans i to i + 2.
        s=s.replace("#", "▁▁");
        List<AnswerRange> list = new ArrayList<>();
        // one answer range per blank marker in the stem
        for (int i = -1; i <= s.lastIndexOf("▁▁"); i++) {
            // indexOf treats the starting index -1 as 0, so the first pass finds the first marker,
            // and the loop's i++ resumes the search just past it. For "ab▁▁c▁▁" this yields ranges
            // (2,4) and (5,7), then i becomes 6, which exceeds lastIndexOf (5), and the loop
            // stops.
            i = s.indexOf("▁▁", i);
            list.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        fbvContent.setData(s, list);
        // Clears any stored single choice on the shared TopicBean each time the question is shown.
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        // For a true_result of ["go","went"] this gives "go went ".
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            rightString += topicListBean.getTrue_result().get(i) + " ";
        }
    }
    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        // The commit does nothing until every blank holds some text.
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                return;
            }
        }
        String stringForUser = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            // Every answer gets the suffix "  ,", so ["go","went"] becomes "go  ,went  ,".
            stringForUser += fbvContent.getAnswerList().get(i)+"  ,";
        }
        // Removing the suffix gives "gowent", and removing the spaces from "go went " also gives
        // "gowent". The answers must therefore match in order, with the blank boundaries and
        // spaces not counted.
        if (stringForUser.replace("  ,","").replace(" ","").equals(rightString.replace(" ",""))) {
            // The posted answer keeps its "  ," separators.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser, 1));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser, 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // On a wrong answer outside the lastID case, the dialog shows the joined user
                // string beside the expected string.
                dialog = new BtnBottomDialog(stringForUser, rightString, topicListBean.getParsing_path(),false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

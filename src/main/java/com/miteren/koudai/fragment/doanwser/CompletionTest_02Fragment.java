/*
 * Presents a fill-in-the-blank question and grades it. onStart turns every "#" in the stem into a
 * two-character "▁▁" blank, records each blank's character range for FillBlankView, and joins the
 * true results into rightString. getInstance must have supplied topicListBean first, and
 * onCreateView must have bound the views before onStart runs. On commit the typed blanks are
 * joined and compared with rightString, ignoring spaces, and the outcome is posted on EventBus.
 * Then the last question posts the go-next event, a correct answer elsewhere posts EventBusBean,
 * and a wrong one opens BtnBottomDialog.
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

public class CompletionTest_02Fragment extends Fragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    private TopicBean topicListBean;
    private String rightString;
    private int lastID;

    /**
     * Stores the question and the id of the set's last question in fields, and in the arguments
     * from which onCreateView restores them when the system re-creates the fragment; onStart and
     * the commit handler both read them.
     */
    public static CompletionTest_02Fragment getInstance(TopicBean topicListBean, int lastID) {
        CompletionTest_02Fragment f02Fragment = new CompletionTest_02Fragment();
        f02Fragment.topicListBean = topicListBean;
        f02Fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        f02Fragment.setArguments(args);
        return f02Fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completion_test_02, container, false);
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
        // Reset on every start, because the loop below appends; without the reset a second onStart
        // would add the true results again and no answer could match.
        rightString = "";
        String content = topicListBean.getStem().replace("#", "▁▁");
        List<AnswerRange> rangeList = new ArrayList<>();
        // Each pass jumps i to the next blank, and the loop's i++ then steps past that blank's
        // first character. Example: "a▁▁b▁▁" has lastIndexOf 4; i=-1 finds 1, giving range (1,3);
        // i=2 finds 4, giving (4,6); i=5 exceeds 4 and the loop ends.
        for (int i = -1; i <= content.lastIndexOf("▁▁"); i++) {
            i = content.indexOf("▁▁", i);
            rangeList.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        String story = content;
        fbvContent.setData(story, rangeList);
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());

        // Joined with no separator, so grading compares whole joined strings: true results
        // ["is","are"] give "isare".
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {

            rightString = rightString + topicListBean.getTrue_result().get(i);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Commit returns without posting anything while any blank is still empty.
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            if (fbvContent.getAnswerList().get(i).isEmpty()) {

                return;
            }
        }
        String stringForUser = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            stringForUser = stringForUser + fbvContent.getAnswerList().get(i);
        }
        // All spaces are removed from both sides before comparing, so blanks filled as "is " and
        // "are" join to "is are" and still match "isare".
        if (stringForUser.replace(" ", "").equals(rightString.replace(" ", ""))) {
            //正确

            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser.trim(), 1));
            // On the last question the result is followed only by the go-next event, whether the
            // answer is right or wrong; no dialog is shown.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");

                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            //错误
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser.trim(), 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // A wrong answer on any other question shows the user's answer, the right answer
                // and the explanation path instead of moving on.
                dialog = new BtnBottomDialog(stringForUser.trim(), rightString.trim(),
                        topicListBean.getParsing_path(), false);

                dialog.show(getFragmentManager(), "dialog");
            }
        }


    }
}

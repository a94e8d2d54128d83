/*
 * Word-to-word wiring question of a special test, worked as WordLineWord_09Fragment works: the
 * learner links the four left items to the four right options by tapping one of each (left ends
 * 0, 2, 4, 6, right ends 1, 3, 5, 7), MyView draws the lines, and commit turns the four lines into
 * the chosen options in left order, compares them with true_result and posts the outcome on
 * EventBus: the last question posts the go-next event, a right answer elsewhere EventBusBean, a
 * wrong one opens BtnBottomDialog.
 */
package com.miteren.koudai.fragment.special.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.MyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Apart from the bound views, its state is the topic and last id from getInstance, the pending tap
 * pair, and the lines MyView keeps; the answer is judged only from MyView's list.
 */
public class SpecialWordLineWord_09Fragment extends Fragment {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.left_tv1)
    TextView leftTv1;
    @BindView(R.id.left_re_text1)
    RelativeLayout leftReText1;
    @BindView(R.id.left_tv2)
    TextView leftTv2;
    @BindView(R.id.left_re_text2)
    RelativeLayout leftReText2;
    @BindView(R.id.left_tv3)
    TextView leftTv3;
    @BindView(R.id.left_re_text3)
    RelativeLayout leftReText3;
    @BindView(R.id.left_tv4)
    TextView leftTv4;
    @BindView(R.id.left_re_text4)
    RelativeLayout leftReText4;
    @BindView(R.id.myview)
    MyView myview;
    @BindView(R.id.right_tv1)
    TextView rightTv1;
    @BindView(R.id.right_re_text1)
    RelativeLayout rightReText1;
    @BindView(R.id.right_tv2)
    TextView rightTv2;
    @BindView(R.id.right_re_text2)
    RelativeLayout rightReText2;
    @BindView(R.id.right_tv3)
    TextView rightTv3;
    @BindView(R.id.right_re_text3)
    RelativeLayout rightReText3;
    @BindView(R.id.right_tv4)
    TextView rightTv4;
    @BindView(R.id.right_re_text4)
    RelativeLayout rightReText4;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;

    private TopicBean topicListBean;
    /**
     * Id of the test's final question; when it equals this topic's id, commit posts the go-next
     * event and never opens the dialog.
     */
    private int lastID;
    private String rightAnswer = "";
    private BtnBottomDialog dialog;
    /**
     * The pending pair of tapped ends; -1 marks an empty slot.
     */
    private int[] arr = {-1, -1};

    public static SpecialWordLineWord_09Fragment getInstance(TopicBean topicListBean, int lastID) {
        SpecialWordLineWord_09Fragment fragment = new SpecialWordLineWord_09Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_line_word_09, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        tvTop.setText(topicListBean.getSub_title());
        // Reset before rebuilding because onStart runs again on every restart, and without the
        // reset the expected answer would keep growing. With true_result [b, a, d, c] it becomes
        // "b  a  d  c  ". true_result needs at least four entries, or get throws
        // IndexOutOfBoundsException.
        rightAnswer = "";
        for (int i = 0; i < 4; i++) {
            rightAnswer = rightAnswer + topicListBean.getTrue_result().get(i) + "  ";
        }
        // Eight matches the ends 0 to 7 that onViewClicked passes to select.
        myview.setLineNumber(8);
        TextView[] lefts = {leftTv1, leftTv2, leftTv3, leftTv4};
        TextView[] rights = {rightTv1, rightTv2, rightTv3, rightTv4};
        // Both loops stop at four, so extra entries are not shown and missing ones leave those
        // text views unchanged.
        for (int i = 0; i < topicListBean.getFile_list().size() && i < 4; i++) {
            lefts[i].setText(topicListBean.getFile_list().get(i));
        }
        for (int i = 0; i < topicListBean.getOptions_list().size() && i < 4; i++) {
            rights[i].setText(topicListBean.getOptions_list().get(i));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * Left item k maps to end 2(k-1) and right option k to end 2(k-1)+1, so commit can recover the
     * side by parity and the index by halving.
     */
    @OnClick({R.id.left_re_text1, R.id.left_re_text2, R.id.left_re_text3, R.id.left_re_text4, R.id.right_re_text1, R.id.right_re_text2, R.id.right_re_text3, R.id.right_re_text4, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_re_text1:
                select(leftTv1, 0);
                break;
            case R.id.right_re_text1:
                select(rightTv1, 1);
                break;
            case R.id.left_re_text2:
                select(leftTv2, 2);
                break;
            case R.id.right_re_text2:
                select(rightTv2, 3);
                break;
            case R.id.left_re_text3:
                select(leftTv3, 4);
                break;
            case R.id.right_re_text3:
                select(rightTv3, 5);
                break;
            case R.id.left_re_text4:
                select(leftTv4, 6);
                break;
            case R.id.right_re_text4:
                select(rightTv4, 7);
                break;
            case R.id.btn_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the tapped end red and keeps it; the second end of a pair draws the line.
     */
    private void select(TextView textView, int end) {
        // The first tap only records its end. The second draws a line whatever sides the two ends
        // lie on, even the same end twice. It then resets both slots to -1 and all eight
        // backgrounds to gray.
        textView.setBackgroundResource(R.drawable.shape_corner_5_red);
        if (arr[0] == -1) {
            arr[0] = end;
            return;
        }
        arr[1] = end;
        myview.setLine(arr[0], arr[1]);
        arr[0] = -1;
        arr[1] = -1;
        TextView[] all = {leftTv1, leftTv2, leftTv3, leftTv4, rightTv1, rightTv2, rightTv3, rightTv4};
        for (TextView tv : all) {
            tv.setBackgroundResource(R.drawable.shape_corner_5_gray);
        }
    }

    private void commit() {
        List<String> list = myview.getList();
        // Judged only when all four left items are linked.
        if (list == null || list.size() != 4) {
            return;
        }
        // Slot i holds the index of the right option linked to left item i, or -1 while that item
        // is unlinked.
        int[] results = {-1, -1, -1, -1};
        for (String line : list) {
            // Each entry is read as two end numbers split by a space, in either order. For "3 4",
            // b=4 is even, so results[2] = 3/2 = 1, which gives left item 3 the second option. A
            // line joining two lefts or two rights matches neither branch; a second line on one
            // left item overwrites the first.
            String[] ends = line.split(" ");
            int a = Integer.parseInt(ends[0]);
            int b = Integer.parseInt(ends[1]);
            if (a % 2 == 0 && b % 2 == 1) {
                results[a / 2] = b / 2;
            } else if (b % 2 == 0 && a % 2 == 1) {
                results[b / 2] = a / 2;
            }
        }
        String userChoice = "";
        for (int result : results) {
            // Such an ignored or overwritten line leaves a slot at -1, so commit returns without
            // posting even though four lines exist.
            if (result == -1) {
                return;
            }
            // Options are compared by their text, so results {1, 0, 3, 2} over options [a, b, c,
            // d] give "b  a  d  c  ", which equals the expected answer after trimming.
            userChoice = userChoice + topicListBean.getOptions_list().get(result) + "  ";
        }
        if (userChoice.trim().equals(rightAnswer.trim())) {
            //回答正确
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim(), 1));
            // The result event is posted first in both branches, and the last question then posts
            // go-next whether the answer is right or wrong.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            //错误
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim(), 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog gets the untrimmed choice and expected answer, each ending in two
                // spaces, along with the topic's parsing path.
                dialog = new BtnBottomDialog(userChoice, rightAnswer, topicListBean.getParsing_path(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }
}

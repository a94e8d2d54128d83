/*
 * Runs a matching exercise: the learner links four left-hand items to four right-hand options by
 * tapping one of each, then commits to have the links graded. A TopicBean supplies the prompt, the
 * left texts, the option texts and the expected answers. onStart fills the views and rebuilds the
 * expected-answer string every time the fragment starts. Taps record endpoint indices in arr, and
 * once two are held, setLine hands the pair to MyView and clears the selection. On commit, the
 * pairs MyView reports are turned into one option index per left slot, joined as text, compared
 * with the expected answer, and the outcome is posted on the default EventBus.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.MyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordLineWord_09Fragment extends Fragment {

    // Line endpoints: left items use indices 0, 2, 4, 6; right items use 1, 3, 5, 7.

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
    /**
     * Receives each endpoint pair through setLine and returns the stored pairs through getList at
     * commit time.
     */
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
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.right_re_text4)
    RelativeLayout rightReText4;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Assigned by getInstance and kept in the arguments, from which onCreateView restores it
     * when the system re-creates the fragment.
     */
    private TopicBean topicListBean;
    /**
     * Compared with the topic id on commit. When they match, both the right and the wrong branch
     * post EventGoNextBean(1) instead of their per-answer follow-up.
     */
    private int lastID;

    public static WordLineWord_09Fragment getInstance(TopicBean topicListBean, int lastID) {
        WordLineWord_09Fragment lookWiringTest_09Fragment = new WordLineWord_09Fragment();
        lookWiringTest_09Fragment.topicListBean = topicListBean;
        lookWiringTest_09Fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        lookWiringTest_09Fragment.setArguments(args);
        return lookWiringTest_09Fragment;
    }

    /**
     * Built on commit from the chosen option texts in left-item order, each followed by two
     * spaces.
     */
    private String userChoice = "";
    /**
     * Built in onStart from the first four true_result entries, joined the same way as userChoice
     * so the trimmed strings can be compared directly. For example, entries A, B, C and D give "A
     * B  C  D  ", which trims to "A  B  C  D".
     */
    private String rightAnswer = "";
    private BtnBottomDialog dialog;
    /**
     * Holds one slot per left item, each storing the option index (0–3) linked to that item.
     * onStart and each commit reset it to four -1 values.
     */
    List<Integer> results = new ArrayList<>();
    private int number;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_line_word_09, container, false);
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
        tvTop.setText(topicListBean.getSub_title());
        //拼接正确答案
        rightAnswer = "";
        // Clearing before re-adding keeps exactly four slots, even though onStart runs again each
        // time the fragment is started. The loop below reads up to that many true_result
        // entries, fewer when true_result is shorter.
        results.clear();
        results.add(-1);
        results.add(-1);
        results.add(-1);
        results.add(-1);
        for (int i = 0; i < Math.min(results.size(), topicListBean.getTrue_result().size()); i++) {
            rightAnswer = rightAnswer + topicListBean.getTrue_result().get(i) + "  ";
        }
        // Eight is the number of endpoint indices, 0 through 7, that the click handler passes on.
        myview.setLineNumber(8);

        // Only the first four file_list entries have a view; any extra entries fall to the default
        // case and are ignored.
        for (int i = 0; i < topicListBean.getFile_list().size(); i++) {
            switch (i) {
                case 0:
                    leftTv1.setText(topicListBean.getFile_list().get(0));
                    break;
                case 1:
                    leftTv2.setText(topicListBean.getFile_list().get(1));
                    break;
                case 2:
                    leftTv3.setText(topicListBean.getFile_list().get(2));
                    break;
                case 3:
                    leftTv4.setText(topicListBean.getFile_list().get(3));
                    break;
                default:
                    break;
            }
        }

        // Applies the same position-to-view mapping for options_list onto the right column.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            switch (i) {
                case 0:
                    rightTv1.setText(topicListBean.getOptions_list().get(0));
                    break;
                case 1:
                    rightTv2.setText(topicListBean.getOptions_list().get(1));
                    break;
                case 2:
                    rightTv3.setText(topicListBean.getOptions_list().get(2));
                    break;
                case 3:
                    rightTv4.setText(topicListBean.getOptions_list().get(3));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.left_re_text1, R.id.left_re_text2, R.id.left_re_text3, R.id.left_re_text4, R.id.right_re_text1, R.id.right_re_text2, R.id.right_re_text3, R.id.right_re_text4, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Each tap tints the item red and records its endpoint index: even indices for the left
        // items and odd for the right, in row order. setLine does nothing until a second endpoint
        // has arrived.
        switch (view.getId()) {
            case R.id.left_re_text1:
                leftTv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(0);
                setLine();
                break;
            case R.id.right_re_text1:
                rightTv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(1);
                setLine();
                break;
            case R.id.left_re_text2:
                leftTv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(2);
                setLine();
                break;
            case R.id.right_re_text2:
                rightTv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(3);
                setLine();
                break;
            case R.id.left_re_text3:
                leftTv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(4);
                setLine();
                break;
            case R.id.right_re_text3:
                rightTv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(5);
                setLine();
                break;
            case R.id.left_re_text4:
                leftTv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(6);
                setLine();
                break;
            case R.id.right_re_text4:
                rightTv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(7);
                setLine();
                break;
            case R.id.btn_commit:

                // Reset first so the text from an earlier commit is not prefixed to this one.
                userChoice = "";
                List<String> list = myview.getList();
                // Grading runs only when exactly four pairs are reported; otherwise the tap does
                // nothing.
                if (list != null && list.size() == 4) {
                    Collections.fill(results, -1);
                    for (int i = 0; i < list.size(); i++) {
                        // Each entry is assigned to a left slot by the even digit it contains.
                        // Removing that digit and trimming must leave the right endpoint, which
                        // getlast maps to an option index. For example, an entry that trims to "5"
                        // after its "0" is removed sets results[0] to 2.
                        if (list.get(i).contains("0")) {
                            number = Integer.parseInt(list.get(i).replaceAll("0", "").trim());
                            number = getlast(number);
                            results.set(0, number);
                        }
                        if (list.get(i).contains("2")) {
                            number = Integer.parseInt(list.get(i).replaceAll("2", "").trim());
                            number = getlast(number);
                            results.set(1, number);
                        }
                        if (list.get(i).contains("4")) {
                            number = Integer.parseInt(list.get(i).replaceAll("4", "").trim());
                            number = getlast(number);
                            results.set(2, number);
                        }
                        if (list.get(i).contains("6")) {
                            number = Integer.parseInt(list.get(i).replaceAll("6", "").trim());
                            number = getlast(number);
                            results.set(3, number);
                        }
                    }
                    // Looks up each slot's option index as option text; a slot that no line
                    // reached stays -1 and ends the tap without grading.
                    if (results.contains(-1)) {
                        break;
                    }
                    for (int i = 0; i < results.size(); i++) {
                        userChoice = userChoice + topicListBean.getOptions_list().get(results.get(i)) + "  ";
                    }
                    LogUtil.getInstense().e("存入的答案 = " + userChoice);
                    LogUtil.getInstense().e("正确的答案 = " + rightAnswer);
                    // Trimming both strings drops the trailing two spaces that each builder
                    // appends.
                    if (userChoice.trim().equals(rightAnswer.trim())) {
                        //回答正确
                        EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim(), 1));
                        if (lastID == topicListBean.getId()) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            LogUtil.getInstense().e("正确");
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                            userChoice = "";
                        }
                    } else {
                        //错误
                        EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim(), 0));
                        if (lastID == topicListBean.getId()) {
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        } else {
                            // The dialog receives the learner's text, the expected text and the
                            // topic's parsing path.
                            dialog = new BtnBottomDialog(userChoice, rightAnswer, topicListBean.getParsing_path(), false);
                            dialog.show(getFragmentManager(), "dialog");
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Maps a right-column endpoint to its option position: 1→0, 3→1, 5→2 and 7→3. Any other value
     * also yields 0.
     */
    private int getlast(int number) {
        if (number == 1) {
            return 0;
        }
        if (number == 3) {
            return 1;
        }
        if (number == 5) {
            return 2;
        }
        if (number == 7) {
            return 3;
        }
        return 0;
    }

    /**
     * Returns all eight items to gray, removing the red tint left by the two taps of a finished
     * pair.
     */
    private void setDefaultGround() {
        leftTv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        leftTv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        leftTv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        leftTv4.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        rightTv4.setBackgroundResource(R.drawable.shape_corner_5_gray);
    }

    /**
     * Holds the pending endpoint pair; -1 marks an empty slot.
     */
    int[] arr = {-1, -1};

    /**
     * Acts only when both slots hold an index. After passing the pair to MyView it restores the
     * gray tint and empties the pair, so the next tap starts a new pair. After a single tap, one
     * slot stays filled and that item stays red.
     */
    private void setLine() {
        if (arr[0] != -1 & arr[1] != -1) {
            myview.setLine(arr[0], arr[1]);
            setDefaultGround();
            arr[0] = -1;
            arr[1] = -1;
        }
    }

    /**
     * Stores the index in the first empty slot. Because setLine empties the pair after every
     * second tap, a tap never finds both slots full. The sides of the two taps are not checked, so
     * two left items, or the same item twice, also form a pair.
     */
    private void setValues(int values) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                arr[i] = values;
                return;
            }
        }
    }
}

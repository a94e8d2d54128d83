/*
 * Runs a matching question in which up to four pictures are joined by drawn lines to up to four
 * text options. Each of the eight tappable ends has a fixed index: pictures use 0, 2, 4, 6 and
 * texts use 1, 3, 5, 7. Taps go through setValues into a two-slot buffer, and once both slots hold
 * a value setLine draws the line on MyView and clears the buffer. On commit, the line list from
 * MyView is decoded into the option index joined to each picture. Those options are turned into a
 * string and compared with the first four true results, and the outcome is posted on the default
 * EventBus.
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
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.MyView;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LookWiringTest_05Fragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.img_1)
    RadiusImageView img1;
    @BindView(R.id.img_2)
    RadiusImageView img2;
    @BindView(R.id.img_4)
    RadiusImageView img4;
    @BindView(R.id.img_3)
    RadiusImageView img3;
    @BindView(R.id.reimg_1)
    RelativeLayout reimg1;
    @BindView(R.id.reimg_2)
    RelativeLayout reimg2;
    @BindView(R.id.reimg_3)
    RelativeLayout reimg3;
    @BindView(R.id.reimg_4)
    RelativeLayout reimg4;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.re_text1)
    RelativeLayout reText1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.re_text2)
    RelativeLayout reText2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.re_text3)
    RelativeLayout reText3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.re_text4)
    RelativeLayout reText4;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.myview)
    MyView myview;

    private TopicBean topicListBean;
    private BtnBottomDialog dialog;
    private int lastID;
    private String userChoice = "";
    private String rightAnswer = "";
    /**
     * Slot k holds the option index joined to picture k, and -1 means not yet decoded.
     */
    List<Integer> results = new ArrayList<>();
    /**
     * Holds the two ends of the line being drawn, with -1 meaning an empty slot.
     */
    int[] arr = new int[]{-1, -1};
    private int number;

    /**
     * Writes the topic and lastID into fields that onStart and commit read, and into the arguments
     * for a re-created fragment, so instances should come from here.
     */
    public static LookWiringTest_05Fragment getInstance(TopicBean topicListBean, int lastID) {
        LookWiringTest_05Fragment fragment = new LookWiringTest_05Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_look_wiring_test_05, container, false);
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
        // Both the expected string and the four result slots are reset at each start, so a restart
        // does not append to old values.
        rightAnswer = "";
        results.clear();
        results.add(-1);
        results.add(-1);
        results.add(-1);
        results.add(-1);
        // Uses at most the first four true results, each followed by two spaces. Commit builds
        // userChoice the same way.
        for (int i = 0; i < Math.min(results.size(), topicListBean.getTrue_result().size()); i++) {
            rightAnswer = rightAnswer + (topicListBean.getTrue_result().get(i)) + "  ";
        }

        myview.setLineNumber(8);
        // Binds at most four images in order. Any extra file_list entries fall through the switch
        // and are ignored.
        for (int i = 0; i < topicListBean.getFile_list().size(); i++) {
            switch (i) {
                case 0:
                    MyBitmapUtil.display(img1, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));
                    break;
                case 1:
                    MyBitmapUtil.display(img2, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(1)));
                    break;
                case 2:
                    MyBitmapUtil.display(img3, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(2)));
                    break;
                case 3:
                    MyBitmapUtil.display(img4, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(3)));
                    break;
            }
        }

        // Fills up to four option labels, and later options are ignored the same way.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            switch (i) {
                case 0:
                    tv1.setText(topicListBean.getOptions_list().get(0));
                    break;
                case 1:
                    tv2.setText(topicListBean.getOptions_list().get(1));
                    break;
                case 2:
                    tv3.setText(topicListBean.getOptions_list().get(2));
                    break;
                case 3:
                    tv4.setText(topicListBean.getOptions_list().get(3));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.reimg_1, R.id.reimg_2, R.id.reimg_3, R.id.reimg_4, R.id.re_text1, R.id.re_text2, R.id.re_text3, R.id.re_text4, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each end tap marks its view in red, stores the end's index and tries to finish a
            // line. Pictures pass even indices and texts odd ones. That pairing is what commit
            // decodes.
            case R.id.reimg_1:
                reimg1.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(0);
                setLine();
                break;
            case R.id.reimg_2:
                reimg2.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(2);
                setLine();
                break;
            case R.id.reimg_3:
                reimg3.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(4);
                setLine();
                break;
            case R.id.reimg_4:
                reimg4.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_red));
                setValues(6);
                setLine();
                break;
            case R.id.re_text1:
                tv1.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(1);
                setLine();
                break;
            case R.id.re_text2:
                tv2.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(3);
                setLine();
                break;
            case R.id.re_text3:
                tv3.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(5);
                setLine();
                break;
            case R.id.re_text4:
                tv4.setBackgroundResource(R.drawable.shape_corner_5_red);
                setValues(7);
                setLine();
                break;
            case R.id.btn_commit:
                userChoice = "";
                // Nothing is judged unless MyView reports exactly four lines. Otherwise the click
                // ends silently.
                List<String> list = myview.getList();
                if (list != null) {
                    if (list.size() == 4) {
                        for (int i = 0; i < results.size(); i++) {
                            results.set(i, -1);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // Each even digit names a picture. That digit is removed, the rest is
                            // trimmed and parsed, and getlast maps it to an option index. For an
                            // entry "0 3", removing "0" leaves "3", getlast gives 1, and
                            // results[0] becomes 1.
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

                        // A picture that no line reached keeps -1, and the click ends silently.
                        if (results.contains(-1)) {
                            break;
                        }
                        // Turns each stored option index back into its option text, each followed
                        // by two spaces, to match the layout of rightAnswer.
                        for (int i = 0; i < results.size(); i++) {
                            userChoice = userChoice + (topicListBean.getOptions_list().get(results.get(i))) + "  ";
                        }
                        LogUtil.getInstense().e("存入的答案 = " + userChoice);
                        LogUtil.getInstense().e("正确的答案 = " + rightAnswer);


                        // When the topic id equals lastID, only EventGoNextBean follows the result
                        // event. Otherwise a right answer posts EventBusBean and a wrong one opens
                        // BtnBottomDialog with both strings and the parsing path.
                        if (userChoice.trim().equals(rightAnswer.trim())) {
                            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim(), 1));

                            if (lastID == topicListBean.getId()) {
                                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                            } else {
                                LogUtil.getInstense().e("正确");
                                EventBus.getDefault().post(EventBusBean.getInstance(1));
                                userChoice = "";
                            }
                        } else {
                            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userChoice.trim(), 0));
                            if (lastID == topicListBean.getId()) {
                                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                            } else {
                                dialog = new BtnBottomDialog(userChoice, rightAnswer, topicListBean.getParsing_path(), false);
                                dialog.show(getFragmentManager(), "dialog");
                            }

                        }
                    }
                }

                break;
        }
    }

    /**
     * Maps text end indices 1, 3, 5, 7 to option indices 0 to 3. Any other value also gives 0.
     */
    private int getlast(int number) {
        if (number == 1) {
            return 0;
        } else if (number == 3) {
            return 1;
        } else if (number == 5) {
            return 2;
        } else if (number == 7) {
            return 3;
        }
        return 0;
    }

    /**
     * Sets every picture and text back to its unselected background once a line is finished.
     */
    private void setDefaultGround() {
        reimg1.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg2.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg3.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        reimg4.setBackground(getResources().getDrawable(R.drawable.shape_circinate_2_ffffff));
        tv1.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv2.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv3.setBackgroundResource(R.drawable.shape_corner_5_gray);
        tv4.setBackgroundResource(R.drawable.shape_corner_5_gray);
    }

    /**
     * Acts only when both ends are set. It draws from the first tapped end to the second, clears
     * the red marks and empties the buffer for the next pair.
     */
    private void setLine() {
        if ((arr[0] != -1 & arr[1] != -1)) {
            myview.setLine(arr[0], arr[1]);
            setDefaultGround();
            arr[0] = -1;
            arr[1] = -1;
        }
    }

    /**
     * Puts the value in the first empty slot. When both slots are full, the value is dropped, and
     * setLine empties them right after a second tap.
     */
    private void setValues(int values) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                arr[i] = values;
                break;
            }
        }
    }

}

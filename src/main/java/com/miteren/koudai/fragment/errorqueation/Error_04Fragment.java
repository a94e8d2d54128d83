/*
 * Shows an image fill-in question from the error list: the first attached file is loaded as a
 * picture, and the user's answer is written into the stem, underlined and coloured. After
 * onCreateView binds the views, onStart joins all true_result entries as the right answer and
 * shows test_result in red. It collapses a double blank mark into one, substitutes test_result for
 * it, and styles the character range of the first blank, where that answer is placed.
 */
package com.miteren.koudai.fragment.errorqueation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片填空
 */
public class Error_04Fragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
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
    private TopicBean topicListBean;

    /**
     * Sets the question directly on the new fragment. onStart needs topicListBean, which only this
     * factory sets.
     */
    public static Error_04Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_04Fragment error_04Fragment = new Error_04Fragment();
        error_04Fragment.topicListBean = topicListBean;
        error_04Fragment.mDatas = mDatas;
        return error_04Fragment;
    }

    private List<TopicBean> mDatas;
    Unbinder unbinder;
    private ForegroundColorSpan colorSpan;
    private SpannableStringBuilder content1;
    private String content;
    private String stringRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_04, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }

        stringRight = "";
        // getFile_list must hold at least one entry. Its first entry is turned into a URL by
        // ShortKeyUtil.getUrl and loaded into imgLook.
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));

        List<AnswerRange> rangeList = new ArrayList<>();
        rangeList.clear();
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            // A space follows every answer, so ["a", "b"] shows as "a b ".
            stringRight += topicListBean.getTrue_result().get(i) + " ";
        }
        tvRightAnwser.setText(stringRight);
        tvTitle.setText(topicListBean.getTitle());
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());

        // "# #" is first collapsed to a single '#', so two adjacent marks become one slot. For
        // example, "A # # B" becomes "A # B", and then "A ans B" when test_result is "ans".
        String jcontent = topicListBean.getStem().replace("# #", "#");
        content = jcontent.replace("#", topicListBean.getTest_result());
        // indexOf takes the first blank mark in the collapsed stem, where the answer is placed, and
        // the range runs from there for the answer's length.
        int i = jcontent.indexOf("#", 0);
        if (i >= 0) {
            rangeList.add(new AnswerRange(i, i + topicListBean.getTest_result().length()));
        }

        content1 = new SpannableStringBuilder(content);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        for(AnswerRange answerRange : rangeList) {
            // Spans cover start inclusive to end exclusive. EXCLUSIVE_EXCLUSIVE keeps them from
            // growing over text inserted at either edge.
            content1.setSpan(new UnderlineSpan(),  answerRange.start,answerRange.end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content1.setSpan(colorSpan, answerRange.start, answerRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }


    /**
     * Clears the bound views; onCreateView binds them again before the next onStart.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

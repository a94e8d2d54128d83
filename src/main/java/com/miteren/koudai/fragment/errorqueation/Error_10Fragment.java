/*
 * Shows a wrongly answered question for review, with the stem displayed with the user's answer
 * filled in and highlighted, next to the correct answer. getInstance stores the question bean, and
 * onCreateView inflates and binds the layout. onStart builds the highlighted text, and
 * onDestroyView releases the bindings. onViewClicked posts a replay event on EventBus.
 */
package com.miteren.koudai.fragment.errorqueation;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Error_10Fragment extends Fragment {

    TextView tvTitle;
    TextView tvContent;
    ImageView imgPlay;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    Unbinder unbinder;
    BounceScrollView mineBounceScrollView;
    private TopicBean topicListBean;
    private String content;
    private ForegroundColorSpan colorSpan;
    private SpannableStringBuilder content1;
    private List<TopicBean> mDatas;

    public Error_10Fragment() {
    }

    public static Error_10Fragment getInstance(TopicBean item, List<TopicBean> datas) {
        Error_10Fragment errorFragment = new Error_10Fragment();
        errorFragment.topicListBean=item;
        errorFragment.mDatas = datas;
        return errorFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_10, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定fragment
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        content = "";
        List<AnswerRange> ranges = new ArrayList<>();//需要更改颜色的范围集合
        ranges.clear();
        tvRightAnwser.setText(topicListBean.getTrue_result().get(0));
        tvTitle.setText(topicListBean.getTitle());

        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());

        content = topicListBean.getStem().replace("#", topicListBean.getTest_result());

        // The first blank in the stem is located, so in the example the range is 2 to 5. Later
        // filled blanks stay plain, and a stem without a blank gets no range.
        int index = topicListBean.getStem().indexOf("#");
        if (index >= 0) {
            ranges.add(new AnswerRange(index, index + topicListBean.getTest_result().length()));
        }
        content1 = new SpannableStringBuilder(content);
        colorSpan = new ForegroundColorSpan(Color.parseColor("#FE4C02"));
        // Each range gets an underline and the colour span. Both are exclusive at the ends, so
        // text inserted at the edges is not styled.
        for (AnswerRange range : ranges) {
            content1.setSpan(new UnderlineSpan(), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置颜色
            content1.setSpan(colorSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(content1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Posts the EventListenAgainBean instance for 1 to the default EventBus; what happens next is
     * up to whichever subscriber registers for that event type.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
    }
}

/*
 * Shows a wrongly answered question for review in a layout with two columns of four option slots.
 * getInstance stores the question bean, and onCreateView inflates the layout and binds its views
 * through Error_09Fragment_ViewBinding. onStart writes the title, fills both columns with the same
 * option texts, and shows the correct answer beside the user's answer. onDestroyView releases the
 * bindings, so the view fields can be used only between those two calls.
 */
package com.miteren.koudai.fragment.errorqueation;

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

import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

import java.util.List;

public class Error_09Fragment extends Fragment {
    TextView tvTop;
    TextView leftTv1;
    RelativeLayout leftReText1;
    TextView leftTv2;
    RelativeLayout leftReText2;
    TextView leftTv3;
    RelativeLayout leftReText3;
    TextView leftTv4;
    RelativeLayout leftReText4;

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
    Unbinder unbinder;

    private TopicBean topicListBean;
    private List<TopicBean> mDatas;
    /**
     * Rebuilt from empty on every onStart so that repeated starts do not append the answer again.
     */
    private String rightAnswer="";

    public Error_09Fragment() {
    }

    public static Error_09Fragment getInstance(TopicBean item, List<TopicBean> datas) {
        Error_09Fragment errorFragment = new Error_09Fragment();
        errorFragment.topicListBean = item;
        errorFragment.mDatas = datas;
        return errorFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_09, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定fragment
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        rightAnswer="";
        tvTop.setText(topicListBean.getTitle());
        // Option i goes into slot i + 1. Options past the fourth have no slot and are skipped, and
        // with fewer than four options the remaining slots keep whatever text the layout gives
        // them.
        for(int i=0;i<topicListBean.getOptions_list().size();i++){
            switch (i){
                case 0:
                    leftTv1.setText(topicListBean.getOptions_list().get(0));
                    break;
                case 1:
                    leftTv2.setText(topicListBean.getOptions_list().get(1));
                    break;
                case 2:
                    leftTv3.setText(topicListBean.getOptions_list().get(2));
                    break;
                case 3:
                    leftTv4.setText(topicListBean.getOptions_list().get(3));
                    break;
            }
        }
        // The right column receives exactly the same option texts as the left column, in the same
        // order.
        for(int i=0;i<topicListBean.getOptions_list().size();i++){
            switch (i){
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
            }
        }
        // Reads at most the first four true-result entries.
        // With "A", "B", "C", "D" the label reads "A  B  C  D  ".
        for(int i=0;i<4&&i<topicListBean.getTrue_result().size();i++){
            rightAnswer+=topicListBean.getTrue_result().get(i)+"  ";
        }
        tvRightAnwser.setText(rightAnswer);
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        // The user's answer is styled the same way whatever its content: the sds_54 image and red
        // text.
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

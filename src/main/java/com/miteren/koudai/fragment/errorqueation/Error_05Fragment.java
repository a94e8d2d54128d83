/*
 * Shows one reviewed question with a title, up to four pictures, up to four option texts, the
 * correct answers joined by commas and the learner's own answer in red. getInstance stores the
 * question on a new instance, onCreateView inflates the layout and binds the view fields, and
 * onStart fills every view from that question. The view fields are valid only between the bind in
 * onCreateView and the unbind in onDestroyView, so onStart must run inside that window.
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
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class Error_05Fragment extends Fragment {


    TextView tvTop;
    RadiusImageView img1;
    RelativeLayout reimg1;
    RadiusImageView img2;
    RelativeLayout reimg2;
    RadiusImageView img3;
    RelativeLayout reimg3;
    RadiusImageView img4;
    RelativeLayout reimg4;
    TextView tv1;
    RelativeLayout reText1;
    TextView tv2;
    RelativeLayout reText2;
    TextView tv3;
    RelativeLayout reText3;
    TextView tv4;
    RelativeLayout reText4;
    ImageView imgUserAnwser;
    TextView tvUserAnwser;
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;
    Unbinder unbinder;
    private TopicBean topicListBean;
    private List<TopicBean> mDatas;
    private String rightAnswer = "";

    /**
     * Sets the question and list directly on the new instance. A fragment created any other way
     * has no question, and onStart then leaves the views empty.
     */
    public static Error_05Fragment getInstance(TopicBean topicListBean, List<TopicBean> mDatas) {
        Error_05Fragment sampleAnalysis_04Fragment = new Error_05Fragment();
        sampleAnalysis_04Fragment.topicListBean = topicListBean;
        sampleAnalysis_04Fragment.mDatas = mDatas;

        return sampleAnalysis_04Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_05, container, false);
        // Binding here fills the view fields that onStart uses, and the returned Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Reset because onStart can run more than once for the same view, and without it the
        // answers would be appended again each time.
        rightAnswer = "";
        tvTop.setText(topicListBean.getTitle());

        // Only the first four file entries reach a picture, and later ones fall into the default
        // branch and are skipped. With fewer than four entries, the unused pictures keep whatever
        // they showed before.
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

                default:
                    break;
            }
        }
        // Options map the same way: indexes 0 to 3 go to tv1 to tv4, and extra options are
        // ignored.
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

                default:
                    break;
            }
        }
        // 正确答案
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            // Reads every entry of the correct-answer list. For A, B, C, D the string becomes
            // "A,B,C,D," and then the trailing comma is
            // cut.
            rightAnswer += topicListBean.getTrue_result().get(i) + ",";
        }
        rightAnswer = rightAnswer.substring(0, rightAnswer.length() - 1);
        tvRightAnwser.setText(rightAnswer);
        // 我的答案
        imgUserAnwser.setImageResource(R.mipmap.sds_54);
        // The learner's answer is always drawn in red with the same icon, and no comparison with
        // the correct answer is made here.
        tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
        tvUserAnwser.setText(topicListBean.getTest_result());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second call without a new bind throws, as the binding's
        // unbind shows.
        unbinder.unbind();
    }

}

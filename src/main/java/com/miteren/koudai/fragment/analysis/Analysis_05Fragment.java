/*
 * Shows the analysis of a four-slot item: up to four images and four option texts, the accepted
 * answers, and the user's answer. getInstance stores the beans, onCreateView inflates and binds
 * the views, and onStart fills them from topicListBean alone every time the fragment becomes
 * visible. The user's result picks the icon, the text colour, and whether the joined accepted
 * answers or the stored submitted answer is shown. onDestroyView releases the bound views.
 */
package com.miteren.koudai.fragment.analysis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class Analysis_05Fragment extends Fragment {

    private DoAnswerResultBean.TopicListBean topicListBean;
    private DoAnswerResultBean doAnswerResultBean;
    /**
     * Accepted answers joined by two spaces, so ["A","B","C","D"] gives "A  B  C  D  ". It is
     * reset in every onStart.
     */
    private String rightAnswer = "";

    /**
     * Sets topicListBean and keeps it in the arguments, so a fragment the system re-creates reads
     * it back in onCreateView.
     */
    public static Analysis_05Fragment getInstance(DoAnswerResultBean.TopicListBean topicListBean, DoAnswerResultBean doAnswerResultBean) {
        Analysis_05Fragment analysis_set1Fragment = new Analysis_05Fragment();
        analysis_set1Fragment.topicListBean = topicListBean;
        analysis_set1Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        analysis_set1Fragment.setArguments(args);
        return analysis_set1Fragment;
    }

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.img1)
    RadiusImageView img1;
    @BindView(R.id.reimg_1)
    RelativeLayout reimg1;
    @BindView(R.id.img2)
    RadiusImageView img2;
    @BindView(R.id.reimg_2)
    RelativeLayout reimg2;
    @BindView(R.id.img3)
    RadiusImageView img3;
    @BindView(R.id.reimg_3)
    RelativeLayout reimg3;
    @BindView(R.id.img4)
    RadiusImageView img4;
    @BindView(R.id.reimg_4)
    RelativeLayout reimg4;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.re_text1)
    RelativeLayout reText1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.re_text2)
    RelativeLayout reText2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.re_text3)
    RelativeLayout reText3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.re_text4)
    RelativeLayout reText4;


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
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysis_05, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (DoAnswerResultBean.TopicListBean) getArguments().getSerializable("topicListBean");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (topicListBean == null) {
            return;
        }
        // Cleared first because onStart runs on every restart and the loop below appends.
        rightAnswer = "";
        tvTop.setText(topicListBean.getTitle());
        List<String> file_list = topicListBean.getFile_list();
        List<String> options_list = topicListBean.getOptions_list();
        // Index i picks the matching image slot. Entries past the fourth are ignored, and slots
        // without an entry keep whatever the layout gives them.
        for (int i = 0; i < file_list.size(); i++) {
            switch (i) {
                case 0:
                    MyBitmapUtil.display(img1, ShortKeyUtil.getUrl(file_list.get(0)));
                    break;
                case 1:
                    MyBitmapUtil.display(img2, ShortKeyUtil.getUrl(file_list.get(1)));
                    break;
                case 2:
                    MyBitmapUtil.display(img3, ShortKeyUtil.getUrl(file_list.get(2)));
                    break;
                case 3:
                    MyBitmapUtil.display(img4, ShortKeyUtil.getUrl(file_list.get(3)));
                    break;
            }
        }
        // Option texts use the same mapping: the first four entries go to tv1..tv4 in order, and
        // any further ones are dropped.
        for (int j = 0; j < options_list.size(); j++) {
            switch (j) {
                case 0:
                    tv1.setText(options_list.get(0));
                    break;
                case 1:
                    tv2.setText(options_list.get(1));
                    break;
                case 2:
                    tv3.setText(options_list.get(2));
                    break;
                case 3:
                    tv4.setText(options_list.get(3));
                    break;
            }
        }
        // Reads at most four accepted answers, fewer when true_result is shorter; any extra
        // entries are not shown.
        for (int i = 0; i < Math.min(4, topicListBean.getTrue_result().size()); i++) {
            rightAnswer = rightAnswer + topicListBean.getTrue_result().get(i) + "  ";
        }
        tvRightAnwser.setText(rightAnswer);
        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            // On a correct answer, the joined accepted answers stand in for the user's answer.
            tvUserAnwser.setText(rightAnswer);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // On a wrong answer, test_result is shown as stored, without the two-space joining
            // used for the accepted answers.
            tvUserAnwser.setText(topicListBean.getTest_result());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}

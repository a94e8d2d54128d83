/*
 * Shows the review page for a single-choice question whose options are drawn by a picture adapter,
 * plus an illustration sized from values in its URL. getInstance stores the topic and page beans
 * on fields and keeps the topic in the arguments. onCreateView inflates the layout, binds the views
 * through ButterKnife and reads the topic back when the system re-created the fragment. onStart
 * fills the title, stem, answers and option list, and calls showPic to size and load the image.
 * All view access happens between the bind in onCreateView and the unbind in onDestroyView.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.fragment.analysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.MathAnalysisSinglePictureAdapter;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BounceScrollView;

/**
 * 同步练习 解析页
 * 单选
 */
public class MathAnalysis_12Fragment extends Fragment {
    TextView tvTitle;//题干题目
    FlexibleRichTextView tvName ;//题目
    ImageView ivPicture;//插图
    RecyclerView myRecyclerView;//选择器 recycleView
    ImageView imgUserAnwser;//回答正误 图片
    TextView tvUserAnwser;//回答正误 具体
    LinearLayout llErrorAnwser;
    TextView tvRightAnwser;//正确答案
    TextView tvAnwser;
    LinearLayout llRightAnwser;
    BounceScrollView mineBounceScrollView;//scrollView

    Unbinder unbinder;

    //工具
    private String stringRight;//正确答案 字符串
    //题目
    private TopicBean topicListBean;//本题所有信息
    private MathDoAnswerOralOrSynBean doAnswerResultBean;//本页所有信息

    private MathAnalysisSinglePictureAdapter mMathAnalysisSinglePictureAdapter;

    private int rightPosition = -1;//记录正确答案
    private int errorPosition = -1;//记录错误答案

    //图片
    private int mWidth;
    private int mHeight;
    /**
     * The first file URL without its query part, or the whole URL when it has no "?".
     */
    private String mPictureUrl;

    public static MathAnalysis_12Fragment getInstance(TopicBean topicListBean, MathDoAnswerOralOrSynBean doAnswerResultBean) {
        MathAnalysis_12Fragment MathAnalysis_5Fragment = new MathAnalysis_12Fragment();
        MathAnalysis_5Fragment.topicListBean = topicListBean;
        MathAnalysis_5Fragment.doAnswerResultBean = doAnswerResultBean;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        MathAnalysis_5Fragment.setArguments(args);
        return MathAnalysis_5Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_analysis_12_math, container, false);
        //初始化View
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicBean) getArguments().getSerializable("topicListBean");
        }

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();

        tvTitle.setText(topicListBean.getTitle());
        tvName.setText(topicListBean.getStem().replace("#","▁▁"));


        //取绝对Bean中数据
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            // Trimmed option texts are compared with the first true result. If several match, the
            // last index and label are kept.
            if (topicListBean.getOptions_list().get(i).trim().equals(topicListBean.getTrue_result().get(0).toString().trim())) {
                stringRight = StringUtils.getABCForPosition(i);
                rightPosition = i;
            }
        }

        /******************************************图片设置*************************************************/
        showPic();

        tvRightAnwser.setText(stringRight);
        tvAnwser.setText(stringRight);


        if (topicListBean.isIs_right()) {
            imgUserAnwser.setImageResource(R.mipmap.sds_59);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.green));
            tvUserAnwser.setText(stringRight);
        } else {
            imgUserAnwser.setImageResource(R.mipmap.sds_54);
            tvUserAnwser.setTextColor(getResources().getColor(R.color.red));
            // Only for a wrong answer: the user's answer label becomes the index the picture
            // adapter marks as wrong. For a right answer it stays -1.
            errorPosition = StringUtils.getPositionForABC(topicListBean.getTest_result());

            tvUserAnwser.setText(topicListBean.getTest_result());

        }

        // The picture adapter gets the option texts with both indices, so rows are marked the same
        // way as in the text-only pages.
        mMathAnalysisSinglePictureAdapter = new MathAnalysisSinglePictureAdapter(getContext(), topicListBean.getOptions_list(), rightPosition, errorPosition, R.layout.item_single_choice_math_picture);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(mMathAnalysisSinglePictureAdapter);

    }

    /**
     * Sizes ivPicture from values carried in the picture URL, then loads it. Nothing happens when
     * the file list is null or empty. For "a.png?width=120&height=80", the height is the text
     * after "height=" up to the end (80), and the width is the text between "width=" and the first
     * "&" (120). Both are converted from dp to pixels. So height must be the last parameter and
     * width must be followed by an "&", or substring or parseInt throws.
     */
    private void showPic() {
        if (topicListBean.getFile_list() != null && topicListBean.getFile_list().size() > 0) {
            String pictureurl = topicListBean.getFile_list().get(0);
            if (topicListBean.getFile_list().get(0).contains("?")) {
                mPictureUrl = pictureurl.substring(0, pictureurl.indexOf("?"));
                String heightStr = pictureurl.substring(pictureurl.indexOf("height=") + 7, pictureurl.length());
                mHeight = DensityUtil.dp2px(getContext(), Integer.parseInt(heightStr));
                String widthStr = pictureurl.substring(pictureurl.indexOf("width=") + 6, pictureurl.indexOf("&"));
                mWidth = DensityUtil.dp2px(getContext(), Integer.parseInt(widthStr));
                Logger.e("height=" + mHeight + "    width=" + mWidth);
                int windowsWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
                // The cast requires ivPicture's parent to be a LinearLayout. Another parent type
                // would give other params and a ClassCastException.
                LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
                // Keeps the size from the URL when the image is narrower than the screen minus 100
                // px. Otherwise the width is capped there and the height wraps. For example, on a
                // 1080 px screen an image 1200 px wide is set to 980 px wide.
                if (mWidth < windowsWidth - 100) {
                    flp.leftMargin = 20;
                    flp.width = mWidth;
                    flp.height = mHeight;
                    ivPicture.setLayoutParams(flp);
                } else {
                    flp.leftMargin = 20;
                    flp.width = windowsWidth - 100;
                    flp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ivPicture.setLayoutParams(flp);
                }
            } else {
                mPictureUrl = pictureurl;
            }
            // The full first entry, query included, goes through ShortKeyUtil.getUrl for loading,
            // whether or not the URL has a query.
            MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}

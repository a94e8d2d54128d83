/*
 * Shows one single-choice question whose options are pictures and reports the answer over
 * EventBus. onStart works out the correct option's label and, if the topic has files, loads the
 * first one into ivPicture, sized from the width and height in its URL query. It then fills the
 * texts and binds each option URL to a row through SingleChoicePictureAdapter. onConvert shows the
 * option's label, highlights the picked row, and parses and loads that row's own picture. The tap,
 * commit and event flow matches the other single-choice fragments: a tap stores the option URL in
 * the bean, and commit compares it with the first correct answer.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.SingleChoicePictureAdapter;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class MathSingleTest_12Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoicePictureAdapter.onConvertCallBack {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    FlexibleRichTextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.llr_root)
    LinearLayout llrRoot;
    /**
     * Holds the question's own picture, which is optional here.
     */
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    /**
     * Adapter whose items are the option picture URLs; it is rebuilt in every onStart.
     */
    private SingleChoicePictureAdapter singleChoiceAdapter;
    private TopicBean topicListBean;
    private int lastID;
    /**
     * Label of the picked option, set on commit whether the answer is right or wrong.
     */
    private String wrongABC;
    /**
     * Label of the option equal to the first correct answer, computed in onStart.
     */
    private String rightABC;
    private BtnBottomDialog dialog;
    /**
     * Question picture path without its query, plus its size in pixels.
     */
    private String mPictureUrl;
    private int mHeight;
    private int mWidth;

    /**
     * Assigns the topic and the final question's id directly; onStart needs topicListBean set.
     */
    public static MathSingleTest_12Fragment getInstance(TopicBean topicListBean, int lastID) {
        MathSingleTest_12Fragment singleTest_0Fragment = new MathSingleTest_12Fragment();
        singleTest_0Fragment.topicListBean = topicListBean;
        singleTest_0Fragment.lastID = lastID;
        return singleTest_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_test_12, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Options here are URLs, so the correct answer is matched by trimmed URL text; with
        // duplicates, the last match decides the label.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getTrue_result().get(0).trim().equals(topicListBean.getOptions_list().get(i).trim())) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // A null or empty file list skips the question picture entirely, leaving ivPicture with no
        // image loaded.
        if (topicListBean.getFile_list() != null && topicListBean.getFile_list().size() > 0) {
            String tempUrl = topicListBean.getFile_list().get(0);
            // The query is expected as "width=W&height=H" with height last. For
            // "q.png?width=120&height=60", the width text runs from after "width=" to the first
            // '&' and gives 120, the height text runs from after "height=" to the end and gives
            // 60, and both are converted from dp to pixels.
            if (tempUrl.contains("?")) {
                mPictureUrl = tempUrl.substring(0, tempUrl.indexOf("?"));
                mHeight = Integer.parseInt(tempUrl.substring(tempUrl.indexOf("height=") + 7, tempUrl.length()));
                mHeight = DensityUtil.dp2px(getContext(), mHeight);
                mWidth = Integer.parseInt(tempUrl.substring(tempUrl.indexOf("width=") + 6, tempUrl.indexOf("&")));
                mWidth = DensityUtil.dp2px(getContext(), mWidth);
                Logger.e("height=" + mHeight + "    " + "width=" + mWidth);
                int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
                // When the picture is narrower than the screen it keeps its exact size; otherwise
                // it fills the width and wraps its height. Both cases use a 20 px left margin.
                if (mWidth < screenWidth) {
                    params.leftMargin = 20;
                    params.width = mWidth;
                    params.height = mHeight;
                    ivPicture.setLayoutParams(params);
                } else {
                    params.leftMargin = 20;
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ivPicture.setLayoutParams(params);
                }
            } else {
                mPictureUrl = tempUrl;
            }
            MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(mPictureUrl));
        }

        // Clears any previous pick whenever the fragment starts again.
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        // Every '#' in the stem is shown as two '▁' characters.
        String content = topicListBean.getStem().replace("#", "▁▁");
        tvName.setText(content);

        // Uses the picture row layout, so each option is shown as an image rather than text.
        singleChoiceAdapter = new SingleChoicePictureAdapter(getContext(), topicListBean.getOptions_list(), R.layout.item_single_choice_math_picture);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);
        singleChoiceAdapter.setOnConvertCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound by ButterKnife in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Commit is ignored until an option has been picked.
        if (topicListBean.getSingleChoice().equals("")) {
            return;
        }
        String choiceString = topicListBean.getSingleChoice().trim();
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (choiceString.equals(topicListBean.getOptions_list().get(i).trim())) {
                wrongABC = StringUtils.getABCForPosition(i);
            }
        }
        // A correct pick posts result 1; a wrong pick posts result 0. Only the first entry of
        // true_result is compared.
        if (choiceString.equals(topicListBean.getTrue_result().get(0).trim())) {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 1));
            if (lastID == topicListBean.getId()) {//做到了最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                // Returning prevents EventBusBean from also being posted for the final question.
                return;
            }
            LogUtil.getInstense().e("正确");
            EventBus.getDefault().post(EventBusBean.getInstance(1));
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 0));
            if (lastID == topicListBean.getId()) {//做到了最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // A wrong answer that is not the last one opens the dialog with the picked and
                // correct labels and the parsing path.
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getParsing_path(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the list's own URL object, so the reference check in onConvert highlights this
        // row only.
        topicListBean.setSingleChoice(topicListBean.getOptions_list().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        // The row text is only the label; the option content is the picture loaded below.
        tv_name.setText(StringUtils.getABCForPosition(position) + ". ");
        ImageView iv_picture = holder.getView(R.id.iv_picture);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // The == check compares references, matching the element stored by onItemClick; after the
        // reset to "" no row matches.
        if (topicListBean.getOptions_list().get(position) == topicListBean.getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
        }
        String itemPictureUrl;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_picture.getLayoutParams();
        int[] originalSize = (int[]) iv_picture.getTag(R.id.iv_picture);
        if (originalSize == null) {
            originalSize = new int[]{params.width, params.height, params.leftMargin};
            iv_picture.setTag(R.id.iv_picture, originalSize);
        }
        params.width = originalSize[0];
        params.height = originalSize[1];
        params.leftMargin = originalSize[2];
        // Each row parses its own option URL the same way as the question picture: width up to the
        // first '&', height to the end of the URL, both converted from dp to pixels.
        if (item.contains("?")) {
            itemPictureUrl = item.substring(0, item.indexOf("?"));
            int itemHeight = Integer.parseInt(item.substring(item.indexOf("height=") + 7, item.length()));
            itemHeight = DensityUtil.dp2px(getContext(), itemHeight);
            int itemWidth = Integer.parseInt(item.substring(item.indexOf("width=") + 6, item.indexOf("&")));
            itemWidth = DensityUtil.dp2px(getContext(), itemWidth);
            Logger.e("itemHeight=" + itemHeight + "    " + "itemWidth=" + itemWidth);
            // Runs on every bind, so scrolling recomputes the size and reloads the picture for
            // recycled rows.
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            // Rows narrower than the screen get the picture's exact size; wider ones fill the
            // width and wrap their height, always with a 20 px left margin.
            if (itemWidth < screenWidth) {
                params.leftMargin = 20;
                params.width = itemWidth;
                params.height = itemHeight;
                iv_picture.setLayoutParams(params);
            } else {
                params.leftMargin = 20;
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                iv_picture.setLayoutParams(params);
            }
        } else {
            // A URL with no query is loaded as is, and the row gets back its layout size.
            itemPictureUrl = item;
            iv_picture.setLayoutParams(params);
        }
        MyBitmapUtil.display(iv_picture, ShortKeyUtil.getUrl(itemPictureUrl));
    }

}

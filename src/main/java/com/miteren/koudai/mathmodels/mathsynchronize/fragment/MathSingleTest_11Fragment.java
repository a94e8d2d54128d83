/*
 * Shows one single-choice question that comes with a picture and reports the answer over EventBus.
 * onStart works out the correct option's label and loads the first file of the topic into
 * ivPicture. When that file URL carries a query, the URL is split into the image path and a width
 * and height in dp, which are converted to pixels to size the view. It then fills the texts and
 * builds the option list, with this fragment as both the click listener and the row binder. The
 * selection, highlighting and commit flow works as in the text-only variant: the tap is stored in
 * the bean, the stored option is compared on commit, and events are posted.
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
import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class MathSingleTest_11Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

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
     * Shows the question's picture; it is sized in onStart from the width and height found in the
     * URL.
     */
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    private SingleChoiceAdapter singleChoiceAdapter;
    private TopicBean topicListBean;
    private int lastID;
    private String wrongABC;
    private String rightABC;
    private BtnBottomDialog dialog;
    /**
     * Image URL with any query part removed; it is passed through ShortKeyUtil.getUrl before
     * loading.
     */
    private String mPictureUrl;
    /**
     * Height and width of the picture in pixels, converted from the dp values in the URL query.
     */
    private int mHeight;
    private int mWidth;

    /**
     * Sets the topic and the final question's id directly on the new fragment; both are read in
     * onStart and on commit.
     */
    public static MathSingleTest_11Fragment getInstance(TopicBean topicListBean, int lastID) {
        MathSingleTest_11Fragment singleTest_0Fragment = new MathSingleTest_11Fragment();
        singleTest_0Fragment.topicListBean = topicListBean;
        singleTest_0Fragment.lastID = lastID;
        return singleTest_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_test_11, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the loop never breaks, the last option whose trimmed text equals the first
        // correct answer decides rightABC.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getTrue_result().get(0).trim().equals(topicListBean.getOptions_list().get(i).trim())) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // Needs at least one entry in the file list; only the first entry is used.
        String tempUrl = topicListBean.getFile_list().get(0);
        if (topicListBean.getFile_list().get(0).contains("?")) {
            // The query string is expected as "width=W&height=H" with height last. For
            // "a.png?width=100&height=50", the path is "a.png", the height is read from after
            // "height=" up to the end of the URL, and the width is read from after "width=" up to
            // the first '&'.
            mPictureUrl = tempUrl.substring(0, tempUrl.indexOf("?"));
            mHeight = Integer.parseInt(tempUrl.substring(tempUrl.indexOf("height=") + 7, tempUrl.length()));
            // The dp values become pixels, so on a density-2 screen 50 dp becomes 100 px and 100
            // dp becomes 200 px.
            mHeight = DensityUtil.dp2px(getContext(), mHeight);
            mWidth = Integer.parseInt(tempUrl.substring(tempUrl.indexOf("width=") + 6, tempUrl.indexOf("&")));
            mWidth = DensityUtil.dp2px(getContext(), mWidth);
            Logger.e("height=" + mHeight + "    " + "width=" + mWidth);
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
            // A picture narrower than the screen gets its exact pixel size and a 20 px left
            // margin.
            if (mWidth < screenWidth) {
                params.leftMargin = 20;
                params.width = mWidth;
                params.height = mHeight;
                ivPicture.setLayoutParams(params);
            } else {
                // A picture at least as wide as the screen has its params set to match the parent
                // width and wrap its height.
                params.leftMargin = 20;
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
        } else {
            // With no query in the URL, the path is used unchanged and the view keeps its layout
            // size.
            mPictureUrl = tempUrl;
        }
        MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(mPictureUrl));
        // Clears any earlier pick each time the fragment starts; commit treats "" as "nothing
        // chosen".
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        // Every '#' in the stem is shown as two '▁' characters.
        String content = topicListBean.getStem().replace("#", "▁▁");
        tvName.setText(content);
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getOptions_list(), R.layout.item_single_choice_math);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);
        singleChoiceAdapter.setOnConvertCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Commit does nothing until an option is picked.
        if (topicListBean.getSingleChoice().equals("")) {
            return;
        }
        String choiceString = topicListBean.getSingleChoice().trim();
        // Finds the label of the picked option; it is recorded for right and wrong answers alike.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (choiceString.equals(topicListBean.getOptions_list().get(i).trim())) {
                wrongABC = StringUtils.getABCForPosition(i);
            }
        }
        // Only the first entry of true_result is compared, and it is compared trimmed.
        if (choiceString.equals(topicListBean.getTrue_result().get(0).trim())) {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 1));
            if (lastID == topicListBean.getId()) {//做到了最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                // Returning stops the final question from also posting EventBusBean.
                return;
            }
            LogUtil.getInstense().e("正确");
            EventBus.getDefault().post(EventBusBean.getInstance(1));
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 0));
            if (lastID == topicListBean.getId()) {//做到了最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // A wrong answer that is not the last one shows the dialog with the picked label,
                // the correct label and the parsing path.
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getParsing_path(), false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the list element itself, so the reference check in onConvert matches exactly this
        // row; rebinding all rows moves the highlight.
        topicListBean.setSingleChoice(topicListBean.getOptions_list().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // The == check compares references, so only the object stored by onItemClick highlights
        // its row.
        if (topicListBean.getOptions_list().get(position) == topicListBean.getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
        }

    }

}

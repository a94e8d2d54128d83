/*
 * Shows one single-choice question held in a TopicBean and reports the learner's answer over
 * EventBus. onStart fills in the title, subtitle and stem, works out the label of the correct
 * option, and builds the option list with this fragment as both the click listener and the row
 * binder. A tap stores the option text in the bean and redraws the list, and onConvert highlights
 * the stored option. The commit button compares the stored option with the first correct answer,
 * posts the result, and then either ends the set, moves on, or opens an explanation dialog. The
 * bean and lastID must be set through getInstance before onStart runs.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BtnBottomDialog;

import org.greenrobot.eventbus.EventBus;

public class MathSingleTest_0Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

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
     * Adapter over the bean's options list; a new one is built on every onStart.
     */
    private SingleChoiceAdapter singleChoiceAdapter;
    private TopicBean topicListBean;
    /**
     * Id of the final question in the set; commit compares the current topic's id with it to
     * decide whether to post EventGoNextBean.
     */
    private int lastID;
    /**
     * Label of the option the user picked, set on commit whether the answer is right or wrong, and
     * sent in the result event and the dialog.
     */
    private String wrongABC;
    /**
     * Label of the option whose trimmed text equals the first correct answer, set in onStart; it
     * stays unset if no option matches.
     */
    private String rightABC;
    private BtnBottomDialog dialog;

    /**
     * Writes the fields straight onto the new instance; onStart dereferences topicListBean, so
     * this factory must be used.
     */
    public static MathSingleTest_0Fragment getInstance(TopicBean topicListBean, int lastID) {
        MathSingleTest_0Fragment singleTest_0Fragment = new MathSingleTest_0Fragment();
        singleTest_0Fragment.topicListBean = topicListBean;
        singleTest_0Fragment.lastID = lastID;
        return singleTest_0Fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_test_0, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loop never breaks, so if two options trim to the correct text the later position's
        // label wins; options ["3", "4 ", "5"] with true_result ["4"] give the label for position
        // 1.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getTrue_result().get(0).trim().equals(topicListBean.getOptions_list().get(i).trim())) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // onStart runs each time the fragment becomes visible, so this clears any earlier pick;
        // the empty string is the "nothing chosen" marker that commit checks.
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        // Every '#' in the stem is shown as two '▁' characters.
        String content = topicListBean.getStem().replace("#","▁▁");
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
        // Drops the ButterKnife view references bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Without a pick, commit does nothing and posts no event.
        if (topicListBean.getSingleChoice().equals("")){
          return;
        }
        String choiceString = topicListBean.getSingleChoice().trim();
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (choiceString.equals(topicListBean.getOptions_list().get(i).trim())) {
                wrongABC = StringUtils.getABCForPosition(i);
            }
        }
        // Only the first entry of true_result counts, and both sides are compared trimmed.
        if (choiceString.equals(topicListBean.getTrue_result().get(0).trim())) {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 1));
            if (lastID == topicListBean.getId()){//做到了最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                // Returning here stops the final question from also posting EventBusBean.
                return;
            }
            LogUtil.getInstense().e("正确");
            // A correct answer that is not the last one posts EventBusBean(1) and shows no dialog.
            EventBus.getDefault().post(EventBusBean.getInstance(1));
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 0));
            if (lastID == topicListBean.getId()){//做到了最后一题
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            }else {
                // A wrong answer that is not the last one opens the dialog with the picked label,
                // the correct label and the parsing path.
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getParsing_path(),false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the very String object from the list, which the reference comparison in onConvert
        // depends on; notifyDataSetChanged rebinds every row so the old highlight clears.
        topicListBean.setSingleChoice(topicListBean.getOptions_list().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        FlexibleRichTextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // The == check compares references, so only the element stored by onItemClick matches;
        // after onStart resets the choice to "" no row is highlighted.
        if (topicListBean.getOptions_list().get(position) == topicListBean.getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
        }
    }

}

/*
 * Runs one multiple-choice question in a RecyclerView. The fragment itself is both the item-click
 * listener and the row-drawing callback. The multipleDatas list holds one flag per option, in the
 * same order as the options. Tapping a row toggles its flag and refreshes the list, and onConvert
 * colours each row from its flag. On commit, the selected flags are turned into letters and
 * compared with rightABC, the letters of the correct options. The result is posted on EventBus,
 * and the fragment then either advances or opens a bottom dialog.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.MultipleChoiceAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.BtnBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultipleTest_01Fragment extends Fragment implements MultipleChoiceAdapter.onConvertCallBack, BaseRecyclerAdapter.OnItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.llrRoot)
    LinearLayout llrRoot;

    /**
     * Holds the letters of the correct options, built in onStart and compared after trimming.
     */
    private String rightABC = "";
    /**
     * Index i matches option i and adapter position i; onItemClick writes these flags and
     * onConvert and onViewClicked read them.
     */
    private List<Boolean> multipleDatas = new ArrayList<>();
    private int checkNumber = 0;
    private TopicBean topicListBean;
    private MultipleChoiceAdapter multipleChoiceAdapter;
    private BtnBottomDialog dialog;
    private int lastID;

    public static MultipleTest_01Fragment getInstance(TopicBean topicListBean, int lastID) {
        MultipleTest_01Fragment fragment = new MultipleTest_01Fragment();
        fragment.topicListBean = topicListBean;
        fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_test_01, container, false);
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
        rightABC = "";
        // Adds one unselected flag per option, so that get(position) in onConvert and onItemClick
        // has an entry for each row.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            multipleDatas.add(false);
        }
        // Letters are appended in true_result order. If an answer text equals more than one
        // option, each of those options adds its letter.
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            for (int j = 0; j < topicListBean.getOptions_list().size(); j++) {
                if (topicListBean.getTrue_result().get(i).equals(topicListBean.getOptions_list().get(j))) {
                    rightABC += StringUtils.getABCForPosition(j);
                }
            }
        }

        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        // The stem is shown with its '#' markers removed and a single blank appended at the end.
        String s = topicListBean.getStem().replace("#", "");
        s += " ▁▁";
        tvName.setText(s);
        // Each row uses the option list and the item_single_choice layout. Click and draw
        // callbacks are routed back to this fragment.
        multipleChoiceAdapter = new MultipleChoiceAdapter(getContext(), topicListBean.getOptions_list(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(multipleChoiceAdapter);
        multipleChoiceAdapter.setOnItemClickListener( this);
        multipleChoiceAdapter.setOnConvertCallBack( this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        //判断答案
        checkNumber = 0;
        // Counts the selected options again on every commit.
        for (int i = 0; i < multipleDatas.size(); i++) {
            if (multipleDatas.get(i)) checkNumber++;
        }
        // With nothing selected, a toast asks for an answer and nothing is posted.
        if (checkNumber == 0) {
            ToastUtil.showTextToast("请选择答案");
            return;
        }
        // The user's letters come from the selection flags. They are compared with rightABC as
        // strings after trimming, so the letter order also has to match.
        String abcForUser = StringUtils.getABCForPosition(multipleDatas);
        LogUtil.getInstense().e("=======多选题====" + abcForUser.trim());
        if (abcForUser.trim().equals(rightABC.trim())) {
            // The untrimmed letter string is reported with flag 1, or with flag 0 in the else
            // branch.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), abcForUser, 1));
            // When this topic's id equals lastID, either outcome posts only EventGoNextBean(1).
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), abcForUser, 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog shows both letter strings trimmed, plus the topic's parsing path.
                dialog = new BtnBottomDialog(abcForUser.trim(), rightABC.trim(), topicListBean.getParsing_path(),false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Labels each row with its letter and a dot before the option text, for example position 0
        // gets the letter for 0, then ".", then the text.
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + "." + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Selected rows get the blue background and white text; other rows get the grey background
        // and the normal text colour.
        if (multipleDatas.get(position)) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Flips the tapped option's flag, so a second tap deselects it.
        if (multipleDatas.get(position)) multipleDatas.set(position, false);
        else multipleDatas.set(position, true);
        // The whole list is redrawn so that onConvert recolours every row from the updated flags.
        multipleChoiceAdapter.notifyDataSetChanged();
    }
}

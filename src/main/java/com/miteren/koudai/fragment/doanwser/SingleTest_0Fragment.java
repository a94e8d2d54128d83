/*
 * Runs one single-choice question in a RecyclerView. The chosen option text is stored on the
 * shared TopicBean through setSingleChoice. onStart clears that stored choice, works out the
 * letter of the correct option and wires the adapter back to this fragment. A row tap stores that
 * row's option and redraws the list, and onConvert highlights the stored choice. On commit, the
 * stored option text is compared with the first true_result entry, and the chosen letter is
 * posted. The fragment then either advances or shows a bottom dialog with both letters.
 */
package com.miteren.koudai.fragment.doanwser;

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

public class SingleTest_0Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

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
     * Despite its name, wrongABC holds the letter of the user's choice whether or not it is
     * correct. rightABC holds the letter of the correct option.
     */
    private String rightABC, wrongABC;
    private TopicBean topicListBean;
    private SingleChoiceAdapter singleChoiceAdapter;
    private BtnBottomDialog dialog;
    private int lastID;

    public static SingleTest_0Fragment getInstance(TopicBean topicListBean, int lastID) {
        SingleTest_0Fragment single = new SingleTest_0Fragment();
        single.topicListBean = topicListBean;
        single.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        single.setArguments(args);
        return single;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_test_0, container, false);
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
        // Only the first true_result entry is used. If several options equal it, the last one's
        // letter wins.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getTrue_result().get(0).equals(topicListBean.getOptions_list().get(i))) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // An empty choice means nothing is selected, and the commit handler checks for exactly
        // that.
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        // '#' markers in the stem are shown as a two-character blank.
        String s = topicListBean.getStem().replace("#", "▁▁");
        tvName.setText(s);
        // Rows are drawn by onConvert, and taps go to onItemClick.
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getOptions_list(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener( this);
        singleChoiceAdapter.setOnConvertCallBack(this );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        // The commit is ignored while no option has been chosen.
        if (topicListBean.getSingleChoice().equals("")) {
            return;
        }
        String choiceString = topicListBean.getSingleChoice();
        // Maps the chosen text back to its letter; if several options share the text, the last
        // position's letter is kept.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (choiceString.equals(topicListBean.getOptions_list().get(i))) {
                wrongABC = StringUtils.getABCForPosition(i);
            }
        }

        // Correctness is decided by comparing option text, not letters.
        if (choiceString.equals(topicListBean.getTrue_result().get(0))) {
            // The chosen letter is reported with flag 1, or 0 in the else branch; when this
            // topic's id equals lastID, only EventGoNextBean(1) follows.
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 1));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog shows the chosen letter beside the correct letter, plus the topic's
                // parsing path.
                dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getParsing_path(),false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the very string object taken from the options list, then redraws every row.
        topicListBean.setSingleChoice(topicListBean.getOptions_list().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Labels rows with a letter, a dot and a space before the option text.
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // This is a reference comparison. It matches the clicked row because onItemClick stored
        // that row's own string object. After the reset to "" in onStart, no row is highlighted.
        if (topicListBean.getOptions_list().get(position) == topicListBean.getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }
}

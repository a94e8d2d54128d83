/*
 * Shows a single-choice question with a picture. onStart loads the topic's first image and works
 * out the label of the correct option. It then fills a RecyclerView with the options through
 * SingleChoiceAdapter and registers this fragment for both clicks and row binding. A row click
 * stores the chosen option text on the topic and rebinds every row, so onConvert can highlight it.
 * Commit compares that stored text with the first true result and posts the outcome on the default
 * EventBus. The stored choice is cleared at each start, and the comparison and labels depend on
 * option texts, not positions.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.RadiusImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 这是有图片的选择题
 */
public class LookImgSingle_11Fragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener, SingleChoiceAdapter.onConvertCallBack {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private SingleChoiceAdapter singleChoiceAdapter;
    private TopicBean topicListBean;
    private BtnBottomDialog dialog;
    private String rightABC;
    private String wrongABC;
    Unbinder unbinder;
    private int lastID;


    /**
     * Writes the topic and lastID into fields that onStart and the click handlers read, and into
     * the arguments for a re-created fragment, so instances should come from here.
     */
    public static LookImgSingle_11Fragment getInstance(TopicBean bean, int lastID) {
        LookImgSingle_11Fragment fragment = new LookImgSingle_11Fragment();
        fragment.topicListBean = bean;
        fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", bean);
        args.putInt("lastID", lastID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_look_img_single_11, container, false);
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
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));
        // Finds the option equal to the first true result and keeps the label that
        // StringUtils.getABCForPosition gives for its index. If several options match, the last
        // one wins, and if none match, rightABC keeps its previous value.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            if (topicListBean.getTrue_result().get(0).equals(topicListBean.getOptions_list().get(i))) {
                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // Empties the stored choice so commit does nothing until a row is clicked again.
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        String stem = topicListBean.getStem().replace("#", "▁▁");
        tvName.setText(stem);
        singleChoiceAdapter = new SingleChoiceAdapter(getContext(), topicListBean.getOptions_list(), R.layout.item_single_choice);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleChoiceAdapter);
        singleChoiceAdapter.setOnItemClickListener(this);
        singleChoiceAdapter.setOnConvertCallBack(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {
        // An empty choice means no row has been clicked since onStart, so the click is ignored.
        if (topicListBean.getSingleChoice().equals("")) {
            return;
        } else {
            String waiths = topicListBean.getSingleChoice();
            // Turns the chosen text back into its label, using the same last-match rule as
            // rightABC. This label is what the result event records, whether the answer is right
            // or wrong.
            for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
                if (waiths.equals(topicListBean.getOptions_list().get(i))) {
                    wrongABC = StringUtils.getABCForPosition(i);
                }
            }
            //判断选择结果是对还是错
            if (waiths.equals(topicListBean.getTrue_result().get(0))) {
                EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 1));
                if (lastID == topicListBean.getId()) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                } else {
                    LogUtil.getInstense().e("正确");
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }

            } else {
                //选错了要显示  答案或者解析
                EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 0));

                if (lastID == topicListBean.getId()) {
                    EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                } else {
                    dialog = new BtnBottomDialog(wrongABC, rightABC, topicListBean.getParsing_path(), false);
                    dialog.show(getFragmentManager(), "dialog");
                }


            }
        }
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the option text rather than its position. notifyDataSetChanged then rebinds every
        // row through onConvert, so the old highlight is cleared and the new one drawn.
        topicListBean.setSingleChoice(topicListBean.getOptions_list().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Row text is the position label followed by the option, e.g. position 0 with "cat" shows
        // the label for 0, then ". cat".
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        //判断当前选中项和传递内容是否相等
        if (topicListBean.getOptions_list().get(position) == topicListBean.getSingleChoice()) {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {
            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }
    }


}

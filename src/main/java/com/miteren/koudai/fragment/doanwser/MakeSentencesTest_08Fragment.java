/*
 * Runs one sentence-building question: the learner drags the option tiles into an order, and the
 * order is checked against the stored answer. The factory stores the topic and lastID, and
 * onCreateView binds the views. onStart then rebuilds the title, the expected answer string and
 * the tiles from the TopicBean every time the fragment starts. On commit, the arranged tiles are
 * joined the same way as the expected answer and compared. The outcome is posted on EventBus, and
 * the fragment then either moves on or shows a bottom dialog with the learner's answer and the
 * correct one.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.easytagdragview.EasyTipDragView;
import com.miteren.koudai.widget.easytagdragview.bean.SimpleTitleTip;
import com.miteren.koudai.widget.easytagdragview.bean.Tip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MakeSentencesTest_08Fragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.easyTipDragView)
    EasyTipDragView easyTipDragView;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private TopicBean topicListBean;
    /**
     * Both strings hold their tokens each followed by two spaces, so they can be compared once
     * trimmed; they are reset in onStart and rebuilt on commit.
     */
    private String rightAnswer = "", userString;
    private int lastID;
    private BtnBottomDialog dialog;

    /**
     * The topic and lastID are set on the new instance and kept in the arguments, from which
     * onCreateView restores them when the system re-creates the fragment; onStart and the commit
     * handler rely on both being present.
     */
    public static MakeSentencesTest_08Fragment getInstance(TopicBean topicListBean, int lastID) {
        MakeSentencesTest_08Fragment fragment = new MakeSentencesTest_08Fragment();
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
        View view = inflater.inflate(R.layout.fragment_make_sentences_test_08, container, false);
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
        tvTitle.setText(topicListBean.getSub_title());
        // The answer strings and tile list are rebuilt from scratch on every start, so returning
        // to the fragment does not stack old text.
        rightAnswer = "";
        userString = "";
        // Without this clear, each restart would append the options again and show duplicate
        // tiles.
        addTips.clear();
        addTips.addAll(topicListBean.getOptions_list());

        // For a true_result of ["I","am","here"] this gives "I  am  here  ", which trims to "I  am
        // here".
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            rightAnswer += topicListBean.getTrue_result().get(i) + "  ";
        }

        List<Tip> result = new ArrayList<>();

        for (int i = 0; i < addTips.size(); i++) {
            String temp = addTips.get(i);
            SimpleTitleTip t = new SimpleTitleTip();
            t.setTip(temp);
            // Ids run from the option count upward: four options get ids 4, 5, 6 and 7.
            t.setId(addTips.size() + i);
            result.add(t);
        }
        easyTipDragView.setAddData(result);
        // The callback only logs the current arrangement; the answer is read from the view again
        // at commit time.
        easyTipDragView.setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
            @Override
            public void onDataChangeResult(ArrayList<Tip> result) {
                Log.i("heheda", result.toString());
            }
        });
    }

    List<String> addTips = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btnCommit)
    public void onViewClicked() {
        ArrayList<Tip> list = easyTipDragView.getResultData();
        // If fewer tiles have been placed than the answer has tokens, the tap is ignored without
        // feedback.
        if (list.size() < topicListBean.getTrue_result().size()) {
            return;
        }
        userString = "";
        // Each placed tile's text gets the same two-space suffix used for rightAnswer, so a
        // correct order yields an identical trimmed string.
        for (int i = 0; i < list.size(); i++) {
            userString += ((SimpleTitleTip) (easyTipDragView.getResultData().get(i))).getTip() + "  ";
        }
        //判断对错  去下一题 还是底部弹窗
        if (userString.trim().equals(rightAnswer.trim())) {
            //测试结果
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userString.trim(), 1));
            // Both outcomes first post an EventTestresultBean (1 for right, 0 for wrong); when
            // this topic's id equals lastID, only EventGoNextBean(1) follows.
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
                // The joined answer is cleared once a correct answer has been reported and the
                // advance event posted.
                userString = "";
            }
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), userString.trim(), 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                // The dialog receives the untrimmed joined strings together with the topic's
                // parsing path.
                dialog = new BtnBottomDialog(userString, rightAnswer, topicListBean.getParsing_path(),false);
                dialog.show(getFragmentManager(), "dialog");
            }
        }
    }
}

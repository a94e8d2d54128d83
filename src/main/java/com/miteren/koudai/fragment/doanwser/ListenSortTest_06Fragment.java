/*
 * Presents a listening ordering question on a FilChoiceView. onStart turns each "#" of the stem
 * into a "▁▁" blank, passes the blank ranges to the view, and builds rightString by trimming each
 * true result and joining the results with commas. Commit reads the view's answers, builds the
 * same comma-joined form and compares the two. It posts the result on EventBus, then posts the
 * go-next event for the last question; otherwise it posts EventBusBean when right or opens
 * BtnBottomDialog when wrong. The play button only posts EventListenAgainBean.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.StopmediaPlayerEventBus;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.filling.AnswerRange;
import com.miteren.koudai.widget.filling.FilChoiceView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenSortTest_06Fragment extends BaseFragment {

    private TopicBean topicListBean;
    private int lastID;
    private BtnBottomDialog dialog;
    private String rightString;

    /**
     * Keeps the question and the last-question id in fields and in the arguments; instances must
     * come from here so onStart finds them set, also after the system re-creates the fragment.
     */
    public static ListenSortTest_06Fragment getInstance(TopicBean topicListBean, int lastID) {
        ListenSortTest_06Fragment titleSortTest_06Fragment = new ListenSortTest_06Fragment();
        titleSortTest_06Fragment.topicListBean = topicListBean;
        titleSortTest_06Fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        titleSortTest_06Fragment.setArguments(args);
        return titleSortTest_06Fragment;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.fbv_content)
    FilChoiceView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_sort_test_06, container, false);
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
        // Reset first because onStart runs on every start and the loop below appends.
        rightString = "";
        String content = topicListBean.getStem().replace("#", "▁▁");
        List<AnswerRange> rangeList = new ArrayList<>();
        // i jumps to each blank in turn, and i++ steps past that blank's first character. Example:
        // "▁▁ then ▁▁" has lastIndexOf 8; i=-1 finds 0, giving range (0,2); i=1 finds 8, giving
        // (8,10); i=9 ends the loop.
        for (int i = -1; i <= content.lastIndexOf("▁▁"); i++) {
            i = content.indexOf("▁▁", i);
            rangeList.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        String story = content;
        fbvContent.setData(story, rangeList);
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());

        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            // Each result is trimmed and followed by a comma: [" B","A ","C"] builds "B,A,C,"
            // before the trailing comma is cut.
            rightString = rightString + topicListBean.getTrue_result().get(i).trim() + ",";
        }
        // Drops the final comma, so true_result must hold at least one entry; with none the string
        // is empty and substring(0, -1) throws.
        rightString = rightString.substring(0, rightString.length() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.img_play, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
            case R.id.btn_commit:

                // Compared through the joined string, so the answers must come in the same order
                // as the true results to match.
                List<String> answerList = fbvContent.getAnswerList();
                String answerString = "";
                for (int i = 0; i < answerList.size(); i++) {
                    // A blank that is empty or holds only spaces ends commit without posting
                    // anything.
                    if (answerList.get(i).trim().equals("") || answerList.get(i) == null) {

                        return;
                    }
                    answerString = answerString + answerList.get(i).trim() + ",";

                }
                // Cuts the trailing comma: answers "B", "A" and "C" become "B,A,C" and match the
                // example above.
                answerString = answerString.substring(0, answerString.length() - 1);
                if (answerString.trim().equals(rightString.trim())) {
                    //正确

                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), answerString.trim(), 1));
                    // On the last question only the go-next event follows, right or wrong.
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //错误
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), answerString.trim(), 0));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        // The dialog gets the joined strings as built; each item in them is
                        // already trimmed.
                        dialog = new BtnBottomDialog(answerString, rightString,
                                topicListBean.getParsing_path(), false);

                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
        }
    }

    /**
     * Sticky, so it also receives the most recent StopmediaPlayerEventBus when this object is
     * registered; it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onIsPlayEvent(StopmediaPlayerEventBus stopmediaPlayerEventBus) {

        LogUtil.getInstense().e("是否======isPlay====");
        boolean isPlay = stopmediaPlayerEventBus.isPlay;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}

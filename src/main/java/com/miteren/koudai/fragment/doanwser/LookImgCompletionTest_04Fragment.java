/*
 * Shows a fill-in-the-blank question over a picture. onStart turns each "#" in the stem into a
 * two-character blank, gives the stem and the blank ranges to the FillBlankView, loads the topic's
 * first image and builds the expected answer string. On commit, the typed answers are joined the
 * same way and compared with that string, and the outcome is posted on the default EventBus.
 */
package com.miteren.koudai.fragment.doanwser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.filling.AnswerRange;
import com.miteren.koudai.widget.filling.FillBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LookImgCompletionTest_04Fragment extends Fragment {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_look)
    RadiusImageView imgLook;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    private BtnBottomDialog dialog;

    private TopicBean topicListBean;
    Unbinder unbinder;
    private String rightString;
    private int lastID;


    /**
     * Writes the topic and lastID into fields and into the arguments, and onStart reads both, so
     * the fragment has to be made through this method; a re-created one gets them back from the
     * arguments in onCreateView.
     */
    public static LookImgCompletionTest_04Fragment getInstance(TopicBean testBean, int lastID) {
        LookImgCompletionTest_04Fragment fragment = new LookImgCompletionTest_04Fragment();
        fragment.topicListBean = testBean;
        fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", testBean);
        args.putInt("lastID", lastID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_look_img_completion_test_04, container, false);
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

        // Reset on every start so the expected answer is rebuilt, not appended to, when the
        // fragment starts again.
        rightString = "";
        String stem = topicListBean.getStem().replace("#", "▁▁");
        List<AnswerRange> ranges = new ArrayList<>();
        // Records one [i, i+2) range per blank, and the i++ steps past the blank just found.
        // indexOf treats a start of -1 as 0. For "a#b#" the stem is "a▁▁b▁▁" and lastIndexOf is 4:
        // the first pass finds 1 and adds (1,3), the next searches from 2, finds 4 and adds (4,6),
        // then i becomes 5 and the loop stops.
        for (int i = -1; i <= stem.lastIndexOf("▁▁"); i++) {
            i = stem.indexOf("▁▁", i);
            ranges.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }

        fbvContent.setData(stem, ranges);
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        MyBitmapUtil.display(imgLook, ShortKeyUtil.getUrl(topicListBean.getFile_list().get(0)));

        // Each true result gets a trailing space, so ["cat","dog"] becomes "cat dog ", which is
        // compared after trimming.
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {
            rightString = rightString + (topicListBean.getTrue_result().get(i)) + " ";
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {

        // One empty blank ends the click with nothing posted.
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {

            if (fbvContent.getAnswerList().get(i).isEmpty()) {
                return;
            }

        }


        // Despite the name, this holds the user's answer whether it is right or wrong, joined like
        // rightString so the two compare after trim.
        String wrongString = "";
        for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
            wrongString = wrongString + fbvContent.getAnswerList().get(i) + " ";
        }

        // The result event always carries the topic id, the trimmed answer and 1 or 0. When the id
        // equals lastID, EventGoNextBean follows either way. Otherwise a right answer posts
        // EventBusBean and a wrong one opens BtnBottomDialog.
        if (wrongString.trim().equals(rightString.trim())) {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongString.trim(), 1));

            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                LogUtil.getInstense().e("正确");
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        } else {
            EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongString.trim(), 0));
            if (lastID == topicListBean.getId()) {
                EventBus.getDefault().post(EventGoNextBean.getInstance(1));
            } else {
                dialog = new BtnBottomDialog(wrongString, rightString, topicListBean.getParsing_path(), false);
                dialog.show(getFragmentManager(), "dialog");
            }


        }
    }
}

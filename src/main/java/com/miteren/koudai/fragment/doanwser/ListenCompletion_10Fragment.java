/*
 * Presents a listening fill-in-the-blank question. onStart marks each "#" in the stem as a "▁▁"
 * blank, hands the blank ranges to FillBlankView and joins the true results into rightString. The
 * fields set by getInstance and the views bound in onCreateView must exist by then. The play
 * button only posts EventListenAgainBean. Commit requires every blank to be filled, joins the
 * answers and compares them with rightString after trimming the ends, then posts the result. It
 * then posts the go-next event on the last question; otherwise it posts EventBusBean when right or
 * opens BtnBottomDialog when wrong. playMP3 and stopPlay manage the fragment's own MediaPlayer
 * field.
 */
package com.miteren.koudai.fragment.doanwser;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.widget.BtnBottomDialog;
import com.miteren.koudai.widget.filling.AnswerRange;
import com.miteren.koudai.widget.filling.FillBlankView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 听力完型
 */
public class ListenCompletion_10Fragment extends Fragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.fbv_content)
    FillBlankView fbvContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    Unbinder unbinder;
    private BtnBottomDialog dialog;
    private TopicBean topicListBean;
    private String rightString;
    private int lastID;
    private MediaPlayer mediaPlayer;

    /**
     * Keeps the question and the id of the set's last question in fields for onStart and the
     * commit handler, and in the arguments, from which onCreateView restores them when the system
     * re-creates the fragment.
     */
    public static ListenCompletion_10Fragment getInstance(TopicBean topicListBean, int lastID) {
        ListenCompletion_10Fragment completion_10Fragment = new ListenCompletion_10Fragment();
        completion_10Fragment.topicListBean = topicListBean;
        completion_10Fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        completion_10Fragment.setArguments(args);
        return completion_10Fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_completion_10, container, false);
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
        // Cleared on each start so repeated onStart calls don't append the true results twice.
        rightString = "";
        String content = topicListBean.getStem().replace("#", "▁▁");

        List<AnswerRange> rangeList = new ArrayList<>();
        // Each pass moves i to the next blank, and i++ skips that blank's first character. For
        // "x▁▁y▁▁z", lastIndexOf is 4: i=-1 finds 1, giving range (1,3); i=2 finds 4, giving
        // (4,6); then i=5 ends the loop.
        for (int i = -1; i <= content.lastIndexOf("▁▁"); i++) {
            i = content.indexOf("▁▁", i);
            rangeList.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        String story = content;
        fbvContent.setData(story, rangeList);
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());

        // No separator between results: true results ["in","on"] give "inon".
        for (int i = 0; i < topicListBean.getTrue_result().size(); i++) {

            rightString = rightString + topicListBean.getTrue_result().get(i);
        }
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
                //播放音频
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));
                break;
            case R.id.btn_commit:
                // An empty blank makes commit return without posting anything.
                for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
                    if (fbvContent.getAnswerList().get(i).isEmpty()) {
                        return;
                    }
                }
                String stringForUser = "";
                for (int i = 0; i < fbvContent.getAnswerList().size(); i++) {
                    stringForUser = stringForUser + fbvContent.getAnswerList().get(i);
                }
                // Only leading and trailing spaces are trimmed. Answers "in " and "on" join to "in
                // on", which does not equal "inon".
                if (stringForUser.trim().equals(rightString.trim())) {
                    //正确

                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser.trim(), 1));
                    // The last question always ends with the go-next event, right or wrong, and no
                    // dialog.
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");
                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //错误
                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), stringForUser.trim(), 0));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        // A wrong answer on any other question shows the trimmed answer, the right
                        // answer and the explanation path.
                        dialog = new BtnBottomDialog(stringForUser.trim(), rightString.trim(), topicListBean.getParsing_path(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
        }

    }

    private void playMP3(File tempMp3) {
        try {
            // Releases any earlier player before creating a new one. On IOException the trace is
            // printed and the new, unprepared player is left in the field for the next stopPlay to
            // release.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            try {
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.prepare();
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing when no player is held; otherwise it stops, releases and clears the player so
     * the next playMP3 starts fresh.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}

/*
 * Presents a listening single-choice question. The options are shown through SingleChoiceAdapter,
 * which calls back onConvert to draw each row and onItemClick on a tap. A tap stores the tapped
 * option's text as the question's single choice and redraws every row so only the chosen one is
 * highlighted. The play button only posts EventListenAgainBean, leaving playback to whoever
 * receives it. Commit compares the stored choice with the first true result and posts the result
 * with the chosen option's letter. It then posts the go-next event on the last question; on other
 * questions it posts EventBusBean when right or opens BtnBottomDialog with both letters when
 * wrong.
 */
package com.miteren.koudai.fragment.doanwser;

import android.media.MediaPlayer;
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

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.Bean.EventTestresultBean;
import com.miteren.koudai.Bean.StopmediaPlayerEventBus;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.BtnBottomDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenChoiceTest_07Fragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        SingleChoiceAdapter.onConvertCallBack {

    private File tempMp3;
    private TopicBean topicListBean;
    private int lastID;
    private BtnBottomDialog dialog;
    /**
     * Letter of the correct option, found in onStart; it stays null if no option equals the first
     * true result.
     */
    private String rightABC;
    private int type;
    /**
     * Despite its name, it holds the letter of whichever option was chosen, right or wrong, and is
     * posted with the result in both branches.
     */
    private String wrongABC;

    /**
     * Stores the question and the id of the set's last question; the click handler compares the
     * two ids.
     */
    public static ListenChoiceTest_07Fragment getInstance(TopicBean topicListBean, int lastID) {
        ListenChoiceTest_07Fragment choiceTest_07Fragment = new ListenChoiceTest_07Fragment();
        choiceTest_07Fragment.topicListBean = topicListBean;
        choiceTest_07Fragment.lastID = lastID;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putInt("lastID", lastID);
        choiceTest_07Fragment.setArguments(args);
        return choiceTest_07Fragment;


    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private SingleChoiceAdapter singleChoiceAdapter;
    Unbinder unbinder;
    /**
     * Managed only by playMP3 and stopPlay; it is null whenever no player is held.
     */
    MediaPlayer mediaPlayer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listen_choice_test_07, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (TopicBean) getArguments().getSerializable("topicListBean");
            lastID = getArguments().getInt("lastID");
        }
        // Registered for the sticky subscriber below; paired with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: options ["cat","dog","pig"] with true result "dog" match at i=1, so rightABC
        // becomes the letter StringUtils gives for position 1. Only the first true result is
        // considered.
        for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
            //判断选项是否正确
            if (topicListBean.getTrue_result().get(0).equals(topicListBean.getOptions_list().get(i))) {

                rightABC = StringUtils.getABCForPosition(i);
            }
        }
        // Clears any earlier choice, so commit does nothing until the user taps an option.
        topicListBean.setSingleChoice("");
        tvTitle.setText(topicListBean.getTitle());
        tvType.setText(topicListBean.getSub_title());
        String content = topicListBean.getStem().replace("#", "▁▁");

        tvName.setText(content);
        // Rebuilt on every start from the current options. The listeners wired below route taps
        // and row drawing back to this fragment.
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

    @OnClick({R.id.img_play, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                //播放音频
                EventBus.getDefault().post(EventListenAgainBean.getInstance(1));

                break;
            case R.id.btn_commit:

                // No option has been chosen yet, so commit returns without posting anything.
                if (topicListBean.getSingleChoice().equals("")) {
                    return;
                }

                String choiceString = topicListBean.getSingleChoice();
                // Finds the chosen option's position by text equality. If two options share the
                // same text, the later one's letter is kept.
                for (int i = 0; i < topicListBean.getOptions_list().size(); i++) {
                    if (choiceString.equals(topicListBean.getOptions_list().get(i))) {
                        wrongABC = StringUtils.getABCForPosition(i);
                    }
                }
                // Correctness is judged by option text against the first true result, not by
                // letter.
                if (choiceString.equals(topicListBean.getTrue_result().get(0))) {
                    //正确

                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 1));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        LogUtil.getInstense().e("正确");

                        EventBus.getDefault().post(EventBusBean.getInstance(1));
                    }
                } else {
                    //错误


                    EventBus.getDefault().post(EventTestresultBean.getInstance(topicListBean.getId(), wrongABC, 0));
                    if (lastID == topicListBean.getId()) {
                        EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                    } else {
                        // A wrong answer on a question other than the last shows the chosen
                        // letter, the correct letter and the explanation path instead of moving
                        // on.
                        dialog = new BtnBottomDialog(wrongABC, rightABC,
                                topicListBean.getParsing_path(), false);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when no player is held; otherwise it stops, releases and clears the player so
     * the next playMP3 starts from an empty field.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Sticky, so on registration it also receives the last StopmediaPlayerEventBus posted earlier;
     * it only logs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onIsPlayEvent(StopmediaPlayerEventBus stopmediaPlayerEventBus) {

        LogUtil.getInstense().e("是否======isPlay====");
        boolean isPlay = stopmediaPlayerEventBus.isPlay;
    }

    private void playMP3(File tempMp3) {
        try {
            // Releases any earlier player first so at most one is held. On IOException the trace
            // is printed and the new, unprepared player stays in the field until the next stopPlay
            // releases it.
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

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Stores the option's text, not its position. notifyDataSetChanged makes onConvert run
        // again for every row, so the old highlight is cleared.
        topicListBean.setSingleChoice(topicListBean.getOptions_list().get(position));
        singleChoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {

        // Row text is the position's letter, a dot and the option. For example, position 0 with
        // "cat" gives the letter for 0 followed by ". cat".
        holder.setText(R.id.tv_name, StringUtils.getABCForPosition(position) + ". " + item);

        LinearLayout ll_root = holder.getView(R.id.ll_root);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Compared with ==, that is, by object identity. A row is highlighted when the stored
        // choice is the very String that onItemClick took from the option list.
        if (topicListBean.getOptions_list().get(position) ==topicListBean.getSingleChoice()) {

            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_blue_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.white));
        } else {

            ll_root.setBackground(getResources().getDrawable(R.drawable.shape_litte_f0f0f0_20_pull));
            tv_name.setTextColor(getResources().getColor(R.color.text_bg));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any playback held by this fragment.
        stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription begun in onCreateView.
        EventBus.getDefault().unregister(this);
    }


}

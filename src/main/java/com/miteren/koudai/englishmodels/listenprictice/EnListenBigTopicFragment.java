/*
 * Shows one listening exercise group: a title, a play button for its audio, and one answer view
 * per sub-question, stacked in a vertical container. getInstance sets the bean and mode flags
 * before the view is created, and initView then turns each topic into an answer view held in
 * mViews. The commit button works in two presses: the first reveals the correct answers and
 * relabels the button, and the second copies every view's result into the host
 * EnListenPricticeMainActivity and posts an event to the bus. In parsing mode answering is
 * disabled, leaving only the audio and the original text.
 */
package com.miteren.koudai.englishmodels.listenprictice;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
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

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.englishmodels.listenprictice.bean.EnListenPricticeListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.DeviceUtils;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.pops.CustomPopWindow;
import com.miteren.koudai.widget.readpricticeview.EnFillBlankView;
import com.miteren.koudai.widget.readpricticeview.EnOrderView;
import com.miteren.koudai.widget.readpricticeview.EnSingleChoiceView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnListenBigTopicFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_look_original)
    LinearLayout llLookOriginal;
    @BindView(R.id.iv_look_original)
    ImageView ivLookOriginal;
    @BindView(R.id.tv_look_original)
    TextView tvLookOriginal;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;

    private MediaPlayManager mPlayManager;

    /**
     * Answer views in topic order. The layout loop and the finish, reveal and result loops all
     * walk this list, so a topic that never enters it is neither shown nor checked.
     */
    List<View> mViews = new ArrayList<>();
    private EnListenPricticeListBean.ListBean mListBean;
    /**
     * True when this group is the final one. It picks the event code posted on the second commit
     * press and the label commit gets after the answers are revealed.
     */
    private boolean isLast;
    /**
     * Parsing mode shows answers for review: commit is hidden and its clicks are ignored, and the
     * original text can be opened at any time.
     */
    private boolean isParsing;
    /**
     * Set by the first successful commit press. From then on commit submits results and the
     * original-text popup is allowed.
     */
    private boolean isNext;
    /**
     * Set once the results have been added to the activity's list, so a later press (a retry
     * after a failed submission, or a return to this page) posts the event again without adding
     * them twice.
     */
    private boolean isSubmitted;
    private List<OldTopicBean> mTopic_list;
    private int questNumber;

    /**
     * The fields are set directly on the new instance, so this must run before the view is
     * created; the bean and both flags are also kept in the arguments, so a fragment the system
     * re-creates reads them back in onCreateView. initView dereferences mListBean, so bean must
     * not be null.
     */
    public static EnListenBigTopicFragment getInstance(EnListenPricticeListBean.ListBean bean, boolean islast, boolean isparsing, int questNumber) {
        EnListenBigTopicFragment viewPagerFragment = new EnListenBigTopicFragment();
        viewPagerFragment.mListBean = bean;
        viewPagerFragment.isLast = islast;
        viewPagerFragment.isParsing = isparsing;
        viewPagerFragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putBoolean("islast", islast);
        args.putBoolean("isparsing", isparsing);
        viewPagerFragment.setArguments(args);
        return viewPagerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_en_listen_big_topic, container, false);
        // Binding must happen before initView, because initView writes to the bound views; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (mListBean == null && getArguments() != null) {
            mListBean = (EnListenPricticeListBean.ListBean) getArguments().getSerializable("bean");
            isLast = getArguments().getBoolean("islast");
            isParsing = getArguments().getBoolean("isparsing");
        }
        initView();
        initPlayer();
        return view;
    }

    private void initView() {
        // Parsing mode hides commit and gives the original-text button the same white-on-blue look
        // that showNext applies after answering.
        if (isParsing) {
            btnCommit.setVisibility(View.GONE);
            tvLookOriginal.setTextColor(Color.WHITE);
            ivLookOriginal.setImageResource(R.mipmap.point_white);
            llLookOriginal.setBackgroundResource(R.drawable.shape_corner_5_5dadff);
        }
        mTopic_list = mListBean.getTopic_list();
        //设置大标题
        tvTitle.setText(mListBean.getTitle());

        // All views are built first and then attached in a second loop, both in topic_list order.
        // For example, topics with types 0, 16 and 5 yield two views, because type 5 matches no
        // case. The views are built once; when the pager recreates this fragment's view, the same
        // views, with their answers, are moved into the new container.
        if (mViews.isEmpty()) {
            for (int i = 0; i < mTopic_list.size(); i++) {
                int type = mTopic_list.get(i).getTopic_type();
                OldTopicBean bean = mTopic_list.get(i);
                addViewByType(type, bean);
            }
        }
        for (int i = 0; i < mViews.size(); i++) {
            View child = mViews.get(i);
            if (child.getParent() != null) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            llContent.addView(child);
        }
    }

    private void initPlayer() {
        mPlayManager = MediaPlayManager.getInstance(getContext());
    }

    /**
     * Maps topic_type to an answer view: 0 builds a single-choice view, 2 and 3 both build a
     * fill-blank view, and 16 builds an order view. Any other code adds nothing, so that topic is
     * skipped. Each view receives the parsing flag and the topic id.
     */
    private void addViewByType(int type, OldTopicBean topicBean) {
        switch (type) {
            case 0:
                EnSingleChoiceView singleChoiceView = new EnSingleChoiceView(getContext(), topicBean, isParsing, topicBean.getId());
                mViews.add(singleChoiceView);
                break;
            case 2:
            case 3:
                EnFillBlankView fillBlankView = new EnFillBlankView(getContext(), topicBean, isParsing, topicBean.getId());
                mViews.add(fillBlankView);
                break;
            case 16:
                EnOrderView orderView = new EnOrderView(getContext(), topicBean, isParsing, topicBean.getId());
                mViews.add(orderView);
                break;
        }
    }

    /**
     * Returns false at the first view whose isFinishAnswer is false, and true otherwise, including
     * when mViews is empty. Views of any other class are not checked.
     */
    private boolean checkIsAllFinish() {
        for (int i = 0; i < mViews.size(); i++) {
            if ((mViews.get(i) instanceof EnSingleChoiceView) && (!((EnSingleChoiceView) mViews.get(i)).isFinishAnswer())) {
                return false;//只要其中一个没有完成 就返回
            }
            if ((mViews.get(i) instanceof EnFillBlankView) && (!((EnFillBlankView) mViews.get(i)).isFinishAnswer())) {
                return false;//只要其中一个没有完成 就返回
            }
            if ((mViews.get(i) instanceof EnOrderView) && (!((EnOrderView) mViews.get(i)).isFinishAnswer())) {
                return false;//只要其中一个没有完成 就返回
            }
        }
        return true;
    }

    /**
     * Every view is asked to display its correct answer. Single-choice and order views also get
     * setShowError(true); fill-blank views only get showTrueResult.
     */
    private void showErrorAnswer() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof EnSingleChoiceView) {
                ((EnSingleChoiceView) mViews.get(i)).showTrueResult();
                ((EnSingleChoiceView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof EnFillBlankView) {
                ((EnFillBlankView) mViews.get(i)).showTrueResult();
            }
            if (mViews.get(i) instanceof EnOrderView) {
                ((EnOrderView) mViews.get(i)).showTrueResult();
                ((EnOrderView) mViews.get(i)).setShowError(true);
            }
        }
    }

    /**
     * For each view, isMyAnswerRight is called first and getChineseResultBean is then appended to
     * the activity's result list, so results land in view order. The cast requires the host to be
     * EnListenPricticeMainActivity; any other host throws ClassCastException.
     */
    private void addAllResult() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof EnSingleChoiceView) {
                ((EnSingleChoiceView) mViews.get(i)).isMyAnswerRight();
                ((EnListenPricticeMainActivity) getActivity()).getResult_list().add(((EnSingleChoiceView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof EnFillBlankView) {
                ((EnFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((EnListenPricticeMainActivity) getActivity()).getResult_list().add(((EnFillBlankView) mViews.get(i)).getChineseResultBean());
            }
            if (mViews.get(i) instanceof EnOrderView) {
                ((EnOrderView) mViews.get(i)).isMyAnswerRight();
                ((EnListenPricticeMainActivity) getActivity()).getResult_list().add(((EnOrderView) mViews.get(i)).getChineseResultBean());
            }
        }

    }

    /**
     * Moves to the submit stage: sets isNext, restyles the original-text button as enabled, and
     * relabels commit according to isLast.
     */
    private void showNext() {
        isNext = true;
        tvLookOriginal.setTextColor(Color.WHITE);
        ivLookOriginal.setImageResource(R.mipmap.point_white);
        llLookOriginal.setBackgroundResource(R.drawable.shape_corner_5_5dadff);
        btnCommit.setBackgroundResource(R.mipmap.btn_long_yellow);
        if (isLast) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view hierarchy is torn down.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_play, R.id.btn_commit, R.id.ll_look_original})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands the group's audio path to the MediaPlayManager obtained in initPlayer during
            // onCreateView.
            case R.id.iv_play:
                //播放听力
                mPlayManager.playMP3Url(mListBean.getAudio_path());
                break;
            // Order of checks: parsing mode exits first, then any unfinished answer shows a toast
            // and stops, so nothing is revealed or submitted until every view reports finished.
            // Once all are answered, the first press reveals the answers and calls showNext. The
            // next press calls addAllResult, and it and each later press post event 35 when isLast,
            // otherwise 34.
            case R.id.btn_commit:
                //显示答案，下一步
                if (isParsing) return;//解析界面return
                //询问是否完成
                if (!checkIsAllFinish()) {
                    ToastUtil.showTextToast("请先完成题目");
                    return;
                }
                if (isNext) {
                    if (!isSubmitted) {
                        isSubmitted = true;
                        addAllResult();
                    }
                    if (isLast) {
                        EventBus.getDefault().post(new MyEvent(35));
                    } else {
                        EventBus.getDefault().post(new MyEvent(34));
                    }
                } else {
                    showErrorAnswer();
                    showNext();
                }
                break;
            // In parsing mode the original text is always available. Otherwise it opens only after
            // the first commit press has set isNext, and before that a toast is shown.
            case R.id.ll_look_original:
                if (isParsing) {
                    showOriginalPop();
                } else {
                    if (isNext)
                        showOriginalPop();
                    else
                        ToastUtil.showToast(getContext(), "提交答题后才可以查看原文哦!");
                }

                break;
        }
    }

    /**
     * Builds a centered popup over layoutBase that dims the background, closes on an outside
     * touch, and holds the group's content text.
     */
    private void showOriginalPop() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_look_original, null);
        final float screenWidth = DeviceUtils.getScreenWidth(getContext());
        DeviceUtils.getScreenHeight(getContext());
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // Size comes from the screen width with integer math after the cast. For a width of 1080,
        // 1080 / 5 = 216, giving a popup 864 wide and 1296 tall; a width of 1082 gives the same
        // size because the division truncates.
        new CustomPopWindow.PopupWindowBuilder(getContext())
                .size((int) screenWidth / 5 * 4, (int) screenWidth / 5 * 6)//显示大小
                .setOutsideTouchable(true)
                .enableOutsideTouchableDissmiss(true)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        // The text is set after the popup is shown. tvContent belongs to the same inflated
        // contentView, so the popup displays it.
        tvContent.setText(mListBean.getContent());
    }
}

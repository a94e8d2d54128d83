/*
 * Shows one reading passage and its sub-questions inside a writing practice test: each
 * sub-question becomes a question view chosen by its topic type, and answers are read back from
 * those views. getInstance hands in the passage bean and flags. onCreateView binds the layout, and
 * initView fills the header and passage, builds mViews in topic-list order and, in parsing mode,
 * reveals the answers before adding the views to llContent. The host then drives the fragment
 * through EventBus: type 10 records whether every sub-question is answered, type 11 appends each
 * view's result bean to the activity's result list, and type 12 saves each view's answer to Realm.
 * mViews and mTopic_list share indexes, so the views must exist before any of these events is
 * handled.
 */
package com.miteren.koudai.chinesemodels.writeprictice.fragment;

import android.os.Bundle;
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

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.widget.CombineWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.ConnectionWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.EssayQuestionView;
import com.miteren.koudai.chinesemodels.prictice.widget.FillWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.HomophonicToWordView;
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.chinesemodels.prictice.widget.LongFillBlankView;
import com.miteren.koudai.chinesemodels.prictice.widget.LookPictureWriteView;
import com.miteren.koudai.chinesemodels.prictice.widget.LookWordChoiceSpellView;
import com.miteren.koudai.chinesemodels.prictice.widget.OrderView;
import com.miteren.koudai.chinesemodels.prictice.widget.ShortFillBlankView;
import com.miteren.koudai.chinesemodels.prictice.widget.SingleChoiceView;
import com.miteren.koudai.chinesemodels.prictice.widget.TrueOrFalseView;
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.PictureUtil;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 写字练习 阅读
 */

public class WritePricticeComprehensionFragment extends BaseFragment {
    /**
     * ButterKnife fills these views in onCreateView and releases them in onDestroyView. Only
     * tvTitle and ivTitle have click handling here, and only one of the two is visible at a time.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content_content)
    TextView tvContentContent;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    /**
     * Hidden as soon as the view is built; showNext only changes its label and never makes it
     * visible again.
     */
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it; it is
     * null until the view is first created.
     */
    Unbinder unbinder;
    /**
     * Passage data set by getInstance; initView and onViewClicked read it without a null check, so
     * it must be set before the view is created.
     */
    OldComprehensionBean comprehensionListBean;
    /**
     * One question view per topic, in topic-list order; saveAllResult pairs
     * mViews.get(i) with mTopic_list.get(i), so the two lists must stay the same length.
     */
    List<View> mViews = new ArrayList<>();
    private List<OldTopicBean> mTopic_list;
    /**
     * Written only by showNext; nothing in this class reads it.
     */
    private boolean isNext;
    private boolean isLast;
    private boolean isParsing;
    /**
     * Opened on the first type 12 event, just before saveAllResult uses it, and closed in
     * onDestroy.
     */
    private Realm realm;
    /**
     * One-based position of this passage in the host's topic list; onEvent subtracts one to index
     * getChineseTopicBeans().
     */
    private int questNumber;
    /**
     * Lesson id read from the host in initView; it prefixes every Realm key and is passed to each
     * question view.
     */
    private int mLessonID;

    /**
     * Sets the fields directly on a new instance, and keeps them in the arguments too, from which
     * onCreateView reads them back when the system re-creates the fragment. isparsing switches
     * every question view into answer-review mode, and islast only decides the label chosen in
     * showNext.
     */
    public static WritePricticeComprehensionFragment getInstance(OldComprehensionBean comprehensionListBean, boolean islast, boolean isparsing, int questNumber) {
        WritePricticeComprehensionFragment comprehensionFragment = new WritePricticeComprehensionFragment();
        comprehensionFragment.comprehensionListBean = comprehensionListBean;
        comprehensionFragment.isLast = islast;
        comprehensionFragment.isParsing = isparsing;
        comprehensionFragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("comprehensionListBean", comprehensionListBean);
        args.putBoolean("islast", islast);
        args.putBoolean("isparsing", isparsing);
        args.putInt("questNumber", questNumber);
        comprehensionFragment.setArguments(args);

        return comprehensionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events keep arriving for the whole
        // fragment lifetime, including after onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Delivered on the main thread. The three types are independent checks, so one event can match
     * at most one branch, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Stores the finish state on the host's topic bean at index questNumber - 1. For example,
        // questNumber 3 updates element 2. The host must be a CnWritePricticeTestActivity.
        if (event.getType() == 10) {
            Logger.e("========阅读题目是否完成=========");
            boolean isAllFinish = checkIsAllFinish();
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(isAllFinish);
        }
        // Every type 11 event appends again; nothing here removes beans added by an earlier event.
        if (event.getType() == 11) {
            Logger.e("========添加阅读题目的答案=========");
            addAllResult();
        }
        if (event.getType() == 12) {
            Logger.e("========退出保存阅读题目的答案=========");
            // The saveAllResult transaction runs on this instance, so the instance must be fetched
            // first.
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            saveAllResult();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in onCreateView because initView needs the bound views and the
        // activity, both available at this point.
        View view = inflater.inflate(R.layout.fragment_comprehension, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (comprehensionListBean == null && getArguments() != null) {
            comprehensionListBean = (OldComprehensionBean) getArguments().getSerializable("comprehensionListBean");
            isLast = getArguments().getBoolean("islast");
            isParsing = getArguments().getBoolean("isparsing");
            questNumber = getArguments().getInt("questNumber");
        }
        initView();
        return view;
    }

    private void initView() {
        // The lesson id can come from either test or parsing host; with any other host it stays 0
        // and every Realm key starts with "0".
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
        btnCommit.setVisibility(View.GONE);
        // Name_type 1 means the name is shown as text; any other value treats the name as an image
        // path for PictureUtil.
        mTopic_list = comprehensionListBean.getTopic_list();
        if (comprehensionListBean.getName_type() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
            tvTitle.setText(comprehensionListBean.getName());
        } else {
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
            PictureUtil.showSuitePicture(comprehensionListBean.getName(), getContext(), ivTitle);
        }


        // ivContent is only made visible when there is an image path; otherwise it keeps its
        // layout visibility.
        if (!StringUtils.isEmpty(comprehensionListBean.getImage_path())) {
            ivContent.setVisibility(View.VISIBLE);

            PictureUtil.showSuitePicture(comprehensionListBean.getImage_path(), getContext(), ivContent);
        }
        if (!StringUtils.isEmpty(comprehensionListBean.getContent())) {
            // The passage is split on "^". For example, "Title^Body" gives two parts: the first
            // goes to tvContentTitle and the second to the body. Text with no "^" fills the body
            // only, and three or more parts show neither.
            String[] split = comprehensionListBean.getContent().split("\\^");
            if (split.length == 1) {
                tvContentContent.setVisibility(View.VISIBLE);
                tvContentContent.setText(split[0]);
                // Two full-width spaces indent the first paragraph, and the replace below indents
                // every line after a newline the same way. The indented text is then handed to
                // StringUtils.importWordChangeColor with the "&" marker and a colour string.
                StringBuffer stringBuffers = new StringBuffer(split[0]);
                stringBuffers.insert(0, "　　");
                String contentNew = stringBuffers.toString();

                StringUtils.importWordChangeColor(contentNew.replace("\n", "\n　　"), "&", tvContentContent, "#FFD51C");
            } else if (split.length == 2) {
                tvContentTitle.setVisibility(View.VISIBLE);
                tvContentTitle.setText(split[0]);
                tvContentContent.setVisibility(View.VISIBLE);
                tvContentContent.setText(split[1]);
                StringBuffer stringBuffers = new StringBuffer(split[1]);
                stringBuffers.insert(0, "　　");
                String contentNew = stringBuffers.toString();
                StringUtils.importWordChangeColor(contentNew.replace("\n", "\n　　"), "&", tvContentContent, "#FFD51C");
            }
        }

        // Topic types with no matching case in addViewByType get a hidden placeholder view, so the
        // mViews indexes stay aligned with mTopic_list.
        if (mViews.isEmpty()) {
            for (int i = 0; i < mTopic_list.size(); i++) {
                int type = mTopic_list.get(i).getTopic_type();
                OldTopicBean topicListBean = mTopic_list.get(i);
                addViewByType(type, topicListBean);
            }

            // Answers are revealed before the views are added to llContent, so parsing mode never
            // shows an unrevealed state.
            if (isParsing) {
                showErrorAnswer();
            }
        }

        for (int i = 0; i < mViews.size(); i++) {
            View questionView = mViews.get(i);
            if (questionView.getParent() != null) {
                ((ViewGroup) questionView.getParent()).removeView(questionView);
            }
            llContent.addView(questionView);
        }


    }

    /**
     * Writes one ChineseExitResultBean per topic inside an asynchronous Realm transaction. The key
     * joins the lesson id, the fixed tag and the topic id: lesson 5, topic 12 gives
     * "5realm_write_prictice12". copyToRealmOrUpdate is used so saving the same lesson and topic
     * again reuses that key instead of adding a second record.
     */
    private void saveAllResult() {
        // The answers are read from the views on the calling thread, before the transaction runs
        // on its background thread.
        final List<String> results = new ArrayList<>();
        for (int i = 0; i < mTopic_list.size(); i++) {
            results.add(getMyResult(mViews.get(i)));
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < mTopic_list.size(); i++) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    chineseResultBean.setKey(mLessonID+"realm_write_prictice" + mTopic_list.get(i).getId());
                    chineseResultBean.setLessonName(mLessonID+"realm_write_prictice");

                    // The answer was read from the view at the same index as the topic, which
                    // relies on mViews and mTopic_list lining up.
                    chineseResultBean.setResult(results.get(i));
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }

            }
        });
    }

    /**
     * Returns the answer string of whichever known question view is passed. An unrecognised view
     * type, or an empty mViews list, leaves the empty string. The loop only repeats the same
     * checks on the same view, so the result depends on the view passed, not on i.
     */
    private String getMyResult(View view) {
        String myResult = "";
        for (int i = 0; i < mViews.size(); i++) {
            if (view instanceof SingleChoiceView) {
                myResult = ((SingleChoiceView) view).getMyResult();
            }
            if (view instanceof LineWordToSentencesView) {
                myResult = ((LineWordToSentencesView) view).getMyResult();

            }
            if (view instanceof ConnectionWordView) {
                myResult = ((ConnectionWordView) view).getMyResult();
            }
            if (view instanceof WriteWordView) {
                myResult = ((WriteWordView) view).getMyResult();
            }

            if (view instanceof TrueOrFalseView) {
                myResult = ((TrueOrFalseView) view).getMyResult();
            }
            if (view instanceof HomophonicToWordView) {
                myResult = ((HomophonicToWordView) view).getMyResult();
            }
            if (view instanceof OrderView) {
                myResult = ((OrderView) view).getMyResult();

            }
            if (view instanceof LookPictureWriteView) {
                myResult = ((LookPictureWriteView) view).getMyResult();
            }
            if (view instanceof LookWordChoiceSpellView) {
                myResult = ((LookWordChoiceSpellView) view).getMyResult();
            }
            if (view instanceof LongFillBlankView) {
                myResult = ((LongFillBlankView) view).getMyResult();

            }
            if (view instanceof ShortFillBlankView) {
                myResult = ((ShortFillBlankView) view).getMyResult();

            }
            if (view instanceof CombineWordView) {
                myResult = ((CombineWordView) view).getMyResult();

            }
            if (view instanceof EssayQuestionView) {
                myResult = ((EssayQuestionView) view).getMyResult();
            }
            if (view instanceof FillWordView) {
                myResult = ((FillWordView) view).getMyResult();

            }
        }

        return myResult;
    }

    /**
     * For every view, isMyAnswerRight runs first and its return value is dropped. The view's
     * result bean is then added to the host's result list and logged. The host must be a
     * CnWritePricticeTestActivity.
     */
    private void addAllResult() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof SingleChoiceView) {
                ((SingleChoiceView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((SingleChoiceView) mViews.get(i)).getChineseResultBean());

                Logger.e("========0===  id =" + ((SingleChoiceView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((SingleChoiceView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                ((LineWordToSentencesView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((LineWordToSentencesView) mViews.get(i)).getChineseResultBean());

                Logger.e("========8===  id =" + ((LineWordToSentencesView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((LineWordToSentencesView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof ConnectionWordView) {
                ((ConnectionWordView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((ConnectionWordView) mViews.get(i)).getChineseResultBean());

                Logger.e("========9===  id =" + ((ConnectionWordView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((ConnectionWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof WriteWordView) {
                ((WriteWordView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((WriteWordView) mViews.get(i)).getChineseResultBean());

                Logger.e("========13===  id =" + ((WriteWordView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((WriteWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                ((TrueOrFalseView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((TrueOrFalseView) mViews.get(i)).getChineseResultBean());

                Logger.e("========14===  id =" + ((TrueOrFalseView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((TrueOrFalseView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                ((HomophonicToWordView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((HomophonicToWordView) mViews.get(i)).getChineseResultBean());

                Logger.e("========15===  id =" + ((HomophonicToWordView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((HomophonicToWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof OrderView) {
                ((OrderView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((OrderView) mViews.get(i)).getChineseResultBean());

                Logger.e("========16===  id =" + ((OrderView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((OrderView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                ((LookPictureWriteView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((LookPictureWriteView) mViews.get(i)).getChineseResultBean());

                Logger.e("========17===  id =" + ((LookPictureWriteView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((LookPictureWriteView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                ((LookWordChoiceSpellView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean());

                Logger.e("========18===  id =" + ((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                ((LongFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((LongFillBlankView) mViews.get(i)).getChineseResultBean());

                Logger.e("========19===  id =" + ((LongFillBlankView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((LongFillBlankView) mViews.get(i)).getChineseResultBean().getResult());

            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                ((ShortFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((ShortFillBlankView) mViews.get(i)).getChineseResultBean());

                Logger.e("========20===  id =" + ((ShortFillBlankView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((ShortFillBlankView) mViews.get(i)).getChineseResultBean().getResult());

            }
            if (mViews.get(i) instanceof CombineWordView) {
                ((CombineWordView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((CombineWordView) mViews.get(i)).getChineseResultBean());

                Logger.e("========21===  id =" + ((CombineWordView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((CombineWordView) mViews.get(i)).getChineseResultBean().getResult());

            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                ((EssayQuestionView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((EssayQuestionView) mViews.get(i)).getChineseResultBean());

                Logger.e("========22===  id =" + ((EssayQuestionView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((EssayQuestionView) mViews.get(i)).getChineseResultBean().getResult());

            }
            if (mViews.get(i) instanceof FillWordView) {
                ((FillWordView) mViews.get(i)).isMyAnswerRight();
                ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(((FillWordView) mViews.get(i)).getChineseResultBean());

                Logger.e("========23===  id =" + ((FillWordView) mViews.get(i)).getChineseResultBean().getId() + "result =" + ((FillWordView) mViews.get(i)).getChineseResultBean().getResult());

            }
        }
    }


    /**
     * Maps a topic type code to its question view. Every view gets the parsing flag, the lesson id
     * and the same "realm_write_prictice" tag used in saveAllResult's keys. Unknown codes add a
     * hidden placeholder view.
     */
    private void addViewByType(int type, OldTopicBean topicListBean) {
        switch (type) {
            case 0:
                SingleChoiceView singleChoiceView = new SingleChoiceView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(singleChoiceView);
                break;
            case 8:
                LineWordToSentencesView lineWordToSentencesView = new LineWordToSentencesView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(lineWordToSentencesView);
                break;
            case 9:
                ConnectionWordView connectionWordView = new ConnectionWordView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(connectionWordView);
                break;
            case 13:
                // WriteWordView, CombineWordView and FillWordView also take the hosting activity,
                // unlike the other views.
                WriteWordView writeWordView = new WriteWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_write_prictice");
                mViews.add(writeWordView);
                break;
            case 14:
                TrueOrFalseView trueOrFalseView = new TrueOrFalseView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(trueOrFalseView);
                break;
            case 15:
                HomophonicToWordView homophonicToWordView = new HomophonicToWordView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(homophonicToWordView);
                break;
            case 16:
                OrderView orderView = new OrderView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(orderView);

                break;
            case 17:
                LookPictureWriteView lookPictureWriteView = new LookPictureWriteView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(lookPictureWriteView);
                break;
            case 18:
                LookWordChoiceSpellView lookWordChoiceSpellView = new LookWordChoiceSpellView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(lookWordChoiceSpellView);
                break;
            case 19:
                LongFillBlankView longFillBlankView = new LongFillBlankView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(longFillBlankView);
                break;
            case 20:
                ShortFillBlankView shortFillBlankView = new ShortFillBlankView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(shortFillBlankView);

                break;
            case 21:
                CombineWordView combineWordView = new CombineWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_write_prictice");
                mViews.add(combineWordView);

                break;
            case 22:
                EssayQuestionView essayQuestionView = new EssayQuestionView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
                mViews.add(essayQuestionView);

                break;
            case 23:
                FillWordView fillWordView = new FillWordView(getContext(), topicListBean, getActivity(), isParsing, mLessonID, "realm_write_prictice");
                mViews.add(fillWordView);
                break;
            default:
                View placeholderView = new View(getContext());
                placeholderView.setVisibility(View.GONE);
                mViews.add(placeholderView);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Tapping the title text or the title image plays the passage audio through the test host, but
     * only when an audio path is present.
     */
    @OnClick({R.id.iv_title, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:
                if (!StringUtils.isEmpty(comprehensionListBean.getAudio_path()) && getActivity() instanceof CnWritePricticeTestActivity) {
                    ((CnWritePricticeTestActivity) getActivity()).playMP3Url(comprehensionListBean.getAudio_path());
                }
                break;
        }
    }


    /**
     * Returns false at the first view whose isFinishAnswer is false, and true otherwise, including
     * when there are no views. Views of unrecognised types are skipped.
     */
    private boolean checkIsAllFinish() {

        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof SingleChoiceView) {
                if (!((SingleChoiceView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                if (!((LineWordToSentencesView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof ConnectionWordView) {
                if (!((ConnectionWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof WriteWordView) {
                if (!((WriteWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                if (!((TrueOrFalseView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                if (!((HomophonicToWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof OrderView) {
                if (!((OrderView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                if (!((LookPictureWriteView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                if (!((LookWordChoiceSpellView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                if (!((LongFillBlankView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                if (!((ShortFillBlankView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof CombineWordView) {
                if (!((CombineWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                if (!((EssayQuestionView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof FillWordView) {
                if (!((FillWordView) mViews.get(i)).isFinishAnswer()) {
                    return false;
                }
            }
        }
        return true;

    }


    /**
     * Puts every view into review mode by showing the correct answer and then marking errors.
     * LongFillBlankView does the two calls in the opposite order. Some views use showError() or a
     * no-argument setShowError() instead of setShowError(true).
     */
    private void showErrorAnswer() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof SingleChoiceView) {
                ((SingleChoiceView) mViews.get(i)).showTrueResult();
                ((SingleChoiceView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                ((LineWordToSentencesView) mViews.get(i)).showTrueResult();
                ((LineWordToSentencesView) mViews.get(i)).showError();
            }
            if (mViews.get(i) instanceof ConnectionWordView) {
                ((ConnectionWordView) mViews.get(i)).showTrueResult();
                ((ConnectionWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof WriteWordView) {
                ((WriteWordView) mViews.get(i)).showTrueResult();
                ((WriteWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                ((TrueOrFalseView) mViews.get(i)).showTrueResult();
                ((TrueOrFalseView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                ((HomophonicToWordView) mViews.get(i)).showTrueResult();
                ((HomophonicToWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof OrderView) {
                ((OrderView) mViews.get(i)).showTrueResult();
                ((OrderView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                ((LookPictureWriteView) mViews.get(i)).showTrueResult();
                ((LookPictureWriteView) mViews.get(i)).showError();
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                ((LookWordChoiceSpellView) mViews.get(i)).showTrueResult();
                ((LookWordChoiceSpellView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                ((LongFillBlankView) mViews.get(i)).setShowError(true);
                ((LongFillBlankView) mViews.get(i)).showTrueResult();
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                ((ShortFillBlankView) mViews.get(i)).showTrueResult();
                ((ShortFillBlankView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof CombineWordView) {
                ((CombineWordView) mViews.get(i)).showTrueResult();
                ((CombineWordView) mViews.get(i)).setShowError(true);
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                ((EssayQuestionView) mViews.get(i)).showTrueResult();
                ((EssayQuestionView) mViews.get(i)).showError();
            }
            if (mViews.get(i) instanceof FillWordView) {
                ((FillWordView) mViews.get(i)).showTrueResult();
                ((FillWordView) mViews.get(i)).setShowError();
            }
        }
    }

    /**
     * Judges only single-choice, long fill-blank, true-or-false and essay views. Every other type
     * counts as right, and an empty list returns true. It stops at the first wrong answer, so
     * views after it are not checked.
     */
    private boolean isAllRight() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof SingleChoiceView) {
                if (!((SingleChoiceView) mViews.get(i)).isMyAnswerRight()) {
                     return false;
                }
            }

            if (mViews.get(i) instanceof LongFillBlankView) {
                if (!((LongFillBlankView) mViews.get(i)).isMyAnswerRight()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                if (!((TrueOrFalseView) mViews.get(i)).isMyAnswerRight()) {
                    return false;
                }
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                if (!((EssayQuestionView) mViews.get(i)).isMyAnswerRight()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Sets isNext and labels btnCommit with the submit-results text when isLast is true, or the
     * next-question text otherwise.
     */
    private void showNext() {
        isNext = true;
        if (isLast) {
            btnCommit.setText("提交结果");
        } else {
            btnCommit.setText("下一题");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields must not
        // be used after this.
        unbinder.unbind();
    }
}

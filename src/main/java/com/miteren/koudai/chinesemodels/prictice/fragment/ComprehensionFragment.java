/*
 * Shows one reading-comprehension item: a title (text or image) that plays the item's audio when
 * tapped, an optional picture, a passage, and a stack of sub-question views built from each
 * topic's type. initView builds the views into mViews in topic order and adds them to llContent,
 * and every later operation walks that same list. The host activity drives the rest through
 * EventBus events 10, 11 and 12. Event 10 records in the activity's topic list whether every
 * sub-question is answered, event 11 appends each sub-question's result bean to the activity's
 * result list, and event 12 writes each answer to Realm in the background. The fragment must be
 * made through getInstance before its view is created, because initView reads the bean that the
 * factory stores (onCreateView reads it back from the arguments when the system re-creates it).
 */
package com.miteren.koudai.chinesemodels.prictice.fragment;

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
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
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
 * One page of the practice flow that holds a single comprehension item; its state comes only from
 * the factory arguments and from the views it builds.
 */
public class ComprehensionFragment extends BaseFragment {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_title) ImageView ivTitle;
    @BindView(R.id.tv_content_title) TextView tvContentTitle;
    @BindView(R.id.tv_content_content) TextView tvContentContent;
    @BindView(R.id.iv_content) ImageView ivContent;
    @BindView(R.id.ll_content) LinearLayout llContent;
    @BindView(R.id.btn_commit) Button btnCommit;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned by getInstance, or read back from the arguments in onCreateView when the system
     * re-creates the fragment, and read by initView and onViewClicked without a null check, so
     * the fragment needs this factory rather than a plain constructor.
     */
    OldComprehensionBean comprehensionListBean;
    /**
     * Topics of this item; only those whose type has a case in addViewByType get a view.
     */
    private List<OldTopicBean> mTopic_list;
    /**
     * The topic behind each entry of mViews, at the same index; saveAllResult pairs them.
     */
    private List<OldTopicBean> mViewTopics = new ArrayList<>();
    /**
     * Read only by showNext, to choose the button label.
     */
    private boolean isLast;
    /**
     * Filled by addViewByType during initView, one entry per supported topic in topic order;
     * shared by the finish check, result collection, save and answer display methods.
     */
    List<View> mViews = new ArrayList<>();
    private boolean isNext;
    /**
     * Passed to every sub-question view, and when true initView calls showErrorAnswer before
     * attaching the views.
     */
    private boolean isParsing;
    /**
     * One-based position of this item in the host's topic list: event 10 writes entry
     * questNumber-1, so questNumber 3 updates index 2.
     */
    private int questNumber;
    /**
     * Opened on the first event 12, just before saveAllResult uses it, and closed in onDestroy.
     */
    private Realm realm;
    /**
     * Read from whichever of the two practice activities hosts the fragment, and stays 0 under any
     * other host. It prefixes every Realm key and is handed to each sub-view.
     */
    private int mLessonID;

    /**
     * Stores the arguments straight into fields, and in the fragment's arguments too, from which
     * onCreateView reads them back when the system re-creates the fragment. isLast only affects
     * the button label, isParsing switches to answer display, and questNumber is the one-based
     * index used by event 10.
     */
    public static ComprehensionFragment getInstance(OldComprehensionBean ComprehensionListBean, boolean isLast, boolean isParsing, int questNumber) {
        ComprehensionFragment exerciseFragment = new ComprehensionFragment();
        exerciseFragment.comprehensionListBean = ComprehensionListBean;
        exerciseFragment.isLast=isLast;
        exerciseFragment.isParsing=isParsing;
        exerciseFragment.questNumber=questNumber;
        Bundle args = new Bundle();
        args.putSerializable("comprehensionListBean", ComprehensionListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        exerciseFragment.setArguments(args);
        return exerciseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, from onCreate to the matching unregister in
        // onDestroy, so events can arrive while the view is being rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ComprehensionFragment.this);
        if (realm != null) {
            realm.close();
        }
    }

    //订阅自定义方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Type 10 stores the result of checkIsAllFinish on this item's ChineseTopicBean. The cast
        // means this event is only handled correctly when PricticeAfterOrUnitActivity is the host.
        if (event.getType()==10){
            Logger.e("========阅读题目是否完成=========");
            boolean allFinish = checkIsAllFinish();
            //改变题目的完成状态
            ((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber-1).setFinish(allFinish);
        }
        // Type 11 appends every sub-question's bean to the host's result list. Nothing here
        // removes earlier entries, so each delivery adds a full new set.
        if (event.getType()==11){
            Logger.e("========添加阅读题目的答案=========");
            addAllResult();
        }
        if (event.getType()==12){
            Logger.e("========退出保存阅读题目的答案=========");
            // The field is filled here because saveAllResult starts its async transaction from it.
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            saveAllResult();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound before initView runs, because initView writes to every bound view.
        View view = inflater.inflate(R.layout.fragment_comprehension, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (comprehensionListBean == null && getArguments() != null) {
            comprehensionListBean = (OldComprehensionBean) getArguments().getSerializable("comprehensionListBean");
            isLast = getArguments().getBoolean("isLast");
            isParsing = getArguments().getBoolean("isParsing");
            questNumber = getArguments().getInt("questNumber");
        }
        initView();
        return view;
    }

    private void initView() {

        // The lesson ID must be known before the topic loop below, since each sub-view is built
        // with it.
        if (getActivity() instanceof PricticeAfterOrUnitActivity) {
            mLessonID = ((PricticeAfterOrUnitActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }

        // Hidden from the start; showNext only changes its label and never makes it visible again.
        btnCommit.setVisibility(View.GONE);
        mTopic_list = comprehensionListBean.getTopic_list();

        //根据名字类型显示名字
        if (comprehensionListBean.getName_type() == 1){
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
            tvTitle.setText(comprehensionListBean.getName());
        }else {
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
            PictureUtil.showSuitePicture(comprehensionListBean.getName(),getContext(),ivTitle);
        }

        //根据图片地址是否为空决定是否显示图片
        if (!StringUtils.isEmpty(comprehensionListBean.getImage_path())){
            ivContent.setVisibility(View.VISIBLE);
            PictureUtil.showSuitePicture(comprehensionListBean.getImage_path(),getContext(),ivContent);
        }

        //根据内容是否存在,来填充内容
        if (!StringUtils.isEmpty(comprehensionListBean.getContent())){
            // A '^' separates an optional heading from the body. "Heading^Body" gives split length
            // 2, with "Heading" in tvContentTitle and "Body" in tvContentContent. A passage with
            // no '^' has length 1 and fills only the body. Three or more parts match neither
            // branch, and no passage is shown.
            String[] split = comprehensionListBean.getContent().split("\\^");
            if (split.length == 1) {
                tvContentContent.setVisibility(View.VISIBLE);
                // The plain body is set first; the call below is then given the indented copy
                // together with the same TextView.
                tvContentContent.setText(split[0]);
                StringBuffer stringBuffers = new StringBuffer(split[0]);
                stringBuffers.insert(0, "　　");
                String contentNew = stringBuffers.toString();
                StringUtils.importWordChangeColor(contentNew.replace("\n","\n　　"),"&",tvContentContent,"#FFD51C");
            } else if (split.length == 2) {
                tvContentTitle.setVisibility(View.VISIBLE);
                tvContentTitle.setText(split[0]);
                tvContentContent.setVisibility(View.VISIBLE);
                tvContentContent.setText(split[1]);
                StringBuffer stringBuffers = new StringBuffer(split[1]);
                stringBuffers.insert(0, "　　");
                String contentNew = stringBuffers.toString();
                StringUtils.importWordChangeColor(contentNew.replace("\n","\n　　"),"&",tvContentContent,"#FFD51C");
            }
        }

        //根据每个对象的具体类型,显示出题目
        mViews.clear();
        mViewTopics.clear();
        for (int i = 0; i < mTopic_list.size(); i++) {

            // Topics are handled in list order, so view order on screen and in mViews matches
            // topic order, skipping any type with no case.
            int topic_type = mTopic_list.get(i).getTopic_type();
            OldTopicBean topicListBean = mTopic_list.get(i);
            //根据类型展示不同的view
            int viewCount = mViews.size();
            addViewByType(topic_type, topicListBean);
            if (mViews.size() > viewCount) {
                mViewTopics.add(topicListBean);
            }
        }

        //如果是解析页面,则需要显示正确答案
        if (isParsing){
            showErrorAnswer();
        }
        
        //把各个view添加进容器
        for (int i = 0; i < mViews.size(); i++) {
            llContent.addView(mViews.get(i));
        }
    }

    /**
     * 保存所有答案
     */
    private void saveAllResult() {
        // executeTransactionAsync runs execute on a background thread with its own Realm instance,
        // and the method returns before any row is written. The keys and answers are read from
        // mViewTopics and mViews on the calling thread before that.
        final List<String> keys = new ArrayList<>();
        final List<String> results = new ArrayList<>();
        for (int i = 0; i < mViews.size(); i++) {
            keys.add(mLessonID + "realm_after" + mViewTopics.get(i).getId());
            results.add(getMyResult(mViews.get(i)));
        }
        final String lessonName = mLessonID + "realm_after";
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < keys.size(); i++) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // The key joins lesson ID, the "realm_after" tag given to every sub-view, and
                    // the topic id. Lesson 12 with topic 305 gives "12realm_after305".
                    // copyToRealmOrUpdate updates an object whose primary key already exists
                    // instead of adding another.
                    chineseResultBean.setKey(keys.get(i));
                    // Every row from this lesson shares this name, e.g. "12realm_after".
                    chineseResultBean.setLessonName(lessonName);
                    // Uses the answer read from the view of that topic.
                    chineseResultBean.setResult(results.get(i));
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }
            }
        });
    }

    /**
     * 获取自己的结果
     */
    private String getMyResult(View view) {
        // Stays empty when the view is none of the known types or when mViews is empty, because
        // the loop below then never runs.
        String myResult = "";
        // Every pass tests the same view argument, so the result depends only on that view, and
        // the last matching check decides it.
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
            } if (view instanceof FillWordView) {
                myResult = ((FillWordView) view).getMyResult();
            }
        }
        return myResult;
    }

    /**
     * 添加所有结果
     */
    private void addAllResult() {
        // For each view of a known type, isMyAnswerRight is called first and its return value is
        // ignored. getChineseResultBean is then appended to the host's result list, and this order
        // is the same for every type.
        for (int i = 0; i < mViews.size(); i++) {

            // Like all the cases below, this casts the host to PricticeAfterOrUnitActivity, so
            // collecting results relies on that activity.
            if (mViews.get(i) instanceof SingleChoiceView) {
                ((SingleChoiceView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((SingleChoiceView) mViews.get(i)).getChineseResultBean());
                // The number in each log line is the topic type that creates this view in
                // addViewByType.
                Logger.e("========0===  id ="+((SingleChoiceView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((SingleChoiceView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LineWordToSentencesView) {
                ((LineWordToSentencesView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((LineWordToSentencesView) mViews.get(i)).getChineseResultBean());
                Logger.e("========8===  id ="+((LineWordToSentencesView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((LineWordToSentencesView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof ConnectionWordView) {
                ((ConnectionWordView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((ConnectionWordView) mViews.get(i)).getChineseResultBean());
                Logger.e("========9===  id ="+((ConnectionWordView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((ConnectionWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof WriteWordView) {
                ((WriteWordView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((WriteWordView) mViews.get(i)).getChineseResultBean());
                Logger.e("========13===  id ="+((WriteWordView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((WriteWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof TrueOrFalseView) {
                ((TrueOrFalseView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((TrueOrFalseView) mViews.get(i)).getChineseResultBean());
                Logger.e("========14===  id ="+((TrueOrFalseView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((TrueOrFalseView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof HomophonicToWordView) {
                ((HomophonicToWordView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((HomophonicToWordView) mViews.get(i)).getChineseResultBean());
                Logger.e("========15===  id ="+((HomophonicToWordView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((HomophonicToWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof OrderView) {
                ((OrderView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((OrderView) mViews.get(i)).getChineseResultBean());
                Logger.e("========16===  id ="+((OrderView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((OrderView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LookPictureWriteView) {
                ((LookPictureWriteView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((LookPictureWriteView) mViews.get(i)).getChineseResultBean());
                Logger.e("========17===  id ="+((LookPictureWriteView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((LookPictureWriteView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView) {
                ((LookWordChoiceSpellView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean());
                Logger.e("========18===  id ="+((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((LookWordChoiceSpellView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof LongFillBlankView) {
                ((LongFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((LongFillBlankView) mViews.get(i)).getChineseResultBean());
                Logger.e("========19===  id ="+((LongFillBlankView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((LongFillBlankView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof ShortFillBlankView) {
                ((ShortFillBlankView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((ShortFillBlankView) mViews.get(i)).getChineseResultBean());
                Logger.e("========20===  id ="+((ShortFillBlankView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((ShortFillBlankView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof CombineWordView) {
                ((CombineWordView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((CombineWordView) mViews.get(i)).getChineseResultBean());
                Logger.e("========21===  id ="+((CombineWordView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((CombineWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof EssayQuestionView) {
                ((EssayQuestionView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((EssayQuestionView) mViews.get(i)).getChineseResultBean());
                Logger.e("========22===  id ="+((EssayQuestionView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((EssayQuestionView) mViews.get(i)).getChineseResultBean().getResult());
            }
            if (mViews.get(i) instanceof FillWordView) {
                ((FillWordView) mViews.get(i)).isMyAnswerRight();
                ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add( ((FillWordView) mViews.get(i)).getChineseResultBean());
                Logger.e("========23===  id ="+((FillWordView) mViews.get(i)).getChineseResultBean().getId() + "result ="+((FillWordView) mViews.get(i)).getChineseResultBean().getResult());
            }
        }
    }

    /**
     * 根据类型添加View
     */
    private void addViewByType(int topic_type, final OldTopicBean topicListBean) {
        // Supported topic types are 0, 8, 9 and 13 to 23. Any other type adds no view, so its
        // topic gets no UI, no finish check and no collected result.
        switch (topic_type) {
            case 0:
                // Every sub-view gets the same "realm_after" tag and lesson ID that saveAllResult
                // uses in its keys.
                SingleChoiceView singleChoiceView = new SingleChoiceView(getContext(), topicListBean,isParsing,mLessonID, "realm_after");
                mViews.add(singleChoiceView);
                break;
            case 8:
                LineWordToSentencesView lineWordToSentencesView = new LineWordToSentencesView(getContext(),  topicListBean,isParsing,mLessonID, "realm_after");
                mViews.add(lineWordToSentencesView);
                break;
            case 9:
                ConnectionWordView connectionWordView = new ConnectionWordView(getContext(),  topicListBean,isParsing,mLessonID, "realm_after");
                mViews.add(connectionWordView);
                break;
            case 13:
                // Types 13, 21 and 23 also receive the hosting activity.
                WriteWordView writeWordView = new WriteWordView(getContext(),  topicListBean, getActivity(),isParsing,mLessonID, "realm_after");
                mViews.add(writeWordView);
                break;
            case 14:
                TrueOrFalseView trueOrFalseView = new TrueOrFalseView(getContext(),  topicListBean,isParsing,mLessonID, "realm_after");
                mViews.add(trueOrFalseView);
                break;
            case 15:
                HomophonicToWordView homophonicToWordView = new HomophonicToWordView(getContext(),  topicListBean, isParsing,mLessonID, "realm_after");
                mViews.add(homophonicToWordView);
                break;
            case 16:
                OrderView orderView = new OrderView(getContext(),  topicListBean, isParsing,mLessonID, "realm_after");
                mViews.add(orderView);
                break;
            case 17:
                LookPictureWriteView lookPictureWriteView = new LookPictureWriteView(getContext(),  topicListBean, isParsing,mLessonID, "realm_after");
                mViews.add(lookPictureWriteView);
                break;
            case 18:
                LookWordChoiceSpellView lookWordChoiceSpellView = new LookWordChoiceSpellView(getContext(),  topicListBean, isParsing,mLessonID, "realm_after");
                mViews.add(lookWordChoiceSpellView);
                break;
            case 19:
                LongFillBlankView longFillBlankView = new LongFillBlankView(getContext(),  topicListBean, isParsing,mLessonID, "realm_after");
                mViews.add(longFillBlankView);
                break;
            case 20:
                ShortFillBlankView shortFillBlankView = new ShortFillBlankView(getContext(),  topicListBean, isParsing,mLessonID, "realm_after");
                mViews.add(shortFillBlankView);
                break;
            case 21:
                CombineWordView combineWordView = new CombineWordView(getContext(),  topicListBean, getActivity(), isParsing,mLessonID, "realm_after");
                mViews.add(combineWordView);
                break;
            case 22:
                EssayQuestionView essayQuestionView = new EssayQuestionView(getContext(),  topicListBean,isParsing, mLessonID, "realm_after");
                mViews.add(essayQuestionView);
                break;
            case 23:
                FillWordView fillWordView = new FillWordView(getContext(),  topicListBean, getActivity(), isParsing,mLessonID, "realm_after");
                mViews.add(fillWordView);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Tapping either the text title or the image title does the same thing.
     */
    @OnClick({R.id.iv_title, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
                // Audio plays only when the item has a non-empty audio path, and it goes through
                // PricticeAfterOrUnitActivity.playMP3Url, so it plays only when that activity is
                // the host.
                if (getActivity() instanceof PricticeAfterOrUnitActivity && !StringUtils.isEmpty(comprehensionListBean.getAudio_path())){
                    ((PricticeAfterOrUnitActivity)getActivity()).playMP3Url(comprehensionListBean.getAudio_path());
                }
                break;
            case R.id.tv_title:
                if (getActivity() instanceof PricticeAfterOrUnitActivity && !StringUtils.isEmpty(comprehensionListBean.getAudio_path())){
                    ((PricticeAfterOrUnitActivity)getActivity()).playMP3Url(comprehensionListBean.getAudio_path());
                }
                break;
        }
    }


    /**
     * 检测是否全部完成
     */
    private boolean checkIsAllFinish() {
        // Returns false at the first unfinished view of a known type, so with three views where
        // the second is open, it stops after two checks. Views of unknown type never block, and an
        // empty list returns true.
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof SingleChoiceView && !((SingleChoiceView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof LineWordToSentencesView && !((LineWordToSentencesView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof ConnectionWordView && !((ConnectionWordView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof WriteWordView && !((WriteWordView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof TrueOrFalseView && !((TrueOrFalseView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof HomophonicToWordView && !((HomophonicToWordView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof OrderView && !((OrderView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof LookPictureWriteView && !((LookPictureWriteView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof LookWordChoiceSpellView && !((LookWordChoiceSpellView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof LongFillBlankView && !((LongFillBlankView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof ShortFillBlankView && !((ShortFillBlankView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof CombineWordView && !((CombineWordView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof EssayQuestionView && !((EssayQuestionView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
            if (mViews.get(i) instanceof FillWordView && !((FillWordView) mViews.get(i)).isFinishAnswer()) {
                return false;
            }
        }

        return true;
    }
    /**
     * 展示错误答案
     */
    private void showErrorAnswer() {
        // Each view first shows its correct answer and then its error marking, using whichever
        // method that class offers: setShowError(true), showError(), or the no-argument
        // setShowError for FillWordView.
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
            // For LongFillBlankView the error flag is set before the correct answer is shown, the
            // reverse of the other types.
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
    //选项和简答题、是否全部答对
    private boolean isAllRight() {
        // Only single choice, long fill-in, true/false and essay views are graded. Views of any
        // other type count as right, so an empty list or one with none of these four gives true.
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) instanceof SingleChoiceView && !((SingleChoiceView) mViews.get(i)).isMyAnswerRight()) {
                return false;
            }
            if (mViews.get(i) instanceof LongFillBlankView && !((LongFillBlankView) mViews.get(i)).isMyAnswerRight()) {
                return false;
            }
            if (mViews.get(i) instanceof TrueOrFalseView && !((TrueOrFalseView) mViews.get(i)).isMyAnswerRight()) {
                return false;
            }
            if (mViews.get(i) instanceof EssayQuestionView && !((EssayQuestionView) mViews.get(i)).isMyAnswerRight()) {
                return false;
            }
        }

        return true;
    }
    //设置按钮显示next
    private void showNext() {
        // Sets isNext and labels the button "提交结果" (submit results) when this is the last item,
        // otherwise "下一题" (next question).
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
        // Releases the ButterKnife bindings made in onCreateView. mViews is kept, so event
        // handlers that run after this still walk the old views.
        unbinder.unbind();
    }
}

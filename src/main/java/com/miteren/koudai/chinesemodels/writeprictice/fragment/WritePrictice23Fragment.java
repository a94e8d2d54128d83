/*
 * Shows one fill-in-the-blank question in the large-question layout: a BigTitltView header over a
 * FillWordView answer area, both built from the topic bean given to getInstance. From onCreate
 * until onDestroy the fragment listens on the default EventBus and acts on the host's events by
 * type. Type 10 copies the view's completion flag into the host's topic list, 11 appends the
 * view's result bean to the host's result list, and 12 saves the current answer to Realm under a
 * lesson-and-topic key. initView reads the lesson ID from the host, and addContent passes it to
 * the answer view. The commit button drives a two-click check-then-advance flow.
 */
package com.miteren.koudai.chinesemodels.writeprictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeBeforeActivity;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.FillWordView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填空
 */
public class WritePrictice23Fragment extends BaseExamFragment {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Question data used by the header, the answer view and the Realm key; set in getInstance,
     * or read back from the fragment arguments when the system re-creates the fragment.
     */
    private OldTopicBean topicListBean;
    /**
     * isNext turns true after the first completed check in onViewClicked, isParsing selects review
     * mode with the answer revealed, and isLast makes advancing finish or submit instead of moving
     * on.
     */
    private boolean isNext, isParsing, isLast;
    private FillWordView mView;
    /**
     * 1-based position of this question in the host's topic list; event 10 writes index
     * questNumber - 1, so question 3 updates entry 2.
     */
    private int questNumber;
    private Realm realm;
    /**
     * Lesson ID used as the prefix of the Realm key and lesson name, and passed to FillWordView;
     * stays 0 if the host is neither activity checked in initView.
     */
    private int mLessonID;

    /**
     * Assigns the fields directly and keeps them in the arguments, from which onCreateView reads
     * them back when the system re-creates the fragment; callers must supply all four here.
     */
    public static WritePrictice23Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice23Fragment chinesePricticeBefore23Fragment = new WritePrictice23Fragment();
        chinesePricticeBefore23Fragment.topicListBean = topicListBean;
        chinesePricticeBefore23Fragment.isLast = isLast;
        chinesePricticeBefore23Fragment.isParsing = isParsing;
        chinesePricticeBefore23Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore23Fragment.setArguments(args);
        return chinesePricticeBefore23Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目23是否完成=========");
        // Type 10 requires the host to be a CnWritePricticeTestActivity and mView to exist
        // already, so addContent must have run before this event arrives.
        if (event.getType() == 10) {
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目23的答案=========");
            // The boolean returned by isMyAnswerRight is ignored; the call simply comes before the
            // result bean is read.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        // Type 12 saves asynchronously, and copyToRealmOrUpdate replaces an earlier record with
        // the same key, so repeated saves keep one record per question. Lesson 5 and topic id 17
        // give key "5realm_write_prictice17" and lesson name "5realm_write_prictice".
        if (event.getType() == 12) {
            Logger.e("========退出保存题目23的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    realm.copyToRealmOrUpdate(chineseResultBean);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (topicListBean == null && getArguments() != null) {
            topicListBean = (OldTopicBean) getArguments().getSerializable("topicListBean");
            isLast = getArguments().getBoolean("isLast");
            isParsing = getArguments().getBoolean("isParsing");
            questNumber = getArguments().getInt("questNumber");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // addContent passes mLessonID to FillWordView, so it has to be set here before the answer
        // view is built.
        if (getActivity()instanceof CnWritePricticeTestActivity){
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        }else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity){
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }

    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {
        // Uses the same "realm_write_prictice" label that onEvent puts into the Realm key.
        mView = new FillWordView(getContext(), topicListBean, getActivity(), isParsing,mLessonID,"realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);
        // Review mode reveals the correct answer as soon as the view is built.
        if (isParsing) {
            mView.showTrueResult();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            // In review mode a click only navigates: the last question closes the activity, and
            // any other posts EventBusBean 1.
            if (isParsing) {
                if (isLast) {
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventBusBean.getInstance(1));
                }
            } else {
                // Practice mode takes two clicks once the answer is complete. The first plays
                // right or wrong feedback and reveals the answer. The second, with isNext set,
                // stores the result and posts EventGoNextBean 1 for the last question or
                // EventBusBean 1 otherwise.
                if (mView.isFinishAnswer()) {//已经完成了题目
                    if (isNext) {//点击了下一题，开始跳转
                        PostResultBean chineseResultBean = mView.getChineseResultBean();
                        ((PricticeBeforeActivity)getActivity()).getResult_list().add(chineseResultBean);
                        if (isLast) {//是最后一题，提交试卷，跳转到完成页
                            EventBus.getDefault().post(EventGoNextBean.getInstance(1));
                        }else{//进入下一题
                            EventBus.getDefault().post(EventBusBean.getInstance(1));
                        }
                    }else{//第一次完成题目
                        if (mView.isMyAnswerRight()){
                            ((PricticeBeforeActivity)getActivity()).showView(true);
                            ((PricticeBeforeActivity)getActivity()).playAsset("word_gread.mp3");
                        }else{
                            ((PricticeBeforeActivity)getActivity()).showView(false);
                            ((PricticeBeforeActivity)getActivity()).playAsset("word_wrong.mp3");
                        }
                        // Setting isNext here sends the following click into the advance branch;
                        // error marks and the true answer are then drawn on the view.
                        showNext();//显示换为下一题
                        mView.setShowError();
                        mView.showTrueResult();
                    }
                } else {//还没有完成题目
                    ToastUtil.showTextToast("请先完成题目");
                }
            }
        }
    }

    /**
     * Sets isNext and relabels the button: submit on the last question, next question otherwise.
     */
    private void showNext() {
        isNext = true;
        if (isLast){
            btnCommit.setText("提交结果");
        }else{
            btnCommit.setText("下一题");
        }
    }
}

/*
 * Hosts one word-combining question under a big-title header and answers the host activity's
 * event-bus requests for that question. The lesson ID is taken from the host in initView, and then
 * addHead and addContent add the header and a CombineWordView. That view, unlike the other
 * question views, also receives the activity. The handler covers three MyEvent types: 10 records
 * completion in the activity's topic list, 11 appends the graded result, and 12 persists the raw
 * answer to Realm asynchronously. Review mode (isParsing) reveals the correct answer when the
 * content is built.
 */
package com.miteren.koudai.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.CombineWordView;
import com.miteren.koudai.utils.MyEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PricticeAfter21Fragment extends BaseExamFragment {

    private OldTopicBean topicListBean;
    private boolean isParsing;
    private boolean isLast;
    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;

    private boolean isNext;//下一题
    private CombineWordView mView;
    private int questNumber;
    private Realm realm;
    private int mLessonID;


    /**
     * Fields are set directly and kept in the arguments too, from which onCreateView reads them
     * back when the system re-creates the fragment. questNumber is 1-based and becomes list index
     * questNumber - 1.
     */
    public static PricticeAfter21Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        PricticeAfter21Fragment chinesePricticeBefore21Fragment = new PricticeAfter21Fragment();
        chinesePricticeBefore21Fragment.topicListBean = topicListBean;
        chinesePricticeBefore21Fragment.isLast = isLast;
        chinesePricticeBefore21Fragment.isParsing = isParsing;
        chinesePricticeBefore21Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore21Fragment.setArguments(args);
        return chinesePricticeBefore21Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays subscribed until onDestroy, so every page of the exam hears each broadcast and
        // handles its own question.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    //10: 更新完成状态 11: 添加答案 12: 退出时保存答案
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        Logger.e("========题目21是否完成=========");
        // The host must be PricticeAfterOrUnitActivity, and mView must already have been created
        // by addContent. For example, questNumber 4 sets index 3.
        if (event.getType() == 10) {
            //判断是否完成了第21题
            //更新List,
            ((PricticeAfterOrUnitActivity)getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }

        if (event.getType() == 11) {
            Logger.e("========添加题目21的答案=========");
            // The result of this call is not used. Only the PostResultBean read on the next line
            // is added to the activity's list.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(chineseResultBean);

        }

        if (event.getType() == 12) {
            Logger.e("========退出保存题目21的答案=========");
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            // The lesson ID is refreshed from the host just before saving.
            mLessonID = ((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
            // The write runs asynchronously. For lesson 2 and topic id 9, it saves key
            // "2realm_after9" with lesson name "2realm_after", and copyToRealmOrUpdate overwrites
            // any entry with that key.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    chineseResultBean.setKey(mLessonID +"realm_after"+ topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID +"realm_after");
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

        // The lesson ID is taken from either host type. For any other host, mLessonID keeps its
        // default of 0.
        if (getActivity() instanceof PricticeAfterOrUnitActivity){
            mLessonID = ((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
        }else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity){
            mLessonID = ((PricticeAfterOrUnitParsingActivity)getActivity()).getLessonID();
        }

    }

    @Override
    protected void addHead() {
        BigTitltView bigTitltView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(bigTitltView);
    }

    @Override
    protected void addContent() {

        // The lesson ID and "realm_after" tag match the parts the exit save joins into its key.
        mView = new CombineWordView(getContext(), topicListBean,getActivity(), isParsing,mLessonID,"realm_after");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // The commit button is hidden, because this page submits nothing on its own and only
        // answers bus events.
        btnCommit.setVisibility(View.GONE);

        if (isParsing){
            mView.showTrueResult();
        }
    }
}

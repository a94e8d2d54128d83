/*
 * Shows one word-to-sentence linking question, a LineWordToSentencesView under a BigTitltView
 * header, for the write-practice flow. From onCreate until onDestroy it listens on the default
 * EventBus and acts on the host's event types. Type 10 stores whether the answer is complete in
 * the host's topic list, 11 adds the view's result bean to the host's result list, and 12 saves
 * the current answer to Realm. There is no click handling; the commit button is hidden, and the
 * host drives all exchange through these events.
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
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import butterknife.BindView;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice8Fragment extends BaseExamFragment {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private OldTopicBean topicListBean;
    /**
     * isParsing and isLast are set in getInstance; isParsing makes addContent reveal the correct
     * answer and error marks right away.
     */
    private boolean isNext, isParsing, isLast;
    private LineWordToSentencesView mView;
    /**
     * 1-based position; event 10 writes index questNumber - 1, so question 1 updates entry 0.
     */
    private int questNumber;
    private Realm realm;
    private int mLessonID;

    /**
     * Assigns the fields directly and keeps them in the arguments, from which onCreateView reads
     * them back when the system re-creates the fragment, so all four values must be passed here.
     */
    public static WritePrictice8Fragment getInstance(OldTopicBean topicListBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice8Fragment chinesePricticeBefore8Fragment = new WritePrictice8Fragment();
        chinesePricticeBefore8Fragment.topicListBean = topicListBean;
        chinesePricticeBefore8Fragment.isLast = isLast;
        chinesePricticeBefore8Fragment.isParsing = isParsing;
        chinesePricticeBefore8Fragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicListBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        chinesePricticeBefore8Fragment.setArguments(args);
        return chinesePricticeBefore8Fragment;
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
        Logger.e("========题目8是否完成=========");
        // Types 10 to 12 require the host to be a CnWritePricticeTestActivity and mView to exist
        // already, so addContent must have run before these events arrive.
        if (event.getType() == 10) {
            ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(mView.isFinishAnswer());
        }
        if (event.getType() == 11) {
            Logger.e("========添加题目8的答案=========");
            // The boolean returned by isMyAnswerRight is ignored; the call comes before the result
            // bean is read.
            mView.isMyAnswerRight();
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (event.getType() == 12) {
            Logger.e("========退出保存题目8的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // The lesson ID is read again from the host just before saving, overwriting the value
            // from initView. Lesson 5 and topic id 17 give key "5realm_write_prictice17", and
            // copyToRealmOrUpdate overwrites any earlier save under that key.
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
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
        // mLessonID must be set before addContent passes it to LineWordToSentencesView; it stays 0
        // for any other host type.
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
        mView = new LineWordToSentencesView(getContext(), topicListBean, isParsing,mLessonID,"realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        btnCommit.setVisibility(View.GONE);
        // Review mode reveals the correct answer and marks errors as soon as the view is built.
        if (isParsing) {
            mView.showTrueResult();
            mView.showError();
        }
    }
}

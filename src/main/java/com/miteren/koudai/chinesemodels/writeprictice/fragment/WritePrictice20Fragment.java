/*
 * Shows one writing-practice question as a ShortFillBlankView under a BigTitltView header and
 * answers the host activity's MyEvent broadcasts for it. The factory fills the fields, initView
 * fixes the lesson id, and addContent builds the answer view. That view is the only source of data
 * for the three event branches: answered-or-not (10), result bean for the activity's list (11),
 * and the answer saved to Realm at exit (12). The Realm key joins lesson id, a fixed prefix and
 * the topic id.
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
import com.miteren.koudai.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.miteren.koudai.chinesemodels.prictice.bean.ChineseTopicBean;
import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.chinesemodels.prictice.widget.BigTitltView;
import com.miteren.koudai.chinesemodels.prictice.widget.ShortFillBlankView;
import com.miteren.koudai.chinesemodels.writeprictice.CnWritePricticeTestActivity;
import com.miteren.koudai.utils.MyEvent;

import java.util.List;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritePrictice20Fragment extends BaseExamFragment {

    RelativeLayout rlHead;
    RelativeLayout rlContent;
    Button btnCommit;
    private OldTopicBean topicListBean;
    private boolean isLast;
    private ShortFillBlankView mView;
    private boolean isNext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private int questNumber;

    /**
     * The stored questNumber counts from 1, since onEvent reads list index questNumber - 1.
     */
    public static WritePrictice20Fragment getInstance(OldTopicBean topicBean, boolean isLast, boolean isParsing, int questNumber) {
        WritePrictice20Fragment beforeFragment = new WritePrictice20Fragment();
        beforeFragment.topicListBean = topicBean;
        beforeFragment.isLast = isLast;
        beforeFragment.isParsing = isParsing;
        beforeFragment.questNumber = questNumber;
        Bundle args = new Bundle();
        args.putSerializable("topicListBean", topicBean);
        args.putBoolean("isLast", isLast);
        args.putBoolean("isParsing", isParsing);
        args.putInt("questNumber", questNumber);
        beforeFragment.setArguments(args);
        return beforeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so this fragment answers broadcasts even while another
        // question is on screen.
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


    /**
     * The three type checks are independent, and any other type only logs. Each branch casts the
     * host to CnWritePricticeTestActivity, so that activity is assumed to be the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent msg) {
        Logger.e("========题目20是否完成=========");
        if (msg.getType() == 10) {
            List<ChineseTopicBean> chineseTopicBeans = ((CnWritePricticeTestActivity) getActivity()).getChineseTopicBeans();
            // For example, questNumber 1 updates element 0. A questNumber larger than the list
            // size throws.
            chineseTopicBeans.get(questNumber - 1).setFinish(mView.isFinishAnswer());//标记本题是否已作答
        }
        if (msg.getType() == 11) {
            Logger.e("========添加题目20的答案=========");
            // Invoked ahead of getChineseResultBean, and its return value is discarded.
            mView.isMyAnswerRight();
            // Appending means repeated type-11 posts add repeated entries.
            PostResultBean chineseResultBean = mView.getChineseResultBean();
            ((CnWritePricticeTestActivity) getActivity()).getResult_list().add(chineseResultBean);
        }
        if (msg.getType() == 12) {
            Logger.e("========退出保存题目20的答案=========");
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // The key uses the mLessonID that initView set, because it is not read from the
            // activity again here. The body runs asynchronously on a background Realm passed into
            // execute.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ChineseExitResultBean chineseResultBean = new ChineseExitResultBean();
                    // Lesson 7 with topic id 3 yields key "7realm_write_prictice3" and lesson name
                    // "7realm_write_prictice".
                    chineseResultBean.setKey(mLessonID + "realm_write_prictice" + topicListBean.getId());
                    chineseResultBean.setLessonName(mLessonID + "realm_write_prictice");
                    chineseResultBean.setResult(mView.getMyResult());
                    // Upserting by primary key means repeated exits overwrite this question's
                    // saved answer instead of duplicating it.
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
        // mLessonID stays unchanged, 0 by default, when the host is neither activity.
        if (getActivity() instanceof CnWritePricticeTestActivity) {
            mLessonID = ((CnWritePricticeTestActivity) getActivity()).getLessonID();
        } else if (getActivity() instanceof PricticeAfterOrUnitParsingActivity) {
            mLessonID = ((PricticeAfterOrUnitParsingActivity) getActivity()).getLessonID();
        }
    }


    @Override
    protected void addHead() {
        BigTitltView headView = new BigTitltView(getContext(), topicListBean, getActivity());
        rlHead.addView(headView);
    }

    @Override
    protected void addContent() {
        // The answer view receives the lesson id that initView just set, along with the
        // "realm_write_prictice" prefix.
        mView = new ShortFillBlankView(getContext(), topicListBean, isParsing, mLessonID, "realm_write_prictice");
        mView.setIsBigQuestion(true);
        rlContent.addView(mView);
        // Hidden because submission happens through the activity's bus events, not through this
        // button.
        btnCommit.setVisibility(View.GONE);
        // Parsing mode also shows the correct answer in the view.
        if (isParsing) {
            mView.showTrueResult();
        }
    }

}

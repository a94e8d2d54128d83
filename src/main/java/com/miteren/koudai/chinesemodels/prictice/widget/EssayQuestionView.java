/*
 * A self-marked essay question: the learner reveals the reference answer with the commit button,
 * then marks the answer right or wrong. `isRight` holds the state: -1 unanswered, 1 marked right,
 * 2 marked wrong. It is restored from Realm, set by the two buttons, and returned as text by
 * `getMyResult` in the same form `initRealm` parses back. Review mode shows the answer and blocks
 * marking.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miteren.koudai.Bean.ChineseExitResultBean;
import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class EssayQuestionView extends RelativeLayout {
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    private boolean isTrue;
    private OldTopicBean topicListBean;
    private View mView;
    private List<String> mTrue_result;
    private Context mContext;
    private Realm realm;
    private int mLessonID;
    private String realmType;
    private boolean isParsing;
    private boolean mIs_right;
    private String myResult = "";
    /**
     * -1 means unmarked, 1 right, 2 wrong; `isFinishAnswer`, `isMyAnswerRight` and `getMyResult`
     * all derive from it.
     */
    private int isRight = -1;
    PostResultBean mChineseResultBean = new PostResultBean();

    public EssayQuestionView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonId, String realmType) {
        super(context, null);
        this.topicListBean = topicListBean;
        this.mContext = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonId;
        this.realmType = realmType;
        initRealm();
        initView();
    }

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    //初始化Realm数据库
    private void initRealm() {
        realm = Realm.getDefaultInstance();
        // Uses the same joined key form as the matching view, for example "12a5".
        RealmResults<ChineseExitResultBean> key = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (key.size() > 0) {
            // The stored result must be a numeric string, since `Integer.parseInt` throws
            // `NumberFormatException` otherwise.
            isRight = Integer.parseInt(key.get(0).getResult());
        }
        realm.close();

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_essay_question, this, true);
        // With attach set to true, `inflate` returns this view, so the bind fills the annotated
        // fields and click handler of this object.
        ButterKnife.bind(mView);
        if (topicListBean.getTrue_result() != null) {
            mTrue_result = topicListBean.getTrue_result();
        }
        // In review mode correctness comes from the topic, though the button styling follows only
        // when `showError` is called.
        if (isParsing) {
            mIs_right = topicListBean.isIs_right();
            showTrueResult();
        }
        // A restored mark re-applies the button styling and result bean. The result text stays
        // empty because the mark lives only in `is_true`.
        if (isRight == 1) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_133);
            btnRight.setBackgroundResource(R.mipmap.sgs_131);
            mChineseResultBean.setIs_true(true);
            mChineseResultBean.setResult("");
            showTrueResult();
        } else if (isRight == 2) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_134);
            btnRight.setBackgroundResource(R.mipmap.sgs_132);
            mChineseResultBean.setIs_true(false);
            mChineseResultBean.setResult("");
            showTrueResult();
        }
        mChineseResultBean.setId(topicListBean.getId());
        if (!StringUtils.isEmpty(topicListBean.getStem())) {
            tvStem.setText(topicListBean.getStem().replace("#", "▁▁"));
        }
    }

    public boolean isFinishAnswer() {
        return isRight != -1;
    }

    public boolean isMyAnswerRight() {
        return isRight == 1;
    }

    public String getMyResult() {
        return isRight + "";
    }

    public void setIsBigQuestion(boolean isBig) {
        if (isBig) {
            tvStem.setVisibility(GONE);
        } else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_commit, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Review mode leaves marks unchanged.
                if (isParsing) return;
                btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                btnRight.setBackgroundResource(R.mipmap.sgs_131);
                mChineseResultBean.setIs_true(true);
                mChineseResultBean.setResult("");
                isRight = 1;
                break;
            // Only reveals the answer; `isRight` is unchanged, so the question stays unfinished
            // until a mark is chosen.
            case R.id.btn_commit:
                showTrueResult();
                break;
            case R.id.btn_right:
                if (isParsing) return;
                btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                btnRight.setBackgroundResource(R.mipmap.sgs_132);
                mChineseResultBean.setIs_true(false);
                mChineseResultBean.setResult("");
                isRight = 2;
                break;
            default:
                break;
        }
    }


    public void showTrueResult() {
        llTrueAnswer.setVisibility(VISIBLE);
        if (mTrue_result != null && mTrue_result.size() > 0) {
            // Only the first true result is shown.
            tvAnswer.setText(mTrue_result.get(0));
        }
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }

    }

    public void showError() {
        // `mIs_right` is set only in review mode; outside it, it stays false and the wrong-answer
        // styling is applied.
        if (mIs_right) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_133);
            btnRight.setBackgroundResource(R.mipmap.sgs_131);
        } else {
            btnLeft.setBackgroundResource(R.mipmap.sgs_134);
            btnRight.setBackgroundResource(R.mipmap.sgs_132);
        }
    }
}

/*
 * Shows a look-at-the-picture-and-write exercise in which the learner marks their own answer right
 * or wrong with two buttons. All state lives in the int isRight: -1 means unanswered, 1 means the
 * left button (right) and 2 means the right button (wrong). It is restored from Realm at
 * construction and returned as text by getMyResult. ButterKnife binds the views and the click
 * handler, and the button backgrounds swap between image resources to show the active choice.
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
import com.miteren.koudai.utils.PictureUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RadiusImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * 看图写词
 */
public class LookPictureWriteView extends RelativeLayout {
    @BindView(R.id.iv_picture)
    RadiusImageView ivPicture;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_stem)
    TextView tvStem;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_true_answer)
    LinearLayout llTrueAnswer;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    /**
     * Set from the topic only in parsing mode; showError reads it, and otherwise it stays false.
     */
    private boolean mIs_right;
    private List<String> mTrue_result;
    private View mView;
    private boolean isTrue;
    private String myResult = "";
    /**
     * -1 unanswered, 1 marked right, 2 marked wrong.
     */
    private int isRight = -1;
    PostResultBean mChineseResultBean = new PostResultBean();
    private OldTopicBean topicListBean;
    private Context mContext;
    private boolean isParsing;
    private Realm realm;
    private int mLessonID;
    private String realmType;

    public LookPictureWriteView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID, String realmType) {
        super(context,null);
        this.topicListBean = topicListBean;
        mContext = context;
        this.isParsing = isParsing;
        mLessonID = lessonID;
        this.realmType = realmType;
        initRealm();
        initView();
    }


    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    private void initRealm(){
        realm = Realm.getDefaultInstance();
        // The key is lesson id, realmType and topic id joined as text. The saved result is parsed
        // as an integer, so non-numeric text would make parseInt throw NumberFormatException.
        RealmResults<ChineseExitResultBean> all = realm.where(ChineseExitResultBean.class).equalTo("key", mLessonID + realmType + topicListBean.getId()).findAll();
        if (all.size() > 0) {
            isRight = Integer.parseInt(all.get(0).getResult());
        }
        realm.close();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.view_look_picture_write, this, true);
        // Binding has to follow the inflate, because the annotated fields are null until then.
        ButterKnife.bind(mView);
        // Only the first file is shown, so the file list must be non-empty.
        PictureUtil.showSuitePicture(topicListBean.getFile_list().get(0), getContext(), ivPicture);
        // mTrue_result stays null when the topic has no answers, and showTrueResult checks for
        // that.
        if (topicListBean.getTrue_result() != null) {
            mTrue_result = topicListBean.getTrue_result();
        }
        if (isParsing) {
            mIs_right = topicListBean.isIs_right();
            showTrueResult();
        }
        // A restored choice gets the same backgrounds and bean values as a button click, and the
        // answer panel is opened as well.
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

    /**
     * 用户是否答完题了
     */
    public boolean isFinishAnswer() {
        // Any value other than -1 counts as finished.
        if (isRight==-1) {
            return false;
        }
        return true;
    }

    public boolean isMyAnswerRight() {
        // Only 1 counts as right, so both 2 and -1 return false.
        if (isRight==1) {
            return true;
        } else {
            return false;
        }

    }

    public String getMyResult() {
        // Yields "-1", "1" or "2", which is the text initRealm later parses back.
        return isRight + "";
    }

    public void setIsBigQuestion(boolean isBigQuestion) {
        if (isBigQuestion) {
            tvStem.setVisibility(GONE);
        }else {
            tvStem.setVisibility(VISIBLE);
        }
    }

    @OnClick({ R.id.btn_left, R.id.btn_right, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Choice buttons do nothing in parsing mode, while commit opens the answer panel
                // in any mode.
                if (!isParsing) {
                    btnLeft.setBackgroundResource(R.mipmap.sgs_133);
                    btnRight.setBackgroundResource(R.mipmap.sgs_131);
                    mChineseResultBean.setIs_true(true);
                    // The result text is left empty, so correctness is carried only by is_true.
                    mChineseResultBean.setResult("");
                    isRight = 1;
                }
                break;
            case R.id.btn_right:
                if (!isParsing) {
                    btnLeft.setBackgroundResource(R.mipmap.sgs_134);
                    btnRight.setBackgroundResource(R.mipmap.sgs_132);
                    mChineseResultBean.setIs_true(false);
                    mChineseResultBean.setResult("");
                    isRight = 2;
                }
                break;
            case R.id.btn_commit:
                showTrueResult();
                break;
        }
    }

    public void showTrueResult() {

        llTrueAnswer.setVisibility(VISIBLE);
        // Only the first correct answer is displayed.
        if (mTrue_result != null && mTrue_result.size() > 0) {
            tvAnswer.setText(mTrue_result.get(0));
        }
        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }

    }

    public void showError() {
        // Applies the topic's stored correctness from parsing mode to the buttons, using the same
        // backgrounds as a left or right click.
        if (mIs_right) {
            btnLeft.setBackgroundResource(R.mipmap.sgs_133);
            btnRight.setBackgroundResource(R.mipmap.sgs_131);
        } else {
            btnLeft.setBackgroundResource(R.mipmap.sgs_134);
            btnRight.setBackgroundResource(R.mipmap.sgs_132);
        }
    }
}

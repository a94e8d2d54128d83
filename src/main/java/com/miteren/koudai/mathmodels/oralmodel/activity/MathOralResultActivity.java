/*
 * Shows the outcome of one oral-arithmetic practice: counts of total, correct and wrong topics, a
 * closing remark with the time taken, and a list of every topic's answer. initView reads the
 * launching Intent and fills in first counts from its extras. initData then takes one of two
 * routes. With a non-zero "id" it loads a saved record from the server, which arrives in
 * onSuccess. With only "lid" it uses the bean passed in the Intent. Both routes end in bindData
 * and bindOtherData, which recount right and wrong answers from the topic list. The two bottom
 * buttons leave for the error book or a new session, chosen by which id was set.
 */
package com.miteren.koudai.mathmodels.oralmodel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.matherrorbook.MathErrorBookActivity;
import com.miteren.koudai.mathmodels.oralmodel.adapter.MathOralResultAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class MathOralResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CancelAdapt {


    /**
     * These view fields are package-visible and never assigned here.
     * MathOralResultActivity_ViewBinding fills them, so they are null until binding has run.
     */
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvTotalTopicNum;
    TextView tvTrueTopicNum;
    TextView tvErrorTopicNum;
    TextView tvLessonName;
    TextView tvComment;
    RecyclerView mRecyclerView;
    TextView tvErrorBook;
    TextView tvDoAgain;

    private String lessonName;
    /**
     * mHid and mLid choose both the data source in initData and the target of the redo button. The
     * extra default 0 means "absent", and mHid takes precedence when both are set.
     */
    private int mHid;
    private int totalTopicNum;
    private MathDoAnswerOralOrSynBean mMathOralResultBean;
    private int trueTopicNum;
    private int mErrorTopicNum;
    private int mLid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral_result_new;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        mHid = getIntent().getIntExtra("id", 0);
        mLid = getIntent().getIntExtra("lid", 0);
        lessonName = getIntent().getStringExtra("lesson_name");
        trueTopicNum = getIntent().getIntExtra("true_topic_num", 0);
        totalTopicNum = getIntent().getIntExtra("total_topic_num", 0);
        mMathOralResultBean = (MathDoAnswerOralOrSynBean) getIntent().getSerializableExtra("mMathOralResultBean");

        // This is only a first value, e.g. total 10 and true 7 give 3. bindOtherData later
        // overwrites both counters from the topic list.
        mErrorTopicNum = totalTopicNum - trueTopicNum;

        tvTotalTopicNum.setText("共" + totalTopicNum + "题，答对");
        tvTrueTopicNum.setText(trueTopicNum + "");
        tvErrorTopicNum.setText(mErrorTopicNum + "");
        tvLessonName.setText(lessonName);
    }

    @Override
    public void initData() {
        // When neither id is set, nothing is bound and the list stays empty.
        if (mHid != 0) {
            initLoading();
            HashMap<String, String> params = new HashMap<>();
            params.put("hid", mHid + "");
            // The reply is routed by the switch in onSuccess, which matches this same address
            // string, so the two must stay identical.
            OkgoUtil.getInstance().post("http://api.app.example:81/math/oral/get_history_info/", params, this);
        } else if (mLid != 0) {
            bindData();
            bindOtherData();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.app.example:81/math/oral/get_history_info/":
                // Every body dismisses the loading dialog. A success body is decrypted with
                // getDecrypt before Gson turns it into the result bean. Other bodies go to
                // BaseUtil.loadMsg.
                if (BaseUtil.isSuccess(response.body())) {
                    loadingDialog.dismiss();
                    String decrypt = getDecrypt(response.body());
                    Logger.e("口算报告记录结果" + decrypt);
                    mMathOralResultBean = GsonUtil.GsonToBean(decrypt, MathDoAnswerOralOrSynBean.class);
                    bindData();
                    bindOtherData();
                } else {
                    loadingDialog.dismiss();
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindOtherData() {
        // The counters are reset so a repeated call cannot add to earlier totals. Each topic
        // counts as exactly one of right or wrong, so a list of 10 with 7 right shows 7 and 3.
        // totalTopicNum keeps its value from the Intent.
        trueTopicNum = 0;
        mErrorTopicNum = 0;

        for (int i = 0; i < mMathOralResultBean.getTopic_list().size(); i++) {
            if (mMathOralResultBean.getTopic_list().get(i).isIs_right()) {
                trueTopicNum++;
            } else {
                mErrorTopicNum++;
            }
        }

        tvTotalTopicNum.setText("共" + totalTopicNum + "题，答对");
        tvTrueTopicNum.setText(trueTopicNum + "");
        tvErrorTopicNum.setText(mErrorTopicNum + "");
        // The duration text comes from the bean's getSecond value, formatted by
        // TimeUtils.getHourTime1.
        tvComment.setText("恭喜你，你已经完成" + totalTopicNum + "道口算练习题！" + "用时" + TimeUtils.getHourTime1(mMathOralResultBean.getSecond()));

    }

    private void bindData() {
        // The adapter gets the bean's topic list with item_math_oral_result as the row layout. The
        // LinearLayoutManager stacks the rows vertically.
        MathOralResultAdapter mathOralRecordAdapter = new MathOralResultAdapter(context, mMathOralResultBean.getTopic_list(), R.layout.item_math_oral_result);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mathOralRecordAdapter);
    }

    /**
     * The view binding routes both buttons here. Every branch that starts a screen also finishes
     * this one, so Back does not return to the result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error_book:
                Intent mIntent = new Intent(context, MathErrorBookActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.tv_do_again:
                // A lesson session is repeated with the same lesson, name and topic count. A saved
                // record instead opens MathOralTestActivity to choose again. With neither id set,
                // the click does nothing.
                if (mLid != 0) {
                    Intent mIntent1 = new Intent(context, MathOralActivity.class);
                    mIntent1.putExtra("lesson_name", lessonName);
                    mIntent1.putExtra("select_id", mLid);
                    mIntent1.putExtra("select_num", totalTopicNum);
                    startActivity(mIntent1);
                    finish();
                } else if (mHid != 0) {
                    Intent mIntent1 = new Intent(context, MathOralTestActivity.class);
                    startActivity(mIntent1);
                    finish();
                }
                break;
        }
    }

}

/*
 * Shows the report for one finished test. initData chooses the request from the intent: if ehID is
 * not -1 it posts ehID as eh_id, otherwise it posts lessonID as lid. Replies come back through
 * onSuccess. There the loading dialog is dismissed, the body is decrypted and parsed into a
 * DoAnswerResultBean, and the bean is stored in the DoAnswerResultManager singleton. binddata then
 * fills the score ring, the right/total count and the topic list. Clicks lead to the ranking
 * screen, a new attempt, or the analysis of one topic.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.DoAnswerResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.TestResultAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.manager.DoAnswerResultManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CircleProgressView;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

/**
 * 同步测试结果页
 */

public class TestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    /**
     * These view fields are filled by ButterKnife.bind and stay null until that call has run.
     */
    CustomTitleBar titleBar;
    ImageView imgRight;
    LinearLayout llRanking;
    CircleProgressView myProgressBar;
    TextView resultTvNumber;
    TextView tvAgain;
    TextView tvNext;
    RecyclerView resultRecyclerView;
    LinearLayout llEmpty;
    /**
     * Count of correctly answered topics. binddata adds to it from its current value rather than
     * starting again from zero.
     */
    int rightNumber = 0 ;
    private DoAnswerResultBean doAnswerResultBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result;
    }

    private int position;
    private int lessonID;
    private int ehID;

    @Override
    public void initData() {
        // Both ids default to -1 when the extra is missing, and -1 is the value tested below to
        // decide which request to send.
        lessonID = getIntent().getIntExtra("lessonID",-1);
        ehID = getIntent().getIntExtra("ehID",-1);
        Logger.t("lessonID").e(lessonID +"");
        HashMap<String, String> map = new HashMap<>();
        if (ehID !=-1){
            map.put("eh_id",ehID+"");
            OkgoUtil.getInstance().post("http://api.lessons.example:81/e/get_exam_history_info/",map,this);
        }else {
            map.put("lid", lessonID+"");
            OkgoUtil.getInstance().post("http://api.lessons.example:81/english/test/get_history_info/",map,this);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ranking:
                Intent intent = new Intent(context,RankActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("history_type","english_exam");
                intent.putExtra("lessonID",lessonID);
                startActivity(intent);
                break;
            // Writing -1 to the lesson's preferences flag makes the lesson lists treat the lesson
            // as not yet done, so their next click opens DoAnswerActivity. This report is then
            // finished, so pressing back does not return to the old result.
            case R.id.tv_again:
                //重新练习
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, -1);
                Intent again = new Intent(context, DoAnswerActivity.class);
                again.putExtra("lessonID",lessonID);
                startActivity(again);
                finish();
                break;
            case R.id.tv_next:
                finish();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url) {
            case "http://api.lessons.example:81/e/get_exam_history_info/":
            case "http://api.lessons.example:81/english/test/get_history_info/":
                // The dialog is dismissed before the success check, so it closes whether or not
                // the body reports success.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // isSuccess looks at the raw body. Only after it passes is the body decrypted
                    // into the JSON that is parsed next.
                    String result = getDecrypt(response.body());
                    Logger.e("练习报告==" + result);
                    doAnswerResultBean = GsonUtil.GsonToBean(result, DoAnswerResultBean.class);
                    DoAnswerResultManager.getInstance().savaDoAnswerResultData(doAnswerResultBean);
                    binddata();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void binddata() {
        myProgressBar.setShowTick(false);
        // A fraction of 70 or more picks sds_31 and anything lower picks sds_30, so 70 gives
        // sds_31 and 69 gives sds_30.
        if (doAnswerResultBean.getFraction() >= 70){
            imgRight.setImageResource(R.mipmap.sds_31);
        }else {
            imgRight.setImageResource(R.mipmap.sds_30);
        }
        myProgressBar.showAnimation(doAnswerResultBean.getFraction(), 2000);
        // For 10 topics of which 7 have isIs_right true, the count reaches 7 and the label reads
        // "（共10题，答对7题）".
        for (int i = 0; i<doAnswerResultBean.getTopic_list().size();i++){
            if (doAnswerResultBean.getTopic_list().get(i).isIs_right()){
                rightNumber ++;
            }
        }
        resultTvNumber.setText("（共"+doAnswerResultBean.getTopic_list().size()+"题，答对"+rightNumber+"题）");
        // A new adapter is built over the topic list on each bind, and this activity receives its
        // item clicks.
        TestResultAdapter adapter = new TestResultAdapter(context,doAnswerResultBean.getTopic_list(),R.layout.item_test_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Only the clicked row's position is passed. The intent carries no lesson id or topic data.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context,AnalysisAnswerActivity.class);
        intent.putExtra("position",position);
        startActivity(intent);
    }



}

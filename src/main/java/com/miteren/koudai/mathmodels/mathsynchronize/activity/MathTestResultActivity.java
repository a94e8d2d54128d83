/*
 * Shows the report for one finished math test. It requests the history detail by history id when
 * one was passed, otherwise by lesson id. The parsed result is stored in MathDoAnswerResultManager
 * and each topic is listed with its right or wrong status. The topic count, score and number of
 * correct answers appear above the list. Tapping a topic opens MathAnalysisAnswerActivity with
 * only the position, so that screen reads the shared manager. The three buttons restart the lesson
 * after clearing its saved marker, close the screen, or open the ranking for this lesson.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.MathDoAnswerOralOrSynBean;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.RankActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.mathmodels.mathsynchronize.adapter.MathTestResultAdapter;
import com.miteren.koudai.mathmodels.mathsynchronize.manager.MathDoAnswerResultManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class MathTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, BaseRecyclerAdapter.OnItemClickListener {


    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvTotalNum;
    TextView tvRightNumber;
    RecyclerView resultRecyclerView;
    TextView tvAgain;
    TextView tvNext;
    TextView tvRanking;
    /**
     * The parsed report. Its topic list feeds both the counters and the adapter.
     */
    private MathDoAnswerOralOrSynBean mMathDoAnswerResultBean;
    private int lessonID;
    private String mName;
    private int position;
    private int hId;

    TextView tvScore;
    /**
     * Counts topics marked right. It starts at 0 and binddata adds one for each correct topic.
     */
    int rightNumber = 0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_result_new;
    }

    @Override
    public void initData() {
        mName = getIntent().getStringExtra("name");
        lessonID = getIntent().getIntExtra("lessonID", -1);
        // -1 means the extra was absent, and this value decides which key goes into the request
        // map.
        hId = getIntent().getIntExtra("hid", -1);

        Logger.t("lessonID").e(lessonID + "");
        HashMap<String, String> map = new HashMap<>();
        // Without a hid, the lesson id is sent as lid: lessonID 7 with no hid gives {lid=7}. With
        // hid 12 the map is {hid=12} and lid is left out.
        if (hId == -1) {
            map.put("lid", lessonID + "");
        } else {
            map.put("hid", hId + "");
        }
        //获取练习记录详情
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/test/get_history_info/", map, this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        initLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/test/get_history_info/":
                // The dialog is dismissed before the result is checked, so the loading indicator
                // closes for both success and error replies.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("数学练习报告==" + decrypt);
                    mMathDoAnswerResultBean = GsonUtil.GsonToBean(decrypt, MathDoAnswerOralOrSynBean.class);
                    // The result is saved before binding so that the analysis screen, opened from
                    // an item tap, can look up the same topics by position.
                    MathDoAnswerResultManager.getInstance().savaDoAnswerResultData(mMathDoAnswerResultBean);
                    binddata();

                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }
    }

    private void binddata() {
        // lessonID is replaced with the lesson from the response. This matters when the screen was
        // opened with only a hid and the intent's lessonID was -1, because the retry and ranking
        // actions both use this value.
        lessonID = mMathDoAnswerResultBean.getLesson().getId();
        // For example, 10 topics with 7 returning true from isIs_right() show a total of 10 and a
        // right count of 7.
        for (int i = 0; i < mMathDoAnswerResultBean.getTopic_list().size(); i++) {
            if (mMathDoAnswerResultBean.getTopic_list().get(i).isIs_right()) {
                rightNumber++;
            }
        }
        tvTotalNum.setText("共" + mMathDoAnswerResultBean.getTopic_list().size() + "题，答对");
        tvScore.setText(mMathDoAnswerResultBean.getFraction() + "");
        tvRightNumber.setText(rightNumber + "");
        MathTestResultAdapter testResultAdapter = new MathTestResultAdapter(context, mMathDoAnswerResultBean.getTopic_list(), R.layout.item_math_test_result);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        resultRecyclerView.setAdapter(testResultAdapter);
        testResultAdapter.setOnItemClickListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                //清空该课程保存的数据
                SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, -1);
                Intent intent = new Intent(context, MathDoAnswerActivity.class);
                intent.putExtra("name", mName);
                intent.putExtra("lessonID", lessonID);
                startActivity(intent);
                // Finishing here lets the new answer screen replace this report in the back stack
                // instead of sitting on top of it.
                finish();
                break;
            case R.id.tv_next:
                finish();
                break;
            case R.id.tv_ranking:
                Intent intent1 = new Intent(context, RankActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("history_type", "math_exam");
                intent1.putExtra("lessonID", lessonID);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only the index is passed. The analysis screen relies on the data saved to
        // MathDoAnswerResultManager in onSuccess.
        Intent intent = new Intent(context, MathAnalysisAnswerActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}

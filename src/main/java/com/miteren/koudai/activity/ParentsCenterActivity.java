/*
 * Builds the parents' dashboard: a seven-day study-time chart, the saved avatar and nickname, and
 * three lists of recent test, word-test and spoken-test records. initView draws the chart from
 * values read out of SharedPreferences, and initData posts three history requests that all report
 * back to onSuccess. onSuccess tells the replies apart by the URL string, parses each into its
 * list, and then either hides that section or passes the list to its bind method. Each bind method
 * caps the list at five rows and decides whether the matching "more" link is shown. onViewClicked
 * then opens the detail screens for the clicked item or section.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartView;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.miteren.koudai.AAChartCoreLib.AATools.AAColor;
import com.miteren.koudai.AAChartCoreLib.AATools.AAGradientColor;
import com.miteren.koudai.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.miteren.koudai.Bean.AllSpokenTestBean;
import com.miteren.koudai.Bean.AllTestBean;
import com.miteren.koudai.Bean.AllWordTestBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.AllSpokenTestAdapter;
import com.miteren.koudai.adapter.AllTestAdapter;
import com.miteren.koudai.adapter.AllWordTestAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长中心
 */
public class ParentsCenterActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {
    /**
     * View references that ParentsCenterActivity_ViewBinding fills from the layout and sets back
     * to null in unbind; they are only valid between those two calls.
     */
    CustomTitleBar titleBar;
    AAChartView AAChartView;
    ImageView imgCloud;
    RelativeLayout reLineChart;
    ImageView imgEnglishSymbol;
    ImageView imgKnowledge;
    LinearLayout llTop;
    TextView tvTest;
    TextView testMore;
    RecyclerView recyclerViewTest;
    RelativeLayout reSecond;
    TextView tvWord;
    TextView wordMore;
    RecyclerView recyclerViewWord;
    RelativeLayout reThree;
    TextView tvSpoken;
    TextView spokenMore;
    RecyclerView recyclerViewSpoken;
    RelativeLayout reFour;
    RoundImageView userIcon;
    TextView tvNickname;

    private AAChartModel aaChartModel;
    /**
     * X-axis labels for the chart, oldest first: six days back through today, in the month-day
     * form from TimeUtils. They are computed once when the activity is constructed, and index i
     * must match the i-th data point built in configureGradientColorAreasplineChart.
     */
    private String[] data = new String[]{TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -6),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -5),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -4),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -3),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -2),
            TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -1),
            TimeUtils.getMonthDayTime()

    };
    /**
     * Records from each history reply. onSuccess clears and refills them, and the bind methods may
     * replace them with a five-item view, so row click handlers read whatever these fields hold at
     * click time.
     */
    List<AllTestBean.ListBean> alltestList = new ArrayList<>();
    List<AllWordTestBean.ListBean> allwordList = new ArrayList<>();
    List<AllSpokenTestBean.ListBean> allSpokenList = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_parents_center;
    }

    /**
     * Shows the loading dialog and then posts page 1 to the three history endpoints, sharing one
     * parameter map. Each reply comes back through this activity's PostCallBack methods.
     */
    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // The three calls are independent and their replies may arrive in any order; onSuccess
        // routes each one by the URL it was posted to, so these strings must match the case labels
        // there exactly.
        OkgoUtil.getInstance().post("http://api.app.example:81/english/test/get_history_list/", params, this);
        OkgoUtil.getInstance().post("http://api.app.example:81/e/get_word_history_list/", params, this);
        OkgoUtil.getInstance().post("http://api.app.example:81/e/get_spoken_history_list/", params, this);
    }

    /**
     * Binds views, colours the title bar and makes its left button close the screen. It then draws
     * the chart and fills the user header from stored preferences.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

        aaChartModel = configureTheAAChartModel();
        //在 AAChartView上绘制图形
        AAChartView.aa_drawChartWithChartModel(aaChartModel);

        // An empty stored avatar path means no avatar, so the bundled logo is shown. Otherwise the
        // path is turned into a full URL by ShortKeyUtil and loaded into the round image.
        if (!"".equals(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }

        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    //配置 AAChartModel 对象
    private AAChartModel configureTheAAChartModel(){
        // Single point for choosing the chart style; it currently returns the gradient area-spline
        // configuration.
        return configureGradientColorAreasplineChart();
    }

    //渐变填充的曲线面积图
    AAChartModel configureGradientColorAreasplineChart() {
        //linear-gradient 对象
        Map linearGradientStringObject = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,//颜色渐变方向-垂直向下渐变
                "rgba(230,230,230,1)",
                "rgba(254,117,73,1)");
        // Builds a white curve with a vertical gradient fill on an orange background. Each point
        // reads the preference keyed by a year-month-day date, defaulting to 0 when nothing is
        // stored, and divides it by 60 with integer division, so a stored 150 plots as 2 and
        // anything under 60 plots as 0.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("最近七天每天学习时长（分钟）")
                .titleFontColor("#ffffff")
                .axesTextColor("#ffffff")
                .subtitle("")
                .categories(data)
                .yAxisTitle("")
                .markerRadius(5f)
                .markerSymbolStyle("innerBlank")
                .markerSymbol("circle")
                .yAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .legendEnabled(false)
                .backgroundColor(AAColor.rgbaColor(254,117,73,1f))
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("学习时间(分钟)")
                                .lineWidth(3f)
                                .color(AAColor.rgbaColor(250,250,250, 1f))
                                .fillColor(linearGradientStringObject)
                                .data(new Object[]{
                                        SharedPreferencesUtil.getInt(context,TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), -6),0)/60,
                                        SharedPreferencesUtil.getInt(context,TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), -5),0)/60,
                                        SharedPreferencesUtil.getInt(context,TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), -4),0)/60,
                                        SharedPreferencesUtil.getInt(context,TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), -3),0)/60,
                                        SharedPreferencesUtil.getInt(context,TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), -2),0)/60,
                                        SharedPreferencesUtil.getInt(context,TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), -1),0)/60,
                                        SharedPreferencesUtil.getInt(context,TimeUtils.getYearMonthDayTime(),0)/60
                                }
                                ),
                });

        return aaChartModel;
    }

    /**
     * Click target that ParentsCenterActivity_ViewBinding registers for the two icons and the
     * three "more" links. The type extra tells AllTestDetailActivity which history to list: 1 for
     * tests, 2 for words, 3 for spoken. An id outside these cases leaves the intent null, so
     * nothing is started.
     */
    public void onViewClicked(View view) {
        Intent intent1 = null;
        switch (view.getId()) {
            case R.id.img_english_symbol:
                intent1 = new Intent(context, InternationalActivity.class);
                break;
            case R.id.img_knowledge:
                intent1 = new Intent(context, KnowledgePointActivity.class);
                intent1.putExtra("subject", "en");
                break;
            case R.id.test_more://同步
                intent1 = new Intent(context, AllTestDetailActivity.class);
                intent1.putExtra("type", 1);
                break;
            case R.id.word_more:
                intent1 = new Intent(context, AllTestDetailActivity.class);
                intent1.putExtra("type", 2);
                break;
            case R.id.spoken_more:
                intent1 = new Intent(context, AllTestDetailActivity.class);
                intent1.putExtra("type", 3);
                break;
        }
        if (intent1 != null) {
            startActivity(intent1);
        }
    }

    @Override
    public void onSuccess(Response<String> t, String s) {
        // Dismissed on every reply. The first reply to arrive closes the dialog even while the
        // other two requests are still pending.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(t.body())) {
            switch (s) {
                case "http://api.app.example:81/english/test/get_history_list/":
                    String ret = getDecrypt(t.body());
                    Logger.t("所有同步测试记录").e(ret);
                    AllTestBean allTestBean = GsonUtil.GsonToBean(ret, AllTestBean.class);
                    // Clearing first means a repeated reply replaces the earlier records instead
                    // of appending to them.
                    alltestList.clear();
                    alltestList.addAll(allTestBean.getList());
                    // An empty history hides the whole section and returns before binding, so the
                    // "more" link and adapter for that section are never touched.
                    if (alltestList.size() == 0) {
                        reSecond.setVisibility(View.GONE);
                        return;
                    }
                    bindTestData();
                    break;
                case "http://api.app.example:81/e/get_word_history_list/":
                    ret = getDecrypt(t.body());
                    Logger.t("所有单词测试记录").e(ret);
                    AllWordTestBean allWordTestBean = GsonUtil.GsonToBean(ret, AllWordTestBean.class);
                    allwordList.clear();
                    allwordList.addAll(allWordTestBean.getList());
                    if (allwordList.size() == 0) {
                        reThree.setVisibility(View.GONE);
                        return;
                    }
                    bindWordTestData();
                    break;
                case "http://api.app.example:81/e/get_spoken_history_list/":
                    ret = getDecrypt(t.body());
                    Logger.t("所有口语测试记录").e(ret);
                    AllSpokenTestBean allSpokenTestBean = GsonUtil.GsonToBean(ret, AllSpokenTestBean.class);
                    allSpokenList.clear();
                    allSpokenList.addAll(allSpokenTestBean.getList());
                    if (allSpokenList.size() == 0) {
                        reFour.setVisibility(View.GONE);
                        return;
                    }
                    bindSpokenTestData();
                    break;

            }

        } else {
            BaseUtil.loadMsg(t.body());
        }
    }

    /**
     * Shows at most five spoken records. With five or fewer, the "more" link is hidden. With, say,
     * eight, it is shown and only the first five reach the adapter. A fresh adapter and layout
     * manager are set on every call.
     */
    private void bindSpokenTestData() {
        if (allSpokenList.size() <= 5) {
            spokenMore.setVisibility(View.GONE);
        } else {
            spokenMore.setVisibility(View.VISIBLE);
            // The field now refers to a five-item view of the earlier list rather than a separate
            // copy; later clears on the field act through that view.
            allSpokenList = allSpokenList.subList(0, 5);
        }
        AllSpokenTestAdapter allSpokenTestAdapter = new AllSpokenTestAdapter(context, allSpokenList, R.layout.item_all_test_spoken);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewSpoken.setLayoutManager(linearLayoutManager);
        recyclerViewSpoken.setAdapter(allSpokenTestAdapter);
    }

    private void bindWordTestData() {
        if (allwordList.size() <= 5) {
            wordMore.setVisibility(View.GONE);
        } else {
            wordMore.setVisibility(View.VISIBLE);
            allwordList = allwordList.subList(0, 5);
        }
        AllWordTestAdapter allWordTestAdapter = new AllWordTestAdapter(context, allwordList, R.layout.item_all_test);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewWord.setLayoutManager(linearLayoutManager);
        recyclerViewWord.setAdapter(allWordTestAdapter);
        // Row taps open WordResultActivity with the tapped record's id as wh_id. The position
        // indexes the same trimmed list the adapter was given.
        allWordTestAdapter.setOnwordTestDetailListener(new AllWordTestAdapter.OnwordTestDetailListener() {
            @Override
            public void wordTestDetailListener(int position) {
                Intent intent = new Intent(context, WordResultActivity.class);
                intent.putExtra("wh_id", allwordList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void bindTestData() {
        if (alltestList.size() <= 5) {
            testMore.setVisibility(View.GONE);
        } else {
            testMore.setVisibility(View.VISIBLE);
            alltestList = alltestList.subList(0, 5);
        }
        AllTestAdapter allTestAdapter = new AllTestAdapter(context, alltestList, R.layout.item_all_test);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewTest.setLayoutManager(linearLayoutManager);
        recyclerViewTest.setAdapter(allTestAdapter);
        // Row taps pass both the record's lesson id and its own id to TestResultActivity, taken
        // from the trimmed list at the tapped position.
        allTestAdapter.setOnwordTestDetailListener(new AllTestAdapter.OnTestDetailListener() {
            @Override
            public void TestDetailListener(int position) {
                Intent intent = new Intent(context, TestResultActivity.class);
                intent.putExtra("lessonID", alltestList.get(position).getLE_id());
                intent.putExtra("ehID", alltestList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}

/*
 * 家长中心页（TabActivity 的一页，目前不显示）：孩子的头像和昵称、最近七天每天的学习时长曲线（TimerService
 * 按天记下的秒数），今天的学习时长；点"英语"进入英语学习报告（ParentsCenterActivity）。
 */
package com.miteren.koudai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartView;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.miteren.koudai.AAChartCoreLib.AATools.AAColor;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ParentsCenterActivity;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

/**
 * Every view field here is filled by ButterKnife.bind in onCreateView before initView reads them.
 */
public class ParentsCenterFragment extends BaseFragment {

    CustomTitleBar toolbar;
    RelativeLayout barLayout;
    LinearLayout llContent;
    TextView username;
    TextView tvDayContrast;
    TextView tvStudyTimeContrast;
    TextView tvTopicContrast;
    ImageView ivDayContrast;
    ImageView ivStudyTimeContrast;
    ImageView ivTopicContrast;
    TextView tv_time;
    TextView tvTotalDay;
    TextView tvTotalStudyTime;
    TextView tvTotalTopicNumber;
    TextView tvAnalysis;
    RoundImageView userIcon;
    Button btnEnglish;
    Button btnChinese;
    Button btnMath;
    Button btnConsultExpert;
    AAChartView AAChartView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parents_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Fills the header, date range, today's total and the chart from SharedPreferences; it runs
     * after ButterKnife.bind because it writes to the bound views.
     */
    private void initView() {
        toolbar.setMiddleTitle("家长中心");
        String avatar = SharedPreferencesUtil.getString(getContext(), "User_avatar", "");
        // An empty stored avatar, including the missing-key default "", falls back to the bundled
        // login logo; otherwise the stored value goes through ShortKeyUtil.getUrl before loading.
        if (!"".equals(avatar)) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(avatar));
        } else {
            userIcon.setImageResource(R.mipmap.login_logo);
        }
        username.setText(SharedPreferencesUtil.getString(getContext(), "User_Nikename", ""));
        // Shows a range from the month-day six days back to today's month-day, the same seven days
        // the chart covers.
        tv_time.setText(TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), -6) + "至" + TimeUtils.getMonthDayTime());
        // Today's value is looked up under the year-month-day string as key, defaulting to 0, and
        // integer division by 60 drops leftover seconds: 150 gives 2分钟, 59 gives 0分钟.
        tvTotalStudyTime.setText(SharedPreferencesUtil.getInt(getContext(), TimeUtils.getYearMonthDayTime(), 0) / 60 + "分钟");
        AAChartView.aa_drawChartWithChartModel(configureChartModel());
    }

    //最近七天每天学习时长（分钟）
    private AAChartModel configureChartModel() {
        // Both arrays have seven slots, index 0 being the oldest day and index 6 today.
        String[] categories = new String[7];
        Object[] data = new Object[7];
        for (int i = 0; i < 7; i++) {
            // i - 6 runs from -6 to 0, so i = 0 labels the day six days ago; labels use the
            // month-day form.
            categories[i] = TimeUtils.timeAddSubtract2(TimeUtils.getMonthDayTime(), i - 6);
            // Values are whole minutes, boxed as Integer into the Object array; a day with no
            // stored key plots 0.
            data[i] = SharedPreferencesUtil.getInt(getContext(), TimeUtils.timeAddSubtract2(TimeUtils.getYearMonthDayTime(), i - 6), 0) / 60;
        }
        // areaspline draws a smoothed filled line; the single series is orange (254, 117, 73,
        // fully opaque) and the legend is hidden.
        return new AAChartModel()
                .chartType("areaspline")
                .title("最近七天每天学习时长（分钟）")
                .subtitle("")
                .categories(categories)
                .yAxisTitle("")
                .legendEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("学习时间(分钟)")
                                .color(AAColor.rgbaColor(254, 117, 73, 1f))
                                .data(data),
                });
    }

    public void onViewClicked(View view) {
        // Only btn_english has a case; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_english:
                startActivity(new Intent(getContext(), ParentsCenterActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed.
        unbinder.unbind();
    }
}

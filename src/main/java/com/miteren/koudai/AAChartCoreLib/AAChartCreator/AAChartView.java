package com.miteren.koudai.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.google.gson.Gson;

/**
 * 图表视图：一个 WebView，把 AAChartModel 转成 JSON 放进一张本地小页面（变量 aaChartOptions），
 * 由页面里的绘图脚本来画。绘图脚本本身不在本项目里，页面只负责接收这份配置。
 */
public class AAChartView extends WebView {

    public AAChartView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 按图表模型绘制图形
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        String optionsJson = new Gson().toJson(chartModel);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
                + "<body style=\"margin:0\"><div id=\"container\"></div>"
                + "<script>var aaChartOptions = " + optionsJson + ";"
                + "if (window.aaDrawChart) { aaDrawChart(aaChartOptions); }</script>"
                + "</body></html>";
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }
}

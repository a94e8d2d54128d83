/*
 * Stand-in for the chart renderer (AAChartCore's AAChartView), not rebuilt: a WebView that puts the
 * AAChartModel as JSON (aaChartOptions) into a small page of its own and calls the page's drawing
 * script (aaDrawChart), which the project does not hold, so no chart is drawn.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.google.gson.Gson;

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

/*
 * Holds plain public fields that AAChartView passes to Gson, so each field name becomes the JSON
 * key the page script reads, and any field left null is dropped from the output under Gson's
 * default settings. A setter only assigns, so calls can come in any order, and a later call
 * replaces an earlier value.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartCreator;

/**
 * 一张图表的配置：类型（AAChartType 的 "spline"、"areaspline" 等）、标题、坐标轴、标记点、图例、背景色
 * 和数据序列。每个设置方法返回自身，便于链式调用；AAChartView 把它转成 JSON 交给页面绘制。
 */
public class AAChartModel {
    public String chartType;
    public String title;
    public String titleFontColor;
    public String subtitle;
    public String axesTextColor;
    public String backgroundColor;
    public String[] categories;
    public String yAxisTitle;
    /**
     * Float and Boolean wrappers let a field stay null, so an unset value is omitted rather than
     * sent as 0 or false.
     */
    public Float yAxisLineWidth;
    public Float yAxisGridLineWidth;
    public Float markerRadius;
    public String markerSymbol;
    public String markerSymbolStyle;
    public Boolean legendEnabled;
    /**
     * Each element is serialized with its own fields, so a series color may arrive as a string or
     * as a gradient map.
     */
    public AASeriesElement[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel titleFontColor(String prop) {
        titleFontColor = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    /**
     * The array is stored by reference, not copied, so changing it after this call changes what a
     * later draw serializes.
     */
    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }
}

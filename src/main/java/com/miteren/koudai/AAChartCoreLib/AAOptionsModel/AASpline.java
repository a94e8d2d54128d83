/*
 * Spline chart options holding only data label settings.
 */
package com.miteren.koudai.AAChartCoreLib.AAOptionsModel;

/**
 * 样条曲线图配置类
 * Options class of spline chart
 */
public class AASpline {
    /**
     * 数据标签
     */
    public AADataLabels dataLabels;

    /**
     * 数据标签
     */
    public AASpline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        // Fluent setter: assigns the field and returns this for chaining.
        return this;
    }
}

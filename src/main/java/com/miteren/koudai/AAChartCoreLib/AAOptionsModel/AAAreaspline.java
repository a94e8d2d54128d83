/*
 * Area spline options holding only data label settings, set fluently.
 */
package com.miteren.koudai.AAChartCoreLib.AAOptionsModel;

/**
 * 面积样条图配置类
 * Options class of area splines
 */
public class AAAreaspline {
    /**
     * 数据标签
     */
    public AADataLabels dataLabels;

    /**
     * 数据标签
     */
    public AAAreaspline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        // The same instance comes back, so the call can be chained.
        return this;
    }
}

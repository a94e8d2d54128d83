/*
 * Line chart options holding only data label settings.
 */
package com.miteren.koudai.AAChartCoreLib.AAOptionsModel;

/**
 * 折线图配置类
 * Options class of line chart
 */
public class AALine {
    /**
     * 数据标签
     */
    public AADataLabels dataLabels;

    /**
     * 数据标签
     */
    public AALine dataLabels(AADataLabels prop) {
        dataLabels = prop;
        // Returning this allows chaining; passing null clears the labels.
        return this;
    }
}

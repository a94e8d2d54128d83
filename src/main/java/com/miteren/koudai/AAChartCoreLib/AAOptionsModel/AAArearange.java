/*
 * Area range options holding only data label settings.
 */
package com.miteren.koudai.AAChartCoreLib.AAOptionsModel;

/**
 * 面积区间配置类
 * Options class of area range
 */
public class AAArearange {
    /**
     * 数据标签
     */
    public AADataLabels dataLabels;

    /**
     * 数据标签
     */
    public AAArearange dataLabels(AADataLabels prop) {
        dataLabels = prop;
        // Returns this so the setter can be chained with other calls.
        return this;
    }
}

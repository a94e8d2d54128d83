/*
 * Area options wrapper holding only data label settings.
 */
package com.miteren.koudai.AAChartCoreLib.AAOptionsModel;

/**
 * 面积区域配置类
 * Options class of area
 */
public class AAArea {
    /**
     * 数据标签
     */
    public AADataLabels dataLabels;

    /**
     * 数据标签
     */
    public AAArea dataLabels(AADataLabels prop) {
        dataLabels = prop;
        // Returning this lets calls chain, as in new AAArea().dataLabels(labels).
        return this;
    }
}

package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置系列堆叠在一起的类型的值
 * Setting the stacking type value
 */
public interface AAChartStackingType {
    /**
     * normal:普通模式堆叠
     * normal:Common mode stacking
     */
    String Normal = "normal";

    /**
     * percent:每个柱状图叠加百分比为 100
     * percent:Each bar chart superposition percentage is 100
     */
    String Percent = "percent";

    /**
     * 不设置折线堆叠
     * Sets no Line stacking
     */
    String False = "";


}

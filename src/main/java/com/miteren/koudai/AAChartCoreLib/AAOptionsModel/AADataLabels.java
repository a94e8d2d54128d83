package com.miteren.koudai.AAChartCoreLib.AAOptionsModel;

/**
 * 数据标签的配置（AAArea、AALine 等的 dataLabels 属性）。
 */
public class AADataLabels {
}

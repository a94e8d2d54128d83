/*
 * Vertical alignment strings, lower-case like their horizontal counterparts: top, middle, bottom.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置垂直对齐的类型的值
 * Vertical alignment type value setting
 */
public interface AAChartVerticalAlignType {
    String Top = "top";
    String Middle = "middle";
    String Bottom = "bottom";
}

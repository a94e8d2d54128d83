/*
 * Horizontal alignment strings; interface fields are implicitly public static final constants.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 *  设置对齐方式的类型的值
 *  Alignment type value setting
 */
public interface AAChartAlignType {
    String Center = "center";
    String Left   = "left";
    String Right = "right";

}

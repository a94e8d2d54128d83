/*
 * Font weight strings; only thin, regular and bold are offered here.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置英文字体粗细的类型的值
 * Set English font weight type value
 */
public interface AAChartFontWeightType {
    String Thin = "thin";
    String Regular = "regular";
    String Bold = "bold";
}

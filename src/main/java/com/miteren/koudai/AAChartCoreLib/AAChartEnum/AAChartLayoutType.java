/*
 * Legend layout strings; horizontal and vertical are the only two values defined.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置图例的布局类型(可供选择的类型有:布局方式水平布局 horizontal 和 vertical 布局方式)
 * Sets the layout type of List (optional type :horizontal or Vertical)
 */
public interface AAChartLayoutType {
    String Horizontal = "horizontal";
    String Vertical = "vertical";
}

package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置图表缩放的类型的值
 * Set chart zoom type value
 */
public interface AAChartZoomType {
    /**
     * none 表示都不放大，所有的轴都不能放大图表。
     * Zoomtype:none means no zooming, and all axes cannot zoom in and out chart
     */
    String None = "none";
    /**
     * xy 表示都放大，所有的轴都可以放大图表
     * Zoomtype: XY indicates that all axes can zoom in or ZoomOut chart
     */
    String XY = "xy";
    /**
     * x 表示只能在X 轴方向上放大
     * Zoomtype: X means it can be enlarged in the X direction
     */
    String X = "x";
    /**
     * y 表示只能在Y 轴方向上放大
     * Zoomtype:Y indicates that it can be enlarged in the y direction
     */
    String Y = "y";
}

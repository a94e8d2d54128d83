package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置绘图点的样式风格的类型的值
 * Sets the styles of the draw point type value
 */
public interface AAChartSymbolStyleType {
    /**
     * 标记线的绘图点的原始颜色风格
     * Marker line plotting point original color style
     */
    String Normal = "normal";
    /**
     * 标记点的绘图点纯白色风格
     * Mark point pure white style
     */
    String InnerBlank = "innerBlank";
    /**
     * 标记点的边界绘图点纯白色风格
     * Mark Boundary point pure white style
     */
    String BorderBlank = "borderBlank";
}

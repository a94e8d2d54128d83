/*
 * The eight linear gradient directions: four edges and four corners.
 */
package com.miteren.koudai.AAChartCoreLib.AATools;

/**
 * 带有渐变性质的元素的渐变方向
 */
public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,
    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}

/*
 * Builds gradient maps for series colors. The two-color overload wraps its colors as stops at
 * positions 0 and 1 and delegates to the stops overload. That overload pairs the stops with a
 * coordinate map derived from the direction.
 */
package com.miteren.koudai.AAChartCoreLib.AATools;

import java.util.HashMap;
import java.util.Map;

/**
 * 线性渐变色：返回图表配置里的渐变对象 {linearGradient: {x1, y1, x2, y2}, stops: [[位置, 颜色], ...]}，
 * 可作为 AASeriesElement 的 color / fillColor。
 */
public class AAGradientColor {

    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        Object[][] stops = new Object[][]{
                {0, startColor},
                {1, endColor},
        };
        return linearGradient(direction, stops);
    }

    /**
     * The stops array is stored as given, not copied, and any number of stops is accepted,
     * including none.
     */
    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, Object[][] stops) {
        Map<String, Object> gradient = new HashMap<>();
        gradient.put("linearGradient", linearGradientMap(direction));
        gradient.put("stops", stops);
        return gradient;
    }

    /**
     * 渐变方向换算成起点 (x1, y1) 和终点 (x2, y2)，取值 0 或 1
     */
    private static Map<String, Integer> linearGradientMap(AALinearGradientDirection direction) {
        // All four coordinates start at 0, and each case sets only those that become 1; for
        // ToTopRight that gives start (0,1) and end (1,0).
        int x1 = 0, y1 = 0, x2 = 0, y2 = 0;
        // A null direction makes this switch throw NullPointerException.
        switch (direction) {
            case ToTop:
                y1 = 1;
                break;
            case ToBottom:
                y2 = 1;
                break;
            case ToLeft:
                x1 = 1;
                break;
            case ToRight:
                x2 = 1;
                break;
            case ToTopLeft:
                x1 = 1;
                y1 = 1;
                break;
            case ToTopRight:
                y1 = 1;
                x2 = 1;
                break;
            case ToBottomLeft:
                x1 = 1;
                y2 = 1;
                break;
            case ToBottomRight:
                x2 = 1;
                y2 = 1;
                break;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("x1", x1);
        map.put("y1", y1);
        map.put("x2", x2);
        map.put("y2", y2);
        return map;
    }
}

/*
 * Builds a CSS rgba() string by plain concatenation, so a null argument appears as the text null.
 */
package com.miteren.koudai.AAChartCoreLib.AATools;

public class AAColor {

    /**
     * 生成图表用的颜色字符串，如 rgba(254,117,73,1.0)
     */
    public static String rgbaColor(Integer red, Integer green, Integer blue, Float alpha) {
        return "rgba(" + red + "," + green + "," + blue + "," + alpha + ")";
    }
}

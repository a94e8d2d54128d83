/*
 * Dash style strings. Unlike the other option constants, each value is capitalised exactly like
 * its constant name, so Solid maps to "Solid", not "solid".
 */
package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置折线虚线破折号风格类型的值
 * Set the line dotted dash style type value
 */
public interface AAChartLineDashStyleType {
    String Solid = "Solid";
    String ShortDash = "ShortDash";
    String ShortDot = "ShortDot";
    String ShortDashDot = "ShortDashDot";
    String ShortDashDotDot = "ShortDashDotDot";
    String Dot = "Dot";
    String Dash = "Dash";
    String LongDash = "LongDash";
    String DashDot = "DashDot";
    String LongDashDot = "LongDashDot";
    String LongDashDotDot = "LongDashDotDot";
}

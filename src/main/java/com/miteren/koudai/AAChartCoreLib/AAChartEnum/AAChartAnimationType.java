/*
 * Easing names that the chart options take as plain strings. Each constant's value is its own name
 * with the first letter lower-cased, so keep that pairing when adding entries. Fields declared in
 * an interface are implicitly public static final, so callers use them as
 * AAChartAnimationType.Linear with no instance.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置图表动画动态加载渲染效果的类型的值
 * Set up a chart animation dynamic load rendering effects type value*
 */
public interface AAChartAnimationType {

    /**
     * The Ease entries come in In, Out and InOut triples for each curve family, from Quad through
     * Back.
     */
    String EaseInQuad = "easeInQuad";
    String EaseOutQuad = "easeOutQuad";
    String EaseInOutQuad = "easeInOutQuad";
    String EaseInCubic = "easeInCubic";
    String EaseOutCubic = "easeOutCubic";
    String EaseInOutCubic = "easeInOutCubic";
    String EaseInQuart = "easeInQuart";
    String EaseOutQuart = "easeOutQuart";
    String EaseInOutQuart = "easeInOutQuart";
    String EaseInQuint = "easeInQuint";
    String EaseOutQuint = "easeOutQuint";
    String EaseInOutQuint = "easeInOutQuint";
    String EaseInSine = "easeInSine";
    String EaseOutSine = "easeOutSine";
    String EaseInOutSine = "easeInOutSine";
    String EaseInExpo = "easeInExpo";
    String EaseOutExpo = "easeOutExpo";
    String EaseInOutExpo = "easeInOutExpo";
    String EaseInCirc = "easeInCirc";
    String EaseOutCirc = "easeOutCirc";
    String EaseInOutCirc = "easeInOutCirc";
    String EaseInBack = "easeInBack";
    String EaseOutBack = "easeOutBack";
    String EaseInOutBack = "easeInOutBack";
    /**
     * The entries from here on do not follow the In, Out and InOut triple pattern.
     */
    String EaseFromTo = "easeFromTo";
    String EaseFrom = "easeFrom";
    String EaseTo = "easeTo";
    String BouncePast = "bouncePast";
    String Bounce = "bounce";
    String EaseOutBounce = "easeOutBounce";
    String Elastic = "elastic";
    String SwingFromTo = "swingFromTo";
    String SwingFrom = "swingFrom";
    String SwingTo = "swingTo";
    String Linear = "linear";

}

/*
 * Collects one series' values through chained setters; Gson writes color, fillColor and data by
 * their runtime types, so a String color becomes a JSON string and a gradient Map becomes a JSON
 * object.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartCreator;

/**
 * 图表里的一条数据序列：名称、线宽、颜色（颜色字符串或 AAGradientColor 的渐变对象）、填充色和数据。
 */
public class AASeriesElement {
    public String name;
    public Float lineWidth;
    public Object color;
    public Object fillColor;
    public Object[] data;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement fillColor(Object prop) {
        fillColor = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}

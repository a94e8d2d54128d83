package com.miteren.koudai.AAChartCoreLib.AAChartEnum;

/**
 * 设置绘图点的形状的类型的值
 * The type value of the shape of the drawing point
 */
public interface AAChartSymbolType {
    /**
     * 折线连接图的绘图点为圆形
     * Plot point of the fold line map is round
     */
    String Circle = "circle";
    /**
     * 折线连接图的绘图点为正方形
     * Plot point of the fold line map is square
     */
    String Square = "square";
    /**
     * 折线连接图的绘图点为棱形
     * Plot point of the fold line map is diamond
     */
    String Diamond = "diamond";
    /**
     * 折线连接图的绘图点为正三角形
     * Plot point of the fold line map is triangle
     */
    String Triangle = "triangle";
    /**
     * 折线连接图的绘图点为倒三角形
     * Plot point of the fold line map is  inverted triangle
     */
    String Triangle_down = "triangle-down";
}

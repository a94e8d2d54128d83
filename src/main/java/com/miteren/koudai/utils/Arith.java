/*
 * Adds doubles in decimal, rounding only once when the sum is converted back.
 */
package com.miteren.koudai.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算：double 直接相加会有误差（1.6 + 0.2 = 1.8000000000000003），
 * 这里按十进制相加，1.6 + 0.2 得到 1.8
 */
public class Arith {

    /**
     * 精确的加法运算
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the short form "1.6", not the long exact binary value.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}

/*
 * Stand-in for FloatWindow's MoveType: how the floating view may be moved (slide: dragged and
 * then slid to the nearer side edge).
 */
package com.yhao.floatwindow;

public class MoveType {
    public static final int fixed = 0;
    public static final int inactive = 1;
    public static final int active = 2;
    public static final int slide = 3;
    public static final int back = 4;
}

/*
 * Holds one answer-sheet slot with plain getters and setters. TrueOrFalseAdapter prints position
 * as the slot label and picks the true or error background from isRight().
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

/**
 * 答题卡/结果圆圈的一格：题号、是否答对、是否已作答
 */
public class ChineseTopicBean {
    private int position; //题号，从1开始
    private boolean isRight; //是否答对
    private boolean isFinish; //是否已完成

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}

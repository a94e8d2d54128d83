/*
 * Holds one grade option: the text shown and a selected flag, which starts false while content
 * starts null until the setters run.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.bean;

/**
 * 闯关年级选项
 */
public class ChallengGradeBean {

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Holds the study target text in the field study_target, with a plain getter and setter.
 */
package com.miteren.koudai.chinesemodels.studytarget.bean;

/**
 * 学习目标
 */
public class StudyTargetBean {

    private String study_target;

    public String getStudy_target() {
        return study_target;
    }

    public void setStudy_target(String study_target) {
        this.study_target = study_target;
    }
}

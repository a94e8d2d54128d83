/*
 * Holds one Chinese test: its name, lesson name, question count and score, plus the question list
 * and the reading-comprehension list, with plain getters and setters. Because it is Serializable,
 * the whole object, including both lists, can be written into a Bundle or Intent extra. That works
 * only if OldTopicBean and OldComprehensionBean are serializable as well.
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

import com.miteren.koudai.Bean.OldComprehensionBean;
import com.miteren.koudai.Bean.OldTopicBean;

import java.io.Serializable;
import java.util.List;

/**
 * 语文课前、课后、单元测试及写作训练的题目和结果
 */
public class ChineseBeforeBean implements Serializable {
    private String name; //测试名称
    private String lesson_name; //课文名称
    private int number; //题目数
    /**
     * Kept as a String, so any numeric use needs parsing, which may fail on empty or non-numeric
     * values.
     */
    private String fraction; //得分
    /**
     * The regular questions of the test; reading-comprehension items are kept apart in
     * comprehension_list.
     */
    private List<OldTopicBean> topic_list;
    private List<OldComprehensionBean> comprehension_list; //阅读理解

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public List<OldTopicBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<OldTopicBean> topic_list) {
        this.topic_list = topic_list;
    }

    public List<OldComprehensionBean> getComprehension_list() {
        return comprehension_list;
    }

    public void setComprehension_list(List<OldComprehensionBean> comprehension_list) {
        this.comprehension_list = comprehension_list;
    }
}

/*
 * Holds an article's title, its English text and other text, a score and the question list, with
 * plain getters and setters. It is Serializable so the test screen can put it in an Intent extra.
 * That works only if every OldTopicBean in the list can be serialized too.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.bean;

import com.miteren.koudai.Bean.OldTopicBean;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读训练文章和题目（做题、结果、解析共用）：en_content 英文原文，content 译文（语文为原文），
 * fraction 得分
 */
public class EnReadingPricticeDetailBean implements Serializable {

    private String title;
    private String en_content;
    private String content;
    /**
     * The score is kept as text, not as a number.
     */
    private String fraction;
    /**
     * Null when the reply has no list; the test screen treats null and empty alike.
     */
    private List<OldTopicBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEn_content() {
        return en_content;
    }

    public void setEn_content(String en_content) {
        this.en_content = en_content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public List<OldTopicBean> getList() {
        return list;
    }

    public void setList(List<OldTopicBean> list) {
        this.list = list;
    }
}

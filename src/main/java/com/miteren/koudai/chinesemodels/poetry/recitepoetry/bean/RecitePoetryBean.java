/*
 * The detail of one poem to recite: title, dynasty, author and text as strings, each null until
 * set. The class is Serializable, so it can be put into an Intent or a Bundle.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean;

import java.io.Serializable;

/**
 * 单个古诗词详细信息（chinese/poetry/get_info）
 */
public class RecitePoetryBean implements Serializable {

    private String title;
    private String dynasty;
    private String author;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDynasty() {
        return dynasty;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

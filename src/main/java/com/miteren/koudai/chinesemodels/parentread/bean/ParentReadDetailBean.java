package com.miteren.koudai.chinesemodels.parentread.bean;

import java.io.Serializable;

/**
 * 文章详情（book/get_article_info）
 */
public class ParentReadDetailBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Describes one accumulation entry as the list items of AccumulateMainBean carry it: id, title,
 * author, text, cover, collected flag and labels. It is Serializable so it can travel in an Intent
 * or Bundle extra. For that to work, every field it holds, including the LableBean items, must be
 * serializable as well.
 */
package com.miteren.koudai.chinesemodels.accumulate.bean;

import com.miteren.koudai.Bean.LableBean;

import java.io.Serializable;
import java.util.List;

/**
 * 日积月累的一条内容（名言、诗句等），带封面、出处和分类标签
 */
public class AccumulateShareBean implements Serializable {

    private int id;
    private String title;
    private String author;
    private String content;
    private String cover;
    private boolean is_collection;  //是否已收藏
    /**
     * Can be null when a reply has no labels; nothing here replaces null with an empty list.
     */
    private List<LableBean> labels;  //所属分类

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public List<LableBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LableBean> labels) {
        this.labels = labels;
    }
}

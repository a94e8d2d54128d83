/*
 * Describes one expand theme by id, title and cover string, with plain getters and setters; it is
 * the element type of the theme lists in ExpandBean and ExpandUnitListBean.
 */
package com.miteren.koudai.expandmodel.bean;

import java.io.Serializable;

/**
 * 拓展子分类（一个主题）
 */
public class ExpandUnitBean implements Serializable {

    private int id;
    private String title;
    private String cover;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

/*
 * Holds one spoken-practice category cell: its numeric id, display name and cover, with plain
 * getters and setters. Being Serializable, it can be put in an Intent or Bundle extra. id reads 0
 * and the strings null until they are set.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.bean;

import java.io.Serializable;

/**
 * 口语分类：一个分类格子的 id、名称和封面
 */
public class EnSpokenClassifyBean implements Serializable {

    private int id;
    private String name;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

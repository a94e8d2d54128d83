/*
 * Plain holder for one picture book: its id, name, cover image path and is_open flag, with a
 * getter and setter per field and no logic of its own. Being Serializable, it can travel in an
 * Intent or Bundle between screens.
 */
package com.miteren.koudai.englishmodels.enpicturebook.bean;

import java.io.Serializable;

/**
 * 绘本列表中的一本绘本（搜索结果、其他系列、类型绘本列表、年级绘本）
 */
public class PictureBooklevelBean implements Serializable {

    private int id;
    private String name;
    private String cover_path;
    private boolean is_open;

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

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}

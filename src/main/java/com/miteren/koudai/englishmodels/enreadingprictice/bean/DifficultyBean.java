/*
 * Plain holder for one difficulty level: an int id, name and content text, and a selection flag
 * read through isIs_select. It has getters and setters only, with no validation.
 */
package com.miteren.koudai.englishmodels.enreadingprictice.bean;

/**
 * 阅读训练难度（年级）：is_select 只在选择难度弹框里用
 */
public class DifficultyBean {

    private int id;
    private String name;
    private String content;
    /**
     * A new instance starts with false.
     */
    private boolean is_select;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}

/*
 * Mutable holder for one story's id, name, read count and full text, with a getter and setter for
 * each field and no other logic. Being Serializable, it can be put whole into an Intent extra or a
 * Bundle.
 */
package com.miteren.koudai.mathmodels.intereststory.bean;

import java.io.Serializable;

/**
 * 单个数学趣味故事（math/story/get_info）
 */
public class MathStoryDetailBean implements Serializable {

    private int id;
    private String name;
    private int read_number;
    private String content;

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

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

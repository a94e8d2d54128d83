/*
 * Holds one composition's detail as plain fields with getters and setters and no logic. It has
 * text fields for the piece and its review, a list of labels, and a collected flag.
 */
package com.miteren.koudai.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * 作文详情（chinese/composition/get_info）
 */
public class CompositionDetailBean {

    private String name;  //题目
    private String author;  //作者
    /**
     * Kept as the raw string it arrives as; nothing here parses or formats it.
     */
    private String commit_time;
    private String content;
    private String comment;  //点评
    /**
     * Starts false, and only setIs_collection changes it, so a screen must update it after a
     * collect request.
     */
    private boolean is_collection;  //是否已收藏
    /**
     * Null until setLabels runs; check for null before adding labels to a view.
     */
    private List<String> labels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}

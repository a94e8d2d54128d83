/*
 * The reply of a poetry list or search request: a list of poems, each with an int id, its title,
 * author, dynasty, plain text and page HTML. Both classes are Serializable, so an instance can be
 * put into an Intent or a Bundle.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 古诗列表（chinese/poetry/get_grade_poetry, chinese/poetry/search）
 */
public class PoetryBean implements Serializable {

    /**
     * Null until setList runs. getList hands out this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * An int here, while the detail screen reads "id" with getStringExtra, which returns null
         * for an extra stored as an int.
         */
        private int id;
        private String title;
        private String author;
        private String dynasty;
        private String content;
        /**
         * The HTML that the detail screen loads into its WebView.
         */
        private String h5_content;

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

        public String getDynasty() {
            return dynasty;
        }

        public void setDynasty(String dynasty) {
            this.dynasty = dynasty;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getH5_content() {
            return h5_content;
        }

        public void setH5_content(String h5_content) {
            this.h5_content = h5_content;
        }
    }
}

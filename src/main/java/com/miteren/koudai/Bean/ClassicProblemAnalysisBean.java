/*
 * Holds a list of items, each with a title, a content string, a cover string and an is_read flag;
 * both the outer and nested classes are Serializable.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class ClassicProblemAnalysisBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String title;
        /**
         * content is kept as a single String; nothing here splits or formats it.
         */
        private String content;
        private String cover;
        /**
         * is_read defaults to false, and its getter is named isIs_read after the boolean field.
         */
        private boolean is_read;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }
    }
}

/*
 * Holds a total count and a list of ListBean entries. The adapters render each entry's name,
 * author, commit_time, read_number, awesome_number and synopsis. The delete adapter passes the
 * entry's id to its listener. All fields are plain values with matching getters and setters, and
 * no checks are made.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.bean;

import java.util.List;

public class CompositionSubmitBean {

    /**
     * Stored apart from list, so nothing here ties it to list.size().
     */
    private int total;
    /**
     * Stays null until setList is called.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One submitted composition, with the fields listed below.
     */
    public static class ListBean {

        /**
         * Shown after "点赞次数:" in CompositionSubmitAdapter only.
         */
        private int awesome_number;
        /**
         * The value handed to OnDeleteClickListener when a row's delete control is tapped.
         */
        private int id;
        private String author;
        private boolean choiceness;
        private int uid;
        /**
         * Kept as a String and displayed as given, with no parsing.
         */
        private String commit_time;
        private String name;
        private String synopsis;
        /**
         * Displayed with the "次阅读" suffix in both list adapters.
         */
        private int read_number;
        private int review_status;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public void setAwesome_number(int awesome_number) {
            this.awesome_number = awesome_number;
        }

        public boolean isChoiceness() {
            return choiceness;
        }

        public void setChoiceness(boolean choiceness) {
            this.choiceness = choiceness;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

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

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}

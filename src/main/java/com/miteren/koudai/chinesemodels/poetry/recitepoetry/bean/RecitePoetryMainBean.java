/*
 * A grade's list of poems to recite. Each poem carries its id, title, dynasty, author, today's
 * count, a finished flag, an expand flag and its past recordings. Every class here is
 * Serializable, so a whole list or a single item can be put into an Intent.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 背诵古诗列表（chinese/poetry/get_recite_grade_poetry）
 */
public class RecitePoetryMainBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String dynasty;
        private String author;
        /**
         * Zero when the field is never set.
         */
        private int today_count;
        private boolean is_finish;
        /**
         * A plain boolean that starts false. Setting it changes only this object.
         */
        private boolean is_expand;
        /**
         * The recordings of this poem. Stays null until setList is called, and getList returns
         * this same list.
         */
        private List<RecitePoetryRecordBean> list;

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

        public String getDynasty() {
            return dynasty;
        }

        public void setDynasty(String dynasty) {
            this.dynasty = dynasty;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getToday_count() {
            return today_count;
        }

        public void setToday_count(int today_count) {
            this.today_count = today_count;
        }

        /**
         * The accessor names keep the field names, so the boolean is_finish is read through
         * isIs_finish.
         */
        public boolean isIs_finish() {
            return is_finish;
        }

        public void setIs_finish(boolean is_finish) {
            this.is_finish = is_finish;
        }

        public boolean isIs_expand() {
            return is_expand;
        }

        public void setIs_expand(boolean is_expand) {
            this.is_expand = is_expand;
        }

        public List<RecitePoetryRecordBean> getList() {
            return list;
        }

        public void setList(List<RecitePoetryRecordBean> list) {
            this.list = list;
        }
    }
}

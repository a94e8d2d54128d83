/*
 * Wraps a list of entries with an id, a name, a cover path and an open flag. The entry type
 * matches PictureBookHomeBean.ListBean.PictureBookListBean field for field but is a separate
 * class, so an object of one cannot go into a list of the other without copying its fields.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class KnownSeriesDetailBean implements Serializable {

    private List<PictureBookListBean> picture_book_list;

    public List<PictureBookListBean> getPicture_book_list() {
        return picture_book_list;
    }

    public void setPicture_book_list(List<PictureBookListBean> picture_book_list) {
        this.picture_book_list = picture_book_list;
    }

    public static class PictureBookListBean implements Serializable {

        private int id;
        private String name;
        private String cover_path;
        /**
         * is_open defaults to false, so an entry whose flag was never set reads as not open.
         */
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
}

/*
 * Wraps a list of story entries, each with an id, name, cover and read count; both levels are
 * Serializable and hold only data.
 */
package com.miteren.koudai.mathmodels.intereststory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数学趣味故事列表（math/story/hot, type_list, search）
 */
public class MathStoryListBean implements Serializable {

    /**
     * Null until it is set; nothing here substitutes an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * MathListAdapter reads name, cover and read_number from each entry, and MathSearchView sends
     * the id as the detail screen's id extra.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String cover;
        private int read_number;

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

        public int getRead_number() {
            return read_number;
        }

        public void setRead_number(int read_number) {
            this.read_number = read_number;
        }

    }
}

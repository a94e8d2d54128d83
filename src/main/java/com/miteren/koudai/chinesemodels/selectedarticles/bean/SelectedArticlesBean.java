/*
 * Serializable wrapper around a list of ListBean entries, each with an int id and three strings:
 * name, synopsis and cover_path.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作文列表（chinese/get_composition_list, search_composition）
 */
public class SelectedArticlesBean implements Serializable {

    /**
     * Null until setList is called; getList hands back this same list, so callers that change it
     * change the bean.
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
         * As a primitive, id reads 0 until set, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String name;
        private String synopsis;
        private String cover_path;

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

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getCover_path() {
            return cover_path;
        }

        public void setCover_path(String cover_path) {
            this.cover_path = cover_path;
        }
    }
}

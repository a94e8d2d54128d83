/*
 * Carries one spoken-practice category's name, synopsis, cover and collected flag, along with its
 * catalog entries, each a ListBean with an id, a name and an open flag. The getters hand back the
 * stored references, so getList returns the same list object. That list is null until it is set.
 */
package com.miteren.koudai.englishmodels.enspokenprictice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 口语分类的介绍和目录（english/spoken/commonly/get_catalog_list/）
 */
public class EnSpokenIntroduceListBean implements Serializable {

    private String name;
    private String synopsis;
    private String cover;
    /**
     * The boolean accessors keep the field's underscore, giving isIs_collection and
     * setIs_collection. Renaming the field without them breaks callers that use these names.
     */
    private boolean is_collection;
    private List<ListBean> list;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable itself, so a ListBean holds no reference to an outer bean. It
     * serializes on its own or inside the list.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        /**
         * Reads false for an entry whose flag was never set.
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

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }
    }
}

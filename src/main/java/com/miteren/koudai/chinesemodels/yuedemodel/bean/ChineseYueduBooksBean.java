/*
 * Holds a list of book categories, each with an id, a numeric type and a display name, in a
 * Serializable tree that a JSON parser fills through the list field.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 悦读有声书本分类
 */
public class ChineseYueduBooksBean implements Serializable {

    /**
     * Null when the source has no list, so readers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One category; type is kept apart from id, and nothing here gives its values a meaning.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int type;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

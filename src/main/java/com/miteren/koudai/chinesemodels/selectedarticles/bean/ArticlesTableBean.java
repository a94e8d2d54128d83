/*
 * Serializable wrapper around a list of ListBean entries, each holding one name. The list is null
 * until set and is returned as stored, not copied.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作文标签（chinese/get_composition_table）
 */
public class ArticlesTableBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so entries can be built without an outer instance and serialized
     * along with the list.
     */
    public static class ListBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

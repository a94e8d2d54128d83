/*
 * Serializable holders for a list of poem categories, each with a name and a synopsis, read and
 * written through plain getters and setters. The nested ListBean is also Serializable, so the
 * whole list can go into an intent or bundle.
 */
package com.miteren.koudai.chinesemodels.shicimodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 中华古诗分类
 */
public class ChinesePoetryCategoryBean implements Serializable {

    /**
     * Null until set; getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String name;
        private String synopsis;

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
    }
}

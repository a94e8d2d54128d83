/*
 * Holds composition categories as id and name pairs, in a list that stays null until setList runs;
 * the entries carry nothing else.
 */
package com.miteren.koudai.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * 作文分类（chinese/composition/get_type_list），每个分类一个标签页
 */
public class CompositionTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Category id; it defaults to 0 when unset.
         */
        private int id;
        private String name;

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
    }
}

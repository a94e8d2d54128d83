/*
 * A page of idioms from the idiom search and the hot-search list (chinese/idiom/search/,
 * chinese/idiom/heat_search/): each item's id, name and pinyin.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.bean;

import java.util.List;

public class IdiomsDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String pinyin;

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

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}

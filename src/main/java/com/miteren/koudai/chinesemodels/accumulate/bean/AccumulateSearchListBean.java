/*
 * Holds one search reply: a list whose items carry an entry's id, its text and a collected flag,
 * with a getter and setter for each field.
 */
package com.miteren.koudai.chinesemodels.accumulate.bean;

import java.util.List;

/**
 * 日积月累搜索结果（chinese/accumulation/search）
 */
public class AccumulateSearchListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an item can be built without an AccumulateSearchListBean instance.
     */
    public static class ListBean {
        private int id;
        private String content;
        private boolean is_collection;  //是否已收藏

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isIs_collection() {
            return is_collection;
        }

        public void setIs_collection(boolean is_collection) {
            this.is_collection = is_collection;
        }
    }
}

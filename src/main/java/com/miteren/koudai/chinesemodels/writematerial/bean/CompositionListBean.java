/*
 * Holds the composition list as ListBean entries, each with an id, a title, body text and a label
 * list. The wrapper and the entries are plain holders whose list fields stay null until set.
 */
package com.miteren.koudai.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * 作文列表（chinese/composition/get_composition_list）
 */
public class CompositionListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;  //题目
        private String content;  //内容
        /**
         * May be null when unset; unlike CompositionDetailBean, the entry has no author, comment
         * or collected flag.
         */
        private List<String> labels;  //标签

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}

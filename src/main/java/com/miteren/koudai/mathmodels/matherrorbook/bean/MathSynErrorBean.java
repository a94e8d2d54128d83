/*
 * Plain data holder for sync-practice error questions, grouped by lesson: each group holds a name
 * and its own TopicBean list. The getters return the stored lists without copying, and unset
 * fields stay null.
 */
package com.miteren.koudai.mathmodels.matherrorbook.bean;

import com.miteren.koudai.Bean.TopicBean;
import java.io.Serializable;
import java.util.List;

/**
 * 数学同步错题，按课分组（math/get_error_topic_book, type 1）
 */
public class MathSynErrorBean implements Serializable {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One lesson group; its inner list is also named list, so the nested class name is what tells
     * it apart from the outer list.
     */
    public static class ListBeanX implements Serializable {

        private String name;
        private List<TopicBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TopicBean> getList() {
            return list;
        }

        public void setList(List<TopicBean> list) {
            this.list = list;
        }

    }
}

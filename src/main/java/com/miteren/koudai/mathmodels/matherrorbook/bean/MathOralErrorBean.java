/*
 * Plain data holder for oral-arithmetic error questions, grouped by knowledge point: the outer
 * list holds groups, and each group pairs a name with its own list of TopicBean. Getters hand back
 * the stored lists themselves, and every field stays null until it is set.
 */
package com.miteren.koudai.mathmodels.matherrorbook.bean;

import com.miteren.koudai.Bean.TopicBean;
import java.io.Serializable;
import java.util.List;

/**
 * 数学口算错题，按知识点分组（math/get_error_topic_book, type 2）
 */
public class MathOralErrorBean implements Serializable {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One group of questions; its inner list is also named list, so the nested class name is what
     * tells it apart from the outer list.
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

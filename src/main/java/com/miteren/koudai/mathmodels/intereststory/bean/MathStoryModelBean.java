/*
 * Wraps a list of story categories, each with a numeric type, a name and a cover; both levels are
 * Serializable and hold only data.
 */
package com.miteren.koudai.mathmodels.intereststory.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数学趣味故事分类
 */
public class MathStoryModelBean implements Serializable {

    /**
     * Null until it is set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * type is the only field here that MathModelAdapter does not display.
         */
        private int type;
        private String name;
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

    }
}

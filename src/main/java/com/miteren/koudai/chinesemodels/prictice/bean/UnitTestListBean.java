/*
 * Holds the list of unit tests, where each ListBean is one unit with its id, name, exercise count,
 * done flag and score, all read and written through plain getters and setters.
 */
package com.miteren.koudai.chinesemodels.prictice.bean;

import java.util.List;

/**
 * 单元测试列表
 */
public class UnitTestListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it can be created without an outer UnitTestListBean.
     */
    public static class ListBean {
        private int id; //单元id
        private String name; //单元名称
        private int number; //习题数
        /**
         * Read through isIs_todo() and written through setIs_todo().
         */
        private boolean is_todo; //是否做过
        /**
         * A String, like the score in ChineseBeforeBean, so it must be parsed before any
         * arithmetic.
         */
        private String fraction; //得分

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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isIs_todo() {
            return is_todo;
        }

        public void setIs_todo(boolean is_todo) {
            this.is_todo = is_todo;
        }

        public String getFraction() {
            return fraction;
        }

        public void setFraction(String fraction) {
            this.fraction = fraction;
        }
    }
}

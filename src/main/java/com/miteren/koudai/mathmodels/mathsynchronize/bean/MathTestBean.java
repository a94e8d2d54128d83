/*
 * Data holder for the sync-practice unit list. Each unit carries an id, a name, an is_open flag
 * and a seclet flag, and the whole tree implements Serializable so Java serialization can write it
 * out.
 */
package com.miteren.koudai.mathmodels.mathsynchronize.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数学同步练习单元列表（math/get_unit_list）
 */
public class MathTestBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * id, name and is_open are filled from the server response, and seclet has a setter so the
         * app can change it.
         */
        private int id;
        private String name;
        private boolean is_open;
        private boolean seclet;

        public boolean isSeclet() {
            return seclet;
        }

        public void setSeclet(boolean seclet) {
            this.seclet = seclet;
        }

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

        /**
         * False makes MathSynchroTestNewAdapter show the lock icon on this unit's row.
         */
        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

    }
}

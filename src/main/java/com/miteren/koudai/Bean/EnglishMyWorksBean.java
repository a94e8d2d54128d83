/*
 * Holds a total count and a list of ListBean items, each item a set of private fields with
 * matching getters and setters. total is stored on its own and never computed from list, so the
 * two can disagree, for example a total of 40 alongside a list of 10 items.
 */
package com.miteren.koudai.Bean;

import java.util.List;

public class EnglishMyWorksBean {

    /**
     * total defaults to 0 and list to null when they are never set.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so items can be built without an EnglishMyWorksBean.
     */
    public static class ListBean {

        private int awesome_number;
        /**
         * commit_time is kept as a String, and no parsing or format check happens here.
         */
        private String commit_time;
        private int fraction;
        private int id;
        /**
         * The boolean is_release is read through isIs_release, which puts the usual is prefix in
         * front of the field name.
         */
        private boolean is_release;
        private String name;
        private int read_number;
        private int role;
        private int second;
        private int time;
        private int lid;

        /**
         * lid, role and second behave like the other ints: plain get and set, reading 0 until set.
         */
        public int getLid() {
            return lid;
        }

        public void setLid(int lid) {
            this.lid = lid;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public void setAwesome_number(int awesome_number) {
            this.awesome_number = awesome_number;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public void setCommit_time(String commit_time) {
            this.commit_time = commit_time;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_release() {
            return is_release;
        }

        public void setIs_release(boolean is_release) {
            this.is_release = is_release;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRead_number() {
            return read_number;
        }

        public void setRead_number(int read_number) {
            this.read_number = read_number;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}

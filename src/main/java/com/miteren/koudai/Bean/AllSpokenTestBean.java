/*
 * Carries a list of records, each with a name, a commit_time string and an int fraction; the outer
 * bean and its nested ListBean both implement Serializable.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class AllSpokenTestBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean must itself be Serializable, since serializing the outer bean also serializes every
     * element of list.
     */
    public static class ListBean implements Serializable {

        private String name;
        private String commit_time;
        /**
         * fraction reads as 0 when never set.
         */
        private int fraction;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}

/*
 * Holds a list of records like AllSpokenTestBean's entries, but each one also carries the int
 * values id and LE_id; commit_time stays a String, so no date parsing happens here.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class AllTestBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Nested as a static class, so it can be created and serialized without an outer AllTestBean
     * instance; Java serialization of the outer bean needs it to be Serializable.
     */
    public static class ListBean implements Serializable {

        /**
         * id and LE_id are ints, so a missing value reads as 0, not null.
         */
        private int id;
        private int LE_id;
        private String name;
        private String commit_time;
        private int fraction;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLE_id() {
            return LE_id;
        }

        public void setLE_id(int LE_id) {
            this.LE_id = LE_id;
        }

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

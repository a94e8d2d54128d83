/*
 * Wraps a list of ListBean entries, each holding only an int id and a name.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class VideoPlayListBean implements Serializable {

    /**
     * Null until setList is called. getList returns the same list object that the setter received.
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
         * id defaults to 0 when it was never set.
         */
        private int id;
        private String name;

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
    }
}

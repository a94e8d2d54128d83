/*
 * Holds a list of entries, each with an int type and a name; type is a bare int, and this code
 * fixes no set of allowed values.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class ChildSongModelBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * An unset type reads as 0, which cannot be told apart from an explicit 0.
         */
        private int type;
        private String name;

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
    }
}

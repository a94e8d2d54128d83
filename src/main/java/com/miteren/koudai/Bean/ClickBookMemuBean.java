/*
 * Holds a list of entries pairing a name with an int page; entries keep the list's order, and
 * nothing here sorts them or checks page against a range.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class ClickBookMemuBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String name;
        /**
         * An unset page reads as 0.
         */
        private int page;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}

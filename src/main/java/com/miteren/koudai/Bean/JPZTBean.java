/*
 * Wraps a list of entries that each hold only a cover string.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class JPZTBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry type. Its cover stays null until setCover is called, and it is
     * Serializable so it can travel with the outer list.
     */
    public static class ListBean implements Serializable {

        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}

/*
 * Carries the listen-to-text catalogue: a total count and the entries, each only an id and a
 * title. Only the nested ListBean is Serializable, so single entries or a list of them can be put
 * into an Intent, but the outer bean cannot.
 */
package com.miteren.koudai.englishmodels.enlistentext.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 听课文目录：课文总数和课文列表（列表整个传给播放页）
 */
public class EnListenTextCatelogueListBean {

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

    public static class ListBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

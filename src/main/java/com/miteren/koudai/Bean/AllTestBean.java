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

    public static class ListBean implements Serializable {

        private int id;
        private int LE_id;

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
    }
}

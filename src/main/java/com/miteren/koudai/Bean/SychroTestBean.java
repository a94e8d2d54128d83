/*
 * Wraps a unit_list of UnitListBean entries. Each entry has an id, a name, a total kept as a
 * String, an int open and a boolean seclet flag.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class SychroTestBean implements Serializable {

    private List<UnitListBean> unit_list;

    public List<UnitListBean> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(List<UnitListBean> unit_list) {
        this.unit_list = unit_list;
    }

    public static class UnitListBean implements Serializable {

        private int id;
        private String name;
        /**
         * total is a String, so any arithmetic on it needs parsing by the caller. It is null when
         * it was never set.
         */
        private String total;
        /**
         * open is an int here, unlike the boolean is_open in the other UnitListBean, and it reads
         * as 0 when it was never set.
         */
        private int open;
        private boolean seclet;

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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public boolean isSeclet() {
            return seclet;
        }

        public void setSeclet(boolean seclet) {
            this.seclet = seclet;
        }
    }
}

/*
 * Wraps a list of entries, each pairing an int code with an is_vip flag.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class ModelStatusBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * code is a raw int that defaults to 0, and no set of allowed values is defined here.
         * is_vip defaults to false.
         */
        private int code;
        private boolean is_vip;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }
    }
}

/*
 * Holds commodity_list, a list of items, each with an int id, a name, a cover string and two
 * booleans; the nested class is Serializable, so the whole list can be serialized with the bean.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class BookCityBean implements Serializable {

    private List<CommodityListBean> commodity_list;

    public List<CommodityListBean> getCommodity_list() {
        return commodity_list;
    }

    public void setCommodity_list(List<CommodityListBean> commodity_list) {
        this.commodity_list = commodity_list;
    }

    public static class CommodityListBean implements Serializable {

        /**
         * id is an int, so a missing value reads as 0.
         */
        private int id;
        private String name;
        private String cover;
        /**
         * Both booleans default to false; their getters take the boolean bean form, isIs_have and
         * isIs_select, keeping the field's is_ prefix.
         */
        private boolean is_have;
        private boolean is_select;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}

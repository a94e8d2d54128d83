/*
 * Wraps a commodity_list of CommodityListBean entries. Each entry holds an id, a name, an int
 * total, an int free_page and an is_permanent flag.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class UserHaveClickBean implements Serializable {

    /**
     * Null until setCommodity_list is called. The caller's list is kept, not copied.
     */
    private List<CommodityListBean> commodity_list;

    public List<CommodityListBean> getCommodity_list() {
        return commodity_list;
    }

    public void setCommodity_list(List<CommodityListBean> commodity_list) {
        this.commodity_list = commodity_list;
    }

    public static class CommodityListBean implements Serializable {

        private int id;
        private String name;
        /**
         * total and free_page are independent ints, and nothing checks that free_page is at most
         * total.
         */
        private int total;
        private int free_page;
        /**
         * Defaults to false, and it does not change total or free_page.
         */
        private boolean is_permanent;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFree_page() {
            return free_page;
        }

        public void setFree_page(int free_page) {
            this.free_page = free_page;
        }

        public boolean isIs_permanent() {
            return is_permanent;
        }

        public void setIs_permanent(boolean is_permanent) {
            this.is_permanent = is_permanent;
        }
    }
}

/*
 * Holds a list of membership options, each with id, name, base price, an optional discount price
 * and a selection flag that lets a screen mark one option.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class VipMsgBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private double price;
        /**
         * Boxed Double, unlike price, so it can stay null to mean no discount, while price
         * defaults to 0.0; unboxing a null here throws NullPointerException.
         */
        private Double discount_price;
        /**
         * Not tied to the other entries; keeping a single selection is up to the caller.
         */
        private boolean select;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(Double discount_price) {
            this.discount_price = discount_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

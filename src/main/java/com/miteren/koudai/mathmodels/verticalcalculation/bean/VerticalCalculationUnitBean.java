/*
 * Models units of lessons. The outer list holds ListBeanX units, each with a name and its own list
 * of ListBean lessons carrying an id, name and is_open. VerticalCalculationChildAdapter shows
 * these lessons and uses is_open to choose between opening a lesson and showing a VIP dialog.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 竖式计算单元与课（math/calculation/get_unit_list）
 */
public class VerticalCalculationUnitBean implements Serializable {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX implements Serializable {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String name;
            /**
             * Defaults to false when unset, so the adapter treats a lesson with no flag as closed
             * and shows the VIP dialog.
             */
            private boolean is_open;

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

            public boolean isIs_open() {
                return is_open;
            }

            public void setIs_open(boolean is_open) {
                this.is_open = is_open;
            }

        }
    }
}

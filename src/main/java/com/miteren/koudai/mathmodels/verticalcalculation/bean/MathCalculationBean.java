/*
 * Holds one lesson as a total count plus a list of problems. Each ListBean problem has a type,
 * length, divisor_length and lines. Each LinesBean line has a type and grids, and each GridsBean
 * grid holds one content String. All levels are Serializable, and every list is returned as
 * stored, possibly null.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 竖式计算题目（math/calculation/get_lesson_info）：每题若干行，行 type 1 为数字，2 为待填格，3 为横线；格 content "#" 为空格
 */
public class MathCalculationBean implements Serializable {

    /**
     * total is a separate int from list.size(), and nothing here keeps them equal. Code that pages
     * through problems should bound its index by the list size.
     */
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

        private int type;
        /**
         * length and divisor_length are plain ints that stay 0 when no value is set.
         */
        private int length;
        private int divisor_length;
        private List<LinesBean> lines;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getDivisor_length() {
            return divisor_length;
        }

        public void setDivisor_length(int divisor_length) {
            this.divisor_length = divisor_length;
        }

        public List<LinesBean> getLines() {
            return lines;
        }

        public void setLines(List<LinesBean> lines) {
            this.lines = lines;
        }

        public static class LinesBean implements Serializable {

            private int type;
            private List<GridsBean> grids;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<GridsBean> getGrids() {
                return grids;
            }

            public void setGrids(List<GridsBean> grids) {
                this.grids = grids;
            }

            public static class GridsBean implements Serializable {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

            }
        }
    }
}

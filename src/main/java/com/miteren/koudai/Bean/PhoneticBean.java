/*
 * Nests a list of groups, each with a type name, a second type name, an expand flag and a list of
 * entries that pair a syll string with an htmlIndex. All fields are plain and mutable.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class PhoneticBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The two names are independent strings, and neither is derived from the other.
         */
        private String typeName;
        private String typeNameEn;
        /**
         * expand defaults to false and changes only through setExpand, separately for each group.
         */
        private boolean expand;
        private List<ListBean> list;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeNameEn() {
            return typeNameEn;
        }

        public void setTypeNameEn(String typeNameEn) {
            this.typeNameEn = typeNameEn;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String syll;
            /**
             * htmlIndex is a raw int that defaults to 0, and nothing here checks it against any
             * range.
             */
            private int htmlIndex;

            public String getSyll() {
                return syll;
            }

            public void setSyll(String syll) {
                this.syll = syll;
            }

            public int getHtmlIndex() {
                return htmlIndex;
            }

            public void setHtmlIndex(int htmlIndex) {
                this.htmlIndex = htmlIndex;
            }
        }
    }
}
